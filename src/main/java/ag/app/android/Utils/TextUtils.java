/*
 * Static string helpers for display: blank checks, address and case formatting, relative time
 * labels from plural resources, two-decimal prices, and masking of card numbers and email
 * addresses. Several methods rely on isBlank to skip empty input. getAddress runs
 * getFirstLetterInStringCapital before its own capitalization pass.
 */
package ag.app.android.Utils;

import ag.app.android.R;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class TextUtils {

    /**
     * trim() strips every character up to U+0020, so input made only of spaces, tabs or newlines
     * counts as blank.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Joins the non-blank parts with ", " and leaves state and postal code unchanged. Example:
     * ("12 MAIN st.apt", "NEW YORK", "NY", "10001") gives "12 Main St.Apt, New york, NY, 10001".
     */
    public static String getAddress(String address, String city, String state,
                                    String postalCode) {
        String resultAddress = "";
        if (!isBlank(address)) {
            // The text is lowercased here, so the loop below only has to raise letters. The
            // isBlank check guarantees it is non-empty.
            address = getFirstLetterInStringCapital(address);
            StringBuilder formattedResult = new StringBuilder();
            char currentIndex;
            char oldIndex = ' ';
            for (int i = 0; i < address.length(); i++) {
                currentIndex = address.charAt(i);
                // && binds tighter than ||, so a character is raised when it follows a space, or
                // when it is not a space and follows a period.
                if (oldIndex == ' ' || oldIndex == '.' && address.charAt(i) != ' ') {
                    formattedResult.append(Character.toUpperCase(address.charAt(i)));
                } else {
                    formattedResult.append(address.charAt(i));
                }
                oldIndex = currentIndex;
            }
            resultAddress += formattedResult.toString().trim();
        }
        if (!isBlank(city)) {
            city = getFirstLetterInStringCapital(city);
            resultAddress += ", " + city;
        }
        if (!isBlank(state)) {
            resultAddress += ", " + state;
        }
        if (!isBlank(postalCode)) {
            resultAddress += ", " + postalCode;
        }
        return resultAddress;
    }

    /**
     * Integer division truncates within each band. 91 seconds gives 1 minute and 3569 gives 59
     * minutes. 3570 to 5400 gives 1 hour and 7200 gives 2 hours. 86400 to 129599 gives 1 day and
     * 200000 gives 2 days. Zero or negative input returns common_now.
     */
    public static String getCoolDownTimeString(Context context, int seconds) {
        if (seconds <= 30) {
            return Utils.getString(context, R.string.common_now);
        } else if (seconds <= 90) {
            return context.getResources().getQuantityString(R.plurals.minutes, 1, 1);
        } else if (seconds <= 3569) {
            return context.getResources().getQuantityString(R.plurals.minutes, seconds / 60, seconds / 60);
        } else if (seconds <= 5400) {
            return context.getResources().getQuantityString(R.plurals.hours, 1, 1);
        } else if (seconds <= 86399) {
            return context.getResources().getQuantityString(R.plurals.hours, seconds / 3600, seconds / 3600);
        } else if (seconds <= 129599) {
            return context.getResources().getQuantityString(R.plurals.days, 1, 1);
        } else {
            return context.getResources().getQuantityString(R.plurals.days, seconds / (3600 * 24), seconds / (3600 * 24));
        }
    }

    /**
     * Returns a new instance on each call. HALF_UP with pattern 0.00 turns 0.125 into "0.13" and
     * 2.5 into "2.50".
     */
    public static DecimalFormat getDecimalFormatter() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
        return decimalFormat;
    }

    /**
     * "4111111111111111" gives "•••• 1111". Blank input, or input of five or fewer characters,
     * gives an empty string.
     */
    public static String getMaskedNumberString(String number) {
        String maskedNumberString = "";
        if (!isBlank(number)) {
            if (number.length() > 5) {
                maskedNumberString = "•••• " + number.substring(number.length() - 4);
            }
        }

        return maskedNumberString;
    }

    public static String getPriceString(double number) {

        // Rounding to cents and then setScale give exactly two digits, so 3.456 gives "3,46" and
        // 3.5 gives "3,50".
        double roundedUp = Math.round(number * 100.0) / 100.0;
        // Two decimals in plain notation, so ten million gives "10000000,00" rather than an exponent.
        return BigDecimal.valueOf(roundedUp).setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    }

    /**
     * Inserts a space every fourth character
     *
     * @param string input string
     */
    public static String insertPeriodically(String string) {
        int period = 4;
        String separator = " ";
        StringBuilder builder = new StringBuilder(
            string.length() + separator.length() * (string.length() / period) + 1
        );

        int index = 0;
        String prefix = "";
        // "1234567890" becomes "1234 5678 90", and an empty string gives an empty result.
        while (index < string.length()) {
            // Don't put separator before first word
            builder.append(prefix);
            prefix = separator;
            builder.append(string.substring(index, Math.min(index + period, string.length())));
            index += period;
        }
        return builder.toString();
    }

    /**
     * Masks the email address by replacing most of the local part and the domain with bullets.
     * <p>
     * Example result: t•••@t•••.•••
     * <p>
     * Returns an empty string for blank input or input that is not a well formatted email address.
     * Example inputs: "local@domain", "...@.", "local@domain.net"
     *
     * @param email String whose local part and domain should be masked
     * @return emailString formatted with bullets replacing most of the address
     */
    public static String maskEmail(String email) {
        try {
            if (!isBlank(email)) {
                StringBuilder builder = new StringBuilder(email);
                builder.replace(1, builder.indexOf("@"), "•••");
                builder.replace(builder.indexOf("@") + 2, builder.length(), "•••.•••");

                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Raises the first non-space character after each space, lowers all others and then trims, so
     * "  hELLO wORLD" gives "Hello World". A period does not start a word here.
     */
    public static String toLowerCaseUpperCaseAfterSpace(String input) {
        StringBuilder output = new StringBuilder();
        char currentIndex;
        char oldIndex = ' ';
        for (int i = 0; i < input.length(); i++) {
            currentIndex = input.charAt(i);

            if (oldIndex == ' ' && input.charAt(i) != ' ') {
                output.append(Character.toUpperCase(input.charAt(i)));
            } else {
                output.append(Character.toLowerCase(input.charAt(i)));
            }

            oldIndex = currentIndex;
        }

        return output.toString().trim();
    }

    /**
     * An empty string throws StringIndexOutOfBoundsException from substring(0, 1).
     */
    public static String getFirstLetterInStringCapital(String input) {
        return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
    }

    /**
     * Keeps the first character as given, so "aBC" gives "abc"; empty input throws from charAt(0).
     */
    public static String getLowerCasedString(String input) {
        return input.charAt(0) + input.substring(1).toLowerCase();
    }
}
