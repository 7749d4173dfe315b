/*
 * Stand-in for Google's push-token (instance-id) service, a host service that is not rebuilt: Firebase Messaging's
 * getToken hands on to the FirebaseInstanceIdInternal this registrar gives each Firebase app, whose token is made on
 * this phone once per app and kept.
 */
package com.google.firebase.iid.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class LocalInstanceIdRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(container -> new LocalInstanceId(container.get(FirebaseApp.class)))
                .build());
    }

    /** An app's token, kept in the phone's preferences under the app's name. */
    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences store;
        private final String app;

        LocalInstanceId(FirebaseApp app) {
            this.store = app.getApplicationContext().getSharedPreferences("push_tokens", Context.MODE_PRIVATE);
            this.app = app.getName();
        }

        @Override
        public String getId() {
            return getToken().substring(0, 11);
        }

        @Override
        public synchronized String getToken() {
            String token = store.getString(app, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString(app, token).apply();
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public void deleteToken(String senderId, String scope) {
            store.edit().remove(app).apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
        }
    }
}
