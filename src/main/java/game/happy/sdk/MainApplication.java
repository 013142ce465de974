package game.happy.sdk;

import android.app.Application;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The game declares this as its application. onCreate reads the settings from the asset
 * params.properties into params, which SDKHelper reads through application.
 */
public class MainApplication extends Application {

    public static MainApplication application;
    public Params params;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        try (InputStream in = getAssets().open("params.properties")) {
            params = readParams(in);
        } catch (IOException e) {
            Log.e("happysdk", "params.properties: " + e);
        }
    }

    /**
     * One key per Params constructor parameter, under the same name; a missing key gives null.
     */
    static Params readParams(InputStream in) throws IOException {
        Properties p = new Properties();
        p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        return new Params(p.getProperty("labelName"), p.getProperty("keFuEmail"), p.getProperty("tdChannel"), p.getProperty("tdAppId"), p.getProperty("oppoAppSecret"), p.getProperty("oppoAppKey"), p.getProperty("oppoAdAppId"), p.getProperty("oppoAdNativeInterId"), p.getProperty("oppoAdNativeInterId2"), p.getProperty("oppoAdNormalInterId"), p.getProperty("oppoAdSplashId"), p.getProperty("oppoAdRewardId"), p.getProperty("oppoAdNativeBannerId"), p.getProperty("oppoAdNormalBannerId"));
    }
}
