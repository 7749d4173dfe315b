/*
 * Moves or animates a Google Map camera to a Point's location, keeping the current tilt and
 * bearing. A null map, camera position or target makes the call do nothing.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class MapCameraHelper {

    public static void moveOrAnimateCamera(GoogleMap map, CameraPosition cameraPosition, Point target, boolean animate, float zoom, int duration, GoogleMap.CancelableCallback callback) {

        if ((map == null) || (cameraPosition == null) || (target == null)) {
            return;
        }

        LatLng position = target.getLatLng();
        Preconditions.checkNotNull(position, "location must not be null.");
        // A zoom of zero or less keeps the current zoom: zoom 15 replaces a current 12, while zoom
        // 0 keeps 12.
        CameraPosition newCameraPosition = new CameraPosition(position,
            (zoom > 0) ? zoom : cameraPosition.zoom,
            cameraPosition.tilt,
            cameraPosition.bearing);

        if (animate) {
            // A duration of 0 uses the map's default animation length; any other value is in
            // milliseconds.
            if (duration == 0) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition), callback);
            } else {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition), duration, callback);
            }
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
            // moveCamera takes effect at once, so onFinish is called directly, and the callback
            // must be non-null on this path.
            callback.onFinish();
        }
    }
}
