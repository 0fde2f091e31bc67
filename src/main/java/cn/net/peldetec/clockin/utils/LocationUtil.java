/*
 * A single instance, tied to the application context, registers itself with the system location
 * service for the GPS and network providers once startMonitor is called. Each fix it receives,
 * including the last known ones delivered at start, becomes an MLocation with text coordinates and
 * a geocoded address and is handed to each registered listener. A refused permission is reported
 * through onFail instead. Listeners must be added before startMonitor to hear the immediate
 * last-known fixes, and stopMonitor removes both provider registrations at once.
 */
package cn.net.peldetec.clockin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's position for clock-in: fixes from the system's GPS and network providers, each
 * with its address from the geocoder, told to every listener while monitoring runs.
 */
public class LocationUtil implements android.location.LocationListener {
    /**
     * Rebuilt whenever a different application context is passed; the constructor only ever
     * receives an application context.
     */
    private static LocationUtil instance;
    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    /**
     * Kept free of duplicates by addListener; callbacks iterate over copies so a listener that
     * adds another during a callback does not disturb the loop.
     */
    private final List<LocationListener> listeners = new ArrayList<>();

    public interface LocationListener {
        void onSuccess(MLocation location);

        void onFail(int code, String msg);
    }

    /** A fix: its address, coordinates as text, and the fix itself. */
    public static class MLocation {
        public String address;
        public String latitude;
        public String longitude;
        public AMapLocation aMapLocation;
    }

    private LocationUtil(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    /** One per application. */
    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void addListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @SuppressLint("MissingPermission")
    public void startMonitor() {
        try {
            // GPS is tried first, then network; a disabled provider is skipped, so with both off
            // nothing is registered and no listener hears anything, not even onFail.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Updates come at most every 2000 ms with no minimum distance, delivered on
                    // the main looper whatever thread calls startMonitor.
                    manager.requestLocationUpdates(provider, 2000L, 0f, this, Looper.getMainLooper());
                    // The cached fix is sent at once so listeners need not wait for the first
                    // update; with both providers enabled a listener can get two such fixes in a
                    // row.
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            }
        } catch (SecurityException e) {
            for (LocationListener listener : new ArrayList<>(listeners)) {
                // Code 10 is what listeners receive when the location permission is refused.
                listener.onFail(10, e.getMessage());
            }
        }
    }

    public void stopMonitor() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location fix) {
        MLocation location = new MLocation();
        location.latitude = String.valueOf(fix.getLatitude());
        location.longitude = String.valueOf(fix.getLongitude());
        // The raw fix is also kept, wrapped as the map library's location type.
        location.aMapLocation = new AMapLocation(fix);
        try {
            List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            // At most one address is requested; getMaxAddressLineIndex is -1 when the address has
            // no lines, so then, or with no result at all, the address stays null.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                location.address = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // A geocoder failure still delivers the fix to listeners, only without an address.
            location.address = null;
        }
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onSuccess(location);
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openGpsSettings(Context context) {
        // The new-task flag is required because the context may be the application context, which
        // cannot start an activity without it.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
