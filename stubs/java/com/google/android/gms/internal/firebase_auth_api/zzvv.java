/*
 * Stand-in for a class from inside Firebase Auth (a Google sign-in library, not served) that the passport expiry
 * field uses as its view binding: zza is the field's layout, zzb its date box, zzc the hint behind the date.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class zzvv {
    public final ConstraintLayout zza;
    public final View zzb;
    public final View zzc;

    public zzvv(ConstraintLayout zza, View zzb, View zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
