package ag.app.android.view.Payment.AddCard.Utils;

import ag.app.android.Utils.TextUtils;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/**
 * Comprehensive class which formats cardTextView so that it has the typical formatting associated with credit card entries.
 */
public final class CreditCardFormattingTextWatcher implements TextWatcher {

    public final AddCardView listener;

    public CreditCardFormattingTextWatcher(@NonNull AddCardView listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeping this empty since we do all validation after the edit
    }

    /**
     * formats the card number, padded with zeros, and passes it to the view.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        int inputLen = inputText.length();
        StringBuilder builder = new StringBuilder(inputText);
        int count;
        // Card type is decided from at most the first 4 characters.
        listener.validateCardType(inputText.trim().substring(0, Math.min(inputLen, 4)));
        // The maximum length depends on the card type only once 4 characters are typed. Before
        // that it is 16.
        if(inputLen >= 4) {
            count = listener.getCardMaxLength();
        }else {
            count = 16;
        }
        listener.formatLength(count);
        if(inputLen == 0) {
            listener.setNumber("0000 0000 0000 0000", 0);
        }
        else {
            // Pads with zeros to the maximum length, for example "4111" with count 16 →
            // "4111000000000000".
            int len = builder.toString().trim().length() + 1;
            if (len < count + 1) {
                do {
                    builder.append("0");
                    len++;
                } while (len <= count);
            }
            // The second argument adds one for each full group of four typed characters, for
            // example 8 → 10.
            listener.setNumber(TextUtils.insertPeriodically(builder.toString().trim()), inputLen+(inputLen/4));
        }

        // Focus moves on only when the input length is exactly the maximum.
        if(inputLen == count)
            listener.focusNext();
    }
}
