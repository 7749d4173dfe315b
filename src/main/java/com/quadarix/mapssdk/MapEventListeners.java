/*
 * Routes Google Maps events and SDK-internal events to the map logic and to listeners supplied by
 * the client. The constructor only stores three callback interfaces and creates empty listener
 * lists; the GoogleMap-facing handler fields stay null until initListeners runs on the main
 * thread. Each handler first updates SDK state through mapCallbacks, stateCallbacks or
 * selectionCallbacks, then forwards the event to the matching client listener field. That field is
 * read at call time, so it can be swapped or cleared while the handlers stay installed. Marker
 * clicks and map clicks both end in selectLocation, which decides whether a location gets
 * selected.
 */
package com.quadarix.mapssdk;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.quadarix.mapssdk.errors.MIError;

import java.util.ArrayList;
import java.util.List;

final class MapEventListeners
{

    private SelectionCallbacks selectionCallbacks;
    private MapCallbacks mapCallbacks;
    public StateCallbacks stateCallbacks;

    /// These handlers actually handle the events, and then call the associated listeners, which has
    /// been implemented by the client somehow.
    public GoogleMap.OnCameraMoveCanceledListener cameraMoveCanceledHandler;
    public GoogleMap.OnCameraIdleListener         cameraIdleHandler;

    public OnVenueFoundAtCameraTargetListener venueFoundAtCameraTargetListener;
    public OnBuildingFoundAtCameraTargetListener buildingFoundAtCameraTargetListener;
    public OnLocationClusterClickListener locationClusterClickListener;
    public OnLoadingDataReadyListener loadingDataReadyListener;
    public OnLocationSelectedListener locationSelectedListener;
    public OnMapClickListener mapClickListener;
    public OnMapLongClickListener mapLongClickListener;
    public GoogleMap.OnMarkerClickListener markerClickListener;
    public GoogleMap.OnMarkerDragListener markerDragListener;
    public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
    public GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickListener;
    public GoogleMap.OnInfoWindowCloseListener infoWindowCloseListener;
    public GoogleMap.OnMapClickListener mapClickHandler;
    public GoogleMap.OnMapLongClickListener mapLongClickHandler;
    public GoogleMap.OnMarkerClickListener markerClickHandler;
    public GoogleMap.OnMarkerDragListener markerDragHandler;
    public GoogleMap.OnInfoWindowClickListener infoWindowClickHandler;
    public GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickHandler;
    public GoogleMap.OnInfoWindowCloseListener infoWindowCloseHandler;
    public GoogleMap.OnCameraMoveStartedListener cameraMoveStartedHandler;
    public GoogleMap.OnCameraMoveListener cameraMoveHandler;
    
    /**
     * The camera handlers walk these lists in order and skip null entries; adding or removing a
     * listener from inside one of these callbacks would throw ConcurrentModificationException,
     * because the loop iterates the live ArrayList.
     */
    public List<GoogleMap.OnCameraMoveStartedListener> cameraMoveStartedListeners;
    public List<GoogleMap.OnCameraMoveListener> cameraMoveListeners;
    public List<GoogleMap.OnCameraMoveCanceledListener> cameraMoveCanceledListeners;
    public List<GoogleMap.OnCameraIdleListener> cameraIdleListeners;

    /**
     * Field initializers run before the constructor body, but this lambda and
     * floorSelectedListener read mapCallbacks, stateCallbacks and floorUpdateListeners only when
     * invoked, so they see the values the constructor assigns.
     */
    public OnSyncDataReadyListener syncDataReadyListener = data -> mapCallbacks.doInitialMapControllerSetup( data );

    private List<OnFloorUpdateListener> floorUpdateListeners;

    public OnFloorSelectedListener floorSelectedListener = i ->
    {
        // The floor-change notifier is told before the map state check, so it hears of the floor
        // even when no map state exists yet.
        if ( FloorChangeNotifier.isActive )
        {
            FloorChangeNotifier.getInstance().onFloorChanged( i );
        }

        /// Notify everyone of floor change!
        MapState mapState = stateCallbacks.getMapState();
        if ( mapState == null ) return;

        for ( OnFloorUpdateListener listener : floorUpdateListeners )
            listener.onFloorUpdate( mapState.currentBuilding, i );

        // Floor update listeners have already been notified of every selection, even a repeat of
        // the current floor; only updateMap learns whether it differs. For example, currentFloor
        // 10 with i 10 gives false, while currentFloor 10 with i 20 gives true.
        boolean floorChanged = (mapState.currentFloor != i);

        mapCallbacks.updateMap( floorChanged );
    };

    /**
     * The start and failure callbacks are empty, so only onPositionUpdate has an effect, passing
     * each result into the current MapState.
     */
    public OnPositionUpdateListener positionUpdateListener = new OnPositionUpdateListener()
    {
        @Override
        public final void onPositioningStarted( PositionProvider provider )
        {
        }

        @Override
        public final void onPositionFailed( PositionProvider provider )
        {
        }

        @Override
        public final void onPositionUpdate( PositionResult position )
        {

            MapState mapState = stateCallbacks.getMapState();

            mapState.updatePosition( position );

        }
    };

    public FloorSelectorManagerListener floorSelectorListener = new FloorSelectorManagerListener()
    {
        @Override
        public void onFloorSelected( Floor selectedFloor )
        {
            // Copying the field to a local means the null check and the call use the same
            // reference even if the field is reassigned in between; the drag, info-window and
            // loading handlers use the same pattern. The floor's z-index is what gets passed on as
            // the floor number.
            OnFloorSelectedListener listener = floorSelectedListener;
            if ( listener != null )
            {
                listener.onFloorSelected(selectedFloor.getZIndex());
            }
        }
    };

    /**
     * Only stores the callbacks and allocates empty lists; no map handlers exist until
     * initListeners is called.
     */
    public MapEventListeners(
            StateCallbacks stateCallbacks,
            MapCallbacks mapCallbacks,
            SelectionCallbacks selectionCallbacks )
    {
        this.selectionCallbacks = selectionCallbacks;
        this.mapCallbacks = mapCallbacks;
        this.stateCallbacks = stateCallbacks;

        cameraIdleListeners = new ArrayList<>();
        cameraMoveListeners = new ArrayList<>();
        cameraMoveStartedListeners = new ArrayList<>();
        cameraMoveCanceledListeners = new ArrayList<>();

        floorUpdateListeners = new ArrayList<>();
    }

    /**
     * Returning true consumes the click; returning false lets Google Maps run its default marker
     * behaviour, such as centring the camera and showing the info window.
     */
    private boolean handleMarkerClick( Marker marker )
    {
        // Ignore markers with the default position indicator tag
        Object tag = marker.getTag();
        if(tag != null && tag instanceof String )
        {
            String str = (String)tag;
            switch ( str )
            {
                // PositionIndicator puts this tag on its own marker, so clicks on the position
                // marker are consumed without any selection.
                case "-<MIBD>-":
                    return true;
                // These tags look up a per-tag listener from mapCallbacks; if none is registered,
                // control breaks out of the switch and the marker goes through the normal location
                // lookup.
                case "<RRSM>":
                case "<RREM>":
                    GoogleMap.OnMarkerClickListener listener = mapCallbacks.getMarkerClickListener( (String)tag );
                    if(listener != null)
                    {
                        listener.onMarkerClick( marker );
                        return true;
                    }
                   break;
            }
        }

        MPLocation mpLocation = mapCallbacks.getLocation(marker);



        // A null location fails this instanceof test and lands in the else branch, whose condition
        // also requires a non-null location.
        if ( mpLocation instanceof MPLocationCluster )
        {
            // Without a cluster listener, a click zooms the camera to fit every member location
            // with 50 pixels of padding. LatLngBounds.Builder.build() needs at least one included
            // point and throws IllegalStateException otherwise.
            if ( locationClusterClickListener == null )
            {
                //We need to retrievel all the locations in this cluster
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for ( MPLocation loc : ( (MPLocationCluster) mpLocation ).getLocations() )
                {
                    builder.include( loc.getLatLng() );
                }

                LatLngBounds bounds = builder.build();
                mapCallbacks.animateCamera( CameraUpdateFactory.newLatLngBounds( bounds, 50 ) );
                return true;
            }
            else if ( locationClusterClickListener.onLocationClusterClick( marker, ( (MPLocationCluster) mpLocation ).clusterLocations ) )
            {
                return true;
            }
        }
        else
        {
            if(markerClickListener != null && mpLocation != null)
            {
                {
                    // The client listener is asked first only for location views with opacity
                    // exactly 100; for any other opacity, or when it returns false, the click goes
                    // on to selectLocation. Analytics is logged here only for a handled click,
                    // since selectLocation logs its own event otherwise.
                    if (mpLocation.locationView != null && mpLocation.locationView.opacity == 100 )
                    {
                        if ( markerClickListener.onMarkerClick( marker ) )
                        {
                            AnalyticsEvent event = AnalyticsEvent.create( LogDomain.MAP, Event.MAP_CLICKED );
                            event.addProperty( "location_type", mpLocation.getType() );
                            LogManager.getInstance().addEvent( event );
                            return true;
                        }
                    }
                }
            }
        }

        // Every non-null location ends here, so the client marker listener below is reached only
        // for markers without a location, and it runs at most once per click.
        if(mpLocation != null)
        {
            return selectLocation( mpLocation, true );
        }

        if ( markerClickListener != null )
        {
            boolean clickHandled = markerClickListener.onMarkerClick( marker );

            return clickHandled;

        }


        return false;
    }

    /**
     * Initializes all event listener form the Google Maps SDK.
     * They are initially set to execute special methods. These may then in turn execute any
     * listeners set by the client.
     */
    @MainThread
    public final void initListeners()
    {
        // Analytics logging and deselection happen before the null check, so they run even for a
        // null point. The projection is read here on the main thread and handed to the background
        // task together with the zoom level and the locations in view.
        mapClickHandler = latLng ->
        {

            LogManager.getInstance().addEvent( AnalyticsEvent.create( LogDomain.MAP, Event.MAP_CLICKED ) );

            selectionCallbacks.deselectLocation();

            if ( latLng == null )
            {
                return;
            }

            stateCallbacks.getMapState().viewState.lastClickPoint = latLng;

            MapState mapState = stateCallbacks.getMapState();

            TaskRunner.runInBackground( new MapClickTask( mapState.viewState.lastClickPoint,
                                  mapState.viewState.map.getProjection(),
                                  location ->
                                  {
                                      //we have our location
                                      TaskRunner.runOnMainThread( () ->
                                                    {
                                                        // The task's result is posted back so selectLocation
                                                        // runs on the main thread, as it does for marker
                                                        // clicks. markerClickEvent is false here, so the
                                                        // opacity-0 shortcut in selectLocation does not
                                                        // apply to map clicks.
                                                        selectLocation( location, false );
                                                    } );

                                      return false;
                                  },
                                  stateCallbacks.getContext(),
                                  mapState.zoomLevel,
                                  mapCallbacks.getLocationsInView(),
                                  mapClickListener
            ) );
        };

        mapLongClickHandler = latLng -> dispatchMapLongClick(latLng);

        markerClickHandler = this::handleMarkerClick;

        markerDragHandler = new GoogleMap.OnMarkerDragListener()
        {
            @Override
            public final void onMarkerDrag( Marker marker )
            {
                GoogleMap.OnMarkerDragListener listener = markerDragListener;
                if ( listener != null )
                {
                    listener.onMarkerDrag( marker );
                }
            }

            @Override
            public final void onMarkerDragEnd( Marker marker )
            {
                GoogleMap.OnMarkerDragListener listener = markerDragListener;
                if ( listener != null )
                {
                    listener.onMarkerDragEnd( marker );
                }
            }

            @Override
            public final void onMarkerDragStart( Marker marker )
            {
                GoogleMap.OnMarkerDragListener listener = markerDragListener;
                if ( listener != null )
                {
                    listener.onMarkerDragStart( marker );
                }
            }
        };

        infoWindowClickHandler = marker -> {
            GoogleMap.OnInfoWindowClickListener listener = infoWindowClickListener;
            if ( listener != null )
            {
                listener.onInfoWindowClick( marker );
            }
        };

        infoWindowLongClickHandler = marker -> {
            GoogleMap.OnInfoWindowLongClickListener listener = infoWindowLongClickListener;
            if ( listener != null )
            {
                listener.onInfoWindowLongClick( marker );
            }
        };

        infoWindowCloseHandler = marker -> dispatchInfoWindowClose( marker );

        // Each camera handler first reports to mapCallbacks with a code for the event: 0 started,
        // 1 move, 2 canceled, 3 idle. Only the started event passes the Google Maps reason as the
        // second value; the client lists are called afterwards.
        cameraMoveStartedHandler = i -> {

                mapCallbacks.updateFromCameraEvent(0, i);

                List<GoogleMap.OnCameraMoveStartedListener> listeners = cameraMoveStartedListeners;
                if ( listeners != null )
                {
                    for ( GoogleMap.OnCameraMoveStartedListener l : listeners )
                    {
                        if ( l != null )
                        {
                            l.onCameraMoveStarted( i );

                        }
                    }
                }

        };

        cameraMoveHandler = () -> {

            mapCallbacks.updateFromCameraEvent(1, 0);


            List<GoogleMap.OnCameraMoveListener> listeners = cameraMoveListeners;
                if ( listeners != null )
                {
                    for ( GoogleMap.OnCameraMoveListener l : listeners )
                    {
                        if ( l != null )
                        {
                            l.onCameraMove();
                        }
                    }
                }
        };

        cameraMoveCanceledHandler = () -> {

            mapCallbacks.updateFromCameraEvent(2, 0);

            List<GoogleMap.OnCameraMoveCanceledListener> listeners = cameraMoveCanceledListeners;
            if ( listeners != null )
            {
                for ( GoogleMap.OnCameraMoveCanceledListener l : listeners )
                {
                    if ( l != null )
                    {
                        l.onCameraMoveCanceled();
                    }
                }
            }

        };

        cameraIdleHandler = () -> {

            mapCallbacks.updateFromCameraEvent(3, 0);

            List<GoogleMap.OnCameraIdleListener> listeners = cameraIdleListeners;
                if ( listeners != null )
                {
                    for ( GoogleMap.OnCameraIdleListener l : listeners )
                    {
                        if ( l != null )
                        {
                            l.onCameraIdle();
                        }
                    }
                }


        };

    }

    private void dispatchMapLongClick( LatLng point )
    {
        OnMapLongClickListener listener = mapLongClickListener;
        if(listener != null)
        {
            listener.onMapLongClick(point);
        }
    }

    private void dispatchInfoWindowClose( @NonNull Marker marker )
    {
        GoogleMap.OnInfoWindowCloseListener listener = infoWindowCloseListener;
        if(listener != null)
        {
            listener.onInfoWindowClose(marker);
        }
    }

    private boolean selectLocation( MPLocation location, boolean markerClickEvent )
    {
        boolean handled = false;
        // isCluster is false for a null location; whether a null location counts as selectable
        // depends on isLocationUserSelectable.
        boolean isCluster = location instanceof MPLocationCluster;
        boolean isPOI = selectionCallbacks.isLocationUserSelectable(location);

        if(isCluster || isPOI)
        {

            if ( location != null )
            {

                AnalyticsEvent event = AnalyticsEvent.create( LogDomain.MAP, Event.MAP_CLICKED );
                event.addProperty( "location_type", location.getType() );
                LogManager.getInstance().addEvent( event );

            }

            //check for opacity 0 special case here
            if ( markerClickEvent && ( location != null && location.locationView != null && location.locationView.opacity == 0 ) )
            {
                return true;
            }

            handled = true;

            // Worked values: a cluster is selected with elevation 22 and never zooms, while any
            // other location uses elevation 0 and zooms only when zoomOnSelection is set in the
            // map attributes.
            float targetElevation = isCluster ? 22.0F : 0.0F;
            boolean isDoZoom = !isCluster && stateCallbacks.getMapAttributes().zoomOnSelection;

            selectionCallbacks.selectLocation( location, true, false, isDoZoom,  targetElevation, 0, null, true);
        }

        // False when the location is neither a cluster nor user-selectable, which for a marker
        // click hands the click back to Google Maps' default handling.
        return handled;
    }

    public final void addFloorUpdateListener(OnFloorUpdateListener listener)
    {
        Utils.addListener(floorUpdateListeners, listener);
    }

    /**
     * Needs both a listener and a context at call time; the delivery itself is posted to the main
     * thread.
     */
    public final void notifyLoadingDataReady( final MIError error )
    {
        OnLoadingDataReadyListener listener = loadingDataReadyListener;
        if ( listener != null && stateCallbacks.getContext() != null )
        {
            TaskRunner.runOnMainThread( () -> {
                // The field is read again on the main thread because it may have changed after
                // posting. Clearing it after the call makes the listener one-shot: if two
                // notifications are queued, the first reaches the listener and the second finds
                // null and returns.
                OnLoadingDataReadyListener listener1 = loadingDataReadyListener;
                if ( listener1 == null )
                {
                    return;
                }
                listener1.onLoadingDataReady( error );

                loadingDataReadyListener = null;
            } );
        }
    }


}
