// Stand-in for the Mobile Ads SDK's request correlator: AdapterController only names it.
package app.ads.mediation;

public interface Correlator {
}
