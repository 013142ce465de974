package game.happy.sdk;

/**
 * Handed to AdAdapter.showInterAd: the game calls it when its own interstitial is done.
 */
public interface InterCallback {

    void showNextInter();
}
