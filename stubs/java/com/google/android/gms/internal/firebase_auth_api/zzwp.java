/*
 * Stand-in for a class from inside Firebase Auth (a Google sign-in library, not served) that the booking-number
 * screens use as the view binding of their booking-number field: zza is the field's layout, zzc its text box.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

public final class zzwp {
    public final View zza;
    public final View zzc;

    public zzwp(View zza, View zzc) {
        this.zza = zza;
        this.zzc = zzc;
    }
}
