/*
 * Turns the Bundle from a GmsRpc task into a string result and maps missing or error replies to
 * IOException. The same stored object serves cca_continue as a getAcsTransactionID.
 */
package com.solretix.a;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.GmsRpc;

import java.io.IOException;
import java.util.Objects;

public final class addParam implements Continuation {
    public Object getInstance;

    public addParam(Object obj) {
        this.getInstance = obj;
    }

    public final ChallengeParameters cca_continue(ChallengeParameters challengeParameters) {
        return challengeParameters.getInstance((getAcsTransactionID) this.getInstance);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {
        GmsRpc gmsRpc = (GmsRpc) this.getInstance;
        Objects.requireNonNull(gmsRpc);
        // getResult rethrows the task's IOException if it failed with one.
        Bundle bundle2 = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle2 != null) {
            String string = bundle2.getString("registration_id");
            // registration_id is used first, then unregistered; error is read only when both are
            // absent.
            if (string == null && (string = bundle2.getString("unregistered")) == null) {
                String string2 = bundle2.getString("error");
                // RST maps to INSTANCE_ID_RESET, and any other error text is thrown unchanged.
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string2 != null) {
                    throw new IOException(string2);
                }
                String valueOf = String.valueOf(bundle2);
                // 21 is the length of the prefix, so the builder is sized exactly.
                Log.w("FirebaseInstanceId", new StringBuilder(valueOf.length() + 21).append("Unexpected response: ").append(valueOf).toString(), new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return string;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
