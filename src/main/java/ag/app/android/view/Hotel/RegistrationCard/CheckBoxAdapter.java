/*
 * Shows a list of CheckBoxRules as AgCheckBox rows and keeps each mandatory rule's error state in
 * step with its checked state. onCreateViewHolder inflates one row binding. onBindViewHolder
 * attaches a checked-change callback, the shared AgCheckBoxListener and the adapter's color, then
 * lets the AgCheckBox set itself up from the rule. The callback writes the error flag back onto
 * the rule object, so the flag lives in the list data and is drawn again on the next bind.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.CheckBoxRules;
import ag.app.android.aeroguest.databinding.AgCheckBoxListItemBinding;
import ag.app.android.view.Components.AgCheckBox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String color;
    public final Context context;
    /**
     * Rows are read from this list by position when binding and found by indexOf when a checkbox
     * changes.
     */
    public List<CheckBoxRules> checkBoxRules;
    public final AgCheckBox.AgCheckBoxListener listener;

    public CheckBoxAdapter(List<CheckBoxRules> checkBoxRules, AgCheckBox.AgCheckBoxListener listener, Context context, String color) {
        this.checkBoxRules = checkBoxRules;
        this.listener = listener;
        this.context = context;
        this.color = color;
    }

    public final static class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        public AgCheckBox agCheckBox;

        public CheckBoxViewHolder(@NonNull AgCheckBoxListItemBinding binding) {
            super(binding.getRoot());
            agCheckBox = binding.agCheckBox;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckBoxRules checkBoxRule = checkBoxRules.get(position);
        CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;

        // The callback is set on every bind, replacing the one a recycled holder carried. For
        // example, a mandatory rule left unchecked gives errorVisible true, and checking it gives
        // false. In both cases its row is notified and rebound.
        checkBoxViewHolder.agCheckBox.setOnCheckedListener(checkBox -> {
            boolean errorVisible = checkBox.getIsMandatory() && !checkBox.isChecked();
            checkBox.setShowError(errorVisible);
            notifyItemChanged(checkBoxRules.indexOf(checkBox));
        });

        if (checkBoxRule != null) {
            checkBoxViewHolder.agCheckBox.setListener(this.listener);
            checkBoxViewHolder.agCheckBox.setupCheckBox(checkBoxRule, this.color);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        AgCheckBoxListItemBinding agCheckBoxListItemBinding = AgCheckBoxListItemBinding.inflate(layoutInflater, parent, false);
        return new CheckBoxViewHolder(agCheckBoxListItemBinding);
    }

    @Override
    public int getItemCount() {
        return checkBoxRules.size();
    }
}
