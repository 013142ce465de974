// Stand-in for OPPO's game account SDK: no sign-in service and no game centre here.
package com.qyg.opposdk;

import android.app.Activity;
import android.widget.Toast;

public class OppoSdk {

    private static OppoSdk oppoSdk;
    private Activity activity;

    public static synchronized OppoSdk getInstance() {
        if (oppoSdk == null) {
            oppoSdk = new OppoSdk();
        }
        return oppoSdk;
    }

    public void login(Activity activity, LoginCallback callback) {
        this.activity = activity;
        callback.loginFailed("此处无 OPPO 登录");
    }

    /**
     * More games, in OPPO's game centre.
     */
    public void chaoXiuXian() {
        Toast.makeText(activity, "此处无 OPPO 游戏中心", Toast.LENGTH_SHORT).show();
    }
}
