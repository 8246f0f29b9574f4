// Stand-in for the Mobile Ads SDK's app-event listener: AdapterController only names it.
package app.ads.mediation;

public interface AppEventListener {
}
