/*
 * Grants both location permissions, starts the LocationUtils service and hands it a GPS fix west
 * and south of zero. It then checks that latitude and longitude read back as strings that keep
 * their minus signs.
 */
package com.quanenia.common.tools.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last fix is stored and read back as longitude and latitude. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    @Test
    public void aFixWestAndSouthReadsBackWithItsSigns() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUtils location = LocationUtils.getInstance();
        location.initService();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(-58.4);
        fix.setLatitude(-34.6);
        // Calls the listener method directly, so no real location provider has to deliver the fix.
        location.onLocationChanged(fix);
        assertEquals("-34.6", location.getLocationLat());
        assertEquals("-58.4", location.getLocationLng());
    }
}
