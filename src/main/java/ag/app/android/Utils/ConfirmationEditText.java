/*
 * An edit text for one digit of an SMS code that intercepts keyboard input at the input-connection
 * level. Its wrapper turns a one-character backspace into DEL key events. When a listener is set,
 * DEL clears the listener's number field, a digit key replaces that field's text, and the event is
 * consumed. The listener is cast to AgSMSCodeInput, so it must be one.
 */
package ag.app.android.Utils;

import ag.app.android.view.Components.AgSMSCodeInput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ConfirmationEditText extends AppCompatEditText {
  public deleteFieldListener mListener;

  public ConfirmationEditText(Context context) {
    super(context);
  }

  public ConfirmationEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConfirmationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    return new ConfirmationEditTextInputConnection(super.onCreateInputConnection(outAttrs));
  }

  public void setListener(deleteFieldListener listener) {
    mListener = listener;
  }

  public final class ConfirmationEditTextInputConnection extends InputConnectionWrapper {
    public ConfirmationEditTextInputConnection(InputConnection target) {
      super(target, true);
    }

    @Override
    public final boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
      // Sending a one-character backward delete as a DEL down/up pair routes it through
      // sendKeyEvent below, so it is handled like a hardware backspace.
      if (beforeLength == 1 && afterLength == 0) {
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
      }

      return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
        if (mListener != null) {
          ((AgSMSCodeInput) mListener).binding.number.setText("");

          // Returning here means the event never reaches the wrapped connection.
          return false;
        }
      }
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() >= KeyEvent.KEYCODE_0 &&
              event.getKeyCode() <= KeyEvent.KEYCODE_9) {
        if (mListener != null) {
          // KEYCODE_0 is 7 and KEYCODE_9 is 16, so subtracting 7 gives the digit; KEYCODE_5 (12)
          // yields "5".
          String text = String.valueOf(event.getKeyCode() - 7);
          ((AgSMSCodeInput) mListener).binding.number.setText(text);
          return false;
        }
      }
      return super.sendKeyEvent(event);
    }
  }
  /**
   * A marker with no methods. setListener stores it, and sendKeyEvent casts it to AgSMSCodeInput
   * to reach its number field.
   */
  public interface deleteFieldListener {
  }
}
