// Stand-in: the location client. Starting it reports, once and on the
// calling thread, the phone's newest last known location from the framework's LocationManager,
// with place names from the framework's Geocoder (one per application, see geocoder).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static Context geocoderContext;
    private static Geocoder geocoder;

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        BDLocation result = locate();
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(result);
        }
    }

    private BDLocation locate() {
        Location best = lastKnownLocation();
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null, null);
        }
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        String province = null;
        String city = null;
        String district = null;
        try {
            List<Address> addresses = geocoder(context)
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                province = address.getAdminArea();
                city = address.getLocality();
                district = address.getSubLocality();
            }
        } catch (Exception e) {
            // No place names can be had; the position is still reported.
        }
        return new BDLocation(type, best.getLatitude(), best.getLongitude(), province, city, district);
    }

    /**
     * The Geocoder the client takes place names from, made once per application, so that a test can
     * give it answers (Robolectric keeps a Geocoder's answers per instance).
     */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoderContext = app;
            geocoder = new Geocoder(app);
        }
        return geocoder;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return best;
        }
        return best;
    }
}
