package game.happy.sdk;

/**
 * The game's answer to SDKHelper.showVideoAd.
 */
public interface RewardAdCallback {

    void onRewardSuccess();

    void onRewardFailed();
}
