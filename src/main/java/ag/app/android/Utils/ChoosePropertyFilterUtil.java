/*
 * Filters and sorts the hotel list for the property chooser. Each non-null hotel must pass four
 * checks: benefits, type, price and rating. An empty benefits or ratings list in the filter lets
 * every hotel through that check. Passing hotels are kept, but in the map context only if their
 * type is set. The kept hotels are then sorted in place by the filter's sortBy key, and an unknown
 * key leaves them in input order. A null filter or an empty list yields an empty list.
 */
package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChoosePropertyFilterUtil {

    /**
     * A span of exactly 1000, the whole price slider, skips the price check. Otherwise the
     * prioritized min rate must lie within the bounds, both inclusive: with min 100 and max 300, a
     * rate of 300 passes and 301 fails. The filter sheet counts its hotels by the same rule.
     */
    public static boolean isPriceMatched(float selectedMinValue, float selectedMaxValue, double prioritizedMinRate) {
        return selectedMaxValue - selectedMinValue == 1000.0f
                || (selectedMinValue <= prioritizedMinRate && selectedMaxValue >= prioritizedMinRate);
    }

    /**
     * filterContexts must be the exact name of a FilterContexts constant, "Map" or "List". Any
     * other string throws IllegalArgumentException from valueOf, but only once some hotel passes
     * all four checks.
     */
    public static List<BookAStayHotel> getFilteredHotelList(ChoosePropertyFilter filterObject, List<BookAStayHotel> hotelList, String filterContexts) {
        List<BookAStayHotel> filteredHotelList = new ArrayList<>();
        if (!Utils.isCollectionEmpty(hotelList) && filterObject != null) {

            for (BookAStayHotel bookAStayHotel : hotelList) {
                if (bookAStayHotel != null) {
                    boolean isPriceMatched = false;
                    boolean isTypeMatched = false;
                    boolean isRatingMatched = false;
                    boolean isBenefitsMatched = false;

                    // A hotel passes when any filter benefit equals any of its benefits, ignoring
                    // case. A hotel with no benefits fails whenever the filter names some. The
                    // labelled break leaves both loops at the first hit.
                    if (!Utils.isCollectionEmpty(filterObject.getBenefits())) {
                        if (!Utils.isCollectionEmpty(bookAStayHotel.getAeroGuestBenefits())) {
                            outer:
                            for (String filterBenefits : filterObject.getBenefits()) {
                                for (String hotelBenefits : bookAStayHotel.getAeroGuestBenefits()) {
                                    if (filterBenefits != null && filterBenefits.equalsIgnoreCase(hotelBenefits)) {
                                        isBenefitsMatched = true;
                                        break outer;
                                    }
                                }
                            }
                        }
                    } else {
                        isBenefitsMatched = true;
                    }
                    // The filter's ratings list holds categories that are compared with the
                    // hotel's type, not with its numeric rating. A hotel with a null type fails
                    // whenever this list is non-empty.
                    if (!Utils.isCollectionEmpty(filterObject.getRatings())) {
                        for (String category : filterObject.getRatings()) {
                            if (category != null && bookAStayHotel.getType() != null && category.equalsIgnoreCase(bookAStayHotel.getType())) {
                                isTypeMatched = true;
                                break;
                            }
                        }
                    } else {
                        isTypeMatched = true;
                    }
                    isPriceMatched = isPriceMatched(filterObject.getSelectedMinValue(), filterObject.getSelectedMaxValue(), bookAStayHotel.getPrioritizedMinRate());

                    // A zero filter or a blank hotel rating passes. Otherwise the hotel rating
                    // must be at or above the filter: a filter of 4 accepts "4" but not "3". A
                    // non-numeric rating throws NumberFormatException.
                    if (filterObject.getRating() == 0 || TextUtils.isBlank(bookAStayHotel.getRating())) {
                        isRatingMatched = true;
                    } else {
                        isRatingMatched = filterObject.getRating() <= Integer.valueOf(bookAStayHotel.getRating());
                    }

                    if (isPriceMatched && isTypeMatched && isRatingMatched && isBenefitsMatched) {
                        // The List context keeps every passing hotel; the Map context also drops
                        // hotels whose type is null.
                        switch (FilterContexts.valueOf(filterContexts)) {
                            case List:
                                filteredHotelList.add(bookAStayHotel);
                                break;
                            case Map:
                                if (bookAStayHotel.getType() != null) {
                                    filteredHotelList.add(bookAStayHotel);
                                }
                                break;
                        }
                    }
                }
            }

            // Collections.sort is stable, so hotels that tie keep the order they had after
            // filtering.
            if (!TextUtils.isBlank(filterObject.getSortBy())) {
                String sortBy = filterObject.getSortBy();
                switch (sortBy) {
                    case "PriceLowToHigh":
                        Collections.sort(filteredHotelList, (lhs, rhs) -> Double.compare(lhs.getPrioritizedMinRate(), rhs.getPrioritizedMinRate())
                        );
                        break;
                    case "PriceHighToLow":
                        Collections.sort(filteredHotelList, (lhs, rhs) -> Double.compare(rhs.getPrioritizedMinRate(), lhs.getPrioritizedMinRate())
                        );
                        break;
                    // Star order uses the number that Utils.fetchStarRatingInteger derives from
                    // each hotel's type string.
                    case "StarsLowToHigh":
                        Collections.sort(filteredHotelList, (lhs, rhs) -> Integer.compare(Utils.fetchStarRatingInteger(lhs.getType()), Utils.fetchStarRatingInteger(rhs.getType()))
                        );
                        break;
                    case "StarsHighToLow":
                        // Subtracting in reverse order makes this the descending version of
                        // StarsLowToHigh.
                        Collections.sort(filteredHotelList, (o1, o2) ->
                                Utils.fetchStarRatingInteger(o2.getType()) - Utils.fetchStarRatingInteger(o1.getType()));
                        break;
                    // A distance of zero or less ranks as 20000 metres. Distances 500, 0 and 30000
                    // therefore sort as 500, 0, 30000.
                    case "DistanceFromCenter":
                        Collections.sort(filteredHotelList, (lhs, rhs) -> {
                                    double rank1 = lhs.getDistanceFromCentreInMeters() > 0 ? lhs.getDistanceFromCentreInMeters() : 20000;
                                    double rank2 = rhs.getDistanceFromCentreInMeters() > 0 ? rhs.getDistanceFromCentreInMeters() : 20000;
                                    return Double.compare(rank1, rank2);
                                }
                        );
                        break;
                }
            }
        }
        // This is always a new list, never the input, and it is empty when no hotel matches.
        return filteredHotelList;
    }

    /**
     * Constant names must match the filterContexts argument exactly, including case.
     */
    public enum FilterContexts {
        Map, List
    }
}
