/*
 * Inflation fills a 34-slot array from the id table, and the private constructor hands slots 1 to
 * 33 to the base class as typed views before tagging the root with this binding. The clock-in view
 * is the only variable: setting it raises one dirty flag and schedules a rebind. executeBindings
 * later replaces all eight click listeners at once, or clears them when the view is null. No
 * observable fields are tracked, so only a new view or invalidateAll leads to a rebind.
 */
package cn.net.peldetec.clockin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.clockin.presenter.iface.IClockInView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import androidx.databinding.DataBindingComponent;

import cn.net.peldetec.clockin.BR;

/**
 * Binds fragment_clockin: slot 0 is the root, 1 to 33 the views with ids, in the order the
 * base class takes them. The clock button, the close button, the shift rows, re-clock-out,
 * statistics, the record search and the outside-range row call the clock-in view's handlers.
 */
public class ClockInDataBindingImpl extends ClockInDataBinding {
    /**
     * Maps each view id in the layout to its slot in the bindings array; a slot number here must
     * match the cast and argument position used for it in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_user, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.iv_clock_status, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_local_success, 5);
        sViewsWithIds.put(R.id.iv_success_img, 6);
        sViewsWithIds.put(R.id.linearLayoutCompat, 7);
        sViewsWithIds.put(R.id.ll_4g_notin, 8);
        sViewsWithIds.put(R.id.ll_clockin_status, 9);
        sViewsWithIds.put(R.id.ll_clockin_success, 10);
        sViewsWithIds.put(R.id.ll_offwork_click, 11);
        sViewsWithIds.put(R.id.ll_startwork_click, 12);
        sViewsWithIds.put(R.id.riv_sex, 13);
        sViewsWithIds.put(R.id.rtv_4g_notin, 14);
        sViewsWithIds.put(R.id.rtv_offwork_usetime_status, 15);
        sViewsWithIds.put(R.id.rtv_startwork_usetime_status, 16);
        sViewsWithIds.put(R.id.tv_clock_time, 17);
        sViewsWithIds.put(R.id.tv_clock_txt, 18);
        sViewsWithIds.put(R.id.tv_clockin_success, 19);
        sViewsWithIds.put(R.id.tv_clockin_time, 20);
        sViewsWithIds.put(R.id.tv_department, 21);
        sViewsWithIds.put(R.id.tv_localadd, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.tv_offwork_time, 24);
        sViewsWithIds.put(R.id.tv_offwork_usetime, 25);
        sViewsWithIds.put(R.id.tv_position, 26);
        sViewsWithIds.put(R.id.tv_reclockin, 27);
        sViewsWithIds.put(R.id.tv_sayhi, 28);
        sViewsWithIds.put(R.id.tv_sayhi_soup, 29);
        sViewsWithIds.put(R.id.tv_search_clockin, 30);
        sViewsWithIds.put(R.id.tv_startwork_time, 31);
        sViewsWithIds.put(R.id.tv_startwork_usetime, 32);
        sViewsWithIds.put(R.id.tv_statistics, 33);
    }

    /**
     * One flag is enough because the clock-in view is the only variable; true means
     * executeBindings has not yet run for the latest value.
     */
    private boolean mDirty;

    public ClockInDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the root at slot 0 plus the highest slot in the table, 33, hence
        // 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private ClockInDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout observes no fields; each cast must match the
        // view type in the layout, so tv_position at slot 26 comes in as an RTextView while its
        // neighbours are plain TextViews.
        super(bindingComponent, root, 0, (CardView) bindings[1],
                (RFrameLayout) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (LinearLayoutCompat) bindings[7],
                (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[9],
                (LinearLayoutCompat) bindings[10],
                (RLinearLayout) bindings[11],
                (RLinearLayout) bindings[12],
                (RImageView) bindings[13],
                (RTextView) bindings[14],
                (RTextView) bindings[15],
                (RTextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[25],
                (RTextView) bindings[26],
                (TextView) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, which is how the binding is found again from that
        // view.
        setRootTag(root);
    }

    @Override
    public void setClockinView(@Nullable IClockInView clockinView) {
        mClockinView = clockinView;
        // Marked before requestRebind so hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is declined with false, telling the caller the layout has no such
        // variable; BR.clockinView goes through the typed setter so the dirty flag is raised the
        // same way.
        if (variableId != BR.clockinView) {
            return false;
        }
        setClockinView((IClockInView) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first so that a view set while the listeners are being installed raises the flag
        // again and gets its own pass.
        mDirty = false;
        // Read once into a local so every lambda calls the view that was current during this pass,
        // not whatever the field holds when the click arrives.
        IClockInView view = mClockinView;
        // A null view removes the listener instead of installing one that would call into null;
        // the eight lines all follow this pattern, e.g. tapping the frame calls
        // onClickClockInEvent.
        frameLayout.setOnClickListener(view == null ? null : v -> view.onClickClockInEvent());
        ivClose.setOnClickListener(view == null ? null : v -> view.onClickCloseEvent());
        llStartworkClick.setOnClickListener(view == null ? null : v -> view.onClickStartWorkEvent());
        llOffworkClick.setOnClickListener(view == null ? null : v -> view.onClickOffWorkEvent());
        tvReclockin.setOnClickListener(view == null ? null : v -> view.onReClockInEvent());
        tvStatistics.setOnClickListener(view == null ? null : v -> view.onClickOpenStatisticsEvent());
        tvSearchClockin.setOnClickListener(view == null ? null : v -> view.onClickOpenResultEvent());
        rtv4gNotin.setOnClickListener(view == null ? null : v -> view.onClickOpenMapEvent());
    }
}
