/*
 * A stateless predicate, shared through its single INSTANCE, that matches a CheckBoxRules item
 * only when it is mandatory and not checked. An optional or checked item returns false.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.CheckBoxRules;

import java.util.function.Predicate;

public final /* synthetic */ class CheckBoxAdapter$$ExternalSyntheticLambda3
implements Predicate {
    public static final /* synthetic */ CheckBoxAdapter$$ExternalSyntheticLambda3 INSTANCE = new CheckBoxAdapter$$ExternalSyntheticLambda3();

    private /* synthetic */ CheckBoxAdapter$$ExternalSyntheticLambda3() {
    }

    @Override
    public final boolean test(Object object) {
        CheckBoxRules checkBox = (CheckBoxRules) object;
        return checkBox.getIsMandatory() && !checkBox.isChecked();
    }
}
