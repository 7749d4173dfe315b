package ag.app.android.Model.User.CountryCode;

import java.io.Serializable;
import java.util.List;

/**
 * A country with its codes, calling codes and demonym, as the server's country list gives it. The
 * country picker also puts header rows in the same list: those have a type (0 frequent header,
 * 1 frequent country, 2 alphabetical header, 3 country) and a text.
 */
public class CountryCode implements Serializable {
    /** What a country picker is picking for. */
    public enum Contexts {
        Nationality, Country, CompanyCountry
    }

    public String name;
    private String NativeName;
    public String alpha2Code;
    private String Alpha3Code;
    public String demonym;
    private List<String> CallingCodes;
    private int type = 3;
    private String text;

    public CountryCode(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return NativeName;
    }

    public String getAlpha2Code() {
        return alpha2Code;
    }

    public String getAlpha3Code() {
        return Alpha3Code;
    }

    public String getDemonym() {
        return demonym;
    }

    public List<String> getCallingCodes() {
        return CallingCodes;
    }

    /** The first calling code with its "+", e.g. "+45"; empty when the country has none. */
    public String getFirstCallingCodeWithPrefix() {
        if (CallingCodes == null || CallingCodes.isEmpty()) return "";
        return "+" + CallingCodes.get(0);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
