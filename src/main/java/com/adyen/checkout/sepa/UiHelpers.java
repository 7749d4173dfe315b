package com.adyen.checkout.sepa;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * App helpers: showing a bottom sheet, opening a link, and the callback a requested font arrives in.
 */
public abstract class UiHelpers extends FontsContractCompat.FontRequestCallback {
    /** Shows the sheet under the tag the app finds its sheets by, unless a sheet is showing already. */
    public static void showBottomSheetFragment(DialogFragment sheet, FragmentManager fragmentManager) {
        String tag = "SheetTag";
        if (fragmentManager.findFragmentByTag(tag) == null) {
            sheet.show(fragmentManager, tag);
        }
    }

    /** Shows a full-screen form as a sheet: over the host's pay frame, until Back takes it away. */
    public static void showBottomSheetFragment(Fragment sheet, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().add(ag.app.android.R.id.pay_frame, sheet, "SheetTag").addToBackStack(null).commit();
    }

    /** Opens value with the scheme ("tel", "mailto", ...) in the app that takes it. */
    public static void toUrlIntent(String value, String scheme, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + ":" + value));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public abstract void onTypefaceRetrieved(android.graphics.Typeface typeface);
}
