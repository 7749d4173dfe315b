/*
 * Turns a request Result into either the response body or an SdkException carrying an
 * ErrorResponse. checkResponse judges a body by the numeric code in its "status" object, and turns
 * an error into a status. toSdkStatus classifies any other throwable by its class name. The other
 * helpers wrap codes, retry exceptions or arbitrary throwables in SdkExceptions.
 */
package com.telmerex.mobile.sdk.network;

import com.telmerex.mobile.sdk.exception.SdkException;
import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.model2.ErrorDetail;
import com.telmerex.mobile.sdk.model2.ErrorResponse;
import com.telmerex.mobile.sdk.model2.SdkRetryException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkErrors {


    public static JSONObject checkResponse(Result<JSONObject> result) throws SdkException {
        if (result.value != null) {
            JSONObject body = result.value;
            ErrorDetail detail;
            try {
                JSONObject statusObj = body.getJSONObject("status");
                detail = new ErrorDetail(statusObj);
            } catch (JSONException e) {
                // A body without a readable status object gets the INVALID_RESPONSE code, then
                // goes through the same threshold check as any other code.
                detail = new ErrorDetail(ErrorCode.INVALID_RESPONSE.getCode(), "Invalid response (missing status)");
            }
            // Codes below 30000 return the body, and 30000 or above raise BACKEND_REMOTE_ERROR.
            // Example: code 0 gives 30000 and passes, while code 30000 gives 0 and fails.
            int resultCode = 30000 - detail.code;

            if (resultCode > 0) return body;
            // else (i.e. resultCode <= 0)
            else throw new SdkException(new ErrorResponse(ErrorResponse.StatusCode.BACKEND_REMOTE_ERROR, detail));
        }

        Throwable throwable = result.error;
        ErrorResponse status;
        if (throwable != null) {
            // A retry exception already holds a complete ErrorResponse, which is reused unchanged.
            if (throwable instanceof SdkRetryException) {
                status = ((SdkRetryException) throwable).getErrorResponse();
            } else {
                status = toSdkStatus(throwable);
            }
        } else {
            // A Result with neither a value nor an error still fails, with GENERAL_ERROR and an
            // empty description.
            status = new ErrorResponse(ErrorResponse.StatusCode.BACKEND_ERROR, new ErrorDetail(ErrorCode.GENERAL_ERROR.getCode(), ""));
        }

        throw new SdkException(status);
    }

    public static ErrorResponse toSdkStatus(Throwable throwable) {
        ErrorDetail errorDetail;
        if (throwable instanceof SdkException) {
            // Only the detail is kept, and the category becomes BACKEND_ERROR on return.
            errorDetail = ((SdkException) throwable).getErrorResponse().detail;
        } else {
            String typeName = throwable.getClass().getName();
            // The rules test the full class name, ignoring case, and the first match wins.
            // javax.net.ssl.SSLHandshakeException matches the SSL rule and
            // java.net.SocketTimeoutException the timeout rule. Any other name containing "net"
            // anywhere counts as a network problem.
            if (typeName.matches("(?i).*net.*ssl.*"))
                errorDetail = new ErrorDetail(ErrorCode.HTTP_SSL_PROBLEM.getCode(), throwable.getLocalizedMessage());

            else if (typeName.matches("(?i).*net.*timeout.*"))
                errorDetail = new ErrorDetail(ErrorCode.HTTP_TIMEOUT.getCode(), throwable.getLocalizedMessage());

            else if (typeName.matches("(?i).*net.*"))
                errorDetail = new ErrorDetail(ErrorCode.HTTP_NETWORK_PROBLEM.getCode(), throwable.getLocalizedMessage());
            else
                errorDetail = new ErrorDetail(ErrorCode.GENERAL_ERROR.getCode(), throwable.getLocalizedMessage());
        }

        return new ErrorResponse(ErrorResponse.StatusCode.BACKEND_ERROR, errorDetail);
    }

    public static SdkException newError(ErrorCode code, String desc) {
        return new SdkException(
                new ErrorResponse(
                        ErrorResponse.StatusCode.BACKEND_ERROR
                        , new ErrorDetail(code.getCode(), desc))
        );
    }

    public static SdkException fromError(SdkRetryException e) {
        return new SdkException(
                e.getErrorResponse()
                , e
        );
    }

    public static SdkException wrapError(Throwable e) {
        return new SdkException(
                new ErrorResponse(
                        ErrorResponse.StatusCode.BACKEND_ERROR
                        , new ErrorDetail(ErrorCode.GENERAL_ERROR.getCode(), e.getLocalizedMessage()))
                , e);
    }

}
