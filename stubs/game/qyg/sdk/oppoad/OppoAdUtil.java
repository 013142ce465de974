// Stand-in for OPPO's ad SDK: a placeholder dialog naming the ad id takes each ad's place.
package game.qyg.sdk.oppoad;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import game.qyg.sdk.oppoad.listener.OppoNativeAdListener;
import game.qyg.sdk.oppoad.listener.VideoListener;

public class OppoAdUtil {

    private static OppoAdUtil oppoAdUtil;
    private Activity activity;

    public static synchronized OppoAdUtil getInstance() {
        if (oppoAdUtil == null) {
            oppoAdUtil = new OppoAdUtil();
        }
        return oppoAdUtil;
    }

    /**
     * The placeholders' close buttons have one size: the sizes do not act here.
     */
    public void setCloseSize(int interCloseSize, int bannerCloseSize) {
    }

    public void initOnActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 查看 calls onClick and leaves the ad open; 关闭 or back calls onClose.
     */
    public void showNativeAd(String adId, int type, OppoNativeAdListener listener) {
        if (activity == null || activity.isFinishing()) {
            String error = "广告 " + adId + "：" + (activity == null ? "未初始化" : "Activity 已结束");
            Log.e("OppoAdUtil", error);
            listener.loadError(error);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("广告 " + adId)
                .setPositiveButton("查看", null)
                .setNegativeButton("关闭", null)
                .setOnDismissListener(d -> listener.onClose())
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onClick());
        listener.loadSuccess("native");
    }

    public void showVideoAd(Activity activity, String rewardId, VideoListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("激励视频 " + rewardId)
                .setCancelable(false)
                .setPositiveButton("看完", (d, which) -> listener.onReward())
                .setNegativeButton("关闭", (d, which) -> listener.onFailed("看完前已关闭"))
                .show();
    }
}
