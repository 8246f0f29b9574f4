// Stand-in for the Mobile Ads SDK's reward listener: AdapterController only names it.
package app.ads.mediation;

public interface RewardListener {
}
