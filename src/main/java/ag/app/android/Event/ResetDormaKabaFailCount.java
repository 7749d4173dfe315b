package ag.app.android.Event;

/** Asks the DormaKaba key screen to start its unlock failure count again. */
public class ResetDormaKabaFailCount {
}
