package com.google.android.gms.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The tests' own map, for the screens that show one: Google Play services, which hands the served maps library its
 * map, is not on this machine. It holds a camera over a fixed area and the markers added to it (each answers with
 * its position), so a test can hand a marker to the screen's marker listener as the map would.
 */
public final class MapsWithoutPlayServices {
    public final List<Marker> markers = new ArrayList<>();
    public final List<MarkerOptions> markerOptions = new ArrayList<>();
    private final List<zzx> markerDelegates = new ArrayList<>();
    private zzat markerClickListener;
    private final LatLngBounds area;

    public MapsWithoutPlayServices(LatLngBounds area) {
        this.area = area;
        BitmapDescriptorFactory.zza(any(zzi.class));
        CameraUpdateFactory.zza(any(ICameraUpdateFactoryDelegate.class));
    }

    /** A map over the area, as SupportMapFragment hands it over. */
    public GoogleMap map() {
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "addMarker": {
                    markerOptions.add((MarkerOptions) args[0]);
                    zzx marker = any(zzx.class, ((MarkerOptions) args[0]).getPosition());
                    markers.add(new Marker(marker));
                    markerDelegates.add(marker);
                    return marker;
                }
                case "setOnMarkerClickListener":
                    markerClickListener = (zzat) args[0];
                    return null;
                default:
                    return answer(method.getReturnType());
            }
        }));
    }

    /** A finger's tap on the marker added as the given one, which the map hands to its marker listener. */
    public void tap(int marker) throws Exception {
        markerClickListener.zzb(markerDelegates.get(marker));
    }

    private Object answer(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        if (type == VisibleRegion.class) return new VisibleRegion(area.southwest, new LatLng(area.southwest.latitude, area.northeast.longitude),
                new LatLng(area.northeast.latitude, area.southwest.longitude), area.northeast, area);
        if (type == CameraPosition.class) return new CameraPosition(area.getCenter(), 13, 0, 0);
        if (type.getName().equals("com.google.android.gms.dynamic.IObjectWrapper")) return ObjectWrapper.wrap(new Object());
        if (type.isInterface()) return any(type);
        return null;
    }

    private <T> T any(Class<T> type) {
        return any(type, null);
    }

    /** Answers each call with an empty value of its type; a marker answers with its position and the tag it was given. */
    @SuppressWarnings("unchecked")
    private <T> T any(Class<T> type, LatLng position) {
        Object[] tag = {ObjectWrapper.wrap(null)};
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getReturnType() == LatLng.class && position != null) return position;
            // a marker's hash code and its equality (zzg, zzC) are its own identity; zzx sets its tag, zzh reads it
            boolean marker = type == zzx.class;
            if (marker && method.getName().equals("zzx")) return tag[0] = args[0];
            if (marker && method.getName().equals("zzh")) return tag[0];
            if (method.getName().equals("hashCode") || marker && method.getName().equals("zzg")) return System.identityHashCode(proxy);
            if (method.getName().equals("equals") || marker && method.getName().equals("zzC")) return args[0] == proxy;
            if (method.getName().equals("toString")) return type.getSimpleName();
            return answer(method.getReturnType());
        });
    }
}
