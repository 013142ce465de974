/*
 * Holds fourteen string settings for the game's SDK layer: a label name, the keFuEmail address,
 * two td values, and a group of oppo app keys and ad placement IDs. The constructor fills every
 * field in one call, and the getter/setter pairs read or replace single values afterwards.
 * SDKHelper reads five of them through MainApplication.application.params and treats a null or
 * empty ad ID as not set.
 */
package game.happy.sdk;

public class Params {

    /**
     * The "" initializers only hold until the constructor body runs; the only constructor
     * overwrites every one of them, so a field can still end up null if null is passed in.
     */
    private String labelName = "", //标签名字
            keFuEmail = "", tdChannel = "", tdAppId = "",
            oppoAppSecret = "", oppoAppKey = "", oppoAdAppId = "", oppoAdNativeInterId = "",
            oppoAdNativeInterId2 = "", oppoAdNormalInterId = "", oppoAdSplashId = "",
            oppoAdRewardId = "", oppoAdNativeBannerId = "", oppoAdNormalBannerId = "";

    /**
     * All fourteen arguments are positional Strings, so swapping two IDs at the call site still
     * compiles; keep the caller's order matching this list. No value is checked or trimmed here.
     */
    public Params(String labelName, String keFuEmail, String tdChannel, String tdAppId, String oppoAppSecret, String oppoAppKey, String oppoAdAppId, String oppoAdNativeInterId, String oppoAdNativeInterId2, String oppoAdNormalInterId, String oppoAdSplashId, String oppoAdRewardId, String oppoAdNativeBannerId, String oppoAdNormalBannerId) {
        this.labelName = labelName;
        this.keFuEmail = keFuEmail;
        this.tdChannel = tdChannel;
        this.tdAppId = tdAppId;
        this.oppoAppSecret = oppoAppSecret;
        this.oppoAppKey = oppoAppKey;
        this.oppoAdAppId = oppoAdAppId;
        this.oppoAdNativeInterId = oppoAdNativeInterId;
        this.oppoAdNativeInterId2 = oppoAdNativeInterId2;
        this.oppoAdNormalInterId = oppoAdNormalInterId;
        this.oppoAdSplashId = oppoAdSplashId;
        this.oppoAdRewardId = oppoAdRewardId;
        this.oppoAdNativeBannerId = oppoAdNativeBannerId;
        this.oppoAdNormalBannerId = oppoAdNormalBannerId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * This value appears as text in the dialog that SDKHelper.showBtnUI(0) opens.
     */
    public String getKeFuEmail() {
        return keFuEmail;
    }

    public void setKeFuEmail(String keFuEmail) {
        this.keFuEmail = keFuEmail;
    }

    public String getTdChannel() {
        return tdChannel;
    }

    public void setTdChannel(String tdChannel) {
        this.tdChannel = tdChannel;
    }

    public String getTdAppId() {
        return tdAppId;
    }

    public void setTdAppId(String tdAppId) {
        this.tdAppId = tdAppId;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public void setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public void setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
    }

    public String getOppoAdAppId() {
        return oppoAdAppId;
    }

    public void setOppoAdAppId(String oppoAdAppId) {
        this.oppoAdAppId = oppoAdAppId;
    }

    /**
     * oppoAdNativeInterId is the first interstitial placement SDKHelper tries;
     * oppoAdNativeInterId2 is requested only after this one fails to load.
     */
    public String getOppoAdNativeInterId() {
        return oppoAdNativeInterId;
    }

    public void setOppoAdNativeInterId(String oppoAdNativeInterId) {
        this.oppoAdNativeInterId = oppoAdNativeInterId;
    }

    public String getOppoAdNativeInterId2() {
        return oppoAdNativeInterId2;
    }

    public void setOppoAdNativeInterId2(String oppoAdNativeInterId2) {
        this.oppoAdNativeInterId2 = oppoAdNativeInterId2;
    }

    public String getOppoAdNormalInterId() {
        return oppoAdNormalInterId;
    }

    public void setOppoAdNormalInterId(String oppoAdNormalInterId) {
        this.oppoAdNormalInterId = oppoAdNormalInterId;
    }

    public String getOppoAdSplashId() {
        return oppoAdSplashId;
    }

    public void setOppoAdSplashId(String oppoAdSplashId) {
        this.oppoAdSplashId = oppoAdSplashId;
    }

    /**
     * If this is empty, SDKHelper.showVideoAd reports a reward without showing any ad.
     */
    public String getOppoAdRewardId() {
        return oppoAdRewardId;
    }

    public void setOppoAdRewardId(String oppoAdRewardId) {
        this.oppoAdRewardId = oppoAdRewardId;
    }

    /**
     * If this is empty, SDKHelper shows no SDK banner, though an AdAdapter banner can still
     * appear.
     */
    public String getOppoAdNativeBannerId() {
        return oppoAdNativeBannerId;
    }

    public void setOppoAdNativeBannerId(String oppoAdNativeBannerId) {
        this.oppoAdNativeBannerId = oppoAdNativeBannerId;
    }

    public String getOppoAdNormalBannerId() {
        return oppoAdNormalBannerId;
    }

    public void setOppoAdNormalBannerId(String oppoAdNormalBannerId) {
        this.oppoAdNormalBannerId = oppoAdNormalBannerId;
    }
}
