/*
 * Holds a LinkedIn member's first name, last name, id and email as four mutable strings, each with
 * its own getter and setter. Being Serializable, the whole profile can be written out through Java
 * serialization.
 */
package ag.app.android.Model.User.LinkedIn;

import java.io.Serializable;

/**
 * Linked in profile, as the server sends it and the screens use it.
 */
public class LinkedInProfile implements Serializable {
    private String FirstName;
    private String LastName;
    private String Id;
    private String Email;

    /**
     * Leaves every field null until a setter fills it, so a reader must allow for a missing name,
     * id or email.
     */
    public LinkedInProfile() {
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
