// Stand-in for the Mobile Ads SDK's load callback: AdapterController only names it.
package app.ads.mediation;

public interface LoadCallback {
}
