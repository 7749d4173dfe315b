package ag.app.android.view.Introduction.TermsAndConditions;

/**
 * A screen that shows a terms or policy text once it has arrived (HTML).
 */
public interface TermsAndConditionsView {
    void showText(String text);
}
