package ag.app.android.Model.Key.Hotek;

/**
 * The kinds of door a pin code or door key opens, by the names the server gives a door's type.
 */
public enum DoorType {
    Main, Room, Garage, Spa, Front, Fitness
}
