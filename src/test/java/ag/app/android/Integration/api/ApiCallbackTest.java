/*
 * Checks how an API callback sorts each Retrofit outcome into one handler: a success body goes to
 * onSuccess, a JSON error body with a description goes to onCustomServerError, a body with a
 * reason code goes to onPaymentError, and other error bodies and network failures go to onError.
 * One recorder callback writes each handled call as a "kind:detail" string into a shared list, and
 * each test compares that list in call order.
 */
package ag.app.android.Integration.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ag.app.android.Model.Response.PaymentErrorResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ApiCallbackTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> routed = new ArrayList<>();

    // A payment callback is an API callback that also knows payment bodies, so one recorder serves every route.
    private final PaymentCallback<String> callback = new PaymentCallback<String>() {
        @Override
        public void onPaymentError(PaymentErrorResponse paymentErrorResponse) {
            routed.add("payment:" + paymentErrorResponse.getReasonCode());
        }

        @Override
        public void onSuccess(String result) {
            routed.add("success:" + result);
        }

        @Override
        public void onError(ApiError apiError) {
            routed.add("error:" + apiError.code);
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            routed.add("server:" + serverErrorResponse.getCode() + ":" + serverErrorResponse.getDescription());
        }
    };

    /**
     * Wraps text as a JSON-typed body for Response.error.
     */
    private static ResponseBody json(String body) {
        return ResponseBody.create(body, MediaType.get("application/json"));
    }

    @Test
    public void successServerErrorAndNetworkFailureEachGoTheirWay() {
        callback.onResponse(null, Response.success("booking"));
        callback.onResponse(null, Response.error(409, json("{\"Message\":\"Taken\",\"Description\":\"The number is in use\"}")));
        // A network failure has no HTTP status, so the assertion expects it under code 0.
        callback.onFailure(null, new IOException("offline"));

        assertEquals(List.of("success:booking", "server:409:The number is in use", "error:0"), routed);
    }

    @Test
    public void anErrorBodyThatIsNotTheServersGoesToOnError() {
        // The HTML body and the empty JSON object both lack the server's fields, so each is
        // reported with its own HTTP status.
        callback.onResponse(null, Response.error(502, json("<html>Bad gateway</html>")));
        callback.onResponse(null, Response.error(500, json("{}")));

        assertEquals(List.of("error:502", "error:500"), routed);
        assertNull(ApiCallback.parseServerError(""));
    }

    @Test
    public void aPaymentReasonCodeGoesToOnPaymentErrorAndOtherBodiesAsBefore() {
        // A body carrying a ReasonCode takes the payment route; the next body has none, so it
        // still takes the server-error route.
        callback.onResponse(null, Response.error(402, json("{\"ReasonCode\":\"05\"}")));
        callback.onResponse(null, Response.error(400, json("{\"Message\":\"Bad card\",\"Description\":\"Declined\"}")));

        assertEquals(List.of("payment:05", "server:400:Declined"), routed);
    }
}
