/*
 * An XPopup callback that fills a privacy consent dialog's tv_content with a fixed notice. In that
 * notice, the two bracketed titles become blue tappable links that each open
 * HTMLProtocolCommonActivity with a page address and title. It also consumes the back key, so the
 * dialog stays up until a button in its layout is used. The other lifecycle hooks are left empty
 * or pass straight to SimpleCallback.
 */
package com.ruffian.android.library.common.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.base.HTMLProtocolCommonActivity;

public class PrivacyAgreementDialogListener extends SimpleCallback {

    @Override
    public void onCreated(BasePopupView popupView) {
        TextView contentText = popupView.findViewById(R.id.tv_content);

        String descriptionString = "为了更好的保护您的权益，请您务必阅读、充分理解《用户协议》和《隐私政策》各条款，包括但不限于：" +
                "为向您提供基本服务，我们可能会基于您的授权进行收集和使用您的位置信息和设备信息，您可以对上述信息进行访问、更正、删除并管理您的权限，" +
                "如您同意，请点击“同意”开始接受我们的服务";

        // The span ranges below are hard-coded character offsets into this exact text, so any edit
        // to the text before or inside the titles shifts the links.
        SpannableString spannableString = new SpannableString(descriptionString);
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The target page is passed under the keys "Url" and "Title", which
                // HTMLProtocolCommonActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("Url", "http://app.example/static/pact.html");
                bundle.putString("Title", "用户协议");
                ActivityUtils.startActivity(bundle, HTMLProtocolCommonActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // This styles only the clickable text: blue on white, with the default link
                // underline turned off.
                textPaint.bgColor = Color.WHITE;
                textPaint.setColor(Color.BLUE);
                textPaint.setUnderlineText(false);
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Url", "http://app.example/static/privacy.html");
                bundle.putString("Title", "隐私政策");
                ActivityUtils.startActivity(bundle, HTMLProtocolCommonActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.bgColor = Color.WHITE;
                textPaint.setColor(Color.BLUE);
                textPaint.setUnderlineText(false);
            }
        };
        // Offsets 23..29 cover 《用户协议》, since the text has 23 characters before its opening bracket
        // and the title is 6 characters long. Offsets 30..36 cover 《隐私政策》, right after the single
        // character 和.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 23, 23 + 6, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 30, 30 + 6, 0);
        spannableString.setSpan(agreementClickableSpan, 23, 23 + 6, 0);
        spannableString.setSpan(privacyClickableSpan, 30, 30 + 6, 0);
        // ClickableSpan taps only reach onClick when the TextView uses LinkMovementMethod.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableString);
        contentText.setSelected(true);
    }

    @Override
    public void beforeShow(BasePopupView popupView) {

    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
        super.onKeyBoardStateChanged(popupView, height);
    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        // Returning true reports the back press as handled, so the key does not close the dialog;
        // it is only logged.
        LogUtils.e("拦截Back按键");
        return true;
    }

    @Override
    public void onShow(BasePopupView popupView) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }
}
