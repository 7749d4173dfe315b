/*
 * Loads support topics for the create-ticket screen, sends new tickets and fetches terms text,
 * reporting each result to the attached view. Topic loading runs as a two-stage chain. If the
 * context-based request fails with a transport error on a live connection, the presenter asks for
 * the full topic list and hands that response to the all-topics callback, which has no further
 * fallback. Both topic callbacks filter and order topics the same way. Server errors and offline
 * failures end the chain with a fatal error on the view.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.CreateSupportTicketRequest;
import ag.app.android.Model.Support.Topic;
import ag.app.android.R;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsView;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public final class CreateSupportTicketPresenter extends BasePresenter<CreateSupportTicketView> {

    @Inject
    public Context context;

    @Inject
    public SupportApi supportApi;


    @Inject
    public CreateSupportTicketPresenter() {

    }

    /**
     * Handles the first topic request. Each handler returns early when no view is attached, so a
     * late response never reaches a screen that has gone.
     */
    public final ApiCallback fetchContextBasedTopicsCallback = new ApiCallback<List<Topic>>() {
        @Override
        public void onSuccess(List<Topic> result) {
            if (!isViewAttached())
                return;

            try {
                // Keeps approved topics and moves TopicsList.topIds.get(0) to the front, then
                // topIds.get(1). Other topics compare as equal and keep their order, because
                // sorting an ordered stream is stable. Example: with topIds A, B and approved
                // topics C, B, A, comparing C with B returns 1 and comparing B with A returns 1,
                // giving A, B, C.
                List<Topic> filteredTopics = result.stream().filter(Topic::isApproved).sorted((topic1, topic2) -> {
                    if(topic1.getId().equals(TopicsList.topIds.get(0))) {
                        return -1;
                    } else if(topic2.getId().equals(TopicsList.topIds.get(0))){
                        return 1;
                    } else if(topic1.getId().equals(TopicsList.topIds.get(1))) {
                        return -1;
                    } else if(topic2.getId().equals(TopicsList.topIds.get(1))){
                        return 1;
                    }
                    return 0;
                }).collect(Collectors.toList());

                getView().showTopics();
            } catch (Exception exception) {
                getView().showFatalError(context.getString(R.string.rateHotelDialog_error));
            }
        }

        @Override
        public void onError(ApiError error) {
            if(!isViewAttached()) return;

            // An offline device stops here with the network message; only a failure on a live
            // connection retries with the full topic list.
            if(!Connectivity.isConnected(context)) {
                getView().showFatalError(context.getString(R.string.common_networkNotReachable));
                return;
            }

            // Fall back to the full topic list when the context-based request fails
            supportApi.getTopics().enqueue(fetchAllTopicsCallback);
        }

        // Server errors do not fall back to the full list; the server's description is shown as
        // is.
        @Override
        public void onCustomServerError(ServerErrorResponse error) {
            if(!isViewAttached()) return;

            getView().showFatalError(error.getDescription());
        }
    };

    /**
     * Fallback target of the context-based callback; it orders topics exactly like that callback.
     */
    public final ApiCallback fetchAllTopicsCallback = new ApiCallback<List<Topic>>() {
        @Override
        public void onSuccess(List<Topic> result) {
            if(!isViewAttached()) return;

            try {
                List<Topic> filteredTopics = result.stream().filter(Topic::isApproved).sorted((topic1, topic2) -> {
                    if(topic1.getId().equals(TopicsList.topIds.get(0))) {
                        return -1;
                    } else if(topic2.getId().equals(TopicsList.topIds.get(0))){
                        return 1;
                    } else if(topic1.getId().equals(TopicsList.topIds.get(1))) {
                        return -1;
                    } else if(topic2.getId().equals(TopicsList.topIds.get(1))){
                        return 1;
                    }
                    return 0;
                }).collect(Collectors.toList());

                getView().showTopics();
            } catch (Exception exception) {
                getView().showFatalError(context.getString(R.string.rateHotelDialog_error));
            }

        }

        // Here a failure on a live connection ends in the generic error, since there is no further
        // list to try.
        @Override
        public void onError(ApiError error) {
            if(!isViewAttached()) return;

            if(!Connectivity.isConnected(context)) {
                getView().showFatalError(context.getString(R.string.common_networkNotReachable));
                return;
            }

            getView().showFatalError(context.getString(R.string.rateHotelDialog_error));
        }

        @Override
        public void onCustomServerError(ServerErrorResponse error) {
            if(!isViewAttached()) return;

            getView().showFatalError(error.getDescription());
        }
    };

    /** Sends the new ticket; the view hears back through CreateSupportTicketCallback. */
    public final void createSupportTicket(String description, String screenshot, Topic topic, String supportFeatureContext,
                                          String subSupportFeatureContext, HashMap<String, String> additionalInformation) {
        // A new callback is built per request around this presenter, so the result reaches
        // whatever view is attached when the response arrives.
        supportApi.createSupportTicket(new CreateSupportTicketRequest(description, screenshot, topic, supportFeatureContext,
                subSupportFeatureContext, additionalInformation)).enqueue(new CreateSupportTicketCallback(this));
    }

    /** Opens the text the terms line links to ("TOS" or "AGPrivacyPolicy") once it arrives. */
    public final void fetchOtherTerms(String key) {
        // Text is shown only when the attached view is a TermsAndConditionsView; for any other
        // view a successful response is dropped silently.
        supportApi.getContent(key).enqueue(new ApiCallback<String>() {
            @Override
            public void onSuccess(String text) {
                if (isViewAttached() && getView() instanceof TermsAndConditionsView) {
                    ((TermsAndConditionsView) getView()).showText(text);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) return;
                // Chooses the generic error when connected and the network message when offline,
                // the same split as the topic callbacks.
                getView().showFatalError(context.getString(Connectivity.isConnected(context) ? R.string.rateHotelDialog_error : R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (isViewAttached()) getView().showFatalError(error.getDescription());
            }
        });
    }
}
