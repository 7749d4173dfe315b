/*
 * Assorted helpers: the last path segment of a response's request URL, completing a
 * TaskCompletionSource from a Status, argument checks, and an instance method that sets a View's
 * visibility bits by reflection on the private mViewFlags field. The reflected Field and a fetched
 * flag are static, so all instances share one lookup attempt. injectMembers does nothing.
 */
package com.brivono.fs.trframework;

import android.util.Log;
import android.view.View;

import androidx.compose.ui.ActualKt;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import dagger.MembersInjector;

import java.lang.reflect.Field;
import java.util.Objects;

public class ViewUtils implements MembersInjector {
    public static Field sViewFlagsField;
    public static boolean sViewFlagsFieldFetched;

    public static String lastPathSegment(HttpResponse2 response) {
        final String[] parts = response.request.url.split("/");
        return (parts.length > 0) ? parts[parts.length - 1] : "";
    }

    @SuppressWarnings("unchecked")
    public static void setResultOrApiException(Status status, Object result, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(ActualKt.fromStatus(status));
        }
    }

    @Override
    public void injectMembers(Object instance) {
    }

    public void setTransitionVisibility(View view, int visibility) {
        // The fetched flag is set even when the lookup fails, so it is not retried and the method
        // then silently does nothing.
        if (!sViewFlagsFieldFetched) {
            try {
                sViewFlagsField = View.class.getDeclaredField("mViewFlags");
                sViewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            sViewFlagsFieldFetched = true;
        }

        if (sViewFlagsField != null) {
            try {
                // The mask clears GONE and INVISIBLE (0x8 | 0x4) before adding the new value, so a
                // view flagged INVISIBLE given VISIBLE (0) becomes visible; writing the field
                // directly skips what View.setVisibility would also do.
                final int viewFlags = sViewFlagsField.getInt(view);
                // replace the visibility bits of the view flags
                sViewFlagsField.setInt(view, viewFlags & ~(View.GONE | View.INVISIBLE) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object checkNotNull(Object object) {
        // Returns the object itself, or throws NullPointerException with this message when it is
        // null.
        return Objects.requireNonNull(object, "Argument must not be null");
    }
}
