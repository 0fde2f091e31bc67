/*
 * Declares the typed binding for the fragment_clockin layout: one final field for each view with
 * an id, plus one bindable variable holding the clock-in view callback. A concrete subclass
 * supplies the views in constructor order and implements setClockinView. Callers get an instance
 * through the inflate or bind overloads, which pass R.layout.fragment_clockin to the library and
 * cast the result to this type. The fields are set once at construction, so inflating the layout
 * again yields a new binding instead of updating these references.
 */
package cn.net.peldetec.clockin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.clockin.presenter.iface.IClockInView;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ClockInDataBinding extends ViewDataBinding {
    /**
     * Bindable variable for the layout's expressions; it changes through the subclass's
     * setClockinView and is null until that is called.
     */
    @Bindable
    protected IClockInView mClockinView;
    /**
     * Each view field below is final and non-null, and the constructor assigns it once from the
     * mapped layout views.
     */
    @NonNull
    public final CardView cvUser;
    @NonNull
    public final RFrameLayout frameLayout;
    @NonNull
    public final ImageView ivClockStatus;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLocalSuccess;
    @NonNull
    public final ImageView ivSuccessImg;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;
    @NonNull
    public final LinearLayoutCompat ll4gNotin;
    @NonNull
    public final LinearLayoutCompat llClockinStatus;
    @NonNull
    public final LinearLayoutCompat llClockinSuccess;
    /**
     * The two click rows are RLinearLayout, so callers reach that widget's own methods without
     * casting.
     */
    @NonNull
    public final RLinearLayout llOffworkClick;
    @NonNull
    public final RLinearLayout llStartworkClick;
    @NonNull
    public final RImageView rivSex;
    @NonNull
    public final RTextView rtv4gNotin;
    @NonNull
    public final RTextView rtvOffworkUsetimeStatus;
    @NonNull
    public final RTextView rtvStartworkUsetimeStatus;
    @NonNull
    public final TextView tvClockTime;
    @NonNull
    public final TextView tvClockTxt;
    @NonNull
    public final TextView tvClockinSuccess;
    @NonNull
    public final TextView tvClockinTime;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvLocaladd;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOffworkTime;
    @NonNull
    public final TextView tvOffworkUsetime;
    /**
     * Typed RTextView, although most tv-prefixed fields are plain TextView.
     */
    @NonNull
    public final RTextView tvPosition;
    @NonNull
    public final TextView tvReclockin;
    @NonNull
    public final TextView tvSayhi;
    @NonNull
    public final TextView tvSayhiSoup;
    @NonNull
    public final TextView tvSearchClockin;
    @NonNull
    public final TextView tvStartworkTime;
    @NonNull
    public final TextView tvStartworkUsetime;
    @NonNull
    public final TextView tvStatistics;

    /**
     * Argument order must match the concrete subclass's call exactly: every view parameter after
     * _localFieldCount is positional and many share a type, so a swap would still compile.
     */
    protected ClockInDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvUser, RFrameLayout frameLayout, ImageView ivClockStatus, ImageView ivClose, ImageView ivLocalSuccess, ImageView ivSuccessImg, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat ll4gNotin, LinearLayoutCompat llClockinStatus, LinearLayoutCompat llClockinSuccess, RLinearLayout llOffworkClick, RLinearLayout llStartworkClick, RImageView rivSex, RTextView rtv4gNotin, RTextView rtvOffworkUsetimeStatus, RTextView rtvStartworkUsetimeStatus, TextView tvClockTime, TextView tvClockTxt, TextView tvClockinSuccess, TextView tvClockinTime, TextView tvDepartment, TextView tvLocaladd, TextView tvName, TextView tvOffworkTime, TextView tvOffworkUsetime, RTextView tvPosition, TextView tvReclockin, TextView tvSayhi, TextView tvSayhiSoup, TextView tvSearchClockin, TextView tvStartworkTime, TextView tvStartworkUsetime, TextView tvStatistics) {
        // The base class takes the component and root view before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvUser = cvUser;
        this.frameLayout = frameLayout;
        this.ivClockStatus = ivClockStatus;
        this.ivClose = ivClose;
        this.ivLocalSuccess = ivLocalSuccess;
        this.ivSuccessImg = ivSuccessImg;
        this.linearLayoutCompat = linearLayoutCompat;
        this.ll4gNotin = ll4gNotin;
        this.llClockinStatus = llClockinStatus;
        this.llClockinSuccess = llClockinSuccess;
        this.llOffworkClick = llOffworkClick;
        this.llStartworkClick = llStartworkClick;
        this.rivSex = rivSex;
        this.rtv4gNotin = rtv4gNotin;
        this.rtvOffworkUsetimeStatus = rtvOffworkUsetimeStatus;
        this.rtvStartworkUsetimeStatus = rtvStartworkUsetimeStatus;
        this.tvClockTime = tvClockTime;
        this.tvClockTxt = tvClockTxt;
        this.tvClockinSuccess = tvClockinSuccess;
        this.tvClockinTime = tvClockinTime;
        this.tvDepartment = tvDepartment;
        this.tvLocaladd = tvLocaladd;
        this.tvName = tvName;
        this.tvOffworkTime = tvOffworkTime;
        this.tvOffworkUsetime = tvOffworkUsetime;
        this.tvPosition = tvPosition;
        this.tvReclockin = tvReclockin;
        this.tvSayhi = tvSayhi;
        this.tvSayhiSoup = tvSayhiSoup;
        this.tvSearchClockin = tvSearchClockin;
        this.tvStartworkTime = tvStartworkTime;
        this.tvStartworkUsetime = tvStartworkUsetime;
        this.tvStatistics = tvStatistics;
    }

    /**
     * Left to the concrete binding, which decides how the value reaches the layout expressions.
     */
    public abstract void setClockinView(@Nullable IClockInView clockinView);

    /**
     * Returns null until a view has been set.
     */
    @Nullable
    public IClockInView getClockinView() {
        return this.mClockinView;
    }

    @NonNull
    public static ClockInDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClockInDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClockInDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_clockin and returns the binding mapped to it, and the
        // cast narrows that result to this type.
        return (ClockInDataBinding)inflateInternal(inflater, R.layout.fragment_clockin, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ClockInDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout parameters from a container are
        // lost.
        return (ClockInDataBinding)inflateInternal(inflater, R.layout.fragment_clockin, null, false, component);
    }

    /**
     * Short form of bind that uses the default component.
     */
    public static ClockInDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClockInDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view instead of inflating one; the cast relies on view being
        // the root of fragment_clockin.
        return (ClockInDataBinding)bind(component, view, R.layout.fragment_clockin);
    }
}
