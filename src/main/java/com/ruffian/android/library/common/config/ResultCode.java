/*
 * Result codes the server may return, each with the message shown for it, plus a handler that
 * turns a code and server message into text to display. handleError deals with 401 and 5004 itself
 * by showing a toast and navigating, and returns null for them. For any other code it returns the
 * server message or a fallback text.
 */
package com.ruffian.android.library.common.config;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.media.RouterHelper;

/**
 * 请求结果码
 */
public enum ResultCode {
    /**
     * 成功
     */
    Success(200, "成功"),

    /**
     * 无效的Token
     */
    TOKEN_INCORRECT(401, "登录失效，请重新登录"),

    /**
     * 强制修改密码
     */
    FORCIBLY_MODIFYPSW(5004, "密码过期，请修改密码");

    /**
     * Set only by the constructor; toString returns message, so a constant prints as its text.
     */
    private int code;
    private String message;

    ResultCode(int code, String message) {
        this.message = message;
        this.code = code;
    }

    /**
     * Returns message unless StringUtils.isEmpty(message) holds. Otherwise it uses the text of 401 or 5004, or
     * else the common_error string.
     */
    private static String resolveMessage(int code, String message) {
        if (!StringUtils.isEmpty(message)) {
            return message;
        }

        if (code == TOKEN_INCORRECT.getCode()) {
            return TOKEN_INCORRECT.getMessage();
        } else if (code == FORCIBLY_MODIFYPSW.getCode()) {
            return FORCIBLY_MODIFYPSW.getMessage();
        }
        // Example: code 500 with an empty message gives the app's common_error string.
        return Utils.getApp().getString(R.string.common_error);
    }

    public static String handleError(int code, String message) {
        if (code == ResultCode.TOKEN_INCORRECT.getCode()) {
            //这里仅提示登录：登录失效
            ToastUtils.showShort(ResultCode.TOKEN_INCORRECT.getMessage());
            //退出
            if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof BaseActivity
                    && !((BaseActivity) ActivityUtils.getTopActivity()).isLoginActivity()) {
                // Reached only when ActivityUtils.getTopActivity() is a BaseActivity that is not the login screen, so a
                // 401 there only shows the toast.
                SessionHelper.logout();
                // Logout clears session state before the login route opens; the callback passed
                // here finishes every activity when RouterHelper invokes it.
                RouterHelper.navigateWithCallback(Routes.LOGIN_ACTIVITY, Utils.getApp(), () -> ActivityUtils.finishAllActivities());
            }
            return null;
        } else if (code == ResultCode.FORCIBLY_MODIFYPSW.getCode()) {
            ToastUtils.showShort(FORCIBLY_MODIFYPSW.getMessage());
            // Unlike the 401 case, this navigation happens whichever activity is on top.
            RouterHelper.navigateTo(Routes.FORCIBLY_MODIFY_PSW_ACTIVITY);
            return null;
        } else {
            return resolveMessage(code, message);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
