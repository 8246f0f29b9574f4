// Stand-in for the Mobile Ads SDK's ad-info type: AdapterController only names it.
package app.ads.mediation;

public interface AdapterInfo {
}
