// Stand-in for the Mobile Ads SDK's ad-listener binder: AdapterController only names it.
package app.ads.mediation;

public interface AdListener {
}
