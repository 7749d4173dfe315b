package ag.app.android.view.Support.SupportTicketFragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parceler's wrapper of the support chat, kept by hand as its annotation processor would write it
 * (Parcels.wrap finds it by the name "$$Parcelable"). It hands the chat to the photo dialog as its
 * listener within this process; the chat is a screen and is not written into a parcel, so a
 * wrapper read back from one holds none.
 */
public class SupportTicketFragment$$Parcelable implements Parcelable, ParcelWrapper<SupportTicketFragment> {
    private final SupportTicketFragment supportTicketFragment;

    public SupportTicketFragment$$Parcelable(SupportTicketFragment supportTicketFragment) {
        this.supportTicketFragment = supportTicketFragment;
    }

    @Override
    public SupportTicketFragment getParcel() {
        return supportTicketFragment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupportTicketFragment$$Parcelable> CREATOR = new Creator<SupportTicketFragment$$Parcelable>() {
        @Override
        public SupportTicketFragment$$Parcelable createFromParcel(Parcel parcel) {
            return new SupportTicketFragment$$Parcelable(null);
        }

        @Override
        public SupportTicketFragment$$Parcelable[] newArray(int size) {
            return new SupportTicketFragment$$Parcelable[size];
        }
    };
}
