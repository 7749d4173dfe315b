/*
 * Appends an int to a string by string concatenation, so ("a", 5) gives "a5" and a null string
 * gives "null5".
 */
package app.util.strings;

public final class StringConcat {

    public static String concat(String firstElement, int secondPos) {
        return firstElement + secondPos;
    }
}
