package ag.app.android.Control.Database;

import ag.app.android.Model.AppReview.AppReviewStatus;
import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.Model.User.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's own data kept offline: the user being edited (temp user), dates picked in forms, and the
 * stored passport.
 */
@Singleton
public class UserDb {
    public final Database db;

    @Inject
    public UserDb(Database db) {
        this.db = db;
    }

    public User getTempUser(String userId) {
        return (User) db.getData("TEMP_USER" + userId, User.class);
    }

    public void storeTempUser(String userId, User user) {
        db.putData("TEMP_USER" + userId, user);
    }

    public Date getDate(String key) {
        return (Date) db.getData(key, Date.class);
    }

    public void storeDate(String key, Date date) {
        db.putData(key, date);
    }

    public AppReviewStatus getAppReviewStatus() {
        return (AppReviewStatus) db.getData("APP_REVIEW_STATUS", AppReviewStatus.class);
    }

    public void storeAppReviewStatus(AppReviewStatus status) {
        db.putData("APP_REVIEW_STATUS", status);
    }

    public PassportInfo getPassportInfo(String userId) {
        return (PassportInfo) db.getData("PASSPORTINFO" + userId, PassportInfo.class);
    }

    /** The passport's machine-readable zone as last scanned (base64 picture strip). */
    public String getPassport(String userId) {
        return (String) db.getData("PASSPORT" + userId, String.class);
    }

    public void deletePassport(String userId) {
        db.clearData("PASSPORT" + userId);
        db.clearData("PASSPORTINFO" + userId);
    }

    /** The support tickets of a user (or, with nobody signed in, of this device), under the key the ticket list reads. */
    public void storeTickets(List<Ticket> tickets, String userOrDeviceId) {
        db.putData("TICKETS" + userOrDeviceId, new ArrayList<>(tickets));
    }
}
