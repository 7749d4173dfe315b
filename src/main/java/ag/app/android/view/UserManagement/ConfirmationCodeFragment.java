package ag.app.android.view.UserManagement;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.SmsConfirmationInput;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Asks for the SMS code sent to the number (argument "PhoneNumber"); the sixth digit hands the code to the listener,
 * and "send a new code" asks it for another.
 */
public class ConfirmationCodeFragment extends BaseFragment implements SmsConfirmationInput.ConfirmSmsCodeListener {
    public ConfirmationCodeListener listener;
    public SmsConfirmationInput codeInput;
    private View loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.confirmation_code_fragment, container, false);
        String phoneNumber = getArguments() != null ? getArguments().getString("PhoneNumber") : null;
        ((TextView) root.findViewById(R.id.confirmation_code_description)).setText(Utils.getString(getContext(), R.string.signUp_enterCode, phoneNumber));
        codeInput = root.findViewById(R.id.confirmation_code_input);
        codeInput.setListener(this);
        loader = root.findViewById(R.id.confirmation_code_loader);
        root.findViewById(R.id.send_new_code_text).setOnClickListener(v -> listener.SendNewCode());
        return root;
    }

    /** The six digits are in: the listener checks them. */
    public void confirmVerificationCode() {
        loader.setVisibility(View.VISIBLE);
        listener.OnCodeInput(codeInput.getConfirmationCode());
    }

    public void hideLoading() {
        loader.setVisibility(View.GONE);
    }

    /** A wrong code is cleared for the next try. */
    public void focusFirstNumber() {
        codeInput.binding.input.setText("");
        codeInput.binding.input.requestFocus();
    }

    public interface ConfirmationCodeListener {
        void SendNewCode();

        void OnCodeInput(String code);
    }

    /** A host whose back button is held while a code is checked. */
    public interface BackButtonListener {
        void setBackButtonEnabled(boolean enabled);
    }
}
