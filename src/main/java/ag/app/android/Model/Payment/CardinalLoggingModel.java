/*
 * Carries one log record of a code, a message and a detail, all as text. It is built either empty
 * and filled by setters, or filled in one step by the three-argument constructor.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Cardinal logging model, as the server sends it and the screens use it.
 */
public class CardinalLoggingModel implements Serializable {
    private String LogCode;
    private String LogMessage;
    private String LogDetail;

    public CardinalLoggingModel() {
    }

    /**
     * Arguments follow field order: code, message, detail. None is checked, so a null stays null.
     */
    public CardinalLoggingModel(String logCode, String logMessage, String logDetail) {
        LogCode = logCode;
        LogMessage = logMessage;
        LogDetail = logDetail;
    }

    public String getLogCode() {
        return LogCode;
    }

    public void setLogCode(String logCode) {
        LogCode = logCode;
    }

    public String getLogMessage() {
        return LogMessage;
    }

    public void setLogMessage(String logMessage) {
        LogMessage = logMessage;
    }

    public String getLogDetail() {
        return LogDetail;
    }

    public void setLogDetail(String logDetail) {
        LogDetail = logDetail;
    }
}
