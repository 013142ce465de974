package game.happy.example;

import android.app.Activity;
import android.os.Bundle;

import game.happy.sdk.SDKHelper;

/**
 * The example, the game's side: its Activity starts the SDK.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKHelper.getInstance().initSDKHelper(this);
    }
}
