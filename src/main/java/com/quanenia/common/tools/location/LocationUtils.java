/*
 * Tracks the device position as a single LocationListener and returns latitude and longitude as
 * strings. getInstance builds the one instance with the application context, and initService must
 * run before the getters can answer: it fetches the LocationManager, opens the preferences file,
 * and registers for updates from the network provider when it is enabled, otherwise from GPS. Each
 * update is saved as one "longitude-latitude" string. The getters prefer that saved string and
 * only ask the provider's last known location when nothing is saved. Exceptions in these methods
 * are printed and swallowed, so callers see null rather than a failure.
 */
package com.quanenia.common.tools.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.quanenia.common.retrofit_rx.utils.AppSession;

/**
 * 辅助定位的工具类
 */
public class LocationUtils implements LocationListener {

    private static LocationUtils single = null;

    /**
     * Double-checked locking, so only the first caller creates the instance and sets its context
     * inside the lock.
     */
    public static LocationUtils getInstance(){
        if (single == null) {
            synchronized (LocationUtils.class) {
                if (single == null) {
                    single = new LocationUtils();
                    // Every other method uses this application context for permission checks,
                    // services and preferences.
                    single.context = AppSession.getInstance().getAppContext();
                }
            }
        }
        return single;
    }

    private LocationManager manager;
    private LocationProvider provider;
    private SharedPreferences sp;
    private Context context;

    public void initService() {

        try {
            // A missing permission only shows a toast here; setup still continues, and anything it
            // throws is caught below.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(context,"未授予获取位置信息的权限",Toast.LENGTH_SHORT).show();
            }

            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            sp = context.getSharedPreferences("loaction_config",Context.MODE_PRIVATE);

            Criteria criteria = new Criteria();
            //使用省流量的定位方式
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { //获取提供器
                provider = manager.getProvider(LocationManager.NETWORK_PROVIDER);
                // A minimum time of 0 and a distance of 0 ask for every update the provider
                // produces.
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this); //监听位置
            } else {
                provider = manager.getProvider(LocationManager.GPS_PROVIDER);
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this); //监听位置
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public String getLocationLat() {
        String latitude = null;

        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(context,"未授予获取位置信息的权限",Toast.LENGTH_SHORT).show();
                return null;
            }
            // sp stays null until initService has run, so calling this first yields null.
            if (sp == null)
                return null;

            // A saved value takes priority over the live last-known location, even if it is older.
            String lastLocation = sp.getString("last_loaction", null);
            if (lastLocation == null && provider != null) {
                Location location = manager.getLastKnownLocation(provider.getName());
                if (location != null) {
                    Log.d(this.getClass().getName(), "getLocationLat : latitude=" + location.getLatitude());
                    latitude = String.valueOf(location.getLatitude());
                }
            } else {
                // The stored form is "longitude-latitude", so index 1 is the latitude. Only a
                // "-" after a digit separates the two, so "-116.4--39.9" gives "-39.9".
                latitude = lastLocation.split("(?<=\\d)-")[1];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return latitude;
    }

    public String getLocationLng() {
        String longitude = null;

        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(context,"未授予获取位置信息的权限",Toast.LENGTH_SHORT).show();
                return null;
            }
            if (sp == null)
                return null;

            String lastLocation = sp.getString("last_loaction", null);
            // As in getLocationLat, a fix is only read from the provider when no string is saved.
            if (lastLocation == null && provider != null) {
                Location location = manager.getLastKnownLocation(provider.getName());
                if (location != null) {
                    Log.d(this.getClass().getName(), "getLocationLat : longitude=" + location.getLongitude());
                    longitude = String.valueOf(location.getLongitude());
                }
            } else {
                // Index 0 of the stored "longitude-latitude" string is the longitude; a minus
                // sign is kept with its number.
                longitude = lastLocation.split("(?<=\\d)-")[0];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return longitude;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d(this.getClass().getName(), "onStatusChanged : provider=" + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }


    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onLocationChanged(Location location) { //当位置改变后，触发此方法
        try {
            String latitude = location.getLatitude()+"";
            String longitude = location.getLongitude()+"";
            Log.d(this.getClass().getName(), "onLocationChanged : latitude=" + latitude + " longitude=" + longitude);

            // sp is already set here, because initService opens the preferences before it
            // registers this listener.
            SharedPreferences.Editor editor = sp.edit();
            // The getters depend on this order, e.g. longitude 116.4 and latitude 39.9 are saved
            // as "116.4-39.9".
            editor.putString("last_loaction",longitude + "-" + latitude);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
