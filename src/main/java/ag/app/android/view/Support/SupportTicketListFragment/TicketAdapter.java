/*
 * Builds each ticket row in code as a vertical LinearLayout holding a bold description and a
 * regular-weight creation date, and binds tickets to rows by position. The description is purple
 * while the ticket has a new notification and black otherwise. A tap hands the ticket to the list
 * screen's showTicket. The tickets list is public and read on every bind, so after it is changed
 * or replaced, the rows only update once the adapter is notified.
 */
package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The support tickets, newest as the server lists them: each row shows what the ticket is about and
 * when it was opened, and is marked while a reply waits unread. A tap opens the ticket.
 */
public final class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {
    public List<Ticket> tickets;
    private final FontProvider fontProvider;
    private final Context context;
    private final SupportTicketListView listener;

    public TicketAdapter(List<Ticket> tickets, FontProvider fontProvider, Context context, SupportTicketListView listener) {
        this.tickets = tickets;
        this.fontProvider = fontProvider;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The same dp value is used on all four sides; it is converted to pixels so the spacing
        // scales with screen density.
        int padding = Utils.convertDpToPixel(16, context);
        row.setPadding(padding, padding, padding, padding);
        TextView description = new TextView(context);
        TextView date = new TextView(context);
        fontProvider.setFont(description, "Poppins-Bold");
        fontProvider.setFont(date, "Poppins-Regular");
        row.addView(description);
        row.addView(date);
        return new TicketViewHolder(row, description, date);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        Ticket ticket = tickets.get(position);
        holder.description.setText(ticket.getDescription());
        // Both colours are set on every bind because rows are recycled. Without the black branch,
        // a reused row would stay purple after showing an unread ticket.
        holder.description.setTextColor(Utils.getColor(context, ticket.isNewNotification() ? R.color.AG_Purple : R.color.AG_Black));
        holder.date.setText(ticket.getCreatedDate());
        // The click listener is replaced on each bind, so a recycled row always opens the ticket
        // it currently shows.
        holder.itemView.setOnClickListener(v -> listener.showTicket(ticket));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any tickets have
        // loaded.
        return tickets != null ? tickets.size() : 0;
    }

    public static final class TicketViewHolder extends RecyclerView.ViewHolder {
        /**
         * The two text views are held here so binding needs no view lookups.
         */
        final TextView description;
        final TextView date;

        TicketViewHolder(View row, TextView description, TextView date) {
            super(row);
            this.description = description;
            this.date = date;
        }
    }
}
