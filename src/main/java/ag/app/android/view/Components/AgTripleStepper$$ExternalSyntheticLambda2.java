package ag.app.android.view.Components;

import ag.app.android.view.Profile.Information.YourInformationActivity;

import android.view.View;

/**
 * A click listener shared by several screens; $r8$classId picks the branch. Case 3 is the profile information
 * screen's back arrow, which goes through the screen's own back handling (save changes first).
 */
public final /* synthetic */ class AgTripleStepper$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ AgTripleStepper$$ExternalSyntheticLambda2(Object target, int classId) {
        this.f$0 = target;
        this.$r8$classId = classId;
    }

    @Override
    public final void onClick(View view) {
        if (this.$r8$classId == 3) {
            ((YourInformationActivity) this.f$0).onBackPressed();
        }
    }
}
