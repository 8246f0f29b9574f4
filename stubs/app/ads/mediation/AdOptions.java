// Stand-in for the Mobile Ads SDK's ad options: AdapterController only names it.
package app.ads.mediation;

public interface AdOptions {
}
