/*
 * Shows the user's loyalty reward programs in a vertical, pull-to-refresh list. It first paints
 * programs cached in the local database, then asks the injected presenter for fresh ones, which
 * come back through the LoyaltyView callbacks. onCreateView must run before the other methods,
 * because it inflates the binding, injects the fields, attaches the presenter, and builds the
 * layout manager and result launcher that they use. Tapping a reward stores it in the hotel
 * database and opens its detail activity, whose result can route the user to rebooking.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MyRewardsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyListFragment extends BaseFragment implements LoyaltyView {
    @Inject public LoyaltyPresenter presenter;
    @Inject public FontProvider fontProvider;
    @Inject public AGLogger logger;
    @Inject public HotelDb hotelDb;
    @Inject public BookingsDb bookingsDb;
    @Inject public Preferences preferences;

    public MyRewardsFragmentBinding binding;
    public LoyaltyAdapter adapter;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public LinearLayoutManager linearLayoutManager;

    /**
     * When the arguments carry a non-blank "ProgramId", scrolls to the first program with that id.
     * The adapter is built on the first call only; later calls swap both lists on the same adapter
     * and redraw every row.
     */
    @Override public void initRewardsList(List<Reward> programList, List<Reward> archivedPrograms) {

        if (getArguments() != null && !TextUtils.isBlank(getArguments().getString("ProgramId")) && !Utils.isCollectionEmpty(programList)) {
            for (Reward program : programList) {
                if (program.getProgramId() != null && getArguments() != null && program.getProgramId().equals(getArguments().getString("ProgramId"))) {
                    linearLayoutManager.scrollToPosition(programList.indexOf(program));
                    break;
                }
            }
        }

        if (adapter == null) {
            adapter =
                new LoyaltyAdapter(fontProvider, getActivity(), programList, this, archivedPrograms, bookingsDb);
            binding.rewardsRecyclerView.setAdapter(adapter);
        } else {
            adapter.programs = programList;
            adapter.archivedPrograms = archivedPrograms;
            adapter.notifyDataSetChanged();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MyRewardsFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        presenter.attachView(this);

        // Registered here, during view creation, since AndroidX requires result launchers to be
        // registered before the fragment starts. Rebooking runs only for result code 200 with
        // data; if the host activity is not a NavigationDrawerView, the cast throws and is caught.
        activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 200 && result.getData() != null) {
                    Intent intent = result.getData();
                    String actionName = intent.getStringExtra("BookAgainId");
                    try {
                        ((NavigationDrawerView) getActivity()).directToBookAgain(actionName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rewardsRecyclerView.setLayoutManager(linearLayoutManager);
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Black, R.color.colorPrimaryDark);
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            // Turns on the shared loading state only if it is not already on, then refetches; the
            // spinner is cleared later by showLoading(false).
            if (!Utils.isLoading) Utils.toggleIsLoading(getActivity(), true);
            presenter.fetchRewards();
        });

        return binding.getRoot();
    }

    @Override public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list is reloaded after returning from a reward's
        // detail screen.
        presenter.fetchRewards();
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RewardsProgramList.name());
        setSupportFeatureContext(SupportEnums.SupportFeatures.Rewards.label);
    }

    @Override public void onViewCreated(View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cache keys are the prefix plus the user id, which keeps each user's lists apart. A null
        // user throws inside each try, which leaves both lists null.
        User user = preferences.getCurrentUser();

        // Cached lists are optional; a failed read leaves them null
        List<Reward> progList = null;
        try {
            progList = (List<Reward>) hotelDb.db.getData("LOYALTY_PROGRAMS" + user.getUserId(), ArrayList.class);
        } catch (Exception e) {
        }
        List<Reward> archProgList = null;
        try {
            archProgList =
                (List<Reward>) hotelDb.db.getData("ARCHIVED_LOYALTY_PROGRAMS" + user.getUserId(), ArrayList.class);
        } catch (Exception e) {
        }

        // Cached archives are used only alongside a non-empty program list; archProgList may still
        // be null here.
        if (!Utils.isCollectionEmpty(progList)) {
            initRewardsList(progList, archProgList);
        }

        presenter.setUserHasSeenRewardsList();
    }

    @Override public void showBookAStay(String actionName) {
        try {
            ((NavigationDrawerView) getActivity()).directToBookAgain(actionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void showError(String error) {
        super.showError(error);
        showLoading(false);
    }

    /**
     * Hiding also stops the swipe-to-refresh spinner, so a pull gesture ends when loading finishes
     * or when showError reports a failure.
     */
    @Override public void showLoading(boolean showProgressBar) {
        if (showProgressBar) {
            binding.lottieLoader.playAnimation();
            binding.loaderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loaderLayout.setVisibility(View.GONE);
            binding.lottieLoader.cancelAnimation();
            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Clears the change flag on the adapter's matching entry and redraws just that row. indexOf
     * gives -1 when the reward is not in the active list, for example an archived one, so nothing
     * is redrawn then.
     */
    @Override public void showReward(Reward reward, String fragmentType, View v) {
        if (reward.isHasChanges()) {
            int index = adapter.programs.indexOf(reward);
            if (index >= 0) {
                adapter.programs.get(index).setHasChanges(false);
                adapter.notifyItemChanged(index);
            }
        }

        // Archived items give no view, so they open without the shared-element transition.
        ActivityOptionsCompat activityOptions = v == null ? null
            : ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, "loyalty");

        Intent intent = new Intent(getContext(), LoyaltyUniverseActivity.class);
        // The reward is stored under its id before launch, and the intent carries only that id
        // under "RewardsKey".
        hotelDb.storeRewardProgram(reward.getId(), reward);
        intent.putExtra("Action", fragmentType);
        intent.putExtra("RewardsKey", reward.getId());
        activityResultLauncher.launch(intent, activityOptions);
        // An anonymous HashMap subclass holding a single entry records one tap metric for each
        // opened reward.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapCardFromMyRewardsList", 1);
        }});
    }
}
