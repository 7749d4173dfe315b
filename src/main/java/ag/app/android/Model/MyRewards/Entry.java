package ag.app.android.Model.MyRewards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a loyalty membership's activity: when, what kind of reward, the bonus it was for and
 * the points.
 */
public class Entry implements Serializable {
    private String CreatedDate;
    @SerializedName("RewardType")
    private String rewardType;
    @SerializedName("BonusPoint")
    private String bonusPoint;

    /** The kinds of reward an entry gives. */
    public enum RewardType {
        StampCard, Discount, Points
    }

    /** What a bonus entry was given for. */
    public enum BonusPoint {
        Welcome, Refer, Share, Cancel, Pause, CheckInRoom, AdditionalBillItems
    }
    private String Text;
    private double PointAmount;

    public Entry() {
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getBonusPoint() {
        return bonusPoint;
    }

    public void setBonusPoint(String bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public double getPointAmount() {
        return PointAmount;
    }

    public void setPointAmount(double pointAmount) {
        PointAmount = pointAmount;
    }
}
