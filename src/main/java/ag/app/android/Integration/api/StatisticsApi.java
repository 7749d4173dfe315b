package ag.app.android.Integration.api;

import ag.app.android.Model.Statistics.SkipPaymentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's statistics calls. Its methods come with the screens that call them.
 */
public interface StatisticsApi {
    /** Records that the guest checked in without paying in the app. */
    @POST("Statistics/SkipPayment")
    Call<Void> skipPayment(@Body SkipPaymentRequest request);
}
