/*
 * Shows a bottom popup with a warning title and one tappable row, and hands debounced taps on that
 * row to the listener given at construction. The title passed in is held until onCreate, where it
 * replaces the layout's text only when it is non-empty.
 */
package cn.net.peldetec.clockin.clockin.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.net.peldetec.clockin.R;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class LocationDialog extends BottomPopupView {
    private View.OnClickListener onClickListener;
    private TextView mTvTitle;
    private LinearLayoutCompat mLlClick;
    private ClickUtils.OnDebouncingClickListener onDebouncingClickListener;
    private String title;

    public LocationDialog(Activity activity, View.OnClickListener clickListener, String title) {
        super(activity);
        this.title = title;
        this.onClickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.location_bottomdialog;
    }
    @Override
    public boolean isShow() {
        // Gives false until the underlying dialog exists, then follows its showing state.
        return dialog == null ? false : dialog.isShowing();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_warningtitle);
        // A null or empty title leaves whatever text the layout supplies.
        if(!StringUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        mLlClick = findViewById(R.id.ll_opensetting);
        // Forwards the debounced tap without dismissing the popup; a null listener makes the tap
        // do nothing.
        onDebouncingClickListener = new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (null != onClickListener) {
                    onClickListener.onClick(v);
                }
            }
        };
        mLlClick.setOnClickListener(onDebouncingClickListener);


    }
}
