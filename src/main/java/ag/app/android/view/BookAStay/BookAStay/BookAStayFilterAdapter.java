/*
 * Shows one row per room filter, each with a room-number label and a three-value stepper for
 * adults, young children and children. Bound holders are cached by position, so
 * getBookAStayFilterList can later copy the stepper values back into the RoomFilter models; rows
 * must therefore be bound before that read. Plus, minus and amount events from each stepper go,
 * through its holder, to the listeners given to the constructor. setHighlight lets a caller switch
 * a row's plus buttons from outside.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayFilterListItemBinding;
import ag.app.android.view.Components.AgTripleStepper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivono.fs.trframework.TRDeviceScannerLambda0;
import com.brivono.fs.trframework.TRDeviceScannerLambda1;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class BookAStayFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder cache indexed by adapter position and filled in onBindViewHolder; it has 256 slots,
     * so a position from 256 up throws inside the bind and is logged there.
     */
    public final FilterViewHolder[] filterViewHolder;
    public final Context context;
    public final FontProvider fontProvider;
    public List<RoomFilter> roomFilterList;
    /**
     * Guest sum built inside onBindViewHolder and set back to 0 once the plus highlights are
     * applied.
     */
    public int total = 0;
    public final AGLogger logger;
    public PlusButtonAdapterListener mPlusButtonAdapterListener;
    public MinusButtonAdapterListener mMinusButtonAdapterListener;
    public final AmountInAdapterListener mAmountInAdapterListener;


    /**
     * The list is stored as given, not copied, so getBookAStayFilterList writes into the caller's
     * own RoomFilter objects.
     */
    public BookAStayFilterAdapter(List<RoomFilter> bookAStayFilter, Context context, FontProvider fontProvider, AGLogger logger, PlusButtonAdapterListener plusButtonAdapterListener, MinusButtonAdapterListener minusButtonAdapterListener, AmountInAdapterListener amountInAdapterListener){
        this.roomFilterList = bookAStayFilter;
        this.context = context;
        this.fontProvider = fontProvider;
        this.filterViewHolder = new FilterViewHolder[256];
        this.logger = logger;

        this.mPlusButtonAdapterListener = plusButtonAdapterListener;
        this.mMinusButtonAdapterListener = minusButtonAdapterListener;
        this.mAmountInAdapterListener = amountInAdapterListener;
    }

    /**
     * Copies each cached row's stepper values (value1 adults, value2 young children, value3
     * children) into the model at the same index, then returns the same list. If a row was never
     * bound, its slot is null; the exception is logged and that model keeps its old counts. A null
     * or empty list is returned unchanged.
     */
    public List<RoomFilter> getBookAStayFilterList(){
        if(this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            for(int i = 0; i < roomFilterList.size(); i++){
                try {
                    roomFilterList.get(i).setAdults(this.filterViewHolder[i].occupancyFilter.getValue1());
                    roomFilterList.get(i).setYoungChildren(this.filterViewHolder[i].occupancyFilter.getValue2());
                    roomFilterList.get(i).setChildren(this.filterViewHolder[i].occupancyFilter.getValue3());

                    // If the child counts fall below the recorded ages, the last age is
                    // dropped. For example, 2 ages with 1 child and 0 young children leaves 1 age.
                    if(roomFilterList.get(i).getChildren() + roomFilterList.get(i).getYoungChildren() < roomFilterList.get(i).getChildrenAges().size()){
                        // Only one age is removed per call, so 3 ages with 1 child and 0 young
                        // children become 2 ages, not 1.
                        roomFilterList.get(i).setChildrenAges(roomFilterList.get(i).getChildrenAges().subList(0, roomFilterList.get(i).getChildrenAges().size() - 1));
                    }
                }catch (Exception e){
                    logger.logW("BookAStayFilterAdapter: Failed to update roomfilter");
                }
            }
            return this.roomFilterList;
        }else {
            return this.roomFilterList;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            // With a null or empty list getItemCount still reports 1, so this get throws and the
            // catch below logs it.
            RoomFilter currentItem = this.roomFilterList.get(position);
            // Caches the holder so getBookAStayFilterList and setHighlight can reach this row's
            // stepper.
            this.filterViewHolder[position] = ((FilterViewHolder) holder);

            if (currentItem != null) {
                ((FilterViewHolder) holder).roomText.setText(Utils.getString(this.context, R.string.bookAStay_roomNumber, (position + 1)));
                fontProvider.setPoppinsBold(((FilterViewHolder) holder).roomText);

                ((FilterViewHolder) holder).occupancyFilter.setValues(currentItem.getAdults(), currentItem.getYoungChildren(), currentItem.getChildren());
                ((FilterViewHolder) holder).occupancyFilter.setText(Utils.getString(this.context, R.string.bookAStay_adults), Utils.getString(this.context, R.string.bookAStay_smallChildren_config), Utils.getString(this.context, R.string.bookAStay_children_config));

                // Check the max amount of guests for the current search
                for(int i = 0; i < this.roomFilterList.size(); i++){
                    // Sums the guests of every room, not just this row; rooms of 2+0+1 and 1+1+0
                    // give a total of 5.
                    this.total += this.roomFilterList.get(i).getAdults() + this.roomFilterList.get(i).getYoungChildren() + this.roomFilterList.get(i).getChildren();
                }

                ((FilterViewHolder) holder).occupancyFilter.highlightMinusSign(0, ((FilterViewHolder) holder).occupancyFilter.getValue1() > 1);
                ((FilterViewHolder) holder).occupancyFilter.highlightMinusSign(1, ((FilterViewHolder) holder).occupancyFilter.getValue2() != 0);
                ((FilterViewHolder) holder).occupancyFilter.highlightMinusSign(2, ((FilterViewHolder) holder).occupancyFilter.getValue3() != 0);

                ((FilterViewHolder) holder).occupancyFilter.setAllPlusHighlights(total < 40);
                total = 0;
                ((FilterViewHolder) holder).occupancyFilter.setHeaderGone();
            }
        }catch (Exception e){
            logger.logW("BookAStayFilterAdapter: Failed to create bindviewholder");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Finds the child views by id; missingId tracks which lookup is pending, so the exception
        // names the view that was absent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_a_stay_filter_list_item, parent, false);
        // Id reported when a required child view is missing
        int missingId = R.id.book_a_stay_room_text;
        TextView roomText = (TextView) ViewBindings.findChildViewById(view, R.id.book_a_stay_room_text);
        if (roomText != null) {
            missingId = R.id.occupancy_filter;
            AgTripleStepper occupancyFilter = (AgTripleStepper) ViewBindings.findChildViewById(view, R.id.occupancy_filter);
            if (occupancyFilter != null) {
                // The layout root must be a LinearLayout for this binding cast.
                return new FilterViewHolder(new BookAStayFilterListItemBinding((LinearLayout) view, roomText, occupancyFilter));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        if(this.roomFilterList != null && !this.roomFilterList.isEmpty()) {
            return roomFilterList.size();
        }else {
            return 1;
        }
    }

    public interface MinusButtonAdapterListener {
        void onMinusButtonInAdapterClicked(int pos);
    }

    public interface PlusButtonAdapterListener {
        void onPlusButtonInAdapterClicked(int pos);
    }

    public interface AmountInAdapterListener {

    }

    /**
     * Throws if the row at this position has not been bound yet, since its cache slot is still
     * null.
     */
    public void setHighlight(int position, Boolean updateHighlight){
        this.filterViewHolder[position].occupancyFilter.setAllPlusHighlights(updateHighlight);
    }

    /**
     * Holder for one room row. It keeps its adapter so the stepper listeners can reach the
     * adapter's listener fields.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public AgTripleStepper occupancyFilter;
        public TextView roomText;
        public final BookAStayFilterAdapter adapter;

        public FilterViewHolder(BookAStayFilterListItemBinding view) {
            super(view.rootView);
            this.adapter = BookAStayFilterAdapter.this;
            this.roomText = view.bookAStayRoomText;
            this.occupancyFilter = view.occupancyFilter;

            // The regular font set here is replaced by bold each time onBindViewHolder binds the
            // row.
            this.adapter.fontProvider.setPoppinsRegular(this.roomText);

            // Custom listeners for the occupancy stepper
            this.occupancyFilter.setAmountListener(new TRDeviceScannerLambda0(adapter.mAmountInAdapterListener));

            // The plus listener is built around this holder; the minus listener below reaches
            // mMinusButtonAdapterListener through holder.adapter.
            this.occupancyFilter.setPlusButtonListener(new TRDeviceScannerLambda1(this));

            this.occupancyFilter.setMinusButtonListener(new FilterViewHolderListener(this));
        }
    }
}
