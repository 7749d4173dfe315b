/*
 * Normalises card brand names and maps them to icons. formatBrand folds spelling variants into one
 * upper-case code, and isSupported uses that code to compare a brand with the accepted payment
 * methods. setCardBrandImage picks an icon through the BrandTypes enum, while cardIconMap gives a
 * lookup by lower-case name.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;

import android.content.Context;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

public final class CreditCardUtils {

    /**
     * Raw HashMap type, so get returns Object and callers must cast to Integer. Keys are
     * lower-cased, so a name must be lower-cased before lookup; "mastercard" and "master" map to
     * the same icon.
     */
    public static final HashMap cardIconMap = new HashMap<String, Integer>() {
        {
            put("American Express".toLowerCase(), R.drawable.ic_credit_card_american_express);
            put("Diners Club".toLowerCase(), R.drawable.ic_diners_club);
            put("Discover".toLowerCase(), R.drawable.ic_credit_card_discover);
            put("JCB".toLowerCase(), R.drawable.ic_credit_card_jcb);
            put("MasterCard".toLowerCase(), R.drawable.ic_credit_card_master_card);
            put("MASTER".toLowerCase(), R.drawable.ic_credit_card_master_card);
            put("Visa".toLowerCase(), R.drawable.ic_credit_card_visa);
            put("DANKORT".toLowerCase(), R.drawable.ic_dankort);
            put("JCB".toLowerCase(), R.drawable.ic_credit_card_jcb);
        }
    };

    /**
     * Matching ignores case. Unlisted brands are only upper-cased, so "visa" gives "VISA" and
     * "diners-club" gives "DINERS-CLUB", while "Diners Club" gives "DINERS_CLUB". A null brand
     * throws NullPointerException.
     */
    public static String formatBrand(String brand) {

        String cardFormat;
        switch (brand.toLowerCase()) {
            case "master":
                cardFormat = "MASTERCARD";
                break;
            case "american":
            case "american express":
            case "americanexpress":
            case "american-express":
            case "american_express":
                cardFormat = "AMEX";
                break;
            case "diners club":
                cardFormat = "DINERS_CLUB";
                break;
            default:
                cardFormat = brand.toUpperCase();
                break;
        }
        return cardFormat;
    }

    /**
     * With no accepted methods listed, every brand counts as supported. Otherwise a method matches
     * when both names normalise to the same code, ignoring case, and the method is enabled; for
     * example, brand "american express" matches an enabled method of type "AMEX".
     */
    public static boolean isSupported(String brand, List<AcceptedPaymentMethod> cardTypes) {
        if (Utils.isCollectionEmpty(cardTypes)) {
            return true;
        }
        AcceptedPaymentMethod foundedCard = cardTypes
                .stream()
                .filter(acceptedPaymentMethod -> formatBrand(acceptedPaymentMethod.getType()).equalsIgnoreCase(formatBrand(brand))
                        && acceptedPaymentMethod.getEnabled())
                .findAny()
                .orElse(null);

        return foundedCard != null;
    }

    public static void setCardBrandImage(ImageView cardBrandImageView, String brand, Context context) {
        try {
            // valueOf needs the exact constant name, for example "visa" and not "Visa". Any other
            // string throws IllegalArgumentException, which the catch below turns into a
            // transparent image.
            switch (CreditCard.BrandTypes.valueOf(brand)) {
                case visa:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_visa));
                    break;
                case master:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_master_card));
                    break;
                case discover:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_discover));
                    break;
                case jcb:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_jcb));
                    break;
                case maestro:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_maestro));
                    break;
                case diners_club:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_diners));
                    break;
                case american_express:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_american_express));
                    break;
                case dankort:
                    cardBrandImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_dankort));
                    break;
                case none:
                    cardBrandImageView.setImageResource(android.R.color.transparent);
                    break;
                // Any constant not listed above leaves the current image unchanged.
                default:
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            cardBrandImageView.setImageResource(android.R.color.transparent);
        }

    }
}
