/*
 * Reads a Hashtable at key plus index, so ("item", 2) reads "item2", and joins four strings.
 */
package ag.app.android.Utils;

import java.util.Hashtable;

public final class TextUtils$$ExternalSyntheticOutline1 {
  public static Object getByKeyAndIndex(String paramKey, int paramIndex, Hashtable table) {
    return table.get(paramKey + paramIndex);
  }
  public static String concat4(String S, String S1, String S2, String S3) {
    return S + S1 + S2 + S3;
  }
}
