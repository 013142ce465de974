// Stand-in for OPPO's game account SDK: the sign-in callback.
package com.qyg.opposdk;

public interface LoginCallback {

    void loginSuccess(String avNickName);

    void loginFailed(String error);
}
