/*
 * Supplies helpers for the clock-in rows: a day check used to format punch times, and a click
 * handler that sends a record's photo URL under the key PicPath to the large-picture route.
 */
package cn.net.peldetec.statistics.calendar.adapter.presenter;

import android.os.Bundle;
import android.view.View;

import cn.net.peldetec.statistics.calendar.entity.DayDetailsBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ruffian.android.library.common.media.RouterHelper;

import java.util.Calendar;
import java.util.Date;

public class ClockInStatusPresenter {

    public boolean isNextDay(Calendar clickCalendar,DayDetailsBean.ClockDetailsBean lastClockTime){
       // Returns false when there is no record, no clock time, or a time that parses to null;
       // otherwise only the day-of-month fields are compared, so the 3rd against the 4th returns
       // true.
       if (lastClockTime == null || StringUtils.isEmpty(lastClockTime.getClockTime())){
           return false;
       }
       Date date = TimeUtils.string2Date(lastClockTime.getClockTime());
        if (date == null){
            return false;
        }
       Calendar clockTime = Calendar.getInstance();
       clockTime.setTime(date);
       if (clickCalendar.get(Calendar.DATE) != clockTime.get(Calendar.DATE)){
           return true;
       }
       return false;
    }

    /*查看图片*/
    public void onClickImgEvent(View view, DayDetailsBean.ClockDetailsBean clockDetailsBean){
        Bundle bundle = new Bundle();
        bundle.putString("PicPath",clockDetailsBean.getFileUrl());
        RouterHelper.navigateWithBundle("/clockin/act/largepictureActivity",bundle);
    }

}
