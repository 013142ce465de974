package game.happy.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example GameActivity under Robolectric, the host here: mvn -B -q test -Dtest=ExampleGame
 * (mvn -B test leaves it out). Robolectric starts MainApplication from the manifest; then 35 s of
 * the main looper's clock pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void run() {
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.matches("happysdk|SDKHelper|App|OppoAdUtil")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("dialog on top: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
