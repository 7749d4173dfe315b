/*
 * Shows a user's email addresses as rows of a list, each with a label marking whether the address
 * is primary and the address itself beneath it. Rows are inflated from a title and subtitle layout
 * and wrapped in a holder that sets both text fonts once. Binding then only swaps the texts, so a
 * recycled row never keeps the previous entry's text.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Email;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.TitleSubTitleTextLayoutBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class EmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list is read as given and may be null, in which case the list shows no rows.
     */
    public final List<Email> emails;
    public final FontProvider fontProvider;

    public EmailAdapter(List<Email> emails, Context context, FontProvider fontProvider) {
        this.emails = emails;
        this.context = context;
        this.fontProvider = fontProvider;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry leaves the row's texts empty, and a blank address leaves the address text empty.
        Email email = this.emails.get(i);
        // Both texts are cleared before filling because holders are reused across positions;
        // without this, a null entry would show another row's label and address.
        EmailViewHolder emailViewHolder = (EmailViewHolder) viewHolder;
        emailViewHolder.titleText.setText("");
        emailViewHolder.contentText.setText("");
        if (email != null) {
            // A primary address gets its own label, and every other address gets the generic email
            // label.
            if (email.getPrimary()) {
                emailViewHolder.titleText.setText(Utils.getString(this.context, R.string.common_email_primary));
            } else {
                emailViewHolder.titleText.setText(Utils.getString(this.context, R.string.common_emailAddress));
            }
            if (!TextUtils.isBlank(email.getEmail())) {
                emailViewHolder.contentText.setText(email.getEmail());
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        if (this.emails != null) {
            return this.emails.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.title_sub_title_text_layout, viewGroup, false);
        // missingId always holds the id of the view being looked up, so the exception names the
        // first one absent: if content_text is found but title_text is not, the message names
        // title_text.
        int missingId = R.id.content_text;
        TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.content_text);
        if (contentText != null) {
            missingId = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
            if (titleText != null) {
                return new EmailViewHolder(new TitleSubTitleTextLayoutBinding((LinearLayout) view, contentText, titleText));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final class EmailViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView titleText;

        public EmailViewHolder(TitleSubTitleTextLayoutBinding titleSubTitleTextLayoutBinding) {
            super(titleSubTitleTextLayoutBinding.rootView);
            this.titleText = titleSubTitleTextLayoutBinding.titleText;
            this.contentText = titleSubTitleTextLayoutBinding.contentText;
            // Fonts are applied once per holder here rather than on every bind.
            EmailAdapter.this.fontProvider.setFont(this.titleText, "Poppins-Regular");
            EmailAdapter.this.fontProvider.setFont(this.contentText, "Poppins-Regular");
        }
    }
}
