// Working replacement for the outside floating button: a solid 菜单 button at the left edge of the
// Activity, whose menu calls the Listener.
package com.qyg.afloat;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatBtn {

    private static FloatBtn floatBtn;
    private View top, bottom;
    private TextView button;

    public static synchronized FloatBtn getInstance() {
        if (floatBtn == null) {
            floatBtn = new FloatBtn();
        }
        return floatBtn;
    }

    /**
     * Builds the button, hidden until show(). The caller's boolean, flag, does not act here.
     */
    public void init(Activity activity, boolean flag, Listener listener) {
        button = new TextView(activity);
        button.setText("菜单");
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(0xFF2E7D32);
        button.setGravity(Gravity.CENTER);
        button.setVisibility(View.GONE);
        button.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setItems(new String[]{"客服", "隐私", "更多游戏"}, (dialog, which) -> {
                    if (which == 0) {
                        listener.onClickKeFu();
                    } else if (which == 1) {
                        listener.onClickYinSi();
                    } else {
                        listener.onClickMoreGame();
                    }
                }).show());
        // A column over the whole window: the spacers' weights place the button.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        top = new View(activity);
        bottom = new View(activity);
        column.addView(top);
        column.addView(button, new LinearLayout.LayoutParams(120, 120));
        column.addView(bottom);
        setFloatViewPosition(0);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(column, -1, -1);
    }

    /**
     * yPos is the fraction of the window's height: 0 top, 1 bottom.
     */
    public void setFloatViewPosition(float yPos) {
        top.setLayoutParams(new LinearLayout.LayoutParams(1, 0, yPos));
        bottom.setLayoutParams(new LinearLayout.LayoutParams(1, 0, 1 - yPos));
    }

    public void show() {
        button.setVisibility(View.VISIBLE);
    }
}
