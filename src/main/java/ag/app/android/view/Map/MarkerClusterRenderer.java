/*
 * Draws hotel pins and grouped cluster pins for a clustered Google map of hotels. One
 * IconGenerator and two layouts, inflated once in the constructor, are reused for every marker.
 * Single pins show a hotel's rounded rate and currency on a colour chosen by its state. Clusters
 * of four or more hotels show the hotel count and the lowest positive rate among them.
 */
package ag.app.android.view.Map;

import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public final class MarkerClusterRenderer extends DefaultClusterRenderer {

    public final Context context;
    public final IconGenerator iconGenerator;
    public final LinearLayout markerView;
    public final LinearLayout clusterView;

    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        this.iconGenerator = new IconGenerator(context);
        this.markerView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.book_a_stay_map_marker, null, false);
        this.clusterView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.book_a_stay_map_marker_large, null, false);

    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        // Items must be MapCluster objects carrying a hotel; any other item type throws at this
        // cast.
        MapCluster cluster = (MapCluster) item;
        BookAStayHotel hotel = cluster.hotel;

        Drawable icon;
        // Sold-out is checked first, so a sold-out AGREADY hotel gets the grey pin, not the gold
        // one.
        if(hotel.isSoldOut()){
            icon = Utils.getDrawable(context, R.drawable.ic_map_pin_grey);
        }else if(hotel.getHotelType() != null && hotel.getHotelType().equals("AGREADY")){
            icon = Utils.getDrawable(context, R.drawable.ic_map_pin_gold);
        }else{
            icon = Utils.getDrawable(context, R.drawable.ic_map_pin_purple);
        }

        iconGenerator.setBackground(icon);
        iconGenerator.setContentView(markerView);

        // %.0f rounds the rate to whole units, so a rate of 120.4 with currency EUR gives "120
        // EUR".
        String pinText = String.format("%.0f %s", hotel.getPrioritizedMinRate(), hotel.getPrioritizedCurrency());
        // The bitmap returned here is dropped; the call only puts the text into the content view,
        // and the next makeIcon() draws that view.
        iconGenerator.makeIcon(pinText);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
    }

    @Override
    public void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        int count = cluster.getSize();
        // 100000 is the starting minimum. Only rates above zero and below the current minimum
        // replace it, and the currency comes from the same hotel, so rates 0, 150 and 90 give 90
        // with the third hotel's currency.
        double minRate = 100000;
        String currency = "";
        boolean isBookABoutique = false;

        for (Object clusterItem : cluster.getItems()) {
            MapCluster item = (MapCluster) clusterItem;
            BookAStayHotel hotel = item.hotel;
            if (hotel != null) {
                if (minRate > hotel.getPrioritizedMinRate() && item.hotel.getPrioritizedMinRate() > 0){
                    minRate = item.hotel.getPrioritizedMinRate();
                    currency = item.hotel.getPrioritizedCurrency();
                }

                // One AGREADY hotel is enough to make the whole cluster gold; sold-out state plays
                // no part here.
                if(item.hotel.getHotelType() != null && item.hotel.getHotelType().equals("AGREADY")){
                    isBookABoutique = true;
                }
            }
        }

        Drawable icon;
        if (isBookABoutique) {
            icon = Utils.getDrawable(context, R.drawable.ic_map_pin_gold);
        } else {
            icon = Utils.getDrawable(context, R.drawable.ic_map_pin_purple);
        }

        iconGenerator.setBackground(icon);

        // With 6 hotels and a lowest rate of 89.6, the first line holds 6 and the hotels label,
        // and the second holds the from label, 90 and the currency.
        String annotation = String.format("%d %s\n%s %.0f %s",
                count,
                Utils.getString(context, R.string.bookAStay_search_hotels),
                Utils.getString(context, R.string.hotelBedsArea_from),
                minRate,
                currency);

        // Bold the hotel count and label on the first line.
        SpannableString spannableText = new SpannableString(annotation);
        CustomTypeFaceSpan boldSpan = new CustomTypeFaceSpan(Utils.getFont(context, R.font.poppins_bold));
        // The span runs from the start through the end of the hotels label's first occurrence,
        // covering the count, the space and the label.
        int startIndex = annotation.indexOf(Utils.getString(context, R.string.bookAStay_search_hotels));
        spannableText.setSpan(boldSpan, 0, startIndex + Utils.getString(context, R.string.bookAStay_search_hotels).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        iconGenerator.setContentView(clusterView);
        iconGenerator.makeIcon(spannableText);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster cluster) {
        // Groups of three or fewer hotels are drawn as separate pins.
        return cluster.getSize() >= 4;
    }

}
