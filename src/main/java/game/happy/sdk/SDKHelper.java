/*
 * Drives the game's ads and floating button from one shared instance. initSDKHelper stores the
 * Activity, routes the floating button's three clicks to showBtnUI, reads timing and close-size
 * flags from LabelUtil, prepares OppoAdUtil, starts a login, shows a banner and arms interHandler
 * for the first interstitial. Each interstitial attempt prefers the optional AdAdapter and
 * otherwise uses the IDs in MainApplication.application.params; closing, failing or having no ID
 * re-queues the next attempt after interJianGe seconds. initSDKHelper must run before showBtnUI or
 * showVideoAd, because both use mActivity.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qyg.afloat.FloatBtn;
import com.qyg.afloat.Listener;
import com.qyg.opposdk.LoginCallback;
import com.qyg.opposdk.OppoSdk;

import game.qyg.sdk.oppoad.OppoAdUtil;
import game.qyg.sdk.oppoad.listener.OppoNativeAdListener;
import game.qyg.sdk.oppoad.listener.VideoListener;

public class SDKHelper {

    private Activity mActivity;
    private AdAdapter adAdapter;
    /**
     * The timing values are in seconds. The 30 defaults are replaced in initSDKHelper from labels:
     * each close size becomes 30 when its cpqy or bannerqy label is on, and -1 otherwise.
     */
    int interStart = 30, interJianGe = 30, interCloseSize = 30, bannerCloseSize = 30;

    private static SDKHelper sdkHelper;

    /**
     * Lazily creates the single instance, and synchronized stops two first callers from making two
     * of them. The interHandler field initializer runs here, so the first call must come from a
     * thread that has a Looper, and that Looper then handles the interstitial timer.
     */
    public static synchronized SDKHelper getInstance() {
        if (sdkHelper == null) {
            sdkHelper = new SDKHelper();
        }
        return sdkHelper;
    }

    public void initSDKHelper(Activity activity) {
        mActivity = activity;

        FloatBtn.getInstance().init(mActivity, true, new Listener() {
            @Override
            public void onClickMoreGame() {
                showBtnUI(2);
            }

            @Override
            public void onClickYinSi() {
                showBtnUI(1);
            }

            @Override
            public void onClickKeFu() {
                showBtnUI(0);
            }
        });
        FloatBtn.getInstance().setFloatViewPosition(0.5f);

        //首次插屏延迟（秒）
        interStart = LabelUtil.getInstance().labelValue(activity, "cptlsj", 30);
        //插屏广告显示间隔
        interJianGe = LabelUtil.getInstance().labelValue(activity, "cpsj", 30);
        //插屏广告关闭尺寸
        interCloseSize = LabelUtil.getInstance().labelValue(activity, "cpqy") ? 30 : -1;
        //banner广告关闭尺寸
        bannerCloseSize = LabelUtil.getInstance().labelValue(activity, "bannerqy") ? 30 : -1;
        Log.e("happysdk", "cptlsj = " + interStart + ", cpsj = " + interJianGe);

        OppoAdUtil.getInstance().setCloseSize(interCloseSize, bannerCloseSize);
        OppoAdUtil.getInstance().initOnActivity(activity);
        // Neither login outcome is acted on, and login is not waited for: the banner and the
        // interstitial timer start straight after.
        OppoSdk.getInstance().login(activity, new LoginCallback() {
            @Override
            public void loginSuccess(String avNickName) {

            }

            @Override
            public void loginFailed(String error) {

            }
        });

        //显示banner
        showBannerAd();

        // The delay is in milliseconds. With cptlsj at its default of 30, the first interstitial
        // comes 30 * 1000 = 30000 ms later.
        interHandler.sendEmptyMessageDelayed(1, interStart * 1000);

        FloatBtn.getInstance().show();
    }

    public void setFloatViewPosition(float yPos) {
        FloatBtn.getInstance().setFloatViewPosition(yPos);
    }

    /**
     * The message code is never read. Any message runs one interstitial attempt, and only the
     * callbacks in showNativeInter queue the next one.
     */
    private Handler interHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showNativeInter();
        }
    };

    /**
     * The adapter is stored before delegating, so the showBannerAd call inside initSDKHelper
     * already gives it priority.
     */
    public void initSDKHelper(Activity activity, AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
        initSDKHelper(activity);
    }

    /**
     * 显示banner广告，这里处理优先级
     */
    private void showBannerAd() {
        //是否启用banner
        if (LabelUtil.getInstance().labelValue(mActivity, "banner")) {
            // A true return means the adapter showed its own banner and the SDK banner is skipped.
            // A null adapter or a false return falls through to the native banner ID.
            if (adAdapter == null || !adAdapter.showBannerAd()) {
                Log.e("SDKHelper", "sdk的banner");
                //2.再使用sdk的banner
                if (!TextUtils.isEmpty(MainApplication.application.params.getOppoAdNativeBannerId())) {
                    OppoAdUtil.getInstance().showNativeAd(MainApplication.application.params.getOppoAdNativeBannerId(), 0, new OppoNativeAdListener() {
                        @Override
                        public void loadSuccess(String adType) {

                        }

                        @Override
                        public void loadError(String error) {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onClick() {

                        }
                    });
                }
            } else {
                //1.优先读取自己实现的banner
                Log.e("SDKHelper", "自己实现banner");
            }
        }
    }

    private void showNativeInter() {
        // With the cp label off, nothing is shown and nothing is re-queued, so the repeating
        // interstitial timer stops here.
        if (LabelUtil.getInstance().labelValue(mActivity, "cp")) {
            // The adapter's showNextInter re-arms the timer and refreshes the banner, just as
            // onClose does on the SDK path.
            if (adAdapter == null || !adAdapter.showInterAd(new InterCallback() {
                @Override
                public void showNextInter() {
                    interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                    showBannerAd();
                }
            })) {
                String interId = MainApplication.application.params.getOppoAdNativeInterId();
                if (!TextUtils.isEmpty(interId)) {
                    OppoAdUtil.getInstance().showNativeAd(interId, 0, new OppoNativeAdListener() {
                        @Override
                        public void loadSuccess(String adType) {

                        }

                        @Override
                        public void loadError(String error) {
                            Log.e("happysdk", "原生大图加载错误：" + error);
                            // After a load failure the next attempt is still queued for
                            // interJianGe seconds later; then the banner is refreshed and the
                            // second interstitial ID is tried once at once.
                            interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                            showBannerAd();
                            showNativeInter2();
                        }

                        @Override
                        public void onClose() {
                            // The next attempt counts from the close. For example, cpsj = 45
                            // leaves a 45000 ms gap after the user closes the ad.
                            interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                            showBannerAd();
                        }

                        @Override
                        public void onClick() {
                            Log.e("SDKHelper", "点击了插屏");
                            // A click refreshes the banner but queues no next attempt; that still
                            // waits for onClose.
                            showBannerAd();
                        }
                    });
                } else {
                    // With no interstitial ID the timer is re-armed anyway, so the loop keeps
                    // re-checking labels and IDs every interJianGe seconds.
                    interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                    showBannerAd();
                }
            }
        }
    }

    /**
     * This is called only from the first ID's loadError. Its listener queues nothing because the
     * caller has already re-armed the timer.
     */
    private void showNativeInter2() {
        String interId2 = MainApplication.application.params.getOppoAdNativeInterId2();
        if (!TextUtils.isEmpty(interId2)) {
            OppoAdUtil.getInstance().showNativeAd(interId2, 0, new OppoNativeAdListener() {
                @Override
                public void loadSuccess(String adType) {
                }

                @Override
                public void loadError(String error) {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onClick() {

                }
            });
        }
    }

    /**
     * Type 0 shows a dialog with keFuEmail, 1 opens PrivacyPolicyActivity, and any other value,
     * such as the 2 from onClickMoreGame, calls chaoXiuXian. The work is posted through
     * runOnUiThread so callers can use it from any thread.
     */
    public void showBtnUI(int type) {
        Log.e("App", "显示：" + (type == 0 ? "客服" : "隐私"));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("联系客服");
                    builder.setMessage("客服邮箱：" + MainApplication.application.params.getKeFuEmail());
                    builder.setPositiveButton("确定", null);
                    builder.show();
                } else {
                    if (type == 1) {
                        mActivity.startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
                    } else {
                        OppoSdk.getInstance().chaoXiuXian();
                    }
                }
            }
        });
    }

    /**
     * 显示激励视频广告
     *
     * @param rewardAdCallback
     */
    public void showVideoAd(RewardAdCallback rewardAdCallback) {
        // This runs on the UI thread. When no reward ID is set, the callback gets onRewardSuccess
        // at once and no ad is shown; a null callback is accepted in every branch.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(MainApplication.application.params.getOppoAdRewardId())) {
                    OppoAdUtil.getInstance().showVideoAd(mActivity, MainApplication.application.params.getOppoAdRewardId(), new VideoListener() {
                        @Override
                        public void onReward(Object... objects) {
                            if (rewardAdCallback != null) {
                                rewardAdCallback.onRewardSuccess();
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            if (rewardAdCallback != null) {
                                rewardAdCallback.onRewardFailed();
                            }
                        }
                    });
                } else {
                    if (rewardAdCallback != null) {
                        rewardAdCallback.onRewardSuccess();
                    }
                }
            }
        });
    }

    /**
     * 是否可以显示按钮图标
     *
     * @param type 0:客服，1:隐私，2:超休闲
     * @return
     */
    public boolean canShowBtn(int type) {
        // Returns true for every type; the argument is never read.
        return true;
    }

}
