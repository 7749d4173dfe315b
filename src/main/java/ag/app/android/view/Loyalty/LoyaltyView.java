package ag.app.android.view.Loyalty;

import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * What the rewards presenter and the programme rows ask of the rewards list.
 */
public interface LoyaltyView extends View, Error {
    void initRewardsList(List<Reward> programList, List<Reward> archivedPrograms);
    void showLoading(boolean showProgressBar);
    void showBookAStay(String actionName);
    void showReward(Reward reward, String fragmentType, android.view.View view);
}
