/*
 * Turns the room types of a hotel's base availability into RecyclerView rows. onCreateViewHolder
 * inflates each row and binds its views, and RoomViewHolder keeps those views and sets their fonts
 * through the adapter's FontProvider. onBindViewHolder fills a row from the room type at its
 * position. It takes the room name and rooms-left text from a matching additional room, breakfast
 * and cancellation badges from rate codes, the first image URL in sorted order (loaded by Glide),
 * and a guest summary from the filter's room entry at the same index. Tapping a row passes its
 * position and room type to the IHotelInfoRoomAdapter listener.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.Model.BookAStay.RoomType;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelInfoRoomItemBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HotelInfoRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BookAStayHotel hotel;
    public BookAStayFilter filter;
    public final Context context;
    public final FontProvider fontProvider;
    public final IHotelInfoRoomAdapter listener;
    public List<RoomType> roomTypes;
    public BookAStayHotelContent content;
    /**
     * Gets one RoomImageContainer for each bind call, in bind order, holding that room's sorted
     * image list or an empty list when it has none. A row that is bound again appends another
     * entry.
     */
    public final ArrayList relatedImages = new ArrayList<RoomImageContainer>();
    /**
     * Instance-wide flag used during a single bind. It is reset at the start of each bind and set
     * when any additional room lists a "FreeCancellation" rate; the cancellation-available badge
     * reads it later in the same bind.
     */
    public boolean fc = false;

    public HotelInfoRoomAdapter(Context context, FontProvider fontProvider, BookAStayHotel hotel, BookAStayFilter filter, IHotelInfoRoomAdapter listener, BookAStayHotelContent content) {
        // The room list is read from content's base availability, so content and its base
        // availability must be non-null; the other arguments are stored as given.
        this.roomTypes = content.getBaseAvailability().getRoomAvailabilityList();
        this.context = context;
        this.fontProvider = fontProvider;
        this.hotel = hotel;
        this.filter = filter;
        this.listener = listener;
        this.content = content;
    }

    /**
     * Returns true when any entry in the base rate's includes matches one of the five listed
     * codes. The loop does not stop early but the result is the same as an any-match check, and an
     * empty list gives false.
     */
    public final Boolean containsBreakfast(RoomType roomType) {
        boolean breakfast = false;
        for (String s : roomType.getBaseRateInformation().getIncludes()) {
            if (s.equals("BB") || s.equals("HB") || s.equals("FB") || s.equals("CB") || s.equals("DB")) {
                breakfast = true;
            }
        }
        return breakfast;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_info_room_item, parent, false);
        // Binds the item views; fails with the ID of the first view that is missing
        int missingId = R.id.hotel_info_room_item_breakfast;
        TextView breakfast = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_breakfast);
        if (breakfast != null) {
            missingId = R.id.hotel_info_room_item_breakfast_available;
            TextView breakfastAvailable = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_breakfast_available);
            if (breakfastAvailable != null) {
                missingId = R.id.hotel_info_room_item_cancellation;
                TextView cancellation = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_cancellation);
                if (cancellation != null) {
                    missingId = R.id.hotel_info_room_item_cancellation_available;
                    TextView cancellationAvailable = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_cancellation_available);
                    if (cancellationAvailable != null) {
                        missingId = R.id.hotel_info_room_item_capacity;
                        TextView capacity = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_capacity);
                        if (capacity != null) {
                            missingId = R.id.hotel_info_room_item_image;
                            ImageView image = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_image);
                            if (image != null) {
                                missingId = R.id.hotel_info_room_item_image_cardview;
                                CardView imageCardView = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_image_cardview);
                                if (imageCardView != null) {
                                    missingId = R.id.hotel_info_room_item_room_number;
                                    TextView roomNumber = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_room_number);
                                    if (roomNumber != null) {
                                        missingId = R.id.hotel_info_room_item_roomcount;
                                        TextView roomCount = ViewBindings.findChildViewById(view, R.id.hotel_info_room_item_roomcount);
                                        if (roomCount != null) {
                                            // rootView is passed twice, as the binding root and as
                                            // the row view, so RoomViewHolder.roomView and its
                                            // click listener cover the whole item.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            HotelInfoRoomItemBinding binding = new HotelInfoRoomItemBinding(rootView,
                                                    breakfast, breakfastAvailable, cancellation, cancellationAvailable,
                                                    capacity, image, imageCardView, roomNumber, roomCount, rootView);
                                            return new RoomViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's ID. For
        // example, if the capacity view is absent, the message names
        // hotel_info_room_item_capacity.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        if (roomTypes != null) {
            return roomTypes.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Skips any holder of another type and any position at or past the current item count.
        if (holder instanceof RoomViewHolder && getItemCount() > position) {
            // Stays empty when no additional room's type matches the room type, so the room-number
            // label then shows an empty name.
            String roomType = "";
            boolean breakfastOffered = false;
            // Reset here because the field is shared across all rows and would otherwise carry the
            // previous row's result.
            fc = false;
            RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
            final RoomType hbRoom = roomTypes.get(position);
            // Walks every additional room, not only those of the matching type; the rate checks
            // inside the try run for each one, so fc and breakfastOffered can be set by a room of
            // another type.
            for (Room room : hbRoom.getAdditionalRooms()) {
                if (room.getType().equals(hbRoom.getType())) {
                    roomType = room.getName();
                    // One room left of this type uses the singular string. Counts up to 3, including
                    // zero or below, use the formatted string. Larger counts clear the text.
                    if (room.getRoomsLeft() == 1) {
                        roomViewHolder.roomCount.setText(context.getString(R.string.bookAStay_onlyOneRoomLeft));
                    } else if (room.getRoomsLeft() <= 3) {
                        roomViewHolder.roomCount.setText(context.getString(R.string.bookAStay_onlyRoomsLeft, room.getRoomsLeft()));
                    } else {
                        roomViewHolder.roomCount.setText("");
                    }
                }
                // An exception while reading a room's rates is printed and the loop moves on to
                // the next room.
                try {
                    for (String rate : room.getRateAvailableList()) {
                        if (rate.equals("FreeCancellation")) {
                            fc = true;
                            break;
                        }
                    }
                    // "DB" counts only when the base rate is not free cancellation. The visibility
                    // set inside this loop is overwritten just below, so only breakfastOffered,
                    // which stays true once any code matched, matters after the loop.
                    for (String rate : room.getRateAvailableList()) {
                        if (rate.equals("BB") || rate.equals("HB") || rate.equals("FB") || rate.equals("CB") || (rate.equals("DB") && !hbRoom.getBaseRateInformation().isFreeCancellation())) {
                            breakfastOffered = true;
                            roomViewHolder.breakfastAvailable.setVisibility(View.VISIBLE);
                        } else {
                            roomViewHolder.breakfastAvailable.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An included breakfast shows its own badge and hides the offered one. Otherwise the
            // offered badge shows when any room rate offered breakfast.
            if (containsBreakfast(hbRoom)) {
                roomViewHolder.breakfast.setVisibility(View.VISIBLE);
                roomViewHolder.breakfastAvailable.setVisibility(View.INVISIBLE);
            } else {
                roomViewHolder.breakfast.setVisibility(View.INVISIBLE);
                roomViewHolder.breakfastAvailable.setVisibility(breakfastOffered ? View.VISIBLE : View.INVISIBLE);
            }

            // When neither badge shows, both collapse to GONE so they take no space; INVISIBLE
            // would keep it. Because the branch above sets VISIBLE or INVISIBLE on every bind, a
            // GONE left from a recycled row is always replaced.
            if(roomViewHolder.breakfast.getVisibility() == View.INVISIBLE && roomViewHolder.breakfastAvailable.getVisibility() == View.INVISIBLE) {
                roomViewHolder.breakfast.setVisibility(View.GONE);
                roomViewHolder.breakfastAvailable.setVisibility(View.GONE);
            }

            // A base rate that has free cancellation and also includes breakfast shows only the
            // breakfast badge.
            if (hbRoom.getBaseRateInformation().isFreeCancellation() && !containsBreakfast(hbRoom)) {
                roomViewHolder.cancellation.setVisibility(View.VISIBLE);
            } else {
                roomViewHolder.cancellation.setVisibility(View.INVISIBLE);
            }
            // Shows when the base rate lacks free cancellation but some additional room offered a
            // "FreeCancellation" rate.
            if (!hbRoom.getBaseRateInformation().isFreeCancellation() && fc) {
                roomViewHolder.cancellationAvailable.setVisibility(View.VISIBLE);
            } else {
                roomViewHolder.cancellationAvailable.setVisibility(View.INVISIBLE);
            }

            // Number is indexOf plus one, which is position plus one unless an earlier entry is
            // equal; the third row shows 3. When the type is blank the text is left as it was.
            if (!TextUtils.isBlank(hbRoom.getType())) {
                roomViewHolder.roomNumber.setText(context.getString(R.string.bookAStay_roomNumberType, roomTypes.indexOf(hbRoom) + 1, roomType));
            }
            String imageURL = null;
            ImageView image = roomViewHolder.roomImage;
            ArrayList<String> filteredImages = new ArrayList<>();
            // With a null or empty image list, an empty container is recorded and imageURL stays
            // null, so only the cleared view remains.
            if (hbRoom.getImages() == null || hbRoom.getImages().size() <= 0) {
                relatedImages.add(new RoomImageContainer(filteredImages));
            } else {
                filteredImages.addAll(hbRoom.getImages());
                if (filteredImages.isEmpty()) {
                    relatedImages.add(new RoomImageContainer(filteredImages));
                } else {
                    // Natural String order, so the lexicographically smallest URL is shown; for
                    // example, one ending "a.jpg" comes before one ending "b.jpg".
                    Collections.sort(filteredImages);
                    relatedImages.add(new RoomImageContainer(filteredImages));
                    imageURL = filteredImages.get(0);
                }
            }

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(Utils.getDrawable(context, R.drawable.ic_no_image));
            // Clearing cancels any load still pending for this recycled ImageView, so an earlier
            // row's image cannot land in this row.
            Glide.with(context).clear(image);

            if (imageURL != null) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                        .asBitmap()
                        .apply(requestOptions)
                        .load(imageURL);

                // The target only passes the bitmap to the superclass, which sets it on the view.
                requestBuilder.into(new BitmapImageViewTarget(image) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
            }

            // Capacity is set only when the filter has a room entry at this index. With 2 filter
            // rooms and 3 room types, the third row's capacity text is not set. Children and young
            // children are added together. For example, 2 adults, 1 child and 1 young child give
            // the plural strings for 2 and 2, joined as "adults + children"; with no children,
            // only the adults string is shown.
            if(filter.getRoomFilterList().size()-1 >= position){
                int children = filter.getRoomFilterList().get(position).getChildren() + filter.getRoomFilterList().get(position).getYoungChildren();
                int numAdults = filter.getRoomFilterList().get(position).getAdults();
                // Plural strings are lowercased with the default locale.
                String adults = context.getResources().getQuantityString(R.plurals.adults, numAdults, numAdults).toLowerCase();
                String child = context.getResources().getQuantityString(R.plurals.children, children, children).toLowerCase();
                if(filter.getRoomFilterList().get(position).getChildren() + filter.getRoomFilterList().get(position).getYoungChildren() == 0) {
                    roomViewHolder.capacity.setText(adults);
                } else {
                    roomViewHolder.capacity.setText(String.format("%s + %s", adults, child));
                }
            }

            // The listener keeps the position and room type from this bind, and a click reports
            // those until the row is bound again.
            roomViewHolder.roomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRoomClicked(position, hbRoom);
                }
            });
        }
    }

    public interface IHotelInfoRoomAdapter {
        void onRoomClicked(int position, RoomType roomType);
    }

    /**
     * Inner, non-static class, so it can use the adapter's fontProvider when it is created.
     */
    public final class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView roomNumber;
        public TextView capacity;
        public TextView breakfast;
        public TextView breakfastAvailable;
        public TextView cancellation;
        public TextView cancellationAvailable;
        public TextView roomCount;
        public ImageView roomImage;
        public ConstraintLayout roomView;

        public RoomViewHolder(HotelInfoRoomItemBinding binding) {
            super(binding.getRoot());
            roomNumber = binding.hotelInfoRoomItemRoomNumber;
            capacity = binding.hotelInfoRoomItemCapacity;
            breakfast = binding.hotelInfoRoomItemBreakfast;
            breakfastAvailable = binding.hotelInfoRoomItemBreakfastAvailable;
            cancellation = binding.hotelInfoRoomItemCancellation;
            cancellationAvailable = binding.hotelInfoRoomItemCancellationAvailable;
            roomCount = binding.hotelInfoRoomItemRoomcount;
            roomImage = binding.hotelInfoRoomItemImage;
            roomView = binding.hotelInfoRoomItemView;

            // Fonts are applied once when the holder is created, not on each bind.
            fontProvider.setPoppinsRegular(capacity);
            fontProvider.setPoppinsBold(breakfast);
            fontProvider.setPoppinsBold(breakfastAvailable);
            fontProvider.setPoppinsRegular(roomImage);
            fontProvider.setPoppinsBold(roomNumber);
            fontProvider.setPoppinsBold(roomCount);
            fontProvider.setPoppinsBold(breakfast);
            fontProvider.setPoppinsBold(cancellation);
            fontProvider.setPoppinsBold(cancellationAvailable);
        }
    }
}
