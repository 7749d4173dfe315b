/*
 * Concatenates three strings in order; null arguments become "null".
 */
package ag.app.android.Utils;

public final class TextUtils$$ExternalSyntheticOutline0 {
  public static String concat3(String S, String S1, String S2) {
    return S + S1 + S2;
  }
}
