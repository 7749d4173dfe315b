package ag.app.android.view.Profile.Email;

import androidx.fragment.app.Fragment;

import android.view.View;

/**
 * A click listener shared by several screens; $r8$classId picks the branch. Case 2 is the room screen's close
 * button, which goes back to the room list.
 */
public final /* synthetic */ class EmailFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ EmailFragment$$ExternalSyntheticLambda0(Object target, int classId) {
        this.f$0 = target;
        this.$r8$classId = classId;
    }

    @Override
    public final void onClick(View view) {
        if (this.$r8$classId == 2) {
            ((Fragment) this.f$0).requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
