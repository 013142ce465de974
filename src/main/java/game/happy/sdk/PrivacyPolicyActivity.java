/*
 * Shows the asset's text, decoded as UTF-8, in a padded TextView inside a ScrollView, or a fixed
 * failure message when the asset can't be opened or read.
 */
package game.happy.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The privacy policy from the asset privacy.txt, scrollable. A game replaces that file.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("隐私政策");
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        try (InputStream in = getAssets().open("privacy.txt")) {
            // readAllBytes takes the whole asset in one call, and the try-with-resources closes
            // the stream on both paths.
            textView.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            textView.setText("隐私政策读取失败");
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
