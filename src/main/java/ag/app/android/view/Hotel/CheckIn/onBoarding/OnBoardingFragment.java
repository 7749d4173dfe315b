/*
 * Builds the check-in onboarding pager for one booking. It pulls its dependencies from the
 * application's component, looks up the booking and an optional stored hotel program from the
 * fragment arguments, and derives an ordered list of onboarding steps from them. That list is
 * filtered into the steps that get marked in the pager, and the marked count decides how the
 * button is coloured and whether the page indicator shows. Taps on the button go to
 * OnBoardingClickListener, and page changes go to OnBoardingPageListener, which gets the marked
 * steps and the hotel colour.
 */
package ag.app.android.view.Hotel.CheckIn.onBoarding;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.OnBoardingFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInPresenter;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import javax.inject.Inject;

public class OnBoardingFragment extends BaseFragment implements Loading {
	public OnBoardingFragmentBinding binding;
	@Inject
	public BookingsDb bookingsDb;
	@Inject
	public HotelDb hotelDb;
	@Inject
	public FontProvider fontProvider;
	@Inject
	public AGLogger logger;
	public ReservationModel booking;
	public Program hotelProgram;
	
	@Override
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = OnBoardingFragmentBinding.inflate(inflater, container, false);
		final View view = binding.getRoot();
		
		AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
		DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
		// Each dependency is taken from its provider on the application component, so the injected
		// fields are filled before any database or font call below.
		fontProvider = component.fontProvider.get();
		component.preferences();
		this.bookingsDb = component.bookingsDbProvider.get();
		this.hotelDb = component.hotelDbProvider.get();
		logger = component.providesLoggerProvider.get();
		
		// With no arguments, getBooking receives null, and the whole step setup below is skipped
		// if that yields no booking.
		booking = bookingsDb.getBooking(getArguments() != null ? getArguments().getString("BookingId") : null);
		String programId = getArguments() != null ? getArguments().getString("HotelProgramIdKey") : null;
		Program program = null;
		try {
			// The key is the prefix plus the id, for example "HOTEL_PROGRAM42". A null id is
			// concatenated as the text "null". Any failure in the lookup leaves hotelProgram null,
			// so no Rewards step is added.
			program = (Program) hotelDb.db.getData("HOTEL_PROGRAM" + programId, Program.class);
		} catch (Exception e) {
			// No stored program: continue without one
		}
		hotelProgram = program;
		
		fontProvider.setPoppinsRegular(binding.onboardingCompleteView);
		fontProvider.setFont(binding.gotItButton, "Poppins-Bold");
		
		// The pager, button colours and click handler are only configured when a booking exists
		// and its check-in flow is non-empty. Otherwise the inflated view is returned
		// unconfigured.
		if (booking != null && !Utils.isCollectionEmpty(booking.getCheckInFlow())) {
			boolean chooseRoomStep = false;
			for (CheckInFlow checkInFlow : booking.getCheckInFlow()) {
				if (checkInFlow.getStep().equals("ChooseRoom")) {
					chooseRoomStep = true;
					break;
				}
			}
			
			ArrayList<CheckInFlow> steps = new ArrayList<>();
			
			// ChooseRoom is offered only when the booking's own flow contains that step and at
			// least one room image exists. The first image URL becomes the page image.
			if (booking.getRoomImageUrls() != null && !booking.getRoomImageUrls().isEmpty() && chooseRoomStep) {
				steps.add(new CheckInFlow("ChooseRoom", false,
						false, 1, booking.getRoomImageUrls().get(0)));
			}
			// Early is always added, so steps is never empty here.
			steps.add(new CheckInFlow("Early", false, false, 1, null));
			
			if (hotelProgram != null) {
				steps.add(new CheckInFlow("Rewards", false, false, 1, hotelProgram.getLogo()));
			}
			
			String hotelColor = booking.getHotelColor();
			
			// For example, the steps ChooseRoom, Early and Rewards, none at ordinal 2, give three
			// marked steps. A fourth qualifying step would be dropped by the cap.
			int markedCount = 0;
			ArrayList<CheckInFlow> markedSteps = new ArrayList<>();
			// Steps of the third check-in state are left out, and at most 3 steps are kept
			for (CheckInFlow step : steps) {
				// Every step name must match a CheckInPresenter.States constant, because valueOf
				// throws IllegalArgumentException otherwise, and that is not caught here.
				if (CheckInPresenter.States.valueOf(step.getStep()).ordinal() != 2 && markedCount < 3) {
					++markedCount;
					markedSteps.add(step);
				}
			}
			
			try {
				// With a single marked step the button is filled with the hotel colour and has
				// white text. With more steps the scheme is inverted: a white fill with
				// hotel-coloured text.
				if (markedSteps.size() == 1) {
					binding.gotItButton.setColor(Color.parseColor(hotelColor));
					binding.gotItButton.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
				} else {
					binding.gotItButton.setColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
					binding.gotItButton.setButtonTextColor(Color.parseColor(hotelColor));
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			
			if (booking != null) {
				final OnBoardingViewPagerAdapter adapter = new OnBoardingViewPagerAdapter(booking, steps, getActivity().getBaseContext());
				binding.onboardingViewPager.setAdapter(adapter);
				// Keeping as many offscreen pages as there are marked steps holds every marked
				// page in memory while the user swipes.
				binding.onboardingViewPager.setOffscreenPageLimit(markedSteps.size());
				binding.onboardingViewPager.addOnPageChangeListener(new OnBoardingPageListener(this, markedSteps, hotelColor));
				
				// The count indicator is shown only when there is more than one marked page to
				// move between.
				if (markedSteps.size() > 1) {
					binding.viewPagerCountIndicator.setVisibility(View.VISIBLE);
					binding.viewPagerCountIndicator.setViewPager(binding.onboardingViewPager);
				} else {
					binding.viewPagerCountIndicator.setVisibility(View.GONE);
				}
			}
			
			binding.gotItButton.setButtonText(Utils.getString(getContext(), R.string.checkin_startCheckin));
			binding.gotItButton.setOnClickListener(new OnBoardingClickListener(this));
		}
		
		return view;
	}
	
	/**
	 * Hiding the loading state also resets the button label to the start-check-in text.
	 */
	@Override
	public void hideLoading() {
		binding.gotItButton.hideLoading();
		binding.gotItButton.setButtonText(Utils.getString(getContext(), R.string.checkin_startCheckin));
	}
}
