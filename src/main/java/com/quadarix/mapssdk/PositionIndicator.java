package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.RemoteException;

import androidx.annotation.MainThread;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * This class is used to display an indicator at a position on the map.
 * This is used to indicate the users own position at a {@link PositionResult} location.
 *
 */

public class PositionIndicator
{

    /**
     * Tag used to identify this class in log output.
     */
    public static final String TAG = "PositionIndicator";

    private static double defaultAccuracy = 10.0;
    private static int animationDuration = 500;
    private static int shortAnimationDuration = 200;

    public MPIconInfo iconInfo = null;
    public GoogleMap map;
    public Marker marker = null;
    private Circle accuracyCircle;
    private PositionResult position = null;
    private boolean hasPosition = false;
    private boolean accuracyCircleVisible = true;

    public boolean mapReady = false;

    private LocationDisplayRule displayRule = null;

    public float anchorU = 0.5F;
    public float anchorV = 0.5F;

    /**
     * Creates the marker and accuracy circle on first use; each is added to the map only once.
     * Needs the map to be set and a current position, since getLatLng() and getAccuracy() read
     * position.
     */
    private void createIndicators()
    {
        if ( marker == null )
        {
            // zIndex 1300030 keeps the marker drawn above the accuracy circle, which uses 1300020.
            marker = this.map.addMarker( new MarkerOptions().position( getLatLng() ).zIndex( 1300030.0f ) );
            // MapEventListeners.handleMarkerClick matches this tag and consumes the click, so
            // tapping the indicator never selects a location.
            marker.setTag( "-<MIBD>-" );

            try
            {
                marker.zza.zzr();
            }
            catch ( RemoteException e )
            {
                // Rethrows the checked RemoteException as the maps library's unchecked
                // RuntimeRemoteException.
                throw new RuntimeRemoteException( e );
            }

            // Centred anchor by default; applyIcon may replace it with the rule's anchor when the
            // icon bitmap is square.
            marker.setAnchor( 0.5F, 0.5F );
        }

        //if no icon is set, use default display rule
        if ( displayRule == null )
        {
            createDefaultDisplayRule();
        }
        // applyIcon leaves the marker hidden. It becomes visible only through show(),
        // setVisible(true) or setIconFromDisplayRule().
        applyIcon( marker );

        if ( accuracyCircle == null )
        {
            // Radius is the position accuracy in metres. Fill alpha 25/255 and stroke alpha 50/255
            // make it translucent, and its zIndex keeps it below the marker.
            accuracyCircle = this.map.addCircle( new CircleOptions()
                    .center( getLatLng() )
                    .radius( getAccuracy() )
                    .fillColor( Color.argb( 25, 153, 166, 255 ) )
                    .zIndex(1300020.0F )
                    .strokeColor( Color.argb( 50, 153, 166, 255 ) )
                    .strokeWidth( 2f));
        }
    }


    /**
     * Fallback rule used when no rule has been set: a 20x20 vector icon, no label, and a zoom-on
     * level of 0.
     */
    private void createDefaultDisplayRule()
    {

        LocationDisplayRule.Builder builder = new LocationDisplayRule.Builder( "BlueDotRule" );

        builder
                .setVectorDrawableIcon(R.drawable.misdk_ic_my_location , 20, 20 )
                .setShowLabel(false)
                .setLabel( null )
                .setZoomLevelOn( 0.0F );

        displayRule = builder.build();
    }

    /**
     * Sets the map this indicator is drawn on and marks the map as ready.
     * @param map The map to draw the indicator on
     */
    public final void setMap( GoogleMap map )
    {
        // Indicators are not created here; they are created by the next animatePosition() or
        // updatePosition() call.
        this.map = map;
        mapReady = true;
    }

    public final int getFloor()
    {
        // Integer.MAX_VALUE stands for "no floor" before any position has been received.
        if(position != null)
            return position.getFloor();
        else
            return Integer.MAX_VALUE;
    }

    public final boolean hasFloor()
    {
        return position != null && position.hasFloor();
    }

    /**
     * Change the {@link PositionResult} to which the indicator is rendered.
     * @param pos The new {@link PositionResult} for this indicator
     */
    @MainThread
    public void animatePosition( final PositionResult pos )
    {
        // A null position, or one without a point, is ignored and the previous state is kept.
        if ( pos == null )
        {
            return;
        }

        final LatLng latlng = pos.getPoint() != null ? pos.getPoint().getLatLng() : null;

        if ( latlng == null )
        {
            return;
        }

        // Before the map is ready only the position is stored; the indicators are created on a
        // later call.
        if ( (marker == null) && mapReady )
        {
            this.position = pos;
            createIndicators();
        }

        if ( marker != null )
        {
            marker.setPosition( latlng );

            // Rotation changes only when the new position has a bearing; otherwise the previous
            // rotation stays.
            if ( pos.hasBearing() )
            {
                float angle = ( this.position != null && this.position.hasBearing() ) ? this.position.getBearing() : 0;
                marker.setRotation( pos.getBearing() );
            }
        }

        if ( accuracyCircle != null )
        {
            accuracyCircle.setCenter( latlng );
        }

        this.position = pos;
        this.hasPosition = true;
    }

    /**
     * Updates the position and accuracy circle of this marker.
     * @param position The PositionResult to use for the updates
     */
    public final void updatePosition( final PositionResult position )
    {
        // Stored first so that createIndicators() places new indicators at this position. The
        // position and its point must be non-null.
        this.position = position;

        if(marker == null && mapReady)
            createIndicators();
        if ( accuracyCircle != null )
        {
            accuracyCircle.setCenter( this.position.getPoint().getLatLng() );
        }

        if ( marker != null )
        {
            marker.setPosition( position.getPoint().getLatLng() );
            if( position.hasBearing() )
                marker.setRotation(position.getBearing());
        }
        this.hasPosition = true;
    }

    /**
     * Set or change the accuracy circle of this indicator.
     * @param accuracy The new accuracy value for this indicator.
     */
    @MainThread
    public void setAccuracy( float accuracy )
    {
        // Requires a current position. A negative value is stored unchanged in the position, but
        // the circle is drawn with radius 0, e.g. -5 gives radius 0.
        position.setAccuracy( accuracy );
       if ( accuracyCircle != null )
       {
            double radius = (double)accuracy;
           {
               if ( radius < 0 )
               {
                   radius = 0;
               }

               accuracyCircle.setRadius( radius );
           }
       }
    }

    /**
     * Hides the accuracy circle of this indicator.
     */
    @MainThread
    public void hideAccuracyCircle()
    {
        // The flag is kept even while the marker is hidden, so the next setMarkerVisible(true)
        // honours it. The circle changes immediately only while the marker is visible.
        accuracyCircleVisible = false;
        boolean isVisible = marker != null && marker.isVisible();
        if ( isVisible )
        {
            setAccuracyCircleVisible( false );
        }
    }

    /**
     * Shows the accuracy circle of this indicator.
     */
    @MainThread
    public void showAccuracyCircle()
    {
        accuracyCircleVisible = true;
        boolean isVisible = marker != null && marker.isVisible();
        if ( isVisible )
        {
            setAccuracyCircleVisible( true );
        }
    }

    /**
     * Checks if this indicator is visible on the map.
     * @return true if visible, otherwise false.
     */
    @MainThread
    public boolean isVisible()
    {
        return marker != null && marker.isVisible();
    }

    /**
     * Hides this indicator.
     */
    @MainThread
    public void hide()
    {
        setMarkerVisible( false );
    }

    /**
     * Shows this indicator.
     */
    @MainThread
    public void show()
    {
        setMarkerVisible( true );
    }

    /**
     * Sets the visibility of this indicator
     * @param visible true for visible, false for invisible
     */
    @MainThread
    public void setVisible( boolean visible )
    {
        setMarkerVisible( visible );
    }

    private void setAccuracyCircleVisible( boolean visible )
    {
        if ( accuracyCircle != null )
        {
            if ( visible )
            {
                // hide first, then apply the requested visibility
                accuracyCircle.setVisible( false );
            }
            accuracyCircle.setVisible( visible );
        }
    }

    private void setMarkerVisible( boolean visible )
    {
        if ( marker != null )
        {
            // Showing always runs. Hiding runs only when the marker is currently visible, so
            // hiding an already hidden marker does nothing.
            if ( (marker.isVisible() == !visible) || visible )
            {
                if ( visible )
                {
                    // hide first, then apply the requested visibility
                    marker.setVisible( false );
                }
                marker.setVisible( visible );

                // The circle follows the marker unless it was switched off by
                // hideAccuracyCircle().
                if( accuracyCircleVisible )
                    setAccuracyCircleVisible( visible );
            }
        }
    }

    /**
     * Set a display rule for this indicator. A display rule to display the indicator as either an icon or a marker.
     * @param locationDisplayRule The display rule to apply to this location indicator.
     * @return Always true.
     */
    @MainThread
    public boolean setIconFromDisplayRule( LocationDisplayRule locationDisplayRule )
    {
        // Throws only in developer mode when called off the main thread.
        Preconditions.checkMainThread();
        displayRule = locationDisplayRule;
        if ( marker != null )
        {
            applyIcon( marker );
            // applyIcon() hides the marker, so show() is needed to make it visible after any rule
            // change.
            show();
        }
        return true;
    }

    private void applyIcon( Marker marker )
    {
        if(displayRule != null) {

            // Integer.MIN_VALUE means no resource icon, so the bitmap icon is used instead. If
            // neither is set, the marker keeps its current icon.
            if (displayRule.getIconResourceId() > Integer.MIN_VALUE) {
                marker.setIcon(MarkerIconFactory.createIcon(displayRule, QuadaRix.getContext()));
            } else {
                Bitmap bMap = displayRule.getIcon();
                if (bMap != null) {
                    marker.setIcon( BitmapDescriptorFactory.fromBitmap(bMap));
                    // The rule's anchor is applied only to square bitmaps; other bitmaps keep the
                    // current anchor.
                    if (bMap.getHeight() == bMap.getWidth()) {
                        marker.setAnchor(displayRule.getIconAnchorU(), displayRule.getIconAnchorV());
                    }
                }
            }
        }

        // Hides the marker field, not the parameter. Callers must show it again.
        this.marker.setVisible( false );

    }

    /**
     * Returns the current accuracy of the PositionProvider.
     */
    public float getAccuracy()
    {
         // getAccuracy() and getLatLng() require a position; before the first update they throw
         // NullPointerException.
         return position.getAccuracy();
    }

    /**
     * Returns the current LatLng of the PositionProvider.
     * @return LatLng for current position.
     */
    public LatLng getLatLng()
    {
        return position.getPoint().getLatLng();
    }

    public PositionResult getPosition()
    {
        return position;
    }

    /**
     * Returns the current accuracy.
     * @deprecated Use getAccuracy instead.
     */
    @Deprecated
    public double getProbability()
    {
        // Returns the float accuracy widened to double.
        return getAccuracy();
    }

    /**
     * Sets the accuracy of the current position.
     *
     * @param probability The new accuracy value.
     * @deprecated Use setAccuracy instead.
     */
    @Deprecated
    public void setProbability( double probability )
    {
        setAccuracy( (float) probability );
    }


}
