/*
 * initView builds one fragment per tab through the router and adds them all to the content frame
 * with the first shown. It then wires the navigation bar and the two toolbar buttons and asks the
 * presenter for the profile. Tab switches only show and hide the existing fragments, so their
 * state survives. Events fan out through send to the fragments that implement the tab callback,
 * while activity results go to every fragment.
 */
package cn.net.peldetec.main.home.activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.main.R;
import cn.net.peldetec.main.attendance.presenter.AttendancePresenter;
import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;
import cn.net.peldetec.main.databinding.HomeDataBinding;
import cn.net.peldetec.main.home.presenter.iface.IHomeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.callback.TabCallback;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.media.RouterHelper;

/**
 * The screen after login: the workbench pages, apply, work orders and Me as bottom tabs, with the
 * ways to the attendance and settings screens in its toolbar. The profile is fetched as on the
 * attendance screen and handed to the tabs as "LogIn"; each return to the screen tells them
 * "ActivityShow", and refresh() (a page's reloadMsg) tells them "workbench".
 */
@Route(path = "/main/act/homeActivity")
public class HomeActivity extends BaseActivity<IAttendanceView, AttendancePresenter, HomeDataBinding>
        implements IHomeView, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Routes paired by index with MENU_ITEMS and mFragments: the menu item at index i shows the
     * fragment built from TABS[i], so the two arrays must keep the same length and order.
     */
    private static final String[] TABS = {"/workbench/fmt/h5functionsapplyFragment", "/workbench/fmt/h5applyFragment",
            "/workbench/fmt/applyFragment", "/workorder/fmt/orderFragment", "/account/fmt/meFragment"};
    private static final int[] MENU_ITEMS = {R.id.home_workbench_menu, R.id.home_audit_menu, R.id.home_apply_menu,
            R.id.home_order_menu, R.id.home_me_menu};
    private final BaseDataBindingFragment[] mFragments = new BaseDataBindingFragment[TABS.length];
    /**
     * Index of the visible tab in all three arrays; 0, the workbench functions page, is shown
     * first.
     */
    private int mCurPosition = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public AttendancePresenter makePresenter() {
        return new AttendancePresenter();
    }

    @Override
    public boolean isHomeActivity() {
        return true;
    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setMainView(this);
        for (int i = 0; i < TABS.length; i++) {
            mFragments[i] = (BaseDataBindingFragment) RouterHelper.navigateAndGet(TABS[i]);
        }
        // All fragments are added now, with only the one at mCurPosition visible; later switches
        // rely on all of them being present.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.layout_content, mCurPosition);
        getViewDataBinding().bnveNavi.setOnNavigationItemSelectedListener(this);
        getViewDataBinding().include.tvAttendance.setOnClickListener(v -> RouterHelper.navigateTo("/main/act/attendanceActivity"));
        getViewDataBinding().include.tvSetting.setOnClickListener(v -> RouterHelper.navigateTo("/account/act/settingActivity"));
        // Requested only after the fragments exist, because the success callback forwards the
        // profile to them.
        getMVVMPresenter().getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        send("ActivityShow", null);
    }

    @Override
    public void getUserInfoSuccess(UserBean userInfo) {
        send("LogIn", userInfo);
    }

    @Override
    public void refresh() {
        send("workbench", null);
    }

    private <M> void send(String event, M data) {
        for (BaseDataBindingFragment fragment : mFragments) {
            // Fragments without the tab callback are skipped without notice.
            if (fragment instanceof TabCallback) {
                ((TabCallback) fragment).onData(event, data);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        for (int i = 0; i < MENU_ITEMS.length; i++) {
            // Reselecting the visible tab changes nothing here, but the callback below still
            // fires, e.g. tapping Me while on Me tells the Me page again.
            if (MENU_ITEMS[i] == item.getItemId() && i != mCurPosition) {
                mCurPosition = i;
                FragmentUtils.showHide(mCurPosition, mFragments);
            }
        }
        if (mFragments[mCurPosition] instanceof TabCallback) {
            ((TabCallback) mFragments[mCurPosition]).onChangeTabEvent();
        }
        // Returning true lets the navigation bar mark the item as selected.
        return true;
    }

    @Override
    public void onError(int code, String error) {
        // handleError turns the code into a message; an empty one means nothing is shown.
        String message = ResultCode.handleError(code, error);
        if (!StringUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public <M> void onData(String action, M data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every fragment receives every result, so each must check the request code for its own.
        for (BaseDataBindingFragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
