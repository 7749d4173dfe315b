package ag.app.android.Utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text box under an SMS code's six slots. Once the code is whole, typing overwrites the next digit (the listener
 * sets that up); when the box loses focus no slot stays highlighted.
 */
public class SmsEditText extends AppCompatEditText {
    private ConfirmationEditTextListener listener;

    public SmsEditText(Context context) {
        super(context);
    }

    public SmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ConfirmationEditTextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() >= 6) listener.setupTextListener();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (listener != null && !focused) listener.clearHighlights();
    }

    public interface ConfirmationEditTextListener {
        void clearHighlights();

        void setupTextListener();
    }
}
