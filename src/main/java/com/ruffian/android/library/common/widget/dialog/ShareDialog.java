/*
 * A bottom-sheet share dialog built from share_dialog, with a WeChat button and a cancel button.
 * Cancel simply dismisses the sheet. WeChat hands the click to the listener passed in at
 * construction, which performs the share. Both buttons use debounced click listeners, so rapid
 * repeated taps fire once.
 */
package com.ruffian.android.library.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ruffian.android.library.common.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Description:分享弹窗
 */
public class ShareDialog extends BottomPopupView {
    private TextView wechatButton;
    private TextView cancelButton;
    private int shareType = -1;
    private View.OnClickListener clickListener;

    public ShareDialog(Activity mActivity, int type, View.OnClickListener listener) {
        super(mActivity);
        shareType = -1;
        clickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_dialog;
    }

    @Override
    protected void onCreate() {
        wechatButton = findViewById(R.id.tv_share_wechat);
        cancelButton = findViewById(R.id.tv_share_cancel);
        cancelButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                dismiss();
            }
        });
        // The tag carries the target platform, so the caller's listener can read it from the view
        // passed to onClick.
        wechatButton.setTag(SHARE_MEDIA.WEIXIN);
        wechatButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The listener is optional; with null, tapping WeChat does nothing and the sheet
                // stays open.
                if (null != clickListener)
                    clickListener.onClick(view);
            }
        });
    }
}
