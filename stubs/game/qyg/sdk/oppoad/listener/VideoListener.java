// Stand-in for OPPO's ad SDK: the reward video listener.
package game.qyg.sdk.oppoad.listener;

public interface VideoListener {

    void onReward(Object... objects);

    void onFailed(String error);
}
