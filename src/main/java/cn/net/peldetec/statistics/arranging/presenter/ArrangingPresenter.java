/*
 * Loads one month's shift schedule for the logged-in staff member and formats Calendar months as
 * text. getArrangingByTime checks the network, shows a loading dialog, reads the staff number from
 * the "sp_account" preferences, then asks the cached ArrangingModel for the schedule, tied to the
 * view's lifecycle owner. Every callback path dismisses the dialog before it reports an error or
 * the result to the view. clearHms and the two format helpers prepare Calendar values: timeFormat
 * gives a "yyyy-MM" string and showTimeFormat gives a Chinese year-month label.
 */
package cn.net.peldetec.statistics.arranging.presenter;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.arranging.bean.ArrangingBean;
import cn.net.peldetec.statistics.arranging.model.ArrangingModel;
import cn.net.peldetec.statistics.arranging.presenter.iface.IArrangingView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.loading.LoadingManager;

import java.util.Calendar;

public class ArrangingPresenter extends BasePresenter<IArrangingView> implements UserPrefKeys {

    /**
     * 设置 Calendar 的时分秒为 00:00:00.000
     * @param calendar 日历
     * @return 结果日历
     */
    public Calendar clearHms(Calendar calendar) {
        // Mutates and returns the same instance, so a caller holding it sees the change. For
        // example, 14:32:09.500 becomes 00:00:00.000 on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Cleared fields count as 0 when Calendar next recomputes its time.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    /**
     * 根据时间获取当月排班
     * @param time 月
     */
    public void getArrangingByTime(String time){
        //无网情况不允许操作
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            // Returns before any loading dialog is shown, so none is left open.
            ToastUtils.showShort(R.string.common_error);
            return;
        }
        // The dialog opens before the staff number is checked, so the empty case below must
        // dismiss it itself.
        LoadingManager.getInstance().showLoading(null);
        String staffcode = SPUtils.getInstance("sp_account").getString("user_staffno");
        // If staffcode is empty, close the dialog and make no request.
        if(StringUtils.isEmpty(staffcode)){
            LoadingManager.getInstance().dismissDialog();
            return;
        }
        // The model comes from InstanceCache, so repeated calls share one model instance.
        InstanceCache.getInstance(ArrangingModel.class).getArranging(
                time,
                staffcode,
                getView().getLifecycleOwner(),
                new Callbacks.FullCallback<ArrangingBean>() {
                    @Override
                    public void onCancel() {
                        LoadingManager.getInstance().dismissDialog();
                    }
                    @Override
                    public void onError(int errorCode, String message) {
                        LoadingManager.getInstance().dismissDialog();
                        // Errors reach the view only while it is still attached.
                        if (isAttached()) getView().onError(errorCode, message);
                    }
                    @Override
                    public void onSuccess(ArrangingBean arrangingBean) {
                        LoadingManager.getInstance().dismissDialog();
                        getView().getArrangingSuccess(arrangingBean);
                    }
                });
    }

    public String showTimeFormat(Calendar calendar){
        // Gives a four-digit year and a zero-padded month, followed by 年 and 月, for display in the
        // header.
        return TimeUtils.date2String(calendar.getTime(),"yyyy年MM月");
    }

    public String timeFormat(Calendar calendar){
        // Gives a zero-padded month, so a single-digit month still has two digits.
        return TimeUtils.date2String(calendar.getTime(),"yyyy-MM");
    }

}
