package ag.app.android.view.Components;

import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment;

import android.view.View;

/**
 * A click listener shared by several screens; $r8$classId picks the branch. Case 3 is the room screen's book button,
 * which turns to its loading state (the room screen's hideLoading turns it back) and books the room it shows.
 */
public final /* synthetic */ class AGExpandTextSheet$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ AGExpandTextSheet$$ExternalSyntheticLambda1(Object target, int classId) {
        this.f$0 = target;
        this.$r8$classId = classId;
    }

    @Override
    public final void onClick(View view) {
        if (this.$r8$classId == 3) {
            BookAStayRoomFragment fragment = (BookAStayRoomFragment) this.f$0;
            fragment.binding.bookingButtonTopText.setVisibility(View.GONE);
            fragment.binding.bookingButtonBotText.setVisibility(View.GONE);
            fragment.binding.bookingButtonLoader.setVisibility(View.VISIBLE);
            ((BookAStayHotelActivity) fragment.requireActivity()).bookRoom(fragment.presenter.room.getType());
        }
    }
}
