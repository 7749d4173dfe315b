/*
 * Holds one user's membership in a loyalty programme: which programme, which user, its own id, a
 * status and a description. It is a plain bean with a no-argument constructor and a getter and
 * setter for each field, so nothing checks the values or keeps them consistent.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

/**
 * Member, as the server sends it and the screens use it.
 */
public class Member implements Serializable {
    private String Description;
    private String ProgramId;
    private String Id;
    private String UserId;
    /**
     * The status is plain text, not one of the enums Entry declares, and no value is checked here.
     */
    private String MemberStatus;

    public Member() {
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getMemberStatus() {
        return MemberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        MemberStatus = memberStatus;
    }
}
