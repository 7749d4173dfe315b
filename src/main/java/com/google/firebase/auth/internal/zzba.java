package com.google.firebase.auth.internal;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The app's binding of layout/disclaimer_layout.xml, kept under this library name: the card and its text.
 */
public final class zzba {
    public final View zzb;
    public final View zzc;

    public zzba(CardView root, TextView disclaimerText) {
        this.zzc = root;
        this.zzb = disclaimerText;
    }
}
