/*
 * Checks an API key or token in two steps: a local format test first, then a request through
 * UrlClient to a URL template filled with the key. Status 200 reports a null error, and every
 * other status reports an MIError. Each public entry point records whether it was called on the
 * main thread; the result goes back to the main thread in that case, and to a background task
 * otherwise. The entry points differ in the key source, the URL, and whether a 403 calls
 * QuadaRix.reportAPIKeyError.
 */
package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

import java.util.HashMap;
import java.util.regex.Pattern;

public class MPApiKeyValidatorService {

    /**
     * Regular Expression Validation RegExp Pattern
     * Pattern for validation expression for the solution key/alias.
     */
    public static final Pattern REGEXP_PATTERN_SOLUTION_ALIAS_VALIDITY = Pattern.compile("[0-9a-zA-Z]+");

    private static void requestValidation(
            String apiKey,
            String validatorUrl,
            boolean clearKeys,
            boolean callbackOnMainThread,
            OnResultReadyListener completion
    ) {
        // A badly formed key fails as MIError(100, 403) without any network call.
        if (!validateAPIKeyStringFormat(apiKey)) {
            notifyResult(callbackOnMainThread,
                    new MIError(100, 403),
                    completion);
            return;
        }

        // Fills the {solutionId} placeholder with the key.
        URITemplate tpl = new URITemplate(validatorUrl);
        HashMap<String, String> params = new HashMap<>(1);
        params.put("solutionId", apiKey);
        String url = tpl.generate(params);
        HttpRequest request = new HttpRequest.UrlRequestBuilder(url).build();
        UrlClient.INSTANCE.load(request, (UriLoaderListener) (req, data, status, error) -> {
            if ( status == 200) {
                notifyResult(callbackOnMainThread, null, completion);
                return;
            }
            switch (status) {
                case 403: {
                    // Only the variants that pass clearKeys true, the current key and
                    // checkAuthToken, report an API key error on a 403.
                    if (clearKeys) {
                        QuadaRix.reportAPIKeyError();
                    }
                    notifyResult(callbackOnMainThread,
                                new MIError(100, status), completion);
                    break;
                }
                // 404 and every other non-200 status give the same MIError(10, status).
                case 404: {
                    notifyResult(callbackOnMainThread,new MIError(10, status), completion);
                    break;
                }
                default: {
                    notifyResult(callbackOnMainThread, new MIError(10, status), completion);
                    break;
                }
            };
        });
    }

    public static void checkAPIKeyValidity(OnResultReadyListener completion) {
        requestValidation(
                QuadaRix.getCurrentApiKey(),
                "https://api.floorplan-service.example/sync/categories?solutionId={solutionId}&v=5",
                true,
                TaskRunner.isMainThread(),
                completion
        );
    }


    /**
     * Validates the format of an API key or solutionId, matching it against {@link MPApiKeyValidatorService#REGEXP_PATTERN_SOLUTION_ALIAS_VALIDITY}.
     *
     * @param key string to check
     * @return true if the key is good to go, false otherwise
     */
    public static boolean validateAPIKeyStringFormat(String key) {
        // Null or empty keys fail. Otherwise the whole string must be ASCII letters and digits:
        // "abc123" passes and "abc-123" fails.
        if (key == null || key.isEmpty()) {
            return false;
        }
        return REGEXP_PATTERN_SOLUTION_ALIAS_VALIDITY.matcher(key).matches();
    }

    /**
     * Passes clearKeys false, so a 403 here only reports MIError(100, 403).
     */
    public static void checkAPIKeyValidity(String apiKey, OnResultReadyListener completion) {
        String validatorUrl = "https://api.floorplan-service.example/{solutionId}/api/validateapikey";
        requestValidation(
                apiKey,
                validatorUrl,
                false,
                TaskRunner.isMainThread(),
                completion
        );
    }

    /**
     * The token goes through the same alphanumeric format check as an API key.
     */
    public static void checkAuthToken(String token, OnResultReadyListener completion) {
        requestValidation(
                token,
                "https://api.floorplan-service.example/sync/categories?solutionId={solutionId}&v=5",
                true,
                TaskRunner.isMainThread(),
                completion
        );
    }

    /**
     * Only the main-thread path goes through deliverResult; both paths pass the same error to
     * completion.
     */
    private static void notifyResult(boolean callFromMainThread, MIError error, OnResultReadyListener completion) {
        if ( callFromMainThread ) {
            TaskRunner.runOnMainThread(() -> deliverResult(completion, error));
        } else {
            TaskRunner.runInBackground(() -> completion.onResultReady(error));
        }
    }
    private static void deliverResult(OnResultReadyListener completion, MIError error) {
        completion.onResultReady( error);
    }

}
