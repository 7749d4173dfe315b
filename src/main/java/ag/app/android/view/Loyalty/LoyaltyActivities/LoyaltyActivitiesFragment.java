/*
 * Lists a loyalty program's activity entries. The program id argument selects both the cached
 * entry list in the hotel database and the reward program, and each entry becomes an
 * EntryComponent in the activities layout with first and last flags. Without arguments, entries or
 * a reward, the bare layout is returned with no nav bar setup.
 */
package ag.app.android.view.Loyalty.LoyaltyActivities;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoyaltyActivitiesFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.YourActivity.EntryComponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyActivitiesFragment extends BaseFragment {

    public LoyaltyActivitiesFragmentLayoutBinding binding;

    /**
     * The injected value is replaced in onCreateView by one from the application component's
     * provider.
     */
    @Inject
    public HotelDb hotelDb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoyaltyActivitiesFragmentLayoutBinding.inflate(inflater, container, false);

        hotelDb = ((AeroGuestApplication) getActivity().getApplication()).component.hotelDbProvider.get();

        List<Entry> entries = null;
        Reward reward = null;

        // Activities are cached per program id
        if (getArguments() != null) {
            String programId = getArguments().getString("ProgramIdKey");
            try {
                // Entries are stored under the key prefix plus the id, e.g. "LOYALTY_ACTIVITIES42"
                // for "42"; any failure reading or casting them is treated as no cached data.
                entries = (ArrayList<Entry>) hotelDb.db.getData("LOYALTY_ACTIVITIES" + programId, ArrayList.class);
            } catch (Exception e) {
                entries = null;
            }
        }

        if (getArguments() != null)
            reward = hotelDb.getRewardProgram(getArguments().getString("ProgramIdKey"));

        if (Utils.isCollectionEmpty(entries) || reward == null) return binding.getRoot();

        if (!TextUtils.isBlank(reward.getProgramName()))
            binding.navBar.setActivityTitleHeader(reward.getProgramName());

        binding.navBar.setActivityTitleBody(Utils.getString(getContext(), R.string.myRewards_yourActivity));

        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> {
            getActivity().onBackPressed();
        });

        for (Entry entry : entries) {
            EntryComponent entryComponent = new EntryComponent(getContext());
            // A single-entry list takes only this branch, so its one row gets both the top flag and
            // the bottom one.
            if (entries.indexOf(entry) == 0)
                entryComponent.addActivity(entries.size() == 1, true, entry, reward);
            else
                entryComponent.addActivity(entries.indexOf(entry) == entries.size() - 1, false, entry, reward);
            binding.activitiesLayout.addView(entryComponent);
        }

        return binding.getRoot();
    }
}
