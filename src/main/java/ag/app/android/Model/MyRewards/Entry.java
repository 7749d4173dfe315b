package ag.app.android.Model.MyRewards;

import java.io.Serializable;

/**
 * Entry, as the server sends it and the screens use it.
 */
public class Entry implements Serializable {
    private String CreatedDate;
    private String RewardType;
    private String BonusPoint;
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
        return RewardType;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }

    public String getBonusPoint() {
        return BonusPoint;
    }

    public void setBonusPoint(String bonusPoint) {
        BonusPoint = bonusPoint;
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
