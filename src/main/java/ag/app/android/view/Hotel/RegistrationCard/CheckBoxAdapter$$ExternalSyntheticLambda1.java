/*
 * A Consumer that re-validates one CheckBoxRules item for a CheckBoxAdapter. It sets the item's
 * error flag and asks the adapter to redraw the item's row only when that flag turns on.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.CheckBoxRules;

import java.util.function.Consumer;

public final /* synthetic */ class CheckBoxAdapter$$ExternalSyntheticLambda1
implements Consumer {
    public final /* synthetic */ CheckBoxAdapter f$0;

    public /* synthetic */ CheckBoxAdapter$$ExternalSyntheticLambda1(CheckBoxAdapter checkBoxAdapter) {
        this.f$0 = checkBoxAdapter;
    }

    @Override
    public final void accept(Object object) {
        CheckBoxRules checkBox = (CheckBoxRules) object;
        // A mandatory rule that is left unchecked shows its error
        boolean errorVisible = checkBox.getIsMandatory() && !checkBox.isChecked();
        checkBox.setShowError(errorVisible);
        if (errorVisible) {
            // The row is located with indexOf, so the first list element equal to this rule is the
            // one refreshed.
            this.f$0.notifyItemChanged(this.f$0.checkBoxRules.indexOf(checkBox));
        }
    }
}
