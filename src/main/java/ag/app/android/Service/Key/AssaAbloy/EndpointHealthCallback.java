/*
 * Merges the endpoint health returned by an API call into the user's cached endpoint health. It
 * reads the cache, updates it and writes it back through the key database of the KeyChainService
 * it is given. Server errors and transport errors are both ignored, so a failed call leaves the
 * stored cache as it was.
 */
package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;

import android.util.Log;

public class EndpointHealthCallback extends ApiCallback<EndpointHealth> {

    private final User user;
    private final String guestId;
    private final KeyChainService service;

    public EndpointHealthCallback(KeyChainService service, User user, String guestId){
        this.service = service;
        this.user = user;
        this.guestId = guestId;
    }

    @Override
    public void onSuccess(final EndpointHealth endpointHealth) {

        // The cache is kept per user id, and the write below uses the same id, so the merged
        // result replaces this user's entry.
        EndpointHealthCache endpointHealthCache = service.keyDb.getEndpointHealthCache(user.getUserId());

        Log.d("wstest", "keyChainService before endpointHealthCache: " + service.gson.toJson(endpointHealthCache));

        // The guest id from the constructor goes into the merge, and the returned cache, not the
        // one read above, is what gets stored.
        endpointHealthCache = EndpointHealthCache.AddToEndpointHealthCache(endpointHealth, endpointHealthCache, guestId);

        Log.d("wstest", "keyChainService after endpointHealthCache: " + service.gson.toJson(endpointHealthCache));

        service.keyDb.storeEndpointHealthCache(user.getUserId(), endpointHealthCache);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        // errors are ignored
    }

    @Override
    public void onError(ApiError error) {
        // errors are ignored
    }
}
