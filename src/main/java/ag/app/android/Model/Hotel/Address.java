package ag.app.android.Model.Hotel;

/**
 * A hotel's address: a postal address like a user's.
 */
public class Address extends ag.app.android.Model.User.Address {
}
