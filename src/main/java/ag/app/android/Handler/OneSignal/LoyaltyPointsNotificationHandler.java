package ag.app.android.Handler.OneSignal;

import ag.app.android.Handler.Handler;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Handles "LoyaltyPointsReceived" notifications: the guest earned points in a programme, whose
 * screen ("RewardId", the programme as the loyalty tab stored it) opens.
 */
public final class LoyaltyPointsNotificationHandler implements Handler {
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final Context context;

    public LoyaltyPointsNotificationHandler(Map<String, Object> dictionary, boolean isAppInFocus, Context context) {
        this.dictionary = dictionary;
        this.isAppInFocus = isAppInFocus;
        this.context = context;
    }

    @Override
    public void handleMessage() {
        Intent intent = new Intent(context, LoyaltyUniverseActivity.class);
        intent.putExtra("RewardsKey", String.valueOf(dictionary.get("RewardId")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
