/*
 * Stand-in for Firebase Cloud Messaging (a Google host service whose library registers receivers this build
 * can't load): only the member the app calls. With no Firebase project behind it, no push token is issued.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    /** The device's push token; without a Firebase project the task fails. */
    public Task<String> getToken() {
        return Tasks.forException(new IllegalStateException("No Firebase project: no push token"));
    }
}
