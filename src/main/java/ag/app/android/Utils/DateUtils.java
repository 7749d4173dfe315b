/*
 * Date helpers for reservations and form input. They format check-in and check-out dates, test
 * dd-MM-yyyy strings against the current time, check whether today is within or after a stay, and
 * do small formatting jobs. The check-in and check-out formatters rebuild the reservation's parsed
 * date at 01:00 in the default calendar and format it in the default locale. If that throws, they
 * return the raw date string. Each method creates its own SimpleDateFormat, so no formatter
 * instance is shared.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

  public static String formatCheckInDate(ReservationModel reservation) {
    return formatCheckInDate(reservation, "EEE, MMM d, yyyy");
  }

  public static String formatCheckOutDate(ReservationModel reservation) {
    return formatCheckOutDate(reservation, "EEE, MMM d, yyyy");
  }

  public static String formatDate(Date d, String format) {
    return new SimpleDateFormat(format, Locale.getDefault()).format(d);
  }

  /**
   * Follows the device's 12/24-hour setting: "HH:mm" shows a quarter past two in the afternoon as
   * 14:15, and "hh:mm a" shows it as 02:15 with an AM/PM marker.
   */
  public static DateTimeFormatter getLocalisedFormatter(Context _context) {
    String pattern = DateFormat.is24HourFormat(_context) ? "HH:mm" : "hh:mm a";
    return DateTimeFormatter.ofPattern(pattern);
  }

  /**
   * Only exactly 10 characters are parsed, so a single-digit day fails at once. Strict parsing
   * rejects a 31st of February. The parsed value is midnight at the start of that day, so today's
   * date is not counted as future.
   */
  public static boolean isFutureStringDateValid(String strDate) {
    if (strDate == null) return false;
    if (strDate.length() != 10) return false;
    SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy");
    sdfrmt.setLenient(false);
    try {
      Date javaDate = sdfrmt.parse(strDate);
      return javaDate.after(new Date());

    } catch (ParseException e) {
      return false;
    }
  }

  /**
   * Uses the same length and strict-parse checks as isFutureStringDateValid. Today's date counts
   * as past, because its midnight is already behind the current time.
   */
  public static boolean isPastStringDateValid(String strDate) {
    if (strDate == null) return false;
    if (strDate.length() != 10) return false;
    SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy");
    sdfrmt.setLenient(false);
    try {
      Date javaDate = sdfrmt.parse(strDate);
      return javaDate.before(new Date());

    } catch (ParseException e) {
      return false;
    }
  }

  /**
   * Returns true while the stay is under way or once it has ended, and false only before the
   * start. Both bounds are inclusive and compared to the millisecond.
   */
  public static boolean isTodaysDateBetweenTwoDates(ReservationModel reservationModel) {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    sdf.setLenient(false);
    Date startDate = reservationModel.parseStartDate();
    Date todayDate = new Date();
    Date endDate = reservationModel.parseEndDate();

    return todayDate.after(endDate) || (todayDate.compareTo(startDate) >= 0 && todayDate.compareTo(endDate) <= 0);
  }

  /**
   * Parsing and formatting use the same yyyy-MM-dd pattern, so the effect is normalisation:
   * lenient parsing accepts a one-digit month or day, and formatting pads it to two. Unparseable
   * input is logged and null is returned.
   */
  public static String parseDateBackToString(String date) {
    String parsedDate = null;
    SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
    try {
      Date dateStr = postFormater.parse(date);
      postFormater = new SimpleDateFormat("yyyy-MM-dd");
      parsedDate = postFormater.format(dateStr);
    } catch (ParseException e) {
      Log.e("DateUtils", "", e);
    }
    return parsedDate;
  }

  /**
   * Pads to two digits, so 7 gives "07" and 12 gives "12".
   */
  public static String timeToString(int hours) {
    return hours >= 10
        ? String.valueOf(hours)
        : "0" + hours;
  }

  /**
   * Exactly 86,400,000 ms before now, so the time of day is kept rather than starting at midnight.
   */
  public static Date yesterday() {
    return new Date(System.currentTimeMillis() - 1000L * 60 * 60 * 24);
  }

  /**
   * The offset is an int in milliseconds, so it reaches about 24.8 days at most; a negative value
   * moves backward.
   */
  public static String getDateWithForwardOffset(int offsetMillis, String format) {
    return formatDate(new Date(System.currentTimeMillis() + offsetMillis), format);
  }

  // Formating date with the start date from the reservation model
  public static String formatCheckInDate(ReservationModel reservation, String format) {
    try {
      Calendar calendar = Calendar.getInstance();

      Date startDateReservation = reservation.parseStartDate();
      int year;
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDateReservation);
        year = cal.get(Calendar.YEAR);
      } catch (Exception e) {
        e.printStackTrace();
        year = -1;
      }
      int month;
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDateReservation);
        month = cal.get(Calendar.MONTH);
      } catch (Exception e) {
        e.printStackTrace();
        month = -1;
      }
      int day;
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDateReservation);
        day = cal.get(Calendar.DAY_OF_MONTH);
      } catch (Exception e) {
        e.printStackTrace();
        day = -1;
      }
      // Rebuilds the date at 01:00:00 in the default time zone; milliseconds keep whatever
      // getInstance captured.
      calendar.set(year, month, day, 1, 0, 0);

      return formatDate(calendar.getTime(), format);
    } catch (Exception e) {
      // Reached only if something outside the inner catches throws, such as parseStartDate or
      // formatDate; the unformatted start string is returned.
      return reservation.getStartDate();
    }
  }

  // Formating date with the end date from the reservation model
  public static String formatCheckOutDate(ReservationModel reservation, String format) {
    try {
      Calendar calendar = Calendar.getInstance();

      Date startDateReservation = reservation.parseEndDate();
      int year;
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDateReservation);
        year = cal.get(Calendar.YEAR);
      } catch (Exception e) {
        e.printStackTrace();
        year = -1;
      }
      Date reservationModelForDate = reservation.parseEndDate();
      int month;
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTime(reservationModelForDate);
        month = cal.get(Calendar.MONTH);
      } catch (Exception e) {
        e.printStackTrace();
        month = -1;
      }
      reservationModelForDate = reservation.parseEndDate();
      int day;
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTime(reservationModelForDate);
        day = cal.get(Calendar.DAY_OF_MONTH);
      } catch (Exception e) {
        e.printStackTrace();
        day = -1;
      }
      // Same rebuild at 01:00:00 as the check-in formatter, using the parts of the end date.
      calendar.set(year, month, day, 1, 0, 0);

      return formatDate(calendar.getTime(), format);
    } catch (Exception e) {
      // Falls back to the unformatted end date string.
      return reservation.getEndDate();
    }
  }


  /**
   * Produces the year-month-day form that parseDateBackToString reads.
   */
  public static String formatDateReverse(Date date){
    return formatDate(date, "yyyy-MM-dd");
  }
}
