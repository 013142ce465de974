// Stand-in for OPPO's ad SDK: the native ad listener.
package game.qyg.sdk.oppoad.listener;

public interface OppoNativeAdListener {

    void loadSuccess(String adType);

    void loadError(String error);

    void onClose();

    void onClick();
}
