/*
 * Serializable bean for a rate-comment response. It nests an AuditData object and a list of
 * RateComment entries beside plain string fields. All fields are set through the full constructor
 * or the setters. The getters return exactly what was stored.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class RateCommentDescription implements Serializable {

    private AuditData auditData;
    private String incoming;
    private String echoToken;
    private String error;
    private String code;
    /**
     * The list may be null when never set; callers must check before iterating.
     */
    private List< RateComment > rateComments;
    private String hotel;
    private String date;
    private String lsection;
    /**
     * Held as an unparsed string; nothing here reads or checks its contents.
     */
    private String jsonData;

    public RateCommentDescription() {
    }

    @Override
    public String toString() {
        // auditData is printed last, out of declaration order. Its text comes from
        // AuditData.toString, and the list prints each RateComment through its own toString, so
        // the output nests both.
        return "RateCommentDescription [incoming = " + incoming + ", echoToken = " + echoToken + ", error = " + error + ", code = " + code + ", rateComments = " + rateComments + ", hotel = " + hotel + ", date = " + date + ", lsection = " + lsection + ", jsonData = " + jsonData + ", auditData = " + auditData + "]";
    }

    /**
     * The constructor stores the list reference it is given, not a copy. Later changes the caller
     * makes to that list show up in this object.
     */
    public RateCommentDescription(AuditData auditData, String incoming, String echoToken, String error, String code, List< RateComment > rateComments, String hotel, String date, String lsection, String jsonData) {
        this.auditData = auditData;
        this.incoming = incoming;
        this.echoToken = echoToken;
        this.error = error;
        this.code = code;
        this.rateComments = rateComments;
        this.hotel = hotel;
        this.date = date;
        this.lsection = lsection;
        this.jsonData = jsonData;
    }

    public AuditData getAuditData() {
        return auditData;
    }
    public String getCode() {
        return code;
    }
    public String getDate() {
        return date;
    }
    public String getEchoToken() {
        return echoToken;
    }
    public String getError() {
        return error;
    }
    public String getHotel() {
        return hotel;
    }
    public String getIncoming() {
        return incoming;
    }
    public String getJsonData() {
        return jsonData;
    }
    public String getLsection() {
        return lsection;
    }
    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's contents.
     */
    public List< RateComment > getRateComments() {
        return rateComments;
    }


    public void setAuditData(AuditData auditData) {
        this.auditData=auditData;
    }
    public void setCode(String code) {
        this.code=code;
    }
    public void setDate(String date) {
        this.date=date;
    }
    public void setEchoToken(String echoToken) {
        this.echoToken=echoToken;
    }
    public void setError(String error) {
        this.error=error;
    }
    public void setHotel(String hotel) {
        this.hotel=hotel;
    }
    public void setIncoming(String incoming) {
        this.incoming=incoming;
    }
    public void setJsonData(String jsonData) {
        this.jsonData=jsonData;
    }
    public void setLsection(String lsection) {
        this.lsection=lsection;
    }
    /**
     * Replaces the reference outright; passing null clears the comments.
     */
    public void setRateComments(List< RateComment > rateComments) {
        this.rateComments=rateComments;
    }
}
