/*
 * Summarises one request thread for a list: the thread's id, subject and creation time, plus
 * Doors. It also holds the latest message with its time, sender id, first name, profile image and
 * whether it has been seen. Every field has a getter and setter, so screens may change an entry in
 * place. The empty constructor leaves strings and dates null and the seen flag false.
 */
package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.Date;

/**
 * Request, as the server sends it and the screens use it.
 */
public class Request implements Serializable {
    private String Doors;
    /**
     * The getter is named isLastRequestIsSeen, keeping the field's full name after the is prefix.
     */
    private boolean LastRequestIsSeen;
    private String Id;
    /**
     * Both times are Date objects held by reference, and the getters and setters neither copy nor
     * compare them. Nothing stops the created time from falling after the last request time.
     */
    private Date CreatedRequestTime;
    private String LastRequestMessage;
    private String FirstName;
    private String SenderId;
    private String LastRequestProfileImage;
    private String Subject;
    private Date LastRequestTime;

    public Request() {
    }

    public String getDoors() {
        return Doors;
    }

    public void setDoors(String doors) {
        Doors = doors;
    }

    public boolean isLastRequestIsSeen() {
        return LastRequestIsSeen;
    }

    public void setLastRequestIsSeen(boolean lastRequestIsSeen) {
        LastRequestIsSeen = lastRequestIsSeen;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Date getCreatedRequestTime() {
        return CreatedRequestTime;
    }

    public void setCreatedRequestTime(Date createdRequestTime) {
        CreatedRequestTime = createdRequestTime;
    }

    public String getLastRequestMessage() {
        return LastRequestMessage;
    }

    public void setLastRequestMessage(String lastRequestMessage) {
        LastRequestMessage = lastRequestMessage;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public String getLastRequestProfileImage() {
        return LastRequestProfileImage;
    }

    public void setLastRequestProfileImage(String lastRequestProfileImage) {
        LastRequestProfileImage = lastRequestProfileImage;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public Date getLastRequestTime() {
        return LastRequestTime;
    }

    public void setLastRequestTime(Date lastRequestTime) {
        LastRequestTime = lastRequestTime;
    }
}
