/*
 * Shows destination search results in a RecyclerView as three row kinds (section headers, place
 * rows and show-more rows), chosen from each Prediction's itemType string. onCreateViewHolder
 * inflates one layout per kind and builds its binding by looking up every child view, throwing if
 * any is absent. onBindViewHolder then fills the row from the Prediction at that position. One
 * list field is shared by type lookup, binding, click handlers and getItemCount, and
 * setPredictions swaps it and refreshes every row. Clicks go out through the listener: a place row
 * passes its Prediction, and a show-more row passes that item's description as a paging token.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FindDestinationSearchListItemBinding;
import ag.app.android.aeroguest.databinding.FindDestinationSearchSectionHeaderItemBinding;
import ag.app.android.aeroguest.databinding.FindDestinationSearchShowMoreBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import androidx.viewbinding.ViewBindings;

/**
 * Adapter for destination search results, with section headers and show-more rows.
 */
public final class AutocompleteSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source for the layout inflater, drawables, formatted strings and the Glide request scope.
     */
    public final Context         context;
    public final FontProvider    mFontProvider;
    /**
     * Not final, and may be null, in which case getItemCount reports 0 rows; every position used
     * by the adapter indexes into this list.
     */
    public List<Prediction> locationSearchList;
    /**
     * Receives both kinds of click: place selection from item rows and paging requests from
     * show-more rows.
     */
    public final BookAStayAutoCompleteListener mListener;

    // View Type
    private static final int IS_SECTION_HEADER_ITEM = 0;
    /**
     * Also the fallback type whenever the list, the item or its itemType is missing, so such
     * positions are built as place rows.
     */
    private static final int IS_ITEM                = 1;
    private static final int SHOW_MORE_HEADER_ITEM  = 2;

    // ViewHolder For Search item section header
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public View     divider;
        public TextView sectionHeader;

        /**
         * The holder is an inner class, so it can use the adapter's font provider; the medium font
         * is applied once here at creation and is kept when the holder is recycled.
         */
        public SectionViewHolder(FindDestinationSearchSectionHeaderItemBinding binding) {
            super(binding.getRoot());
            sectionHeader = binding.findDestinationSectionHeader;
            divider = binding.chooseRoomItemDivider;
            mFontProvider.setFont(sectionHeader, "Poppins-Medium");

        }
    }


    // ViewHolder For Search item row
    public final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public View              findDestinationDivider;
        public View              findDestinationDividerLong;
        public TextView          searchDescription;
        public ImageView         searchTypeImage;
        public ImageView         searchTypeImageLarge;
        public CardView          cardviewSearchTypeImageLarge;
        public ConstraintLayout  findDestinationItem;

        /**
         * Caches every view that binding toggles, because each bind changes visibility on the
         * image pair and the dividers.
         */
        public PlaceViewHolder(FindDestinationSearchListItemBinding binding) {
            super(binding.getRoot());
            searchDescription = binding.searchDescription;
            searchTypeImage = binding.searchTypeImage;
            searchTypeImageLarge = binding.searchTypeImageLarge;
            cardviewSearchTypeImageLarge = binding.cardviewSearchTypeImageLarge;
            findDestinationItem = binding.findDestinationItemRow;
            findDestinationDivider = binding.chooseRoomItemDivider;
            findDestinationDividerLong = binding.findDestinationItemDividerLong;

            // Font is set once per holder rather than per bind.
            mFontProvider.setPoppinsRegular(searchDescription);

        }
    }

    // ViewHolder for Show More View Type
    public final class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout showMoreItem;
        public TextView showMoreText;

        /**
         * The click listener is attached once at creation, but it resolves the item when the click
         * happens, so a recycled holder acts on whatever prediction it currently shows.
         */
        public ShowMoreViewHolder(FindDestinationSearchShowMoreBinding binding) {
            super(binding.getRoot());
            showMoreItem = binding.findDestinationShowMoreRow;
            showMoreText = binding.showMoreText;

            mFontProvider.setFont(showMoreText, "Poppins-Medium");
            // Set click listener for view all layout
            showMoreItem.setOnClickListener(v -> {

                // Get the paging token
                String pagingToken =
                    locationSearchList.get(getLayoutPosition()).getDescription();

                // A null or empty description means there is no token to page with, and the click
                // is ignored.
                if (pagingToken != null && (!pagingToken.isEmpty()))
                    mListener.onShowMoreClick(pagingToken);
            });
        }
    }

    /**
     * Maps the itemType string to a view type. For example, "HeaderItemType" gives 0,
     * "ShowMoreItemType" gives 2, and "LeadingItemType" or any other value gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        /*
         * Header items are shown as section headers, show-more items as show-more rows
         */
        if (!Utils.isCollectionEmpty(locationSearchList) && locationSearchList.get(position) != null && locationSearchList.get(position).getItemType() != null) {
            if (locationSearchList.get(position).getItemType().equals("HeaderItemType")) {
                return IS_SECTION_HEADER_ITEM;
            } else if (locationSearchList.get(position).getItemType().equals("ShowMoreItemType")) {
                return SHOW_MORE_HEADER_ITEM;
            } else {
                return IS_ITEM;
            }
        }
        // Reached for an empty or null list, a null item, or a null itemType, all of which fall
        // back to a plain place row.
        return IS_ITEM;
    }

    /**
     * The hosting screen implements this to handle a chosen place or a request for more results.
     */
    public interface BookAStayAutoCompleteListener {

        void onPlaceClick(Prediction place);

        void onShowMoreClick(String pagingToken);
    }

    /**
     * Keeps the given list reference as it is; later changes to the list only appear after the
     * adapter is notified, for example through setPredictions.
     */
    public AutocompleteSearchAdapter(Context context, FontProvider mFontProvider, List<Prediction> locationSearchList, BookAStayAutoCompleteListener mListener) {
        this.context = context;
        this.mFontProvider = mFontProvider;
        this.locationSearchList = locationSearchList;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched from the context's system service rather than from the parent
        // view.
        LayoutInflater layoutInflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // For each row kind, missingId is updated just before each lookup, so the exception names
        // the first view that was not found. For example, if the divider is found but the header
        // text is not, missingId is find_destination_section_header.
        if (viewType == IS_SECTION_HEADER_ITEM) {
            View itemSection = layoutInflater
                .inflate(R.layout.find_destination_search_section_header_item, parent, false);
            int missingId = R.id.choose_room_item_divider;
            View divider = ViewBindings.findChildViewById(itemSection, R.id.choose_room_item_divider);
            if (divider != null) {
                missingId = R.id.find_destination_section_header;
                TextView sectionHeader =
                    (TextView) ViewBindings.findChildViewById(itemSection, R.id.find_destination_section_header);
                if (sectionHeader != null) {
                    // Assumes the header layout's root is a ConstraintLayout; any other root type
                    // would fail with a ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) itemSection;
                    return new SectionViewHolder(
                        new FindDestinationSearchSectionHeaderItemBinding(root, divider, sectionHeader));
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                .concat(itemSection.getResources().getResourceName(missingId)));
        } else if (viewType == SHOW_MORE_HEADER_ITEM) {
            // A show-more row needs three children: a bottom divider, a divider and the text.
            View showMore = layoutInflater
                .inflate(R.layout.find_destination_search_show_more, parent, false);
            int missingId = R.id.find_destination_show_more_bottom_divider;
            View bottomDivider =
                ViewBindings.findChildViewById(showMore, R.id.find_destination_show_more_bottom_divider);
            if (bottomDivider != null) {
                missingId = R.id.find_destination_show_more_divider;
                View divider = ViewBindings.findChildViewById(showMore, R.id.find_destination_show_more_divider);
                if (divider != null) {
                    ConstraintLayout root = (ConstraintLayout) showMore;
                    missingId = R.id.show_more_text;
                    TextView showMoreText = (TextView) ViewBindings.findChildViewById(showMore, R.id.show_more_text);
                    if (showMoreText != null) {
                        // The root is passed twice because the binding exposes it both as its root
                        // and as the clickable show-more row.
                        return new ShowMoreViewHolder(
                            new FindDestinationSearchShowMoreBinding(root, bottomDivider, divider, root, showMoreText));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                .concat(showMore.getResources().getResourceName(missingId)));
        } else {
            // Every view type other than header and show-more is inflated as a place row.
            View item = layoutInflater
                .inflate(R.layout.find_destination_search_list_item, parent, false);
            int missingId = R.id.cardview_search_type_image_large;
            CardView cardview =
                (CardView) ViewBindings.findChildViewById(item, R.id.cardview_search_type_image_large);
            if (cardview != null) {
                missingId = R.id.choose_room_item_divider;
                View divider = ViewBindings.findChildViewById(item, R.id.choose_room_item_divider);
                if (divider != null) {
                    missingId = R.id.find_destination_item_divider_long;
                    View dividerLong = ViewBindings.findChildViewById(item, R.id.find_destination_item_divider_long);
                    if (dividerLong != null) {
                        ConstraintLayout root = (ConstraintLayout) item;
                        missingId = R.id.search_description;
                        TextView description = (TextView) ViewBindings.findChildViewById(item, R.id.search_description);
                        if (description != null) {
                            missingId = R.id.search_type_image;
                            ImageView typeImage = (ImageView) ViewBindings.findChildViewById(item, R.id.search_type_image);
                            if (typeImage != null) {
                                missingId = R.id.search_type_image_large;
                                ImageView typeImageLarge =
                                    (ImageView) ViewBindings.findChildViewById(item, R.id.search_type_image_large);
                                if (typeImageLarge != null) {
                                    // The root is again passed twice, as the binding root and as
                                    // the clickable item row, and both dividers are held so
                                    // binding can switch between them.
                                    return new PlaceViewHolder(new FindDestinationSearchListItemBinding(root,
                                        cardview, divider, dividerLong, root, description, typeImage, typeImageLarge));
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                .concat(item.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The type is recomputed from the position, so the casts below match the holder that
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        // Guards against a null list or a position past its end; in either case the holder is left
        // as it was.
        if (locationSearchList != null && position < locationSearchList.size()) {

            if (viewType == IS_SECTION_HEADER_ITEM) {

                SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                // The first row is never given a separator above it, so a header at the top of the
                // list hides its divider.
                if (position == 0)
                    sectionViewHolder.divider.setVisibility(View.GONE);
                else
                    sectionViewHolder.divider.setVisibility(View.VISIBLE);

                sectionViewHolder.sectionHeader
                    .setText(locationSearchList.get(position).getDescription());

            } else if (viewType == SHOW_MORE_HEADER_ITEM) {

                ShowMoreViewHolder showMoreViewHolder = (ShowMoreViewHolder) viewHolder;
                // The item's description is passed as the argument to the see-more string
                // resource.
                showMoreViewHolder.showMoreText.setText(
                    Utils.getString(
                        context,
                        R.string.bookAStay_search_SeeMore,
                        locationSearchList.get(position).getDescription()
                    )
                );

            } else {

                // A null prediction skips all binding for this row.
                final Prediction place = locationSearchList.get(position);

                if (place != null) {
                    final PlaceViewHolder itemViewHolder = (PlaceViewHolder) viewHolder;
                    // Visibility is reset on every bind because holders are recycled: a row that
                    // last showed a large hotel image must return to the small icon first.
                    itemViewHolder.cardviewSearchTypeImageLarge.setVisibility(View.INVISIBLE);
                    itemViewHolder.searchTypeImage.setVisibility(View.VISIBLE);

                    // When predictionType is null, the whole icon choice below is skipped and the
                    // small icon keeps whatever drawable it already had.
                    if (place.getPredictionType() != null) {
                        itemViewHolder.cardviewSearchTypeImageLarge.setVisibility(View.INVISIBLE);
                        itemViewHolder.searchTypeImage.setVisibility(View.VISIBLE);

                        // An itemType equal to the Recent prediction type is checked first, so it
                        // takes priority over the prediction type for the icon.
                        if (place.getItemType() != null && place.getItemType()
                            .equals(Prediction.PredictionType.Recent.toString())) {
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_recent));
                        } else if (place.getPredictionType()
                            .equals(Prediction.PredictionType.Hotel.toString()) || place.getPredictionType()
                            .equals(Prediction.PredictionType.Organization.toString())) {
                            // Hotel or Organization
                            if (!TextUtils.isBlank(place.getImageUrl())) {
                                // Image from API
                                itemViewHolder.cardviewSearchTypeImageLarge.setVisibility(View.VISIBLE);
                                // A hotel or organization with an image URL swaps the small icon
                                // for the large card image.
                                itemViewHolder.searchTypeImage.setVisibility(View.INVISIBLE);

                                String url = place.getImageUrl();
                                // The same hotel drawable serves as the loading placeholder and
                                // the error image.
                                Drawable placeholder = Utils.getDrawable(context, R.drawable.ic_hotel);
                                // Glide is scoped to the adapter's context and loads the URL into
                                // the large image, center-cropped.
                                Glide.with(context)
                                    .load(url)
                                    .apply(new RequestOptions()
                                        .centerCrop()
                                        .placeholder(placeholder)
                                        .error(placeholder)
                                    )
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Set drawable if error in fetching from URL
                                            itemViewHolder.searchTypeImageLarge.setImageDrawable(placeholder);
                                            // Returning false lets Glide go on and apply its error
                                            // drawable; the placeholder is also set directly here.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                            // Returning false lets Glide place the loaded drawable
                                            // into the target as usual.
                                            return false;
                                        }
                                    })
                                    .into(itemViewHolder.searchTypeImageLarge);
                            } else {
                                // Image not from API and use drawables
                                itemViewHolder.searchTypeImage.setVisibility(View.VISIBLE);
                                // The comparison uses prediction type.
                                if (place.getPredictionType()
                                    .equals(Prediction.PredictionType.Hotel.toString())) {
                                    // Set hotel drawable
                                    itemViewHolder.searchTypeImage
                                        .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_hotel));
                                } else if (place.getPredictionType()
                                    .equals(Prediction.PredictionType.Organization.toString())) {
                                    // Set organization default drawable
                                    itemViewHolder.searchTypeImage
                                        .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_city));
                                }
                            }
                        } else if (place.getPredictionType()
                            .equals(Prediction.PredictionType.Airport.toString())) {
                            // Each known prediction type maps to its own small icon; the large
                            // card stays hidden for all of these.
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_airport));
                        } else if (place.getPredictionType()
                            .equals(Prediction.PredictionType.Landmark.toString())) {
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_landmark));
                        } else if (place.getPredictionType()
                            .equals(Prediction.PredictionType.BusStation.toString())) {
                            // BusStation uses the same city icon as unknown types
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_city));
                        } else if (place.getPredictionType()
                            .equals(Prediction.PredictionType.Area.toString())) {
                            // Area results use the areas icon.
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_areas));
                        } else if (place.getPredictionType()
                            .equals(Prediction.PredictionType.TrainStation.toString())) {
                            // Train stations use the train icon.
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_train));
                        } else {
                            // Any unrecognised prediction type gets the city icon.
                            itemViewHolder.searchTypeImage
                                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_city));
                        }
                    }

                    // Only "LeadingItemType" rows show the long divider; every other row shows the
                    // short one. Both are set each time, since a recycled row may hold either
                    // state.
                    if (place.getItemType() != null && place.getItemType().equals("LeadingItemType")) {
                        itemViewHolder.findDestinationDivider.setVisibility(View.GONE);
                        itemViewHolder.findDestinationDividerLong.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.findDestinationDivider.setVisibility(View.VISIBLE);
                        itemViewHolder.findDestinationDividerLong.setVisibility(View.GONE);
                    }

                    // The description is set regardless of type, after the icon has been chosen.
                    itemViewHolder.searchDescription.setText(place.getDescription());

                    // A true recent flag replaces whichever icon was chosen above with the recent
                    // icon, even when predictionType was null; false or null keeps that icon.
                    if (place.getRecent() != null) {
                        if (place.getRecent()) {
                            itemViewHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_recent));
                        }
                    }

                    // The listener is reassigned on every bind, so it captures the prediction for
                    // the current position rather than one from a recycled use.
                    itemViewHolder.findDestinationItem.setOnClickListener(
                        v -> mListener.onPlaceClick(place));
                }
            }
        }
    }

    /**
     * Replaces the list reference, which may be null and then yields zero rows, and refreshes
     * every row, since no finer change information is computed.
     */
    public void setPredictions(List<Prediction> predictionList) {
        this.locationSearchList = predictionList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps RecyclerView from asking for any positions to
        // bind.
        return locationSearchList != null ? locationSearchList.size() : 0;
    }

}
