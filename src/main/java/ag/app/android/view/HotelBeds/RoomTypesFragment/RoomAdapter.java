/*
 * Feeds a RecyclerView of hotel room choices from one List<Room>. Position 0 always renders as a
 * header showing that element's comment, elements whose type is "bottom" render as a bottom row,
 * and every other element renders as a room card. getItemViewType picks the row kind,
 * onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder fills in the
 * name, breakfast and cancellation labels, price and a Glide-loaded image. Each fully bound card
 * builds a RoomImageContainer from the room's sorted images, appends it to relatedImages and hands
 * it with the room to RoomTypesView.showRoomBookingInfo on tap. The fc flag is recomputed from the
 * whole list during binding, so one card's labels depend on the other rooms.
 */
package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgListBottomBinding;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.BookAStayRoomItemBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.viewbinding.ViewBindings;

//Adapter to handle displaying a list of hotel rooms
public final class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used for every inflation, for Glide requests and for the placeholder drawable.
     */
    public final Context context;
    /**
     * Receives the tap on a room card through showRoomBookingInfo.
     */
    public final RoomTypesView roomTypesView;

    /**
     * Read by the non-static view holder classes when they are constructed, to set their
     * typefaces.
     */
    public final FontProvider fontProvider;

    /**
     * The fragment replaces this reference directly and then calls notifyDataSetChanged. Element 0
     * is treated as the header whatever its type.
     */
    public List<Room> rooms;
    public List<String> images;

    /**
     * Raw list of RoomImageContainer objects. One is appended on every room-card bind that gets
     * past the price check, so rebinding the same row adds another entry.
     */
    public final ArrayList relatedImages = new ArrayList();

    /**
     * When null, room cards keep the reset state: no price, the placeholder image and no tap
     * handler.
     */
    public final BookAStayHotel hotel;

    /**
     * Room type whose card shows the highlighted border. It is compared with equals against each
     * room's type.
     */
    public final String clickedType;

    // Set when any room in the list offers free cancellation
    public boolean fc;

    /**
     * Stores references only. Nothing is bound until the RecyclerView asks for rows.
     */
    public RoomAdapter(List<Room> rooms, Context context,
                       List<String> images,
                       FontProvider fontProvider,
                       RoomTypesView roomTypesView,
                       BookAStayHotel hotel,
                       String clickedType)
    {
        this.rooms = rooms;
        this.images = images;
        this.context = context;
        this.fontProvider = fontProvider;
        this.roomTypesView = roomTypesView;
        this.hotel = hotel;
        this.clickedType = clickedType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // Create a new view.

        if(viewType == 0)
        {
            // Header row for view type 0. It uses the binding's own inflate rather than the manual
            // child-view checks below.
            AgListHeaderBinding headerBinding = AgListHeaderBinding.inflate(LayoutInflater.from(context), parent);
            return new HotelsHeaderViewHolder(headerBinding);
        }
        else if(viewType == 2)
        {
            View bottomView = LayoutInflater.from(context).inflate(R.layout.ag_list_bottom, parent, false);

            // The bottom layout must contain a buffer view and have a LinearLayout root. A missing
            // buffer fails at once with the resource name instead of a later null dereference.
            if(ViewBindings.findChildViewById(bottomView, R.id.buffer) == null)
            {
                String resourceName = bottomView.getResources().getResourceName(R.id.buffer);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            AgListBottomBinding bottomBinding = new AgListBottomBinding((LinearLayout) bottomView);

            return new HotelsBottomViewHolder(bottomBinding);
        }

        // Any view type other than 0 or 2 falls through to here and becomes a room card.
        View flightView = LayoutInflater.from(context).inflate(R.layout.book_a_stay_room_item, parent, false);

        // Look up the required child views, reporting the first one that is missing
        TextView aeroguestPriceText = (TextView) ViewBindings.findChildViewById(flightView, R.id.aeroguest_price_text);
        Guideline imageGuideline = (Guideline) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_image_guideline);
        View itemBorder = ViewBindings.findChildViewById(flightView, R.id.book_a_stay_item_border);
        ImageView itemImage = (ImageView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_item_image);
        TextView breakfastAvailable = (TextView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_room_breakfast_available);
        TextView breakfastIncluded = (TextView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_room_breakfast_included);
        TextView cancellation = (TextView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_room_cancellation);
        TextView cancellationAvailable = (TextView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_room_cancellation_available);
        TextView rateOther = (TextView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_room_rate_other);
        TextView roomText = (TextView) ViewBindings.findChildViewById(flightView, R.id.book_a_stay_room_text);
        TextView roomPrice = (TextView) ViewBindings.findChildViewById(flightView, R.id.choose_room_price);
        TextView normalPriceText = (TextView) ViewBindings.findChildViewById(flightView, R.id.normal_price_text);

        // Zero means nothing is missing. The else-if chain records only the first absent view in
        // lookup order, so the message names one ID even when several are missing.
        int missingId = 0;
        if(aeroguestPriceText == null)
            missingId = R.id.aeroguest_price_text;
        else if(imageGuideline == null)
            missingId = R.id.book_a_stay_image_guideline;
        else if(itemBorder == null)
            missingId = R.id.book_a_stay_item_border;
        else if(itemImage == null)
            missingId = R.id.book_a_stay_item_image;
        else if(breakfastAvailable == null)
            missingId = R.id.book_a_stay_room_breakfast_available;
        else if(breakfastIncluded == null)
            missingId = R.id.book_a_stay_room_breakfast_included;
        else if(cancellation == null)
            missingId = R.id.book_a_stay_room_cancellation;
        else if(cancellationAvailable == null)
            missingId = R.id.book_a_stay_room_cancellation_available;
        else if(rateOther == null)
            missingId = R.id.book_a_stay_room_rate_other;
        else if(roomText == null)
            missingId = R.id.book_a_stay_room_text;
        else if(roomPrice == null)
            missingId = R.id.choose_room_price;
        else if(normalPriceText == null)
            missingId = R.id.normal_price_text;

        if(missingId != 0)
        {
            String resourceName = flightView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root of book_a_stay_room_item must be a CardView. It is passed both as the binding
        // root and as the final binding argument.
        CardView cardView = (CardView) flightView;
        BookAStayRoomItemBinding itemBinding = new BookAStayRoomItemBinding(cardView, itemBorder, itemImage,
                breakfastAvailable, breakfastIncluded, cancellation, cancellationAvailable, rateOther, roomText,
                roomPrice, cardView);

        return new RoomViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Get the current room
        int viewType = getItemViewType(position);

        if(viewType == 0)
        {
            // Header text comes from the first element of rooms, so position 0 must hold a Room
            // even though it is never drawn as a card.
            HotelsHeaderViewHolder viewHolder = (HotelsHeaderViewHolder) holder;
            viewHolder.headerList.setText(rooms.get(0).getComment());
        }
        else if(viewType == 1)
        {
            RoomViewHolder viewHolder = (RoomViewHolder) holder;

            // Adapter positions equal list indices because the header is itself element 0.
            final Room room = rooms.get(position);

            // A name that TextUtils.isBlank rejects shows as empty text. Otherwise the first
            // character and the remainder are joined back into the same string.
            String roomDescription = !TextUtils.isBlank(room.getName()) ? (room.getName().charAt(0) + room.getName().substring(1)) : "";

            // Breakfast is available when any rate code in the list offers it. Included breakfast
            // is applied afterwards and overrides it.
            boolean breakfastAvailable = false;
            for(String roomRate : room.getRateAvailableList())
            {
                if(roomRate.equals("BB") || roomRate.equals("HB") || roomRate.equals("FB") || roomRate.equals("CB") || roomRate.equals("DB"))
                {
                    breakfastAvailable = true;
                    break;
                }
            }
            viewHolder.roomBreakfastAvailable.setVisibility(breakfastAvailable ? View.VISIBLE : View.INVISIBLE);

            // Highlights only the card whose type matches the type this screen was opened for.
            viewHolder.border.setVisibility(room.getType().equals(clickedType) ? View.VISIBLE : View.INVISIBLE);

            boolean breakfastIncluded = false;
            for(String include : room.getBaseRateInformation().getIncludes())
            {
                if(include.equals("BB") || include.equals("HB") || include.equals("FB") || include.equals("CB") || include.equals("DB"))
                {
                    breakfastIncluded = true;
                    break;
                }
            }
            viewHolder.roomBreakfastIncluded.setVisibility(breakfastIncluded ? View.VISIBLE : View.INVISIBLE);

            // Example: rate list [BB] and includes [HB] make both flags true, so only the included
            // label stays visible.
            if(viewHolder.roomBreakfastIncluded.getVisibility() == View.VISIBLE)
                viewHolder.roomBreakfastAvailable.setVisibility(View.INVISIBLE);

            // When neither label applies, both collapse to GONE and the row leaves no blank gap. A
            // single INVISIBLE label still keeps its space.
            if(viewHolder.roomBreakfastIncluded.getVisibility() == View.INVISIBLE
                    && viewHolder.roomBreakfastAvailable.getVisibility() == View.INVISIBLE)
            {
                viewHolder.roomBreakfastIncluded.setVisibility(View.GONE);
                viewHolder.roomBreakfastAvailable.setVisibility(View.GONE);
            }

            // Driven by the base rate's own flag, unlike fc, which scans the rate lists for the
            // code FreeCancellation.
            viewHolder.cancellationPolicies.setVisibility(room.getBaseRateInformation().isFreeCancellation() ? View.VISIBLE : View.INVISIBLE);
            // The available label shows only for rooms without free cancellation, and only when
            // some room in the list offers it.
            fc = anyRoomOffersFreeCancellation();
            // Example: if another room lists FreeCancellation and this room's base rate lacks free
            // cancellation, this card shows the available label. A room whose base rate has it
            // shows the policies label instead.
            viewHolder.cancellationPoliciesAvailable.setVisibility(!room.getBaseRateInformation().isFreeCancellation() && fc ? View.VISIBLE : View.INVISIBLE);

            viewHolder.itemName.setText(roomDescription);

            // Reset what a recycled row may still show from its previous room
            viewHolder.roomPrice.setText("");
            viewHolder.view.setOnClickListener(null);
            // Cancels any image request still running for this view, so an earlier room's image
            // cannot land on this card.
            Glide.with(context).clear(viewHolder.listItemImage);
            viewHolder.listItemImage.setImageResource(R.drawable.ic_no_image);

            // A room with no converted rate, or any room when hotel is null, stops here with the
            // reset state: no price, the placeholder image, no tap handler and no container added.
            if(room.getBaseRateInformation().getConvertedMinRate() == 0.0 || hotel == null)
                return;
            // The price appears only when the raw minimum rate is positive, but it displays the
            // converted rate rounded up to a whole number. For example, currency EUR and 123.2
            // become "EUR 124".
            if(room.getMinRate() > 0.0)
                viewHolder.roomPrice.setText(String.format("%s %.0f", this.hotel.getPrioritizedCurrency(), Math.ceil(room.getBaseRateInformation().getConvertedMinRate())));

            final ArrayList<String> imagesList = new ArrayList<>();
            final RoomImageContainer container;
            String roomImage = null;
            // A null image list is handled the same way as an empty one.
            if(room.getImages() != null && room.getImages().size() > 0)
                imagesList.addAll(room.getImages());

            if(!imagesList.isEmpty())
            {
                // Natural String order, so the alphabetically first string becomes the card image.
                Collections.sort(imagesList);
                // Add class to display on room fragment
                container = new RoomImageContainer(imagesList);
                relatedImages.add(container);

                roomImage =  imagesList.get(0);
            }
            else
            {
                // A room without images still gets an empty container, so the tap handler always
                // has one to pass on.
                container = new RoomImageContainer(imagesList);
                relatedImages.add(container);
            }

            if(roomImage != null)
            {
                ImageView target = viewHolder.listItemImage;
                RequestOptions options = new RequestOptions().placeholder(Utils.getDrawable(context, R.drawable.ic_no_image));
                Glide.with(context).clear(target);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                        .asBitmap().apply(options).load(roomImage);

                // The target is tied to the ImageView, so the Glide.clear calls above cancel it
                // when the row is rebound.
                CustomViewTarget<ImageView, Bitmap> targetWith = new CustomViewTarget<ImageView, Bitmap>(target)
                {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                    {
                        // The bitmap is set directly. A failed load keeps the view's current
                        // content, and a cleared load shows the placeholder.
                        target.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder)
                    {
                        target.setImageDrawable(placeholder);
                    }
                };
                requestBuilder.into(targetWith);
            }

            // Setup the onclick handler
            viewHolder.view.setOnClickListener(view -> roomTypesView.showRoomBookingInfo(room, container));
        }
    }

    // True when any room row in the list offers free cancellation
    private boolean anyRoomOffersFreeCancellation()
    {
        // Starts at 1 because index 0 is the header element. Bottom rows are skipped by view type.
        // The whole list is scanned again on every room-card bind.
        for(int i = 1; i < rooms.size(); i++)
        {
            if(getItemViewType(i) != 1)
                continue;
            for(String roomRate : rooms.get(i).getRateAvailableList())
            {
                // Only the exact rate code FreeCancellation counts here, not the base rate's
                // free-cancellation flag.
                if(roomRate.equals("FreeCancellation"))
                    return true;
            }
        }
        return false;
    }

    /**
     * The header and bottom entries count too, since they are elements of rooms. An empty list
     * shows nothing at all, not even a header.
     */
    @Override
    public int getItemCount()
    {
        // Display the rooms
        return rooms.size();
    }

    /**
     * Example: a list whose types are [x, y, z, bottom] gives view types 0, 1, 1, 2. Position 0 is
     * never checked for bottom.
     */
    @Override
    public int getItemViewType(int position)
    {
        //Header - 0, List - 1, Bottom - 2
        boolean header = (position == 0);

        if(header)
            return 0;
        else if(rooms.get(position).getType().equals("bottom"))
            return 2;

        return 1;
    }

    /**
     * Inner class so it can reach the adapter's fontProvider. The header text uses the regular
     * typeface.
     */
    public final class HotelsHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView headerList;
        public HotelsHeaderViewHolder(AgListHeaderBinding binding)
        {
            super(binding.getRoot());

            this.headerList = binding.headerListText;

            fontProvider.setPoppinsRegular(headerList);
        }
    }

    /**
     * Static and empty because onBindViewHolder binds nothing for the bottom row.
     */
    public static final class HotelsBottomViewHolder extends RecyclerView.ViewHolder
    {
        public HotelsBottomViewHolder(AgListBottomBinding binding)
        {
            super(binding.getRoot());
        }
    }

    /**
     * Keeps direct references to the card's child views so binding never looks them up again.
     * Every label is set bold except the other-rate text.
     */
    public final class RoomViewHolder extends RecyclerView.ViewHolder
    {
        public TextView itemName, roomPrice, cancellationPolicies, cancellationPoliciesAvailable, roomBreakfastAvailable, roomBreakfastIncluded, roomOtherRate;
        public ImageView listItemImage;
        public View border;

        public CardView view;

        public RoomViewHolder(BookAStayRoomItemBinding binding)
        {
            super(binding.getRoot());

            this.view = binding.getRoot();
            this.itemName = binding.bookAStayRoomText;

            this.roomPrice = binding.chooseRoomPrice;

            this.cancellationPolicies = binding.bookAStayRoomCancellation;
            this.cancellationPoliciesAvailable = binding.bookAStayRoomCancellationAvailable;
            this.roomBreakfastAvailable = binding.bookAStayRoomBreakfastAvailable;
            this.roomBreakfastIncluded = binding.bookAStayRoomBreakfastIncluded;
            this.roomOtherRate = binding.bookAStayRoomRateOther;
            this.listItemImage = binding.bookAStayItemImage;
            this.border = binding.bookAStayItemBorder;

            // Set typeface
            fontProvider.setPoppinsBold(roomPrice);
            fontProvider.setPoppinsBold(itemName);
            fontProvider.setPoppinsBold(cancellationPolicies);
            fontProvider.setPoppinsBold(cancellationPoliciesAvailable);
            fontProvider.setPoppinsBold(roomBreakfastIncluded);
            fontProvider.setPoppinsBold(roomBreakfastAvailable);
            fontProvider.setPoppinsRegular(roomOtherRate);
        }
    }
}
