/*
 * Hosts two tab fragments under a bottom navigation bar, looked up by route path and kept in one
 * array whose index is also the tab position. initView must run first: it fills the array, adds
 * both fragments to the content frame showing index 0, wires the bar and then asks the presenter
 * for the user profile. The profile comes back through getUserInfoSuccess, which, like refresh and
 * the "ClockInChange" branch of onData, rebroadcasts to each fragment that implements TabCallback.
 * Tab changes only show and hide the existing fragments, and activity results go to every fragment
 * before the base class sees them.
 */
package cn.net.peldetec.main.attendance.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.main.R;
import cn.net.peldetec.main.attendance.presenter.AttendancePresenter;
import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;
import cn.net.peldetec.main.databinding.AttendanceDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.callback.TabCallback;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.media.RouterHelper;

@Route(path = "/main/act/attendanceActivity")
public class AttendanceActivity extends BaseActivity<IAttendanceView, AttendancePresenter, AttendanceDataBinding> implements
        IAttendanceView, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Index of the visible fragment: 0 for the clock-in menu item, 1 for the statistics item; it
     * starts at 0, so the first fragment is the one initView shows.
     */
    private int mCurPosition = 0;
    /**
     * Two fixed slots filled in initView; their order must match the positions chosen in
     * onNavigationItemSelected.
     */
    private BaseDataBindingFragment[] mFragments = new BaseDataBindingFragment[2];

    @Override
    public void getUserInfoSuccess(UserBean userInfo) {
        if (mFragments == null || mFragments.length <= 0) return;
        // The profile is sent as a "LogIn" event and may be null, since the presenter forwards a
        // null result unchanged.
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null && mFragments[i] instanceof TabCallback) {
                ((TabCallback) mFragments[i]).onData("LogIn", userInfo);
            }
        }
    }

    @Override
    public AttendancePresenter makePresenter() {
        return new AttendancePresenter();
    }

    @Override
    public boolean isHomeActivity() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text on a white bar, with the bar's keyboard handling switched off; the
        // window itself is set not to adjust in initView.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initView() {
        // Keeps the window from resizing or panning when the soft keyboard opens, so the bottom
        // bar stays in place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setAttendanceView(this);
        // A null tint list leaves the menu icons in their own drawable colors instead of tinting
        // them by state.
        getViewDataBinding().bnveNavi.setItemIconTintList(null);
        mFragments[0] = (BaseDataBindingFragment) RouterHelper.navigateAndGet("/clockin/fmt/clockinFragment");
        mFragments[1] = (BaseDataBindingFragment) RouterHelper.navigateAndGet("/statistics/fmt/calendarFragment");
        // Adds both fragments to the content frame and shows only the one at mCurPosition, hiding
        // the other.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.layout_content, mCurPosition);
        getViewDataBinding().bnveNavi.setOnNavigationItemSelectedListener(this);
        // Returning true consumes long presses on both items, so the bar's default long-press
        // handling does not run.
        getViewDataBinding().bnveNavi.findViewById(R.id.home_clockin_menu).setOnLongClickListener(v -> true);
        getViewDataBinding().bnveNavi.findViewById(R.id.home_statistics_menu).setOnLongClickListener(v -> true);
        // Called last so both fragments already exist when the profile arrives and is fanned out
        // to them.
        getMVVMPresenter().getUserInfo();
    }

    @Override
    public void onError(int code, String error) {
        // ResultCode turns the code and text into a message; an empty message means no toast is
        // shown.
        String message = ResultCode.handleError(code, error);
        if (!StringUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public <M> void onData(String event, M result) {
        switch (event) {
            case "ClockInChange":
                // Selecting the statistics item goes through onNavigationItemSelected, which
                // switches to index 1 before the event is forwarded to the fragments.
                getViewDataBinding().bnveNavi.setSelectedItemId(R.id.home_statistics_menu);
                if (mFragments == null || mFragments.length <= 0) return;
                for (int i = 0; i < mFragments.length; i++) {
                    if (mFragments[i] != null && mFragments[i] instanceof TabCallback) {
                        ((TabCallback) mFragments[i]).onData("ClockInChange", result);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // -1 marks an unknown menu id; the tab then stays unchanged, but the current fragment is
        // still refreshed below.
        int curPosition = -1;
        if (itemId == R.id.home_clockin_menu) curPosition = 0;
        else if (itemId == R.id.home_statistics_menu) curPosition = 1;

        // Example: on the clock-in tab (0), tapping statistics gives 1, so showHide shows index 1
        // and hides index 0; tapping statistics again skips this block.
        if (curPosition >= 0 && curPosition != mCurPosition) {
            mCurPosition = curPosition;
            FragmentUtils.showHide(mCurPosition, mFragments);
        }
        // Runs on every selection, including a reselect, so the visible fragment reapplies its
        // status-bar style and gets its tab-change callback.
        mFragments[mCurPosition].initImmersionBar();
        if (mFragments[mCurPosition] instanceof TabCallback) ((TabCallback) mFragments[mCurPosition]).onChangeTabEvent();
        // True lets the bar mark the item as selected.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each fragment gets the result first, whichever one started the request, and the
        // activity's own handling follows.
        if (mFragments != null && mFragments.length > 0) {
            for (int i = 0; i < mFragments.length; i++) {
                if (mFragments[i] != null) {
                    mFragments[i].onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {
        // Broadcasts a "Refresh" event with no payload.
        if (mFragments == null || mFragments.length <= 0) return;
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null && mFragments[i] instanceof TabCallback) {
                ((TabCallback) mFragments[i]).onData("Refresh", null);
            }
        }
    }
}
