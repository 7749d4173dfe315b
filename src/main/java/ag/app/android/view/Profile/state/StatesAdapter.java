/*
 * RecyclerView adapter that shows State entries as two kinds of rows: view type 0 for entries
 * whose Code is "Header", shown as bold header text, and type 1 for ordinary entries with a name
 * and an optional code. onCreateViewHolder inflates and binds the views for each type,
 * onBindViewHolder fills them from stateList, and row taps go to the StateListener. The owner
 * replaces stateList directly and then calls notifyDataSetChanged.
 */
package ag.app.android.view.Profile.state;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.State;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListHeaderItemBinding;
import ag.app.android.aeroguest.databinding.StateFragmentListItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class StatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FontProvider fontProvider;
    public final StateListener listener;
    /**
     * May be null, in which case getItemCount reports 0; the owning fragment replaces it as a
     * whole when filtering.
     */
    public List<State> stateList;

    public interface StateListener {
        void onStateListItemClicked(State state);
    }

    /**
     * An inner, non-static class, so it can reach the adapter's fontProvider to set the font.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(ListHeaderItemBinding binding) {
            super(binding.rootView);
            headerText = binding.headerText;
            fontProvider.setFont(headerText, "Poppins-Bold");

        }
    }

    /**
     * Also an inner class for the same reason; mView is the row root that gets the click listener.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView stateName;
        public TextView stateCode;
        public final ConstraintLayout mView;

        public ItemViewHolder(StateFragmentListItemBinding binding) {
            super(binding.rootView);
            mView = binding.rootView;
            stateCode = binding.stateCode;
            stateName = binding.stateName;
            fontProvider.setFont(stateCode, "Poppins-Regular");
            fontProvider.setFont(stateName, "Poppins-Regular");


        }

        @Override
        public String toString() {
            // Example: a row whose code view shows "TX" gives the base holder text followed by
            // 'TX'.
            return super.toString() + " '" + stateCode.getText() + "'";
        }
    }

    public StatesAdapter(List<State> listNumbers, FontProvider fontProvider, StateListener listener) {
        stateList = listNumbers;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns type 0 for header entries, and every other value gets an item
        // row.
        if (viewType == 0) {
            ListHeaderItemBinding binding = ListHeaderItemBinding.inflate(inflater, parent);
            return new HeaderViewHolder(binding);
        }
        View view = inflater.inflate(R.layout.state_fragment_list_item, parent, false);
        // Bind the child views, remembering which one is missing if any
        int missingId = R.id.state_code;
        TextView stateCode = (TextView) ViewBindings.findChildViewById(view, R.id.state_code);
        if (stateCode != null) {
            missingId = R.id.state_name;
            TextView stateName = (TextView) ViewBindings.findChildViewById(view, R.id.state_name);
            if (stateName != null) {
                StateFragmentListItemBinding binding = new StateFragmentListItemBinding((ConstraintLayout) view, stateCode, stateName);
                return new ItemViewHolder(binding);
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the entry rather than taken from the holder, so the
        // cast below relies on the list being unchanged since the holder was created.
        int viewType = getItemViewType(position);
        State state = stateList.get(position);
        if (viewType == 0) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.headerText.setText(state.getName());
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.stateName.setText(state.getName());
            // The code view is made visible only when a code exists. A null code hides the view.
            if (state.getCode() != null) {
                viewHolder.stateCode.setText(state.getCode());
                viewHolder.stateCode.setVisibility(View.VISIBLE);
            } else {
                viewHolder.stateCode.setVisibility(View.GONE);
            }
            // On a tap, the position captured at bind time is read from whatever list is current
            // at that moment.
            viewHolder.mView.setOnClickListener(view -> {
                listener.onStateListItemClicked(stateList.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return stateList != null ? stateList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: an entry with Code "Header" gives 0. Any other non-null entry gives 1, and so
        // does a null entry or an empty list.
        return !Utils.isCollectionEmpty(stateList)
                && stateList.get(position) != null
                && "Header".equals(stateList.get(position).Code) ? 0 : 1;
    }


}
