/*
 * Extends the common web screen so that both the toolbar's back arrow and the hardware back key
 * close it with finish().
 */
package com.ruffian.android.library.common.base;

import android.view.KeyEvent;

/**
 * 协议页面（用户协议、隐私政策）：返回只关闭本页，回到打开它的页面
 */
public class HTMLProtocolCommonActivity extends BaseHTMLCommonActivity {

    @Override
    protected void initView() {
        super.initView();
        getViewDataBinding().toolbar.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key goes to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
