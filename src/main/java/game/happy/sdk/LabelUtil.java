package game.happy.sdk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Lazily created singleton that reads the label switches from the asset named by
 * Params.labelName plus ".properties", once, and keeps them.
 */
public class LabelUtil {

    private Properties labels;

    private static LabelUtil labelUtil;

    public static synchronized LabelUtil getInstance() {
        if (labelUtil == null) {
            labelUtil = new LabelUtil();
        }
        return labelUtil;
    }

    private Properties labels(Context context) {
        if (labels == null) {
            labels = new Properties();
            String file = MainApplication.application.params.getLabelName() + ".properties";
            try (InputStream in = context.getAssets().open(file)) {
                labels.load(in);
            } catch (IOException e) {
                Log.e("happysdk", "标签文件：" + e);
            }
        }
        return labels;
    }

    /**
     * The label's number, or defValue when the file, the key or a number is missing.
     */
    public int labelValue(Context context, String name, int defValue) {
        String value = labels(context).getProperty(name);
        try {
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * True only when the label's number is 1.
     */
    public boolean labelValue(Context context, String name) {
        return labelValue(context, name, 0) == 1;
    }
}
