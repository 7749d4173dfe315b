/*
 * Formats a card expiry field as MM/YY while the user types and mirrors the value into the card
 * preview. onTextChanged clears any error and records whether the edit added characters.
 * afterTextChanged then pads single-digit months, caps the text at five characters, adds or
 * removes the slash, and flags a month above 12 or a year before the current one. Finally it
 * passes a zero-padded MM/YY string and the typed length to AddCardView.setExpiry.
 */
package ag.app.android.view.Payment.AddCard.Utils;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import java.util.Calendar;

/**
 * Comprehensive class which formats expiry textView so that it has the typical formatting associated with month/year entries.
 */
public final class CreditCardExpiryTextWatcher implements TextWatcher {

    public final MaterialEditText etCard;
    public final AddCardView listener;
    /**
     * Read once at construction and compared with the four-digit year built from the two typed
     * year digits.
     */
    public final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Set in onTextChanged and read in afterTextChanged; true when the edit inserted more
     * characters than it replaced.
     */
    public boolean longer = false;

    public CreditCardExpiryTextWatcher(@NonNull MaterialEditText etCard, @NonNull AddCardView listener) {
        this.etCard = etCard;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Errors are cleared on every edit and raised again only if afterTextChanged finds the new
        // text invalid.
        this.etCard.removeError();
        if(count > before) longer = true;
        else longer = false;
    }

    /**
     * formats the expiry string so that it matches typical month/year formatting.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String date = s.toString();
        int length = date.length();

        // a single month digit above 1 gets a leading zero
        if (length == 1 && !date.contains("/")) {
            // A month cannot start with 2 to 9, so "5" becomes "05".
            if (Integer.parseInt(date) > 1) {
                date = "0" + date;
                length = date.length();
                etCard.setText(date);
                etCard.setSelection(etCard.getText().length());
            }
        }

        if (length >= 6) {
            // Drops the last character, e.g. "12/345" becomes "12/34".
            s.delete(length - 1, length); // limit input to MM/YY
            return;
        }

        StringBuilder builder = new StringBuilder(date);
        if (length == 2) {
            // On deletion, delete(1,3) clamps to the end of the two-character text, so "05"
            // becomes "0".
            if (!longer) {
                // removing '/'
                builder.delete(1, 3);
                length--;
                etCard.setText(builder.toString());
                etCard.setSelection(etCard.getText().length());
            } else {
                if (!builder.toString().contains("/")) {
                    // Typing the second month digit adds the slash: "05" becomes "05/", and length
                    // becomes 3.
                    builder.append("/");
                    length++;
                    etCard.setText(builder.toString());
                    etCard.setSelection(etCard.getText().length());
                }
            }

        }
        if (length >= 4) {
            if (date.contains("/")) {
                String[] arr = date.split("/");
                // A first part of three or more digits is rebuilt with the slash after two, e.g.
                // "123/" becomes "12/3".
                if (arr[0].length() >= 3) {
                    builder.delete(0, builder.length());
                    builder.append(arr[0]);
                    builder.insert(2, "/");
                    etCard.setText(builder.toString());
                    etCard.setSelection(etCard.getText().length());
                } else if (arr.length >= 2) {
                    if (arr[1].length() >= 3) {
                        builder.delete(0, builder.length());
                        builder.append(arr[1]);
                        builder.insert(2, "/");
                        etCard.setText(builder.toString());
                        etCard.setSelection(etCard.getText().length());
                    }
                }
            } else {
                // Four characters without a slash get one inserted, e.g. "1234" becomes "12/34".
                builder.insert(2, "/");
                etCard.setText(builder.toString());
                etCard.setSelection(etCard.getText().length());
            }
        }

        // show an error for an invalid month or a past year
        if (length >= 3 && !date.substring(0,2).contains("/")
                && Integer.parseInt(date.substring(0,2)) > 12) {
            etCard.showError(Utils.getString(etCard.getContext(), R.string.addCard_dateError));
        }

        // The two year digits are prefixed with "20" before being compared with currentYear.
        if (length >= 5 && !date.substring(3,5).contains("/")
                && Integer.parseInt(new StringBuilder("20").append(date.substring(3,5)).toString())
                < currentYear) {
            etCard.showError(Utils.getString(etCard.getContext(), R.string.addCard_dateError));
        }

        // send update to view to update Expiry block
        if(length == 0) {
            listener.setExpiry("00/00", 0);
        }
        else {
            // Pads to five characters, putting "/" at the third position and "0" elsewhere, e.g.
            // "1" becomes "10/00" and "05/" becomes "05/00".
            String temp = builder.toString().trim();
            int position = temp.length() + 1;
            if (position < 6) {
                do {
                    builder.append(position == 3 ? "/" : "0");
                    position++;
                } while (position <= 5);
            }
            listener.setExpiry(builder.toString(), length);
        }
    }
}
