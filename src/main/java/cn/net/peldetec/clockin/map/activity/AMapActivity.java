/*
 * Shows a 2D AMap map that follows the device's location dot. For each entry in the clock-in
 * configuration's range list, it draws a translucent circle and a marker at that entry's
 * coordinates. The configuration comes from the "ConfigModel" intent extra, read by the ARouter
 * injector. initView sets up the toolbar, then calls initMap, then draws the ranges. Fixes from
 * the map and from LocationUtil both reach onMyLocationChange, and the map view's lifecycle is
 * driven from the matching activity callbacks.
 */
package cn.net.peldetec.clockin.map.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.clockin.entity.ClockInConfigBean;
import cn.net.peldetec.clockin.databinding.AMapDataBinding;
import cn.net.peldetec.clockin.map.presenter.AMapPresenter;
import cn.net.peldetec.clockin.map.presenter.iface.IAmapView;
import cn.net.peldetec.clockin.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.blankj.utilcode.util.ClickUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;

@Route(path = "/clockin/act/amapActivity")
public class AMapActivity extends BaseActivity<IAmapView, AMapPresenter, AMapDataBinding> implements IAmapView, LocationUtil.LocationListener, AMap.OnMyLocationChangeListener {

    /**
     * Null when no "ConfigModel" extra was passed; initView then draws no ranges.
     */
    @Autowired(name = "ConfigModel")
    ClockInConfigBean clockInConfigBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_amap;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().include.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().include.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().include.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                onClickBackEvent();
            }
        });
        getViewDataBinding().include.titleText.setVisibility(View.VISIBLE);
        getViewDataBinding().include.titleText.setText(getString(R.string.amap_title));

        initMap();

        if (clockInConfigBean != null) {
            int i = 0;
            // Walks the range list by index, so an empty list draws nothing; with three entries,
            // three circle and marker pairs are added in list order.
            while (clockInConfigBean != null && i < clockInConfigBean.getRangeList().size()) {
                LatLng latLng = new LatLng(clockInConfigBean.getRangeList().get(i).getLatitude(), clockInConfigBean.getRangeList().get(i).getLongitude());
                // Stroke and fill share one blue with alpha 26 of 255, about 10% opacity, so the
                // range tints the map without hiding it.
                getViewDataBinding().amapview.getMap().addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(clockInConfigBean.getRangeList().get(i).getRangeRadius())
                        .strokeColor(Color.argb(26, 0, 137, 255))
                        .fillColor(Color.argb(26, 0, 137, 255)));
                // The marker sits on the same center as its circle.
                getViewDataBinding().amapview.getMap().addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.clockin_location_map)));
                i++;
            }
        }

    }

    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // FOLLOW mode moves the camera with each fix; the interval is in milliseconds, so 2500
        // asks for a fix every 2.5 seconds.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        //定位间隔时间
        myLocationStyle.interval(2500);
        myLocationStyle.showMyLocation(true);
        getViewDataBinding().amapview.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        getViewDataBinding().amapview.getMap().getUiSettings().setMyLocationButtonEnabled(true);
        // Turns on locating, whose fixes go to the listener registered on the next line.
        getViewDataBinding().amapview.getMap().setMyLocationEnabled(true);
        getViewDataBinding().amapview.getMap().setOnMyLocationChangeListener(this);//设置定位监听
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onClickBackEvent() {
        finish();
    }

    /**
     * LocationUtil's success callback ignores a null result or one without aMapLocation; otherwise
     * it passes the fix to the same handler the map uses.
     */
    @Override
    public void onSuccess(LocationUtil.MLocation mLocation) {
        if (mLocation != null && mLocation.aMapLocation != null) {
            onMyLocationChange(mLocation.aMapLocation);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onFail(int code, String error) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView needs the activity lifecycle forwarded to it, and onCreate hands it the
        // saved state so it can restore itself.
        getViewDataBinding().amapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes map drawing together with the activity.
        getViewDataBinding().amapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map drawing together with the activity.
        getViewDataBinding().amapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its state in the bundle that onCreate later passes back.
        getViewDataBinding().amapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources when the activity is destroyed.
        getViewDataBinding().amapview.onDestroy();
    }
}
