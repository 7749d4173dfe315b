/*
 * Feeds a RecyclerView on the hotel stay search screen with three kinds of row, chosen from each
 * BookAStayHotel's item type: section headers (type 0), a location-permission prompt (type 3), and
 * hotel rows (every other value, and null entries). getItemViewType picks the kind,
 * onCreateViewHolder inflates and binds the matching layout, and onBindViewHolder fills it. Header
 * text comes from the private string helpers, which use the header's count, organization name and
 * the sort order in the BookAStayDb filter. Click handlers cast the listener to BookAStayFragment,
 * so the listener passed in must be that fragment, and hotelList is the caller's own list object,
 * cleared in place by clearData.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.BookAStayHotelListItemBinding;
import ag.app.android.aeroguest.databinding.EnableLocationLayoutBinding;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class BookAStayHotelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable, and may be null: getItemCount then reports zero rows and clearData only
     * notifies.
     */
    public List<BookAStayHotel> hotelList;
    public final FontProvider fontProvider;
    public final BookAStayHotelsListener listener;
    /**
     * Its filter's sortBy value is read on every hotel row bind and when building the
     * search-result header.
     */
    public final BookAStayDb bookAStayDb;
    /**
     * Supplies every string resource used for header and prompt text.
     */
    public final Activity activity;

    public BookAStayHotelsAdapter(List<BookAStayHotel> hotelList, Activity activity, FontProvider fontProvider, BookAStayHotelsListener listener, BookAStayDb db) {
        this.hotelList = hotelList;
        this.activity = activity;
        this.fontProvider = fontProvider;
        this.listener = listener;
        this.bookAStayDb = db;
    }

    /**
     * A header row's getHeaderType string goes through Enum.valueOf, so it must match one of these
     * names exactly; any other string throws IllegalArgumentException and a null throws
     * NullPointerException during binding.
     */
    public enum HeaderType {
        SEARCHING, SEARCHRESULT, SOLDOUT, NEARBYORGANIZATIONS, ORGANIZATIONS, RECENTLY, AGHOTELS
    }

    /**
     * Not static because the constructor needs the adapter's fontProvider to style the header.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionHeader;

        public SectionViewHolder(AgListHeaderBinding binding) {
            super(binding.getRoot());
            sectionHeader = binding.headerListText;
            fontProvider.setPoppinsMedium(sectionHeader);
        }
    }

    /**
     * Holds the views of the location prompt row; not static because it styles the prompt text
     * with the adapter's fontProvider.
     */
    public final class EnabledLocationViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeButton;
        public TextView locationText;
        public AgButton enableLocationButton;

        public EnabledLocationViewHolder(EnableLocationLayoutBinding binding) {
            super(binding.getRoot());
            closeButton = binding.enableLocationCloseButton;
            locationText= binding.enableLocationText;
            enableLocationButton = binding.enableLocationButton;
            fontProvider.setPoppinsBold(locationText);
        }
    }

    /**
     * Static because it needs no adapter state; the BookAStayHotelItem view does all the row
     * drawing.
     */
    public static final class HotelBedsViewHolder extends RecyclerView.ViewHolder {
        public BookAStayHotelItem bookAStayHotelItem;

        public HotelBedsViewHolder(BookAStayHotelListItemBinding binding) {
            super(binding.getRoot());
            this.bookAStayHotelItem = binding.bookAStayHotelItem;
        }
    }

    /**
     * Empties the list in place, so any other holder of the same list object also sees it empty;
     * notifyDataSetChanged then redraws every row.
     */
    public void clearData() {
        if (hotelList != null) {
            hotelList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Declares no methods; the click handlers below reach the fragment by casting this listener to
     * BookAStayFragment.
     */
    public interface BookAStayHotelsListener {}

    @Override
    public int getItemViewType(int position) {
        // Each branch checks for an empty list and a null entry first, so a null entry falls
        // through to type 1. For example, item type 2 returns 1, the same as an ordinary hotel.
        if (!Utils.isCollectionEmpty(hotelList) && hotelList.get(position) != null && hotelList.get(position).getItemType() == 0) {
            return 0;
        } else if(!Utils.isCollectionEmpty(hotelList) && hotelList.get(position) != null && hotelList.get(position).getItemType() == 3) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Uses the same rule as onCreateViewHolder, so each cast below matches the holder class
        // that was created for this position.
        final int viewType = getItemViewType(position);
        if (viewType == 0) {
            BookAStayHotel hotel = hotelList.get(position);
            final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            String headerText = "";
            String headerType = hotel.getHeaderType();
            // Made visible on every bind, so a recycled header always shows, even when its text
            // ends up empty.
            sectionViewHolder.sectionHeader.setVisibility(View.VISIBLE);
            switch (Enum.valueOf(HeaderType.class, headerType)) {
                case SEARCHING:
                    headerText = activity.getString(R.string.bookAStay_searching);
                    break;
                case SEARCHRESULT:
                    headerText = getHeaderString(hotel);
                    break;
                case SOLDOUT:
                    headerText = getSoldOutString(hotel);
                    break;
                case NEARBYORGANIZATIONS:
                    headerText = getNearbyOrganizationString(hotel);
                    break;
                case ORGANIZATIONS:
                    headerText = getOrganizationString(hotel);
                    break;
                // Leaves headerText empty, so a RECENTLY header is visible but shows no text.
                case RECENTLY:
                    break;
                case AGHOTELS:
                    headerText = getAgHotelsString(hotel);
                    break;
            }

            // Any line break in the chosen string becomes a single space, keeping the header text
            // on one line.
            sectionViewHolder.sectionHeader.setText(headerText.replace("\n", " "));
        } else if (viewType == 1){
            final BookAStayHotel hotel;
            final HotelBedsViewHolder hbHolder;
            hbHolder = (HotelBedsViewHolder) holder;
            hotel = hotelList.get(position);
            // A null entry also maps to type 1 but is skipped here, so the row gets no data and no
            // new click handler.
            if(hotel != null) {
                hbHolder.bookAStayHotelItem.setHotelItem(activity, hotel, bookAStayDb.getFilter().getSortBy());
                // The click reads hotelList at the position captured when the row was bound, and
                // passes the row's image view along with the hotel to the fragment.
                hbHolder.bookAStayHotelItem.setOnClickListener(view -> ((BookAStayFragment) listener).showAvailability(hotelList.get(position), hbHolder.bookAStayHotelItem.image));
            }
        } else if (viewType == 3) {
            EnabledLocationViewHolder holder1 = (EnabledLocationViewHolder) holder;

            holder1.locationText.setText(activity.getString(R.string.bookAStay_enableLocation));
            // Starts the fine-location request through the fragment's disclosure helper, passing
            // the rationale text, the fragment's permission launcher and whether Android says a
            // rationale should be shown.
            holder1.enableLocationButton.setOnClickListener(v -> {
                BookAStayFragment mainFragment = (BookAStayFragment) listener;
                mainFragment.prominentDisclosureHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Utils.getString(mainFragment.getContext(), R.string.ios_privacy_NSLocationAlwaysAndWhenInUseUsageDescription),
                        mainFragment.requestPermissionLauncher,
                        mainFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
                // The title is set only while the fragment is attached, and the cast requires the
                // host to be a NavigationDrawerActivity.
                if (mainFragment.getActivity() != null) {
                    ((NavigationDrawerActivity) mainFragment.getActivity())
                            .setNavbarTitleBody(Utils.getString(mainFragment.getContext(), R.string.bookAStay_aroundLocation));
                }
            });

            // Clears the whole list through the fragment's adapter reference, which removes every
            // row, not only this prompt.
            holder1.closeButton.setOnClickListener(v -> {
                BookAStayFragment mainFragment = (BookAStayFragment) listener;
                BookAStayHotelsAdapter hotelAdapter = mainFragment.bookAStayHotelsAdapter;
                if(hotelAdapter != null) {
                    hotelAdapter.clearData();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            AgListHeaderBinding sectionHeaderBinding = AgListHeaderBinding.inflate(layoutInflater, parent);
            return new SectionViewHolder(sectionHeaderBinding);
        } else if (viewType == 3) {
            // Builds the binding by hand: each required child is looked up in turn, and the root
            // must be a LinearLayout for the binding constructor below.
            View view = layoutInflater.inflate(R.layout.enable_location_layout, parent, false);
            // id tracks the first required child view that could not be found
            int id = R.id.enable_location_button;
            AgButton enableLocationButton = (AgButton) ViewBindings.findChildViewById(view, id);
            if (enableLocationButton != null) {
                id = R.id.enable_location_close_button;
                ImageView enableLocationCloseButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if (enableLocationCloseButton != null) {
                    id = R.id.enable_location_text;
                    TextView enableLocationText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (enableLocationText != null) {
                        // location_image only has to exist; it is not passed to the binding.
                        id = R.id.location_image;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            EnableLocationLayoutBinding enableLocationLayoutBinding = new EnableLocationLayoutBinding((LinearLayout) view, enableLocationButton, enableLocationCloseButton, enableLocationText);
                            return new EnabledLocationViewHolder(enableLocationLayoutBinding);
                        }
                    }
                }
            }
            // getResourceName returns the full package:type/name form of the first missing ID,
            // which goes into the exception message.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Type 1 and any other type not handled above get the hotel row layout.
            View view = layoutInflater.inflate(R.layout.book_a_stay_hotel_list_item, parent, false);
            BookAStayHotelItem bookAStayHotelItem = (BookAStayHotelItem) ViewBindings.findChildViewById(view, R.id.book_a_stay_hotel_item);
            if (bookAStayHotelItem == null) {
              int id = R.id.book_a_stay_hotel_item;
              String missingId = view.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            BookAStayHotelListItemBinding bookAStayHotelListItemBinding = new BookAStayHotelListItemBinding((LinearLayout) view, bookAStayHotelItem);
            return new HotelBedsViewHolder(bookAStayHotelListItemBinding);

        }
    }

    @Override
    public int getItemCount() {
        return (hotelList != null ? hotelList.size() : 0);
    }

    /**
     * A count of zero or less gives the no-hotels string at once. Otherwise the plain found-hotels
     * text is built, then replaced by a version naming the sort order whenever sortBy is set. For
     * example, 5 hotels sorted by "PriceLowToHigh" gives foundHotelsWithPostfix filled with the
     * plural text for 5 and the price low-to-high label, while a null sortBy keeps the plain text.
     */
    private String getHeaderString(BookAStayHotel hotel) {
        String headerText = "";
        int numberOfHotels = hotel.getHeaderAmount();
        if (numberOfHotels <= 0) {
            headerText = activity.getString(R.string.bookAStay_noHotelsFound);
            return headerText;
        }

        // The count is passed twice to getQuantityString: once to pick the plural form and once as
        // its format argument.
        headerText = activity.getString(R.string.bookAStay_foundHotels, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels));
        if (bookAStayDb.getFilter().getSortBy() != null) {
            switch (bookAStayDb.getFilter().getSortBy()) {
                // Listed first but still taken only when no case matches, so any unknown sortBy
                // value shows the recommended label.
                default:
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_recommendedButton));
                    break;
                case "PriceLowToHigh":
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_priceLHButton));
                    break;
                case "PriceHighToLow":
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_priceHLButton));
                    break;
                case "StarsHighToLow":
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_ratingHLButton));
                    break;
                case "StarsLowToHigh":
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_ratingLHButton));
                    break;
                case "DistanceFromLocation":
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_distanceButton));
                    break;
                case "DistanceFromCenter":
                    headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, numberOfHotels, numberOfHotels), activity.getString(R.string.bookAStay_sorting_distanceFromCity));
                    break;
            }
        }
        return headerText;
    }

    /**
     * Counts above one and exactly one build the same string, with the plural resource choosing
     * the wording by count; zero or a negative count gives an empty header.
     */
    private String getSoldOutString(BookAStayHotel hotel) {

        if (hotel.getHeaderAmount() > 1) {
            return activity.getString(R.string.bookAStay_foundSoldOutHotels, activity.getResources().getQuantityString(R.plurals.hotels, hotel.getHeaderAmount(), hotel.getHeaderAmount()));
        }

        if (hotel.getHeaderAmount() == 1) {
            return activity.getString(R.string.bookAStay_foundSoldOutHotels, activity.getResources().getQuantityString(R.plurals.hotels, hotel.getHeaderAmount(), hotel.getHeaderAmount()));
        }

        return "";
    }

    /**
     * Builds the nearby-organization header from the plural hotel count and the organization name,
     * with a null name replaced by an empty string; counts below one give an empty header.
     */
    private String getNearbyOrganizationString(BookAStayHotel hotel) {

        if (hotel.getHeaderAmount() > 1) {
            return activity.getString(R.string.bookAStay_nearbyOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, hotel.getHeaderAmount(), hotel.getHeaderAmount()), hotel.getOrganizationName() != null ? hotel.getOrganizationName() : "");
        }

        if (hotel.getHeaderAmount() == 1) {
            return activity.getString(R.string.bookAStay_nearbyOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, hotel.getHeaderAmount(), hotel.getHeaderAmount()), hotel.getOrganizationName() != null ? hotel.getOrganizationName() : "");
        }

        return "";
    }

    /**
     * Same rules as the nearby version but uses the other-organization string: the plural count
     * plus the organization name, with null treated as empty, and an empty header for counts below
     * one.
     */
    private String getOrganizationString(BookAStayHotel hotel) {

        if (hotel.getHeaderAmount() > 1) {
            return activity.getString(R.string.bookAStay_otherOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, hotel.getHeaderAmount(), hotel.getHeaderAmount()), hotel.getOrganizationName() != null ? hotel.getOrganizationName() : "");
        }

        if (hotel.getHeaderAmount() == 1) {
            return activity.getString(R.string.bookAStay_otherOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, hotel.getHeaderAmount(), hotel.getHeaderAmount()), hotel.getOrganizationName() != null ? hotel.getOrganizationName() : "");
        }

        return "";
    }

    /**
     * Unlike the other helpers, the count goes straight into the string as a format argument, not
     * through the plurals resource. Exactly one picks the singular resource and more than one the
     * plural-named one; counts below one give an empty header.
     */
    private String getAgHotelsString(BookAStayHotel hotel) {

        if (hotel.getHeaderAmount() > 1) {
            return activity.getString(R.string.bookAStay_search_agHotels, hotel.getHeaderAmount());
        }

        if (hotel.getHeaderAmount() == 1) {
            return activity.getString(R.string.bookAStay_search_agHotel, hotel.getHeaderAmount());
        }

        return "";
    }
}
