package com.google.android.gms.measurement.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's binding of layout/room_service_order_header.xml, kept under this library name: the header row and
 * its text.
 */
public final class zzke {
    public final View zza;
    public final View zzb;

    public zzke(LinearLayout root, TextView headerText) {
        this.zzb = root;
        this.zza = headerText;
    }
}
