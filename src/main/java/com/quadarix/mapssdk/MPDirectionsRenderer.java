/*
 * Draws a route on a Google map one leg or one step at a time. Each render draws a wide
 * half-transparent base polyline and a narrower overlay that a ValueAnimator grows along the path,
 * plus flat icons at level-change steps, a start marker and a label at the leg's end naming the
 * next level change. initMap is the central redraw: leg and step navigation, alpha changes and the
 * index setters each update legIndex, stepIndex and showingSteps and then call it, and it clears
 * everything drawn before. Each animator frame rebuilds the overlay from the current indexes. A
 * floor listener hides all drawn objects whenever the selected floor differs from the floor of the
 * leg on display, and end labels built from nearby locations are computed in the background and
 * posted back to the main thread.
 */
package com.quadarix.mapssdk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Show Directions to a location
 */
public class MPDirectionsRenderer implements DirectionsRenderer, ValueAnimator.AnimatorUpdateListener {

    public static final String LOG_TAG = "MPDirectionsRenderer";

    /**
     * Highway values that get a dedicated icon. Each entry pairs by position with highwayIcons, so
     * index 2 ("steps") uses the staircase drawable. The loops are bounded by highwayIcons.length
     * but index this array, so both arrays must keep the same length and order.
     */
    public static final String[] HIGHWAY_TYPES = {
            "elevator",
            "escalator",
            "steps",
            "travelator",
            "ramp",
            "wheelchairlift",
            "wheelchairramp",
            "ladder"
    };

    private final int[] highwayIcons = {
            R.drawable.misdk_level_elevator,
            R.drawable.misdk_level_escalator,
            R.drawable.misdk_level_staircase,
            R.drawable.misdk_level_travelator,
            R.drawable.misdk_level_ramp,
            R.drawable.misdk_level_wheelchairlift,
            R.drawable.misdk_level_wheelchairramp,
            R.drawable.misdk_level_ladder
    };

    /**
     * Pixel widths computed once when the class loads. The base line is 8 dp and the overlay 5 dp,
     * so the wider base stays visible along both edges of the overlay.
     */
    private static final int ROUTE_WIDTH = DimensionUtils.dpToPx(8);
    private static final int ANIMATED_WIDTH = DimensionUtils.dpToPx(5);

    private GoogleMap map;
    private Context context;
    private MapControl mapControl;
    private OnLegSelectedListener legSelectedListener;

    private Route route;
    /**
     * Holds every marker this renderer adds, including the waypoint markers; clear removes markers
     * from the map through this list.
     */
    private List<Marker> legMarkers;
    /**
     * Each entry is also added to legMarkers, so clear only empties this list and relies on
     * legMarkers to remove the markers from the map.
     */
    private List<Marker> waypointMarkers; // List containing all recurrent label waypoint-markers.

    /**
     * Base lines added by initMap, one per render, and removed in clear.
     */
    private List<Polyline> polylines;
    /**
     * The overlay line, replaced on every animator frame or drawn whole at once when polyline
     * animation is off.
     */
    private Polyline routePolyline;

    private boolean tiltEnabled;
    /**
     * Alpha from 0 to 255 applied to the overlay; the base line uses half of it.
     */
    private int alpha;
    /**
     * Applied as camera tilt only while tiltEnabled is true; otherwise the camera animates with
     * tilt 0.
     */
    private float tiltAngle;
    private int primaryColor, accentColor, textColor;

    /**
     * Z index of the end point of the leg last drawn by initMap; the floor listener compares the
     * selected floor against it.
     */
    private int floorIndex;
    private String nextLabel, levelLabelPrefix;

    /**
     * A value of -1 means nothing is chosen yet; initMap raises legIndex to at least 0 and clamps
     * both indexes into range.
     */
    private int legIndex, stepIndex; // Keep track of the visible leg and step
    private boolean showingSteps; // Do we have a leg or a step in focus?
    /**
     * When true and alpha is 255 the overlay grows over 6000 ms; otherwise it finishes in 1 ms.
     */
    private boolean animated;
    private boolean cameraAnimated;
    private boolean polylineAnimated;

    private ValueAnimator animator;

    /**
     * Half-width of the nearby-location search box and the cutoff distance for the nearest
     * location; replaced by useContentOfNearbyLocations.
     */
    private double maxDistance = 5.0;
    private boolean useNearbyLocations = false;
    private MPDirectionsContextualInfoScopeEnum contextualInfoScope;
    private List<String> contextCategories;
    private List<String> contextTypes;

    private Bitmap startIcon;
    private Bitmap endIcon;


    /**
     * Colors and labels are read from resources once here, and the setters can override them
     * later. The renderer starts with no leg or step selected (-1) and all animation flags on. The
     * floor listener is registered through mapControl, so mapControl must be non-null.
     */
    public MPDirectionsRenderer(Context context, GoogleMap map, MapControl mapControl, OnLegSelectedListener listener) {
        super();
        this.context = context;
        this.map = map;
        this.mapControl = mapControl;
        this.legSelectedListener = listener;
        this.alpha = 255;
        this.tiltAngle = 45f;
        this.tiltEnabled = false;
        this.primaryColor = context.getResources().getColor(R.color.misdk_directionsLegColor);
        this.primaryColor = context.getResources().getColor(R.color.misdk_directionsLegColor);
        this.accentColor = context.getResources().getColor(R.color.misdk_colorAccent);
        this.textColor = Color.WHITE;
        this.nextLabel = context.getString(R.string.misdk_next);
        this.levelLabelPrefix = context.getString(R.string.misdk_level) + " ";
        this.legMarkers = new ArrayList<>();
        this.waypointMarkers = new ArrayList<>();
        this.polylines = new ArrayList<>();
        this.stepIndex = -1;
        this.legIndex = -1;
        this.animated = true;
        this.cameraAnimated = true;
        this.polylineAnimated = true;
        this.showingSteps = false;
        this.mapControl.floorUpdateNotifier.addOnFloorUpdateListener(new OnFloorUpdateListener() {
            /**
             * Shows the route only while the floor of the current leg is selected.
             */
            @Override
            public void onFloorUpdate(Building building, int floorIndex) {
                // Compares the control's current floor, not the floorIndex argument, with the
                // floor recorded by initMap. For example, a leg ending on z index 2 stays visible
                // only while floor 2 is selected.
                if (MPDirectionsRenderer.this.mapControl.getCurrentFloorIndex() != MPDirectionsRenderer.this.floorIndex) {
                    MPDirectionsRenderer.this.setRouteVisible(false);
                    return;
                }
                MPDirectionsRenderer.this.setRouteVisible(true);
            }

        });
    }

    /**
     * Requires a route and a valid legIndex, plus a valid stepIndex when showingSteps is set. The
     * optional camera part fits the leg or step on screen; the rest either restarts the overlay
     * animator or draws the whole overlay at once.
     */
    public void animate(int duration, boolean animateCamera) {
        if (animateCamera && (this.route != null) && (this.map != null)) {
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                android.graphics.Point size = new android.graphics.Point();

                display.getSize(size);

                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                RouteLeg leg = this.route.getLegs().get(this.legIndex);

                List<Point> pointList;

                if (this.showingSteps) {
                    RouteStep step = leg.getSteps().get(this.stepIndex);
                    pointList = step.getPoints();
                } else {
                    pointList = leg.getPoints();
                }

                for (Point point : pointList) {
                    boundsBuilder.include(point.getLatLng());
                }
                LatLngBounds bounds = boundsBuilder.build();
                // latDelta is 5% of the latitude span and is negative because southwest lies below
                // northeast. For a span of 0.002° it is -0.0001, so every point shifts that far
                // south. The camera then centers slightly south of the path, which places the path
                // a little above the middle of the screen.
                double latDelta = 0.05000000074505806 * (bounds.southwest.latitude - bounds.northeast.latitude);
                LatLngBounds.Builder boundsBuilderWithOffset = new LatLngBounds.Builder();
                for (Point point : pointList) {
                    LatLng location = point.getLatLng();
                    boundsBuilderWithOffset.include(new LatLng(location.latitude + latDelta, location.longitude));
                }

                LatLngBounds boundsOffset = boundsBuilderWithOffset.build();
                LatLng centerLatLng = boundsOffset.getCenter();
                // Current camera, restored after the zoom level for the bounds has been measured
                CameraUpdate cameraUpdate = androidx.appcompat.R$drawable.newCameraPosition(this.map.getCameraPosition());
                GoogleMap googleMap = this.map;
                int width = size.x;
                // Fitting into 80% of the display height leaves room above and below the path; the
                // full display width is used.
                int height = (int) (0.80000001f * size.y);
                IObjectWrapper wrapper;
                try {
                    wrapper = androidx.appcompat.R$drawable.zzb().newLatLngBoundsWithSize(boundsOffset, width, height);
                    Objects.requireNonNull(wrapper, "null reference");
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    googleMap.zza.moveCamera(wrapper);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // The zoom read here is the one the bounds fit produced. The next line moves back
                // to the saved camera, so the only visible change is the animateCamera call to the
                // offset center at that zoom.
                float z = this.map.getCameraPosition().zoom;
                this.map.moveCamera(cameraUpdate);
                float tilt = this.tiltEnabled ? this.tiltAngle : 0f;
                CameraPosition cameraPos = new CameraPosition(centerLatLng, z, tilt, 0f);
                this.map.animateCamera(androidx.appcompat.R$drawable.newCameraPosition(cameraPos));

            }
        }
        // A running animator would otherwise keep replacing routePolyline alongside the new one.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }

        if (this.polylineAnimated) {
            // Each frame calls onAnimationUpdate with a value from 0 to 1, spread over the given
            // number of milliseconds.
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.animator.addUpdateListener(this);
            this.animator.setDuration(duration);
            this.animator.start();
        } else {
            // Without polyline animation the overlay is drawn once, through every point of the leg
            // or step.
            if (this.routePolyline != null) {
                this.routePolyline.remove();
            }

            RouteLeg routeLeg = this.route.getLegs().get(this.legIndex);
            PolylineOptions polylineOptions = new PolylineOptions();
            // The color keeps primaryColor's RGB bits and replaces its alpha byte with alpha. For
            // example, 0xFF1E88E5 with alpha 128 gives 0x801E88E5.
            polylineOptions
                    .width(ANIMATED_WIDTH)
                    .jointType(2).color(this.primaryColor & 0x00ffffff | alpha << 24)
                    .zIndex(1.30004E06f).geodesic(true);
            List<LatLng> latLngs;

            if (this.showingSteps) {
                RouteStep step = routeLeg.getSteps().get(this.stepIndex);
                latLngs = step.getLatLngs();
            } else {
                latLngs = routeLeg.getLatLngs();
            }

            polylineOptions.addAll(latLngs);
            this.routePolyline = this.map.addPolyline(polylineOptions);
        }


    }

    /**
     * Removes every line and marker this renderer drew and stops the animator. The route and
     * indexes are kept, so initMap can redraw. Marker tags are cast to String. Before a marker is
     * removed, the click registry entry keyed by its tag is dropped. When mapControl is null, only
     * the markers are removed.
     */
    @Override
    public void clear() {
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }

        if (this.routePolyline != null) {
            this.routePolyline.remove();
            this.routePolyline = null;
        }

        for (Polyline polyline : this.polylines) {
            polyline.remove();
        }

        this.polylines.clear();

        if (this.legMarkers != null) {
            if (this.mapControl != null) {
                for (Marker marker : this.legMarkers) {
                    if (marker != null) {
                        MarkerClickRegistry markerClickRegistry = this.mapControl.markerClickRegistry;
                        Object tag = marker.getTag();
                        if (tag != null) {
                            String id = (String) tag;
                            if (markerClickRegistry.listenersByTag.size() > 0) {
                                markerClickRegistry.listenersByTag.remove(id);
                            }
                        }
                        marker.remove();
                    }
                }
            } else {
                for (Marker marker : this.legMarkers) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
            }
            this.legMarkers.clear();
        }

        // These markers were already removed from the map through legMarkers, so only the list is
        // emptied.
        if (this.waypointMarkers != null) {
            this.waypointMarkers.clear();
        }
    }

    /**
     * Get current floor
     *
     * @return int
     */
    public int getCurrentFloor() {
        // Returns the z index of the current leg's end point, or -1 when there is no route.
        // legIndex must be valid whenever a route is set; setRoute leaves it at -1 until initMap
        // runs.
        if (this.route != null) {
            RouteLeg routeLeg = this.route.getLegs().get(this.legIndex);
            Point point = routeLeg.getEndPoint();

            if (point != null) {
                return point.getZIndex();
            }
        }

        return -1;
    }

    @Override
    public void initMap(boolean animateCamera) {
        // Clearing first means every call replaces the drawn objects instead of stacking them;
        // with a null route the map simply stays cleared.
        clear();

        if (this.route == null) {
            return;
        }

        LogManager.getInstance().addEvent(AnalyticsEvent.create(LogDomain.DIRECTIONS, Event.DIRECTIONS_RENDERED));

        // setRoute resets the index to -1, so the first render after a new route shows leg 0.
        if (this.legIndex < 0) {
            this.legIndex = 0;
        }

        // Without a map only the animator is stopped; nothing is drawn and no floor is selected.
        if (this.map == null) {
            if (this.animator != null && this.animator.isRunning()) {
                this.animator.cancel();
            }
        } else {
            List<RouteLeg> legs = this.route.getLegs();
            if (Utils.isNullOrEmpty(legs)) {
                return;
            }

            // For example, legIndex 7 on a 3-leg route becomes 2, and a stepIndex of -1 becomes 0.
            this.legIndex = Math.max(0, Math.min(this.legIndex, legs.size() - 1));
            RouteLeg routeLeg = legs.get(this.legIndex);
            if (this.showingSteps) {
                this.stepIndex = Math.max(0, Math.min(this.stepIndex, routeLeg.getSteps().size() - 1));
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            // The base line halves the alpha: 255 becomes 127 (0x7F in the top byte), and 0 stays
            // 0.
            polylineOptions
                    .width(ROUTE_WIDTH)
                    .jointType(2).color(this.primaryColor & 0x00ffffff | alpha >> 1 << 24).
                    zIndex(1.30004E06f).geodesic(true);

            List<LatLng> legLines;
            if (this.showingSteps) {
                RouteStep step = routeLeg.getSteps().get(this.stepIndex);
                legLines = step.getLatLngs();
            } else {
                legLines = routeLeg.getLatLngs();
            }

            polylineOptions.addAll(legLines);
            Polyline polyline = this.map.addPolyline(polylineOptions);
            this.polylines.add(polyline);
            // With animation on and full alpha the overlay grows over 6 seconds. A lower alpha
            // finishes in 1 ms. With animation off, animate(1, false) also skips the camera move
            // whatever cameraAnimated says.
            if (this.animated) {
                if (this.alpha >= 255) {
                    animate(6000);
                } else {
                    animate(1);
                }
            } else {
                animate(1, false);
            }

            // In step mode only that step's level-change icon is drawn; in leg mode there is one
            // per matching step.
            if (this.showingSteps) {
                RouteStep step = routeLeg.getSteps().get(this.stepIndex);
                addHighwayMarker(step);
            } else {
                for (RouteStep step : routeLeg.getSteps()) {
                    addHighwayMarker(step);
                }
            }

            LatLng startLatLng;
            LatLng endLatLng;

            if (this.showingSteps) {
                RouteStep step = this.route.getLegs().get(this.legIndex).getSteps().get(this.stepIndex);
                startLatLng = step.getStartPoint().getLatLng();
                endLatLng = step.getEndPoint().getLatLng();
            } else {
                RouteLeg leg = this.route.getLegs().get(this.legIndex);
                startLatLng = leg.getStartPoint().getLatLng();
                endLatLng = leg.getEndPoint().getLatLng();
            }

            BitmapDescriptor descriptor;
            if (this.startIcon == null) {
                descriptor = com.google.android.material.R$dimen.fromResource(R.drawable.misdk_step);
            } else {
                descriptor = com.google.android.material.R$dimen.fromBitmap(this.startIcon);
            }

            // Copies the index of this render for the click lambda. Clicking the start marker
            // reports legIndex - 1, the leg before this one.
            int legIndex = this.legIndex;

            BitmapDescriptor icon;
            if (this.startIcon == null) {
                icon = com.google.android.material.R$dimen.fromResource(R.drawable.misdk_step);
            } else {
                icon = com.google.android.material.R$dimen.fromBitmap(this.startIcon);
            }

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(icon)
                    .position(startLatLng)
                    .zIndex(-1.0f)
                    .anchor(0.5f, 0.5f);
            Marker marker = this.map.addMarker(markerOptions);
            this.waypointMarkers.add(marker);
            // Only in leg mode does the start marker get a tag and, when both a listener and
            // mapControl exist, a click handler.
            if (!this.showingSteps) {
                marker.setTag("<RRSM>");
                if (this.legSelectedListener != null && this.mapControl != null) {
                    this.mapControl.markerClickRegistry.addMarkerClickListener(marker, clickedMarker -> {
                        legSelectedListener.onLegSelected(legIndex - 1);
                        return true;
                    });
                }
            }
            // The marker is in both lists, so clear removes it through legMarkers.
            this.legMarkers.add(marker);

            // The end label appears only in leg mode and only when a later leg exists. Its text
            // depends on the first step of the next leg: a highway of "Elevator" matches
            // "elevator" ignoring case and picks the elevator icon. The text is then the level
            // prefix with this leg's end floor name, " -> ", and the prefix with the next leg's
            // end floor name.
            if (!this.showingSteps) {
                if (this.legIndex != this.route.getLegs().size() - 1) {
                    int currentLeg = this.legIndex;
                    String highway = legs.get(currentLeg + 1).getSteps().get(0).getHighway();

                    RouteLeg leg = this.route.getLegs().get(currentLeg);

                    // Without nearby-location settings the label is built here; with them,
                    // addNearbyMarkers looks up a nearby location in the background.
                    if (!useNearbyLocations) {
                        boolean loaded = false;

                        for (int index = 0, size = this.highwayIcons.length; index < size; ++index) {
                            if (highway != null && highway.equalsIgnoreCase(HIGHWAY_TYPES[index])) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(this.levelLabelPrefix).append(leg.getEndFloorName()).append(" -> ");
                                String str = this.levelLabelPrefix + legs.get(currentLeg + 1).getEndFloorName();
                                StringBuilder x = builder.append(str);
                                postLabelMarker(endLatLng, x.toString(), loadIcon(this.highwayIcons[index]),
                                        currentLeg);
                                loaded = true;
                                break;
                            }
                        }

                        // No match, including a null highway, falls back to the plain next label
                        // with the generic icon.
                        if (!loaded) {
                            postLabelMarker(endLatLng, this.nextLabel, loadIcon(R.drawable.misdk_level_generic),
                                    currentLeg);
                        }
                    } else {
                        addNearbyMarkers(leg, highway, endLatLng, currentLeg);
                    }

                } else if (endIcon != null) {
                    BitmapDescriptor icon1 = com.google.android.material.R$dimen.fromBitmap(this.endIcon);
                    MarkerOptions markerOpts = new MarkerOptions();
                    markerOpts.icon(icon1)
                            .position(endLatLng)
                            .zIndex(-1.0f)
                            .anchor(0.5f, 0.5f);
                    this.legMarkers.add(this.map.addMarker(markerOpts));
                }
            }

            // Selects the floor where the leg ends and records it so the floor listener keeps the
            // route visible there. setRouteVisible then shows everything in case an earlier floor
            // change hid it.
            int zIndex = routeLeg
                    .getEndPoint()
                    .getZIndex();

            this.mapControl.selectFloor(zIndex);
            this.floorIndex = zIndex;

            setRouteVisible(true);

        }

    }

    @Override
    public boolean nextLeg() {
        // Advances only while legIndex is between 0 and the second-to-last leg. It returns false
        // on the last leg or before the first render. Step mode stays on, and initMap clamps
        // stepIndex into the new leg's steps.
        if (this.legIndex >= 0 && this.legIndex < this.route.getLegs().size() - 1) {
            ++this.legIndex;
            initMap(false);
            return true;
        }

        return false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.legIndex < 0) {
            return;
        }

        // Each frame rebuilds the overlay from the start of the leg or step up to the fraction
        // animatedValue of its length. The line ends at a point interpolated inside the segment
        // where that length runs out.
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        List<RouteLeg> routeLegs = this.route.getLegs();
        int colorWithAlpha = this.primaryColor & 0x00ffffff | (alpha << 24);
        PolylineOptions polyline = new PolylineOptions();
        polyline.width(ANIMATED_WIDTH).
                jointType(2).
                color(colorWithAlpha).
                geodesic(true).
                zIndex(1.30004E06f);

        RouteLeg leg = routeLegs.get(this.legIndex);
        // In leg mode the target length is the leg distance times the fraction. Step mode replaces
        // it with the step's own polyline length from pathLength, because the leg distance covers
        // all steps.
        double legLength = leg.getDistance() * (double) animatedValue;
        double interpolatedLength = 0.0;
        List<Point> points;

        if (this.showingSteps) {
            RouteStep step = leg.getSteps().get(this.stepIndex);
            points = step.getPoints();
            legLength = pathLength(points) * (double) animatedValue;
        } else {
            points = leg.getPoints();
        }

        // Worked case: a fraction of 0.3 on a 100 m leg gives 30. With two 20 m segments, the sum
        // reaches 20 at the second point. The third point would make 40, which exceeds 30, so a
        // point 10 past the second one along its bearing is added and the loop stops.
        for (int i = 0, size = points.size(); i < size; ++i) {
            Point point = points.get(i);
            // At fraction 1 every point is added without measuring, so the final frame always
            // shows the whole path.
            if (i == 0 || animatedValue == 1) {
                polyline.add(point.getLatLng());
            } else {
                Point previousPoint = points.get(i - 1);
                double nextLength = previousPoint.distanceTo(point) + interpolatedLength;
                if (nextLength > legLength) {
                    LatLng position = previousPoint.getLatLng();
                    double diffLength = legLength - interpolatedLength;
                    double bearing = previousPoint.angleBetween(point);
                    position = SphericalUtil.computeOffset(position, diffLength, bearing);
                    polyline.add(position);
                    break;
                } else {
                    polyline.add(point.getLatLng());
                    interpolatedLength = nextLength;
                }
            }
        }

        // The new line is added before the old one is removed, so routePolyline always refers to
        // the line now on the map.
        Polyline maybePoly = this.map.addPolyline(polyline);
        if (this.routePolyline != null) {
            this.routePolyline.remove();
        }
        this.routePolyline = maybePoly;
    }

    @Override
    public boolean previousLeg() {
        // Steps back only while legIndex is above 0; it returns false on leg 0 or before the first
        // render.
        if (this.legIndex > 0) {
            --this.legIndex;
            initMap(false);
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only on a real change, because initMap clears and re-adds every object.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            initMap(false);
        }
    }

    @Override
    public void setRoute(Route route) {
        // Stores the route and resets the leg to none without drawing; initMap must be called to
        // show it. stepIndex and showingSteps keep their values.
        this.route = route;
        this.legIndex = -1;
    }

    @Override
    public void setRouteLegIndex(int legIndex) {
        // Switches to leg mode; initMap clamps the index into range.
        this.showingSteps = false;
        this.legIndex = legIndex;
        initMap(false);
    }

    /**
     * Overwrite the default tilt. Default is 45deg.
     * The value has to be between 0 and 90.
     *
     * @param tilt float
     */
    public void setTilt(float tilt) {
        // Out-of-range values are logged and ignored. A valid value takes effect on the next
        // camera animation while tilt is enabled.
        if (tilt < 0 || tilt > 90) {
            Log.e(LOG_TAG, "Tilt angle is out of bounds, must be between 0 and 90.");
        } else {
            this.tiltAngle = tilt;
        }
    }

    public void useContentOfNearbyLocations(MPContextualInfoSettings settings) {
        // Non-null settings turn on nearby-location labels and copy scope, distance, types and
        // categories. Null turns the labels off but leaves the copied values in place.
        if (settings != null) {
            this.useNearbyLocations = true;
            this.contextualInfoScope = settings.getContextualInfoScope();
            this.maxDistance = settings.getMaxDistance();
            this.contextTypes = settings.getTypes();
            this.contextCategories = settings.getCategories();
        } else {
            this.useNearbyLocations = false;
        }

    }

    private void setRouteVisible(boolean visible) {

        if (visible) {
            if (this.routePolyline != null) {
                this.routePolyline.setVisible(true);
            }

            for (Polyline polyline : this.polylines) {
                polyline.setVisible(true);
            }

            for (Marker marker : this.legMarkers) {
                marker.setVisible(true);
            }

            for (Marker marker : this.waypointMarkers) {
                marker.setVisible(true);
            }


        } else {
            // Hiding cancels the animator, because each frame adds a new overlay line that would
            // otherwise show on a floor where the route is hidden. Showing does not restart it, so
            // the overlay stays as the last frame left it.
            if (this.animator != null && (this.animator.isRunning() || this.animator.isStarted())) {
                this.animator.cancel();
            }

            if (this.routePolyline != null) {
                this.routePolyline.setVisible(false);
            }

            for (Polyline polyline : this.polylines) {
                polyline.setVisible(false);
            }

            for (Marker marker : this.legMarkers) {
                marker.setVisible(false);
            }

            for (Marker marker : this.waypointMarkers) {
                marker.setVisible(false);
            }

        }
    }


    @Override
    public void setRouteLegIndex(int legIndex, int stepIndex) {
        // Step mode; initMap clamps both indexes into range.
        this.showingSteps = true;
        this.legIndex = legIndex;
        this.stepIndex = stepIndex;
        this.initMap(false);
    }


    private void addHighwayMarker(RouteStep step) {
        // Places a flat icon at the start of a step whose highway matches an entry of
        // HIGHWAY_TYPES, ignoring case. Null, "footway" and any value not in the table get no
        // icon.
        String highway = step.getHighway();

        if (highway != null && !highway.equalsIgnoreCase("footway")) {

            int size = this.highwayIcons.length;

            for (int index = 0; index < size; ++index) {
                if (step.getHighway().equalsIgnoreCase(HIGHWAY_TYPES[index])) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(step.getStartGLatLng());
                    markerOptions.anchor(0.5f, 0.5f);
                    markerOptions.zIndex(-1.0f);
                    markerOptions.flat(true);
                    markerOptions.icon(com.google.android.material.R$dimen.fromBitmap(loadIcon(this.highwayIcons[index])));
                    this.legMarkers.add(this.map.addMarker(markerOptions));
                }
            }
        }
    }

    private static double pathLength(List<Point> points) {
        double length = 0.0;
        // Sums the distances between consecutive points, giving 0 for fewer than two points.
        for (int i = 1, size = points.size(); i < size; ++i) {
            length += points.get(i - 1).distanceTo(points.get(i));
        }
        return length;
    }

    private Bitmap loadIcon(int id) {
        // Rasterises the drawable at its intrinsic size into an ARGB_8888 bitmap.
        // Bitmap.createBitmap needs positive dimensions, so the drawable must report an intrinsic
        // width and height.
        Drawable drawable = this.context.getResources().getDrawable(id);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    private void postLabelMarker(LatLng latLng, String label, Bitmap bitmap, int legIndex) {
        // Runs on the main thread and drops the label if the leg changed or step mode was turned
        // on after the request. This keeps a slow background lookup from labelling a different
        // leg.
        TaskRunner.runOnMainThread(() -> {
            if (legIndex == this.legIndex && !this.showingSteps) {
                addLabelMarker(label, bitmap, latLng, legIndex);
            }
        });
    }


    private void addLabelMarker(String label, Bitmap bitmap, LatLng latLng, int legIndex) {
        int textPadding = DimensionUtils.dpToPx(11);
        Bitmap labelBitmap;
        if (bitmap == null) {
            labelBitmap = null;
        } else {
            float markerSize = 21.0F;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the icon is 21 dp square; at density 3 it
            // is 63 px.
            int scaledSize = (int) TypedValue.applyDimension(1, markerSize, this.context
                    .getResources().getDisplayMetrics());
            Bitmap scaledIcon = Bitmap
                    .createScaledBitmap(bitmap, scaledSize, scaledSize, false);
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize((float) textPadding);
            textPaint.setColor(this.textColor);
            int iconWidth = scaledIcon.getWidth();
            int textWidth = (int) textPaint.measureText(label);
            int iconHeight = scaledIcon.getHeight();
            int halfIconHeight = iconHeight >> 1;
            // Worked layout: a 63 px icon with 100 px of text gives half height 31 and a total
            // width of 63 + 100 + 31 = 194.
            int totalWidth = iconWidth + textWidth + halfIconHeight;
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(this.accentColor);
            labelBitmap = Bitmap
                    .createBitmap(totalWidth, iconHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(labelBitmap);
            // The background rectangle starts at the icon's horizontal center so the icon overlaps
            // it. The circle at the right end, centered at totalWidth minus half the height,
            // rounds the cap; in the example it spans 132 to 194.
            canvas.drawRect((float) (scaledIcon.getWidth() >> 1), 0.0F,
                    (float) (totalWidth - halfIconHeight), (float) iconHeight,
                    backgroundPaint);
            canvas.drawCircle((float) (totalWidth - halfIconHeight), (float) halfIconHeight,
                    (float) halfIconHeight, backgroundPaint);
            canvas.drawBitmap(scaledIcon, 0.0F, 0.0F, new Paint());
            // The text starts a quarter of the icon height past the icon's right edge.
            float xText = (float) (scaledIcon.getWidth() + (halfIconHeight >> 1));
            // The shift applies to the whole sum. With textPadding 33, a descent of 8 and height
            // 63, the baseline is (25 + 63) >> 1 = 44.
            float yText = (float) (Math
                    .round((float) textPadding - textPaint.descent()) + iconHeight >> 1);
            canvas.drawText(label, xText, yText, textPaint);
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(com.google.android.material.R$dimen.fromBitmap(labelBitmap));
        markerOptions.position(latLng);
        // Anchors the point near the label's left edge, where the icon is, and centered
        // vertically.
        markerOptions.anchor(0.1F, 0.5F);
        markerOptions.zIndex(1.0F);
        markerOptions.title("waypoint");

        Marker marker = this.map.addMarker(markerOptions);
        this.waypointMarkers.add(marker);
        // Clicking the end label reports the next leg.
        int selectedLegIndex = legIndex + 1;
        if (!this.showingSteps) {
            marker.setTag("<RREM>");

            if (this.legSelectedListener != null && this.mapControl != null) {
                this.mapControl.markerClickRegistry.addMarkerClickListener(marker, clickedMarker -> {
                    legSelectedListener.onLegSelected(selectedLegIndex);
                    return true;
                });
            }
        }
        this.legMarkers.add(marker);
    }

    @Override
    public void animate(int duration) {
        // Uses the stored cameraAnimated flag to decide whether the camera moves.
        animate(duration, this.cameraAnimated);
    }

    private void addNearbyMarkers(final RouteLeg leg, final String highway, final LatLng latLng, final int legIndex) {
        // Requires a next leg, which initMap guarantees before calling it.
        final MPQuery query = new MPQuery.Builder()
                .setNear(leg.getEndPoint())
                .build();

        ArrayList<LatLng> corners = new ArrayList<>();
        Point point = leg.getEndPoint();
        // Builds a box around the leg end from points maxDistance away at headings 0, 90, 180 and
        // 270. The filter then limits results to that box, the leg end's floor, and the configured
        // types and categories.
        corners.add(SphericalUtil.computeOffset(point.getLatLng(), this.maxDistance, 0.0));
        corners.add(SphericalUtil.computeOffset(point.getLatLng(), this.maxDistance, 90.0));
        corners.add(SphericalUtil.computeOffset(point.getLatLng(), this.maxDistance, 180.0));
        corners.add(SphericalUtil.computeOffset(point.getLatLng(), this.maxDistance, 270.0));
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (LatLng corner : corners) {
            boundsBuilder.include(corner);
        }

        LatLngBounds bounds = boundsBuilder.build();
        MapExtend extend = new MapExtend(bounds);

        final MPFilter filter = new MPFilter.Builder()
                .setTypes(this.contextTypes)
                .setCategories(this.contextCategories)
                .setFloorIndex(leg.getEndPoint().getZIndex())
                .setMapExtend(extend)
                .build();

        final RouteLeg nextLeg = this.route.getLegs().get(legIndex + 1);
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; every label goes back through postLabelMarker.
                List<MPLocation> locations = QuadaRix.getInstance().locationService.getLocations(query, filter);
                boolean labelAdded = false;
                String floorName = null;
                String nextFloorName = null;
                int imgRes = -1;
                // floorName and imgRes are set together only on a highway match, so
                // loadIcon(imgRes) is reached only with a matched drawable id.
                for (int index = 0, size = MPDirectionsRenderer.this.highwayIcons.length; index < size; ++index) {
                    if (highway != null && highway.equalsIgnoreCase(MPDirectionsRenderer.HIGHWAY_TYPES[index])) {
                        floorName = leg.getEndFloorName();
                        nextFloorName = nextLeg.getEndFloorName();
                        imgRes = MPDirectionsRenderer.this.highwayIcons[index];
                        break;
                    }
                }


                if (!locations.isEmpty()) {

                    final Point endPoint = leg.getEndPoint();
                    // Sorts by ascending distance to the leg end, so the nearest location comes
                    // first.
                    Collections.sort(locations, (location1, location2) -> {
                        double distance1 = location1.getPoint().distanceTo(endPoint);
                        double distance2 = location2.getPoint().distanceTo(endPoint);
                        if (distance1 == distance2) {
                            return 0;
                        } else {
                            return distance1 > distance2 ? 1 : -1;
                        }
                    });

                    MPLocation nearest = locations.get(0);

                    // The nearest location is used only if it lies closer than maxDistance;
                    // otherwise the fallback label below is posted.
                    if (nearest.getPoint().distanceTo(new Point(leg.getEndPoint())) < MPDirectionsRenderer.this.maxDistance) {
                        switch (MPDirectionsRenderer.this.contextualInfoScope) {
                            case ICON:
                                if (floorName != null) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(MPDirectionsRenderer.this.levelLabelPrefix)
                                            .append(floorName)
                                            .append(" -> ");
                                    String nextFloor = MPDirectionsRenderer.this.levelLabelPrefix + nextFloorName;
                                    StringBuilder label = builder.append(nextFloor);
                                    MPDirectionsRenderer.this.postLabelMarker(latLng, label.toString(), nearest.getMarkerBitmap(), legIndex);
                                } else {
                                    MPDirectionsRenderer.this.postLabelMarker(latLng, MPDirectionsRenderer.this.nextLabel, nearest.getMarkerBitmap(), legIndex);
                                }
                                break;
                            case NAME:
                                if (floorName != null) {
                                    postLabelMarker(latLng, nearest.getName(), loadIcon(imgRes), legIndex);
                                } else {
                                    postLabelMarker(latLng, nearest.getName(), loadIcon(R.drawable.misdk_level_generic), legIndex);
                                }
                                break;
                            case ICON_NAME:
                                postLabelMarker(latLng, nearest.getName(), nearest.getMarkerBitmap(), legIndex);
                                break;
                            // An unlisted scope posts nothing, yet labelAdded still becomes true,
                            // so no fallback label follows.
                            default:
                                break;
                        }

                        labelAdded = true;
                    }

                    // The fallback matches the synchronous path in initMap: floor text with the
                    // highway icon, or the next label with the generic icon.
                    if (!labelAdded) {
                        if (floorName != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(MPDirectionsRenderer.this.levelLabelPrefix).append(floorName)
                                    .append(" -> ");
                            String nextFloor = MPDirectionsRenderer.this.levelLabelPrefix + nextFloorName;
                            StringBuilder label = builder.append(nextFloor);
                            postLabelMarker(latLng, label.toString(), loadIcon(imgRes), legIndex);
                        } else {
                            postLabelMarker(latLng, nextLabel, loadIcon(R.drawable.misdk_level_generic), legIndex);
                        }
                    }

                } else {
                    // With no locations found, the same fallback applies.
                    if (floorName != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(MPDirectionsRenderer.this.levelLabelPrefix).append(floorName)
                                .append(" -> ");
                        String nextFloor = MPDirectionsRenderer.this.levelLabelPrefix + nextFloorName;
                        StringBuilder label = builder.append(nextFloor);
                        postLabelMarker(latLng, label.toString(), loadIcon(imgRes), legIndex);
                    } else {
                        postLabelMarker(latLng, MPDirectionsRenderer.this.nextLabel, loadIcon(R.drawable.misdk_level_generic), legIndex);
                    }

                }
            }
        };
        TaskRunner.runInBackground(task);
    }

    public void enableTilt(Boolean tilt) {
        // The Boolean is unboxed here. The value takes effect on the next camera animation.
        tiltEnabled = tilt;
    }

    @Override
    public int getLegFloor() {
        // Requires a route and a valid legIndex.
        return this.route.getLegs().get(this.legIndex).getEndPoint().getZIndex();
    }

    @Override
    public void setAccentColor(int accentColor) {
        // Read only when labels are drawn, so existing labels keep their old background color.
        this.accentColor = accentColor;
    }

    @Override
    public void setAnimated(boolean animated) {
        // Checked by the next initMap.
        this.animated = animated;
    }

    @Override
    public void setCameraAnimated(boolean cameraAnimated) {
        // Read each time animate(int) runs.
        this.cameraAnimated = cameraAnimated;
    }

    @Override
    public void setEndIcon(Bitmap endIcon) {
        // Drawn at the end of the last leg on the next render.
        this.endIcon = endIcon;
    }

    @Override
    public void setPolylineAnimated(boolean polylineAnimated) {
        // Checked at the next animate call.
        this.polylineAnimated = polylineAnimated;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        // The base line picks up the new color on the next initMap. The overlay reads it on every
        // animator frame, so a running animation switches color at once.
        this.primaryColor = primaryColor;
    }

    @Override
    public void setStartIcon(Bitmap startIcon) {
        // Replaces the default step drawable for the start marker on the next render.
        this.startIcon = startIcon;
    }

    @Override
    public void setTextColor(int textColor) {
        // Read only when labels are drawn.
        this.textColor = textColor;
    }
}
