package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;

import game.happy.example.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * SDKHelper's jobs in a game Activity, with the app started from the manifest and the shipped
 * settings: params.properties (banner 5006, interstitials 5001 and 5002, reward 5005) and
 * label.properties (all on, cptlsj and cpsj 30).
 */
@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

    private Activity activity;
    private SDKHelper sdk;

    /** Each test starts as a new game process would: no SDKHelper or labels yet. */
    @Before
    public void setUp() throws Exception {
        set(SDKHelper.class, null, "sdkHelper", null);
        set(LabelUtil.class, null, "labelUtil", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = SDKHelper.getInstance();
    }

    @Test
    public void appStartsFromManifestWithShippedParams() throws Exception {
        // Robolectric builds the manifest's application before the test, so onCreate has already
        // set this field and read params.
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.application);
        assertEquals("kefu@example.com", MainApplication.application.params.getKeFuEmail());
        // Only labelName is given, so every other getter, such as the reward id, must give null.
        Params params = MainApplication.readParams(new ByteArrayInputStream("labelName=x".getBytes()));
        assertEquals("x", params.getLabelName());
        assertNull(params.getOppoAdRewardId());
    }

    @Test
    public void initShowsButtonBannerAndFirstInterAfterCptlsj() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // With cptlsj at 30, 29 s show the banner but no interstitial, and the 30th second brings
        // the first 5001.
        idle(29);
        // FloatBtn's spacer weights are yPos and 1 - yPos, so 0.5 puts the button midway.
        assertEquals(0.5, buttonPosition(), 0.01);
        assertEquals(1, shown("广告 5006"));
        assertEquals(0, shown("广告 5001"));
        idle(1);
        assertEquals(1, shown("广告 5001"));
    }

    @Test
    public void gameAdapterTakesAdsWhenItAnswersTrue() throws Exception {
        GameAds ads = new GameAds(true);
        sdk.initSDKHelper(activity, ads);
        // In 300 s the adapter gets only one interstitial call, because the loop waits for
        // showNextInter.
        idle(300);
        assertEquals(0, shown("广告 5006"));
        assertEquals(0, shown("广告 5001"));
        assertEquals(1, ads.inters);
        ads.next.showNextInter();
        idle(30);
        assertEquals(2, ads.inters);

        set(SDKHelper.class, null, "sdkHelper", null);
        // A fresh SDKHelper with an adapter answering false leaves both ads to the placeholder
        // SDK.
        SDKHelper.getInstance().initSDKHelper(activity, new GameAds(false));
        idle(30);
        assertEquals(1, shown("广告 5006"));
        assertEquals(1, shown("广告 5001"));
    }

    @Test
    public void interLoopGoesOnAfterCloseOrLoadErrorNotAfterClick() {
        sdk.initSDKHelper(activity);
        idle(30);
        AlertDialog inter = top();
        // 查看 calls onClick and keeps the dialog open, and 100 s later no new interstitial has
        // come.
        click(inter, AlertDialog.BUTTON_POSITIVE);
        idle(100);
        assertEquals(1, shown("广告 5001"));
        // 关闭 dismisses the dialog, and the dismiss listener calls onClose; the next 5001 comes at
        // 30 s, not at 29.
        click(inter, AlertDialog.BUTTON_NEGATIVE);
        idle(29);
        assertEquals(1, shown("广告 5001"));
        idle(1);
        assertEquals(2, shown("广告 5001"));

        click(top(), AlertDialog.BUTTON_NEGATIVE);
        // Once the Activity is finishing, showNativeAd logs an error instead of opening a dialog;
        // each 30 s round logs one for 5001 and one for 5002.
        activity.finish();
        idle(30);
        assertEquals(1, errors("5001"));
        assertEquals(1, errors("5002"));
        idle(30);
        assertEquals(2, errors("5001"));
        assertEquals(2, errors("5002"));
    }

    @Test
    public void withNoInterIdTheTimerGoesOn() {
        MainApplication.application.params.setOppoAdNativeInterId("");
        sdk.initSDKHelper(activity);
        idle(60);
        // The test expects three banner placeholders in 60 s while the interstitial id is empty.
        assertEquals(3, shown("广告 5006"));
    }

    @Test
    public void floatingMenuAndShowBtnUI() {
        sdk.initSDKHelper(activity);
        menu(0);
        AlertDialog keFu = top();
        assertEquals("联系客服", shadowOf(keFu).getTitle());
        assertEquals("客服邮箱：kefu@example.com", shadowOf(keFu).getMessage());

        menu(1);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // Robolectric records the started intent without opening it, so the screen is built from
        // that intent.
        Activity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertEquals("隐私政策", screen.getTitle());
        assertTrue(find(screen.getWindow().getDecorView(), "不出售您的个人信息").isShown());

        menu(2);
        assertEquals("此处无 OPPO 游戏中心", ShadowToast.getTextOfLatestToast());

        sdk.setFloatViewPosition(0.25f);
        // Runs the pending layout pass so the new spacer weights take effect before the button is
        // measured.
        idle(0);
        assertEquals(0.25, buttonPosition(), 0.01);
        assertTrue(sdk.canShowBtn(2));
    }

    @Test
    public void videoRewardsOnWatchedFailsOnClose() {
        sdk.initSDKHelper(activity);
        int[] results = new int[2];
        RewardAdCallback callback = new RewardAdCallback() {
            @Override
            public void onRewardSuccess() {
                results[0]++;
            }

            @Override
            public void onRewardFailed() {
                results[1]++;
            }
        };
        sdk.showVideoAd(callback);
        // 看完 calls onReward, which is expected to reach onRewardSuccess; 关闭 calls onFailed, which
        // reaches onRewardFailed.
        click(top(), AlertDialog.BUTTON_POSITIVE);
        sdk.showVideoAd(callback);
        click(top(), AlertDialog.BUTTON_NEGATIVE);
        sdk.showVideoAd(null);
        click(top(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, shown("激励视频 5005"));
        assertEquals(1, results[0]);
        assertEquals(1, results[1]);

        // With the reward id empty no placeholder opens, yet the callback still counts a success:
        // 3 dialogs and 2 successes.
        MainApplication.application.params.setOppoAdRewardId("");
        sdk.showVideoAd(callback);
        assertEquals(3, shown("激励视频"));
        assertEquals(2, results[0]);
    }

    @Test
    public void labelsSwitchBannerAndInterOff() throws Exception {
        // The injected set replaces the whole file, so keys such as cptlsj read as missing and
        // give the caller's default.
        labels("banner=0\ncp=0");
        sdk.initSDKHelper(activity);
        idle(300);
        assertEquals(0, shown("广告 "));
    }

    @Test
    public void labelRules() throws Exception {
        labels("n=7\nx=abc\non=1\noff=0");
        LabelUtil labelUtil = LabelUtil.getInstance();
        assertEquals(7, labelUtil.labelValue(activity, "n", 5));
        assertEquals(5, labelUtil.labelValue(activity, "missing", 5));
        // abc throws NumberFormatException inside labelValue, so the default 5 comes back.
        assertEquals(5, labelUtil.labelValue(activity, "x", 5));
        assertTrue(labelUtil.labelValue(activity, "on"));
        assertFalse(labelUtil.labelValue(activity, "off"));
        // 7 is not 1, so the boolean form gives false.
        assertFalse(labelUtil.labelValue(activity, "n"));

        set(LabelUtil.class, null, "labelUtil", null);
        // No none.properties asset is expected: the open fails, the error is logged and the empty
        // set stays, so defaults come back.
        MainApplication.application.params.setLabelName("none");
        assertEquals(5, LabelUtil.getInstance().labelValue(activity, "cpsj", 5));
        assertFalse(LabelUtil.getInstance().labelValue(activity, "cp"));
    }

    /**
     * Stands in for the game: counts interstitial calls, keeps the last callback and answers the
     * same for both kinds of ad.
     */
    private static class GameAds implements AdAdapter {
        final boolean answer;
        int inters;
        InterCallback next;

        GameAds(boolean answer) {
            this.answer = answer;
        }

        @Override
        public boolean showBannerAd() {
            return answer;
        }

        @Override
        public boolean showInterAd(InterCallback callback) {
            inters++;
            next = callback;
            return answer;
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * LabelUtil loads its asset only while labels is null, so the injected set is kept and the
     * file is never read.
     */
    private void labels(String text) throws Exception {
        Properties labels = new Properties();
        labels.load(new StringReader(text));
        set(LabelUtil.class, LabelUtil.getInstance(), "labels", labels);
    }

    private static AlertDialog top() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog's button and runs what that posts, before any clock moves. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    /**
     * idle(0) runs only the tasks due now, and larger values move the clock and run whatever falls
     * due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many placeholder dialogs were shown whose title starts with the given text. */
    private static int shown(String title) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            CharSequence shown = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle() : null;
            count += shown != null && shown.toString().startsWith(title) ? 1 : 0;
        }
        return count;
    }

    private static int errors(String adId) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OppoAdUtil")) {
            count += item.msg.contains(adId) ? 1 : 0;
        }
        return count;
    }

    /**
     * Searches depth first for the first TextView containing the text; FloatBtn's button is a
     * TextView reading 菜单, so this finds it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Where the floating button stands: 0 at the window's top, 1 at its bottom. */
    private double buttonPosition() {
        View window = activity.getWindow().getDecorView();
        View button = find(window, "菜单");
        int[] at = new int[2];
        button.getLocationInWindow(at);
        assertTrue(button.isShown());
        // Divides by the free height, window minus button: a window of 800 and a button of 120
        // with the button's top at 340 give 340 / 680 = 0.5.
        return (double) at[1] / (window.getHeight() - button.getHeight());
    }

    private void menu(int item) {
        find(activity.getWindow().getDecorView(), "菜单").performClick();
        shadowOf(top()).clickOnItem(item);
    }
}
