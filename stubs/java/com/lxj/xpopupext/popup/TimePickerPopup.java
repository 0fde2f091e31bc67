package com.lxj.xpopupext.popup;

import android.content.Context;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/**
 * Stand-in for XPopup-ext's time picker (the library is served by no registry here): a year and
 * a month wheel within the year range; confirm hands the picked month to the listener.
 */
public class TimePickerPopup extends BottomPopupView {
    public enum Mode {
        YM
    }

    private Calendar date = Calendar.getInstance();
    private int startYear = 1900;
    private int endYear = 2100;
    private TimePickerListener listener;

    public TimePickerPopup(Context context) {
        super(context);
    }

    /**
     * Ignored: only the year and month wheels exist in this stub, while the library's other modes
     * add day and time wheels.
     */
    public TimePickerPopup setMode(Mode mode) {
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date = (Calendar) date.clone();
        return this;
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopupext_time_picker;
    }

    @Override
    protected void onCreate() {
        NumberPicker year = findViewById(R.id.np_year);
        NumberPicker month = findViewById(R.id.np_month);
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        year.setValue(date.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(date.get(Calendar.MONTH) + 1);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        // The listener's onTimeChanged is never called here, while the library calls it as the
        // wheels turn.
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year.getValue(), month.getValue() - 1, 1);
            if (listener != null) {
                listener.onTimeConfirm(picked.getTime(), v);
            }
            dismiss();
        });
    }
}
