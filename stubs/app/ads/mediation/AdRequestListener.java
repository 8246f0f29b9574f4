// Stand-in for the Mobile Ads SDK's ad-request listener: AdapterController only names it.
package app.ads.mediation;

public interface AdRequestListener {
}
