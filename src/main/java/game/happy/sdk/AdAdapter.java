package game.happy.sdk;

/**
 * The game's own ads, handed in with SDKHelper.initSDKHelper(activity, adAdapter). Each method
 * answers true when the game showed its own ad, and false to leave it to the SDK.
 */
public interface AdAdapter {

    boolean showBannerAd();

    /**
     * When this answers true, the interstitial loop goes on only once the game calls
     * callback.showNextInter().
     */
    boolean showInterAd(InterCallback callback);
}
