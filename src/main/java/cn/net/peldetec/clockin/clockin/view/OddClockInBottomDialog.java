/*
 * Collects a remark and an optional photo in a bottom popup, wording its title, hint and button by
 * the clock status of the record passed in. Typed text is trimmed and kept in inputMsg on every
 * change, while the photo path arrives from outside through setPhotoUri and is drawn on the camera
 * icon. The photo icon and the confirm button report to the same caller listener, which tells them
 * apart by the clicked view; only the confirm path also closes the popup.
 */
package cn.net.peldetec.clockin.clockin.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.clockin.entity.ClockInTimeBean;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ruffian.android.library.common.media.ImageLoader;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class OddClockInBottomDialog extends BottomPopupView implements TextWatcher {
    private View.OnClickListener onClickListener;
    private REditText mRetInput;
    private ImageView mIvClose;
    private ImageView mIvTakePhoto;
    private RTextView mRtvEnter;
    /**
     * Trimmed remark text; null until the user types or setInputMsg is called.
     */
    private String inputMsg;
    /**
     * Photo path set by the caller; stored as given even when empty.
     */
    private String photoUri;
    private ClockInTimeBean clockInTimeBean;
    private TextView mTvTitle;

    public OddClockInBottomDialog(Activity activity, View.OnClickListener clickListener, ClockInTimeBean clockInTimeBean) {
        super(activity);
        this.onClickListener = clickListener;
        this.clockInTimeBean = clockInTimeBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.oddclockin_bottomdialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mIvClose = findViewById(R.id.iv_close_dialog);
        mIvTakePhoto = findViewById(R.id.iv_takephone);
        mRetInput = findViewById(R.id.ret_remarks);
        mRtvEnter = findViewById(R.id.rtv_enter);
        // Registering this class as the watcher keeps inputMsg in step with the field, so
        // getInputMsg needs no view access.
        mRetInput.addTextChangedListener(this);
        // Close only dismisses; the caller's listener is not told.
        mIvClose.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                dismiss();
            }
        });
        // Leaves the popup open, so a later setPhotoUri can still draw the image on this icon.
        mIvTakePhoto.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (null != onClickListener) {
                    onClickListener.onClick(v);
                }
            }
        });
        // The listener runs before dismiss, so it can still read getInputMsg and getPhotoUri while
        // the popup is up.
        mRtvEnter.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (null != onClickListener) {
                    onClickListener.onClick(v);
                }
                dismiss();
            }
        });

       // With no record, or with any status other than these two, the layout's default title, hint
       // and button text remain.
       if(clockInTimeBean != null ){
           switch (clockInTimeBean.getClockStatus()) {
               case 612:     // 迟到打卡
                   mTvTitle.setText(getContext().getString(R.string.clockin_dialog_late_title));
                   mRetInput.setHint(getContext().getString(R.string.clockin_dialog_late_hint));
                   mRtvEnter.setText(getContext().getString(R.string.clockin_dialog_late_enter));
                   break;
               case 616:     // 早退打卡
                   mTvTitle.setText(getContext().getString(R.string.clockin_dialog_leaveearly_title));
                   mRetInput.setHint(getContext().getString(R.string.clockin_dialog_leaveearly_hint));
                   mRtvEnter.setText(getContext().getString(R.string.clockin_dialog_leaveearly_enter));
                   break;
           }
       }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means a remark of only spaces is stored as an empty string, not null.
        inputMsg = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getInputMsg() {
        return inputMsg;
    }

    public void setInputMsg(String inputMsg) {
        this.inputMsg = inputMsg;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    /**
     * Must run after onCreate, because mIvTakePhoto is null until then; an empty or null path is
     * stored but leaves the icon image unchanged.
     */
    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
        if(!StringUtils.isEmpty(photoUri)) {
            ImageLoader.displayDrawable(getContext(), mIvTakePhoto, this.photoUri);
        }
    }
}
