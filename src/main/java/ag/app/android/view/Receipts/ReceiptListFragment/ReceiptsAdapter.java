package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptListItemBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Binds receipts to rows. A date header is shown on the first element and wherever the date
 * differs from the row above.
 */
public final class ReceiptsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FontProvider fontProvider;
    public final ReceiptsListView receiptsListView;
    public List<Receipt> receipts;
    public Context context;

    public ReceiptsAdapter(
            final ReceiptsListView receiptsListView,
            final FontProvider fontProvider, final List<Receipt> receipts) {
        this.receiptsListView = receiptsListView;
        this.fontProvider = fontProvider;
        this.receipts = receipts;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Saved for onBindViewHolder, which always runs after a holder has been created.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // instance ViewHolder from generated ReceiptListItemBinding class
        return new ReceiptViewHolder(ReceiptListItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) holder;

        Receipt receipt = receipts.get(position);
        if (receipt == null) {
            return;
        }

        // With a null URL the ic_no_image placeholder is shown directly. It is also used
        // while a URL is loading or after it fails.
        String imageUrl = receipt.getInvoiceImage();
        Drawable noImageDrawable =
                Utils.getDrawable(context, R.drawable.ic_no_image);
        if (imageUrl != null) {
            // use Glide to show receipt image
            Glide.with(context)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                                   .placeholder(noImageDrawable)
                                   .error(noImageDrawable)
                    )
                    .into(receiptViewHolder.receiptImage);
        } else {
            Glide.with(context).clear(receiptViewHolder.receiptImage);
            receiptViewHolder.receiptImage.setImageDrawable(noImageDrawable);
        }

        receiptViewHolder.locationTitle.setText(receipt.getReceiverName());
        // For example, currency "EUR" with a total of 12.5 is shown as "EUR 12.5".
        receiptViewHolder.priceOfItem.setText(String.format("%s %s", receipt.getCurrencyCode(),
                                                            receipt.getTotalAmount()
        ));

        receiptViewHolder.receiptItemView.setOnClickListener(
                v -> receiptsListView.showDetailedReceiptInfo(receipt)
        );

        // check the group header
        final String newDate = DateUtils.formatDate(receipt.getDate(), "EEE MMM d, yyyy");

        // previousDate is the date of the row above this one.
        String previousDate = null;
        if (position > 0 && receipts.get(position - 1) != null) {
            previousDate = DateUtils.formatDate(receipts.get(position - 1).getDate(), "EEE MMM d, yyyy");
        }

        // The first element of the list always gets a header, whatever previousDate holds.
        if (position == 0 || !TextUtils.equals(previousDate, newDate)) {
            // set new group header title
            receiptViewHolder.dateHeaderText.setText(newDate);
            // date differs from the previous - show group header:
            receiptViewHolder.dateHeaderText.setVisibility(View.VISIBLE);
        } else {
            receiptViewHolder.dateHeaderText.setVisibility(View.GONE);
        }
    }

    /**
     * The item id is simply the position.
     */
    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a recycled holder is only ever reused for the same
     * position.
     */
    @Override
    public final int getItemViewType(final int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return receipts.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public final class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public TextView dateHeaderText;
        public TextView locationTitle;
        public TextView roomType;
        public TextView priceOfItem;
        public ImageView receiptImage;
        public LinearLayout receiptItemView;

        public ReceiptViewHolder(final ReceiptListItemBinding binding) {
            super(binding.getRoot());
            // initialize ViewHolder views using generated ReceiptListItemBinding class
            this.dateHeaderText = binding.dateHeaderText;
            this.locationTitle = binding.locationTitleText;
            this.roomType = binding.roomTypeText;
            this.priceOfItem = binding.priceText;
            this.receiptImage = binding.receiptImageView;
            this.receiptItemView = binding.receiptItemView;
            // set custom fonts for views
            fontProvider.setFont(dateHeaderText, "Poppins-Medium");
            fontProvider.setFont(locationTitle, "Poppins-Bold");
            fontProvider.setFont(priceOfItem, "Poppins-Bold");
            fontProvider.setFont(roomType, "Poppins-Bold");
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy, and rebinds every row.
     */
    public final void setReceipts(final List<Receipt> receipts) {
        this.receipts = receipts;
        this.notifyDataSetChanged();
    }
}
