// Working replacement for the outside floating button's menu listener.
package com.qyg.afloat;

public interface Listener {

    void onClickMoreGame();

    void onClickYinSi();

    void onClickKeFu();
}
