package ag.app.android.view.Base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The base of the app's bottom sheets.
 */
public class BaseSheetFragment extends BottomSheetDialogFragment {
}
