/*
 * Shows a hotel landing screen that offers a Grab booking and, when available, a book-a-stay
 * option. onCreate sets the shared-element transitions. onCreateView binds views by hand, takes
 * its dependencies from the application component, restarts a Firebase trace, loads the
 * GrabBookingResponseModel from BookingsDb and fills a GrabAdapter with HotelFacilityRules rows.
 * Taps come back through onAreaClicked, which records a metric and asks the host GrabActivityView
 * for the next screen. onViewCreated, onAreaClicked and onDestroy use binding, tracer or the model
 * that onCreateView sets up, so they depend on it having run first.
 */
package ag.app.android.view.Grab.GrabOptionsFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.FirebaseUtils.Tracer.FirebaseTracer;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Locker.HotelFacilityRules;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabOptionsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Grab.GrabActivityView;
import ag.app.android.view.Grab.GrabAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class GrabOptionsFragment extends BaseFragment implements GrabOptionsView {
    /**
     * These injected fields are overwritten in onCreateView from the application component's
     * providers.
     */
    @Inject public FontProvider fontProvider;
    @Inject public BookingsDb bookingsDb;
    @Inject
    public AGLogger logger;
    /**
     * Set from getGrabModel in onCreateView, and null when the fragment has no arguments.
     * onAreaClicked and onViewCreated read it.
     */
    public GrabBookingResponseModel grabBookingResponseModel;
    public GrabOptionsFragmentBinding binding;
    /**
     * Recreated on every onCreateView; onDestroy also uses it.
     */
    public FirebaseTracer tracer;

    @Override
    public void onAreaClicked(HotelFacilityRules rules) {
        try {
            // Assumes the host activity implements GrabActivityView. Any other host throws
            // ClassCastException, which the catch below does not handle.
            GrabActivityView grabActivityView = (GrabActivityView) getActivity();
            // The row's type string is mapped to a GrabAdapter.itemTypes constant, and the branch
            // is chosen by that constant's ordinal. The rows built here use "Grab" and
            // "BookAStay". A string that names no constant throws IllegalArgumentException, which
            // is only printed, so the tap does nothing.
            switch (GrabAdapter.itemTypes.valueOf(rules.getType()).ordinal()) {
                case 0:
                    tracer.increment("GrabDidChooseGrabBooking");
                    // Each choice is recorded twice: once as a tracer counter and once as a
                    // one-entry metric map with value 1 sent to the logger.
                    logger.withMetricI(new HashMap<String, Integer>() {
                        {
                            put("GrabDidChooseGrabBooking", 1);
                        }
                    });
                    grabActivityView.showDetermineBooking();
                    break;
                case 1:
                    tracer.increment("GrabDidChooseBookAStay");
                    logger.withMetricI(new HashMap<String, Integer>() {
                        {
                            put("GrabDidChooseBookAStay", 1);
                        }
                    });
                    // The Book A Stay row is only added when this hotel and its primary image are
                    // non-null, so the value passed here is non-null for rows built by this
                    // fragment.
                    grabActivityView.showBookAStay(grabBookingResponseModel.getBookAStayHotel());
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same inflated transition serves both enter and return, so the shared image animates
        // the same way in both directions.
        Transition enterExitTransition = TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.change_image_transform);
        setSharedElementEnterTransition(enterExitTransition);
        setSharedElementReturnTransition(enterExitTransition);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.grab_options_fragment, container, false);
        TextView imageTextView = ViewBindings.findChildViewById(root, R.id.image_text_view);
        if (imageTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.image_text_view)));
        }
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.image_view)));
        }
        TextView itemDescriptionText = ViewBindings.findChildViewById(root, R.id.item_description_text);
        if (itemDescriptionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.item_description_text)));
        }
        FullScreenNavbar navBar = ViewBindings.findChildViewById(root, R.id.nav_bar);
        if (navBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.nav_bar)));
        }
        RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(root, R.id.options_recycler_view);
        if (optionsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.options_recycler_view)));
        }
        binding = new GrabOptionsFragmentBinding((ConstraintLayout) root, imageTextView, imageView,
                itemDescriptionText, navBar, optionsRecyclerView);

        // Dependencies come straight from the application object, which must be an
        // AeroGuestApplication. bookingsDb must be assigned before getGrabModel is called below.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component =
                ((AeroGuestApplication) getActivity().getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        fontProvider = component.fontProvider.get();
        logger = component.providesLoggerProvider.get();

        // When the view is recreated, for example on return from the back stack, the previous
        // trace is stopped before a new one starts. This keeps a single trace running per
        // fragment.
        if (tracer != null) {
            ((Trace) tracer.myTrace).stop();
        }
        tracer = new FirebaseTracer("GrabHotelActionSelectionTrace");
        ((Trace) tracer.myTrace).start();

        fontProvider.setFont(binding.imageTextView, "Poppins-Bold");
        fontProvider.setFont(binding.itemDescriptionText, "Poppins-Medium");

        logger.withMetricI(new HashMap<String, Integer>() {{ put ("GrabWasPresentedWithHotelOptions", 1); }} );

        binding.navBar.setOnCloseButtonClickedListener(view -> onBackPressed());
        binding.itemDescriptionText.setText(Utils.getString(getContext(), R.string.grab_whatCanWeDo));

        // Null when there are no arguments or the database returns nothing. In that case the block
        // below is skipped, leaving only the nav bar and description with no options list.
        grabBookingResponseModel = getGrabModel();

        if(grabBookingResponseModel != null) {
            if(!TextUtils.isBlank(grabBookingResponseModel.getHotelName())) {
                // A blank hotel name leaves the header text as the layout defines it. Otherwise
                // the name is formatted into the welcome string and uppercased.
                binding.imageTextView.setText(Utils.getString(getContext(), R.string.locker_welcomeTo, grabBookingResponseModel.getHotelName()).toUpperCase());
            }

            binding.optionsRecyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
            binding.optionsRecyclerView.setHasFixedSize(true);

            ArrayList<HotelFacilityRules> rules = new ArrayList<>();

            // The Grab row is always added first. Its image URL comes from the model and may be
            // null.
            rules.add(new HotelFacilityRules(
                    Utils.getString(getContext(), R.string.grab_grabBooking),
                    getString(R.string.grab_grabABooking),
                    grabBookingResponseModel.getGrabImageUrl(), "Grab"));

            // The second check reloads the model through getGrabModel instead of using the field,
            // so the database is queried again.
            if(grabBookingResponseModel.getBookAStayHotel() != null
                    && getGrabModel().getBookAStayHotel().getPrimaryHotelImage() != null) {
                rules.add(new HotelFacilityRules(
                        Utils.getString(getContext(), R.string.menu_bookAStay),
                        getString(R.string.grab_needABed),
                        grabBookingResponseModel.getBookAStayHotel().getPrimaryHotelImage().getImageUrl(), "BookAStay"));
            }

            // The fragment itself is the click callback, so adapter taps arrive in onAreaClicked.
            GrabAdapter grabAdapter = new GrabAdapter(rules, getContext(), fontProvider, this);
            binding.optionsRecyclerView.setAdapter(grabAdapter);

            setSupportFeatureContext(SupportEnums.SupportFeatures.Grab.label);
            setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.HotelLandingPage.name());
            if (grabBookingResponseModel != null) {
                addAdditionalSupportInformation("Hotel", grabBookingResponseModel.getHotelName());
                addAdditionalSupportInformation("HotelId", grabBookingResponseModel.getHotelId());
                grabBookingResponseModel.getBookAStayHotel();
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Increments the cancelled counter on every destroy. tracer is only non-null once
        // onCreateView has run.
        tracer.increment("GrabWasPresentedWithHotelOptionsCancelled");
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The enter transition waits for the header image. Every path below, whether Glide fails,
        // Glide succeeds or there is no URL, calls startPostponedEnterTransition, so the screen
        // never stays blocked.
        postponeEnterTransition();

        if (getArguments() != null) {
            // This name must equal the transition name of the shared view on the source screen for
            // the image to animate between them.
            String nameKey = getArguments().getString("nameKey");
            if (nameKey != null) {
                binding.imageView.setTransitionName(nameKey);
            }
        }

        if (grabBookingResponseModel != null && grabBookingResponseModel.getGrabImageUrl() != null) {
            final String imageUrl = grabBookingResponseModel.getGrabImageUrl();
            Drawable errorImage = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
            Glide.with(this).load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            startPostponedEnterTransition();
                            // Returning false lets Glide still place the error drawable into the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            startPostponedEnterTransition();
                            return false;
                        }
                    })
                    .apply(new RequestOptions().dontTransform().centerCrop().error(errorImage))
                    .into(binding.imageView);
        } else {
            startPostponedEnterTransition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public GrabBookingResponseModel getGrabModel() {
        // Each call looks up the "GrabOptionsKey" argument in bookingsDb again. It returns null
        // without arguments and needs bookingsDb to be set already.
        return getArguments() != null ? (bookingsDb.getGrabOptions(getArguments().getString("GrabOptionsKey"))) : (null);
    }
}
