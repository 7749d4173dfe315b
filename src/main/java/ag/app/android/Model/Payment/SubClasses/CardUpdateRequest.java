package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * Card update request, as the server sends it and the screens use it.
 */
public class CardUpdateRequest implements Serializable {
    private String Value0;
    private boolean Value1;

    public CardUpdateRequest() {
    }

    public CardUpdateRequest(String value0, boolean value1) {
        Value0 = value0;
        Value1 = value1;
    }

    public String getValue0() {
        return Value0;
    }

    public void setValue0(String value0) {
        Value0 = value0;
    }

    public boolean getValue1() {
        return Value1;
    }

    public void setValue1(boolean value1) {
        Value1 = value1;
    }
}
