/*
 * Static helpers shared across screens: Base64 conversion of bitmaps and image files, resource
 * lookups, dp to pixel conversion, showing and hiding the soft keyboard, and checks on text input.
 * Each resource helper returns an empty string, zero or null when the context is null instead of
 * throwing. The keyboard helpers change focus first and post the keyboard call through a Handler
 * after a delay. showErrorSnackbar builds an underlined message and posts it on the default
 * EventBus, and screenShot draws the open sheet or the whole window into a bitmap with chosen
 * views painted over in red. The only shared state is the static isLoading flag.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.Login.Sessions;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Support.SupportRequestSheetFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class Utils {

	public static Bitmap base64DecodeBitmap(String string) {
		// Flag 0 is Base64.DEFAULT; text that is not valid Base64 makes decode throw
		// IllegalArgumentException, and bytes that are not a readable image make decodeByteArray
		// return null, which is passed straight back.
		byte[] decodedBytes = Base64.decode(string, 0);
		Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
		return bitmap;
	}

	public static String base64EncodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream ByteStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect; NO_WRAP keeps the result on one
		// line, unlike imageFileToBase64, which uses DEFAULT and inserts line breaks.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, ByteStream);
		byte[] bytes = ByteStream.toByteArray();
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	@SuppressLint("MissingPermission")
	@Nullable
	public static Location getCurrentUserLocation(Context context) {
		// Reads only cached fixes and never requests a new one: the GPS fix wins, and the network
		// provider is asked only when GPS is disabled or has no fix. The result is null for a null
		// context or when neither provider has a fix.
		if (context == null) return null;

		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && location == null)
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		return location;
	}

	public static int convertDpToPixel(float dp, Context context) {
		if (context == null) return 0;
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// The cast truncates rather than rounds: 1.5 dp at density 3 gives 4.5 px, returned as 4.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
		return (int) px;
	}

	public static int convertPxToDp(float px, Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, displayMetrics);
		return Math.round(dp);
	}

	public static int fetchStarRatingInteger(String ratingString) {
		// Blank or non-integer text gives -1, and so does "-1" itself; the pattern accepts any
		// length of digits, so "99999999999" passes the check and parseInt throws
		// NumberFormatException.
		int rating = -1;
		if (!TextUtils.isBlank(ratingString) && ratingString.matches("-?\\d+"))
			rating = Integer.parseInt(ratingString);
		return rating;
	}

	public static void hideKeyboard(Activity activity) {
		if (activity == null) return;

		// Focus is cleared first, then the hide is posted 150 ms later on a Handler bound to the
		// calling thread's Looper, so this must run on a thread with a Looper, such as the main
		// thread. With no focused view, a new View that is not attached to any window is used.
		final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View viewToReduceFocus = activity.getCurrentFocus();
		if (viewToReduceFocus == null) viewToReduceFocus = new View(activity);
		viewToReduceFocus.clearFocus();
		new Handler().postDelayed(new HideKeyboardRunnable(inputMethodManager, viewToReduceFocus), 150);

	}

	public static void showKeyboard(final EditText editText, @Nullable Context context) {
		if (context == null)
			return;

		// A null context returns before the EditText gets focus. Focus is requested at once and
		// the keyboard is shown 350 ms later through a Handler on the calling thread's Looper;
		// editText must not be null.
		final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		editText.requestFocus();
		editText.setFocusableInTouchMode(true);
		new Handler().postDelayed(() -> inputMethodManager.showSoftInput(editText, 0), 350);
	}

	@Nullable
	public static Drawable getDrawable(Context context, @DrawableRes int resourceId) {
		Drawable drawable = null;
		if (context != null)
			drawable = ContextCompat.getDrawable(context, resourceId);
		return drawable;
	}

	@Nullable
	public static Typeface getFont(Context context, @FontRes int font) {
		Typeface typeface = null;
		if (context != null) {
			try {
				typeface = ResourcesCompat.getFont(context, font);
			} catch (Resources.NotFoundException exception) {
				exception.printStackTrace();
			}
		}
		return typeface;
	}

	public static String getString(Context context, @StringRes int stringResourceId) {
		String string = "";
		if (context != null)
			string = context.getString(stringResourceId);
		return string;
	}

	public static String getString(Context context, @StringRes int stringResourceId, Object... formatArgs) {
		String string = "";
		if (context != null)
			string = context.getString(stringResourceId, formatArgs);
		return string;
	}

	public static int getColor(Context context, @ColorRes int colorResourceId) {
		int color = 0;
		if (context != null)
			color = ContextCompat.getColor(context, colorResourceId);
		return color;
	}

	public static ColorStateList getColorStateList(Context context, @ColorRes int colorResourceId) {
		return context != null ? ContextCompat.getColorStateList(context, colorResourceId) : null;
	}

	public static Spannable getColoredString(CharSequence text, int color) {
		Spannable spannable = new SpannableString(text);
		spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	public static String getQuantityString(Context context, @PluralsRes int pluralsResourceId, int quantity) {
		String string = "";
		if (context != null) {
			// The quantity is passed twice, once to pick the plural form and once as the format
			// argument, so a plural such as "%d items" with 3 gives "3 items".
			string = context.getResources().getQuantityString(pluralsResourceId, quantity, quantity);
		}
		return string;
	}

	public static void hideKeyboard(Context context, View view) {
		// Unlike the Activity overload, this hides the keyboard at once with the given view's
		// token, and it does nothing if either argument is null.
		if (context != null && view != null) {
			final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			final View viewToReduceFocus = view;
			viewToReduceFocus.clearFocus();
			inputMethodManager.hideSoftInputFromWindow(viewToReduceFocus.getWindowToken(), 0);
		}
	}

	public static <T> boolean isCollectionEmpty(@Nullable List<T> callback) {
		// Both a null list and a list with no elements count as empty.
		return callback == null || callback.isEmpty();
	}

	public static void showErrorSnackbar(Context context, String message) {
		CustomSnackbarMessage snackbarMessage = new CustomSnackbarMessage();
		snackbarMessage.setSnackbarType("ErrorSnackBar");
		// A template without %s gets ". %s" appended, so the contact-support text always follows
		// the message.
		if (!message.contains("%s")) {
			message = message.concat(". %s");
		}
		String contactSupport = getString(context, R.string.common_generalErrorContactSupport).concat(".");
		// Trace: "Upload failed" becomes "Upload failed. %s", 17 characters, so the underline
		// starts at 15, where the inserted text begins. That start is right only when %s is the
		// last two characters of the template and nothing before it changes length on formatting.
		// A stray % elsewhere in the message makes String.format throw.
		SpannableString spannableString = new SpannableString(String.format(message, contactSupport));
		// Underline the contact-support text inserted in place of the trailing %s
		spannableString.setSpan(new UnderlineSpan(), message.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		snackbarMessage.setSpannableMessage(spannableString);
		EventBus.getDefault().post(snackbarMessage);
	}

	//Make sure that positionY is zero when you initiate the method
	public static int findYPositionInView(View rootView, View viewToGetPositionY, int positionY) {
		// Searches depth first and adds each child's getY along the path, so the result is
		// relative to the first rootView, whose own Y is not added. Example: a child at y 100
		// holding the target at y 20 gives 120. The result is -1 when the target is not found, and
		// an exception ends the search with the last value found.
		if (rootView == viewToGetPositionY) {
			return positionY;
		}
		int position = -1;
		try {
			if (rootView instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) rootView;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View view = viewGroup.getChildAt(i);
					position = findYPositionInView(view, viewToGetPositionY, positionY + (int) view.getY());
					if (position != -1) {
						break;
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return position;
	}

	@Nullable
	public static String getToken(List<Sessions> list) {
		String token = null;
		// The last session in the list is taken as the latest; a null or empty list gives null.
		if (list != null && !list.isEmpty()) {
			Sessions latest = list.get(list.size() - 1);
			token = latest.getToken();
		}
		return token;
	}

	public static String logWithPhoneNumber(String label, User user) {
		return label + " for user with phone number: " + user.getPhoneNumber();
	}

	public static String getAppVersion(Context context) {
		// "UNKNOWN" is kept only when the package lookup fails; a package with no versionName
		// returns null.
		String appVersion = "UNKNOWN";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException exception) {
			exception.printStackTrace();
		}
		return appVersion;
	}

	@Nullable
	public static Bitmap screenShot(BaseActivity activity, List<View> viewsToCover) {
		View sheetView = null;
		// For each top-level fragment, a fragment tagged "SheetTag" is looked for first in its
		// child manager and then in each child fragment's manager, and the first match wins.
		if (activity.getSupportFragmentManager().getFragments().size() >= 1) {
			for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
				if (fragment.getChildFragmentManager().findFragmentByTag("SheetTag") != null) {
					sheetView = fragment.getChildFragmentManager().findFragmentByTag("SheetTag").getView();
					break;
				} else {
					for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
						if (childFragment.getChildFragmentManager().findFragmentByTag("SheetTag") != null) {
							sheetView = childFragment.getChildFragmentManager().findFragmentByTag("SheetTag").getView();
							break;
						}
					}
				}
				if (sheetView != null) break;
				// With no tagged sheet, a top-level BottomSheetDialogFragment is used unless it is
				// a SupportRequestSheetFragment; other fragments move the loop on to the next one.
				if (!(fragment instanceof BottomSheetDialogFragment)) continue;
				if (fragment instanceof SupportRequestSheetFragment) continue;
				sheetView = fragment.getView();
				break;
			}
		}
		if (sheetView == null) {
			// With no sheet found, the whole window is captured through the decor view's root.
			sheetView = activity.getWindow().getDecorView().getRootView();
		}
		if (sheetView == null) return null;
		// Sized from the last measured size; a view never measured has width or height 0, and
		// createBitmap then throws IllegalArgumentException.
		Bitmap backgroundBitmap = Bitmap.createBitmap(sheetView.getMeasuredWidth(),
				sheetView.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888);
		Bitmap bitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(),
				backgroundBitmap.getHeight(),
				backgroundBitmap.getConfig());
		// The view is measured again at exactly its current size and laid out at its current
		// position before drawing.
		sheetView.measure(
				View.MeasureSpec.makeMeasureSpec(sheetView.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(sheetView.getHeight(), View.MeasureSpec.EXACTLY));
		sheetView.layout((int) sheetView.getX(),
				(int) sheetView.getY(),
				(int) sheetView.getX() + sheetView.getMeasuredWidth(),
				(int) sheetView.getY() + sheetView.getMeasuredHeight());
		Canvas canvas = new Canvas(bitmap);
		Drawable drawable = sheetView.getBackground();
		if (drawable != null) {
			drawable.draw(canvas);
		}
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		// The background drawable goes down first, then the empty background bitmap, then the view
		// itself, in that order on one canvas.
		canvas.drawBitmap(backgroundBitmap, new Matrix(), null);
		sheetView.draw(canvas);

		// Cover the given views with red rectangles
		for (View viewToCover : viewsToCover) {
			// Each covered view's window coordinates become a filled red rectangle drawn on top of
			// the finished image; viewsToCover must not be null.
			int[] positionOfEditText = new int[2];
			viewToCover.getLocationInWindow(positionOfEditText);

			Rect editTextPos = new Rect(
					positionOfEditText[0],//left
					positionOfEditText[1],//top
					positionOfEditText[0] + viewToCover.getWidth(),//right
					positionOfEditText[1] + viewToCover.getHeight());//bottom

			canvas.drawRect(editTextPos, paint);
		}

		return bitmap;
	}

	public static Bitmap scaleDown(Bitmap heightWdith, boolean b) {
		int maxSize = 750;
		int outWidth;
		int outHeight;
		int inWidth = heightWdith.getWidth();
		int inHeight = heightWdith.getHeight();
		// Fits the image inside 750 by 750 and keeps the aspect ratio, scaling up as well as down.
		// For 1500x1000 the factor is min(0.5, 0.75) = 0.5, giving 750x500; for 300x200 it is 2.5,
		// also giving 750x500. The boolean is the bitmap filter flag.
		float resized = Math.min((float) maxSize / inWidth, (float) maxSize / inHeight);
		outWidth = Math.round(inWidth * resized);
		outHeight = Math.round(inHeight * resized);
		return Bitmap.createScaledBitmap(heightWdith, outWidth, outHeight, b);
	}

	@Nullable
	public static String imageFileToBase64(File photoFile) {
		// Reads the whole file in 8 KB chunks into memory and encodes it with DEFAULT flags, which
		// insert line breaks; a file that cannot be opened gives null.
		String base64ImageString = null;
		try {
			InputStream inputStream1 = new FileInputStream(photoFile);
			int nRead;
			byte[] data = new byte[8192];
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			try {
				// If a read fails partway, the loop stops, the stream is still closed in finally,
				// and the bytes read so far are encoded.
				while ((nRead = inputStream1.read(data)) != -1) {
					buffer.write(data, 0, nRead);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream1.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			base64ImageString = Base64.encodeToString(buffer.toByteArray(),
					Base64.DEFAULT);
			Log.i("imagetest", base64ImageString);
		} catch (FileNotFoundException e) {
			// Missing file: return null
		}
		return base64ImageString;
	}

	public static boolean countryHasStatesAccordingToApexx(String countryCodeEnglish) {
		//According to Apexx US and CA have states.
		if (countryCodeEnglish == null) return false;
		return countryCodeEnglish.equals("US") || countryCodeEnglish.equals("CA");
	}

	public static String getDefaultCountryCode(Context context) {
		String countryCode = "DK";//Fallback when the network country can't be read
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String networkCountryIso = tm.getNetworkCountryIso();
			// An empty network country, as when no SIM network is present, falls back to the
			// default locale's country, which may itself be empty. Any exception keeps the initial
			// fallback.
			if (networkCountryIso.equals("")) {
				Locale locale = Locale.getDefault();
				countryCode = locale.getCountry();
			} else {
				countryCode = networkCountryIso.toUpperCase(Locale.ROOT);
			}
		} catch (Exception e) {
		}
		return countryCode;
	}

	/** Whether the text holds more than one ".". */
	public static boolean containsMoreThanOnePeriod(CharSequence text) {
		int periods = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '.') periods++;
		}
		return periods > 1;
	}

	/** Whether the text holds a character that is not one of the allowed ones, so it is to be blocked. */
	public static boolean blockCharacterSet(String allowed, CharSequence text) {
		// Empty text returns false, and each character is checked against allowed, so a null
		// allowed string throws on the first character.
		for (int i = 0; i < text.length(); i++) {
			if (allowed.indexOf(text.charAt(i)) < 0) return true;
		}
		return false;
	}

	/** Whether a screen-wide load is running. */
	public static boolean isLoading;

	/** Marks a screen-wide load as running or done. */
	public static void toggleIsLoading(android.app.Activity activity, boolean loading) {
		// Only the static isLoading flag is written here.
		isLoading = loading;
	}
}
