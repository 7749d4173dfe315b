package ag.app.android.Model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A state of the United States or a province or territory of Canada: its postal code and name. The
 * state picker also puts header rows in the same list.
 */
public class State implements Serializable {
    /** What a state picker is picking for. */
    public enum Contexts {
        State, CompanyState
    }

    private static final String[][] US = {
        {"AL", "Alabama"}, {"AK", "Alaska"}, {"AZ", "Arizona"}, {"AR", "Arkansas"}, {"CA", "California"}, {"CO", "Colorado"},
        {"CT", "Connecticut"}, {"DE", "Delaware"}, {"DC", "District of Columbia"}, {"FL", "Florida"}, {"GA", "Georgia"},
        {"HI", "Hawaii"}, {"ID", "Idaho"}, {"IL", "Illinois"}, {"IN", "Indiana"}, {"IA", "Iowa"}, {"KS", "Kansas"},
        {"KY", "Kentucky"}, {"LA", "Louisiana"}, {"ME", "Maine"}, {"MD", "Maryland"}, {"MA", "Massachusetts"},
        {"MI", "Michigan"}, {"MN", "Minnesota"}, {"MS", "Mississippi"}, {"MO", "Missouri"}, {"MT", "Montana"},
        {"NE", "Nebraska"}, {"NV", "Nevada"}, {"NH", "New Hampshire"}, {"NJ", "New Jersey"}, {"NM", "New Mexico"},
        {"NY", "New York"}, {"NC", "North Carolina"}, {"ND", "North Dakota"}, {"OH", "Ohio"}, {"OK", "Oklahoma"},
        {"OR", "Oregon"}, {"PA", "Pennsylvania"}, {"RI", "Rhode Island"}, {"SC", "South Carolina"}, {"SD", "South Dakota"},
        {"TN", "Tennessee"}, {"TX", "Texas"}, {"UT", "Utah"}, {"VT", "Vermont"}, {"VA", "Virginia"}, {"WA", "Washington"},
        {"WV", "West Virginia"}, {"WI", "Wisconsin"}, {"WY", "Wyoming"}};
    private static final String[][] CA = {
        {"AB", "Alberta"}, {"BC", "British Columbia"}, {"MB", "Manitoba"}, {"NB", "New Brunswick"},
        {"NL", "Newfoundland and Labrador"}, {"NT", "Northwest Territories"}, {"NS", "Nova Scotia"}, {"NU", "Nunavut"},
        {"ON", "Ontario"}, {"PE", "Prince Edward Island"}, {"QC", "Quebec"}, {"SK", "Saskatchewan"}, {"YT", "Yukon"}};

    public String Code;
    public String Name;

    public State(String code, String name) {
        Code = code;
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    private static List<State> list(String[][] table) {
        List<State> states = new ArrayList<>();
        for (String[] s : table) states.add(new State(s[0], s[1]));
        return states;
    }

    public static List<State> getListOfUSStates() {
        return list(US);
    }

    public static List<State> getListOfCAProvinces() {
        return list(CA);
    }

    private static String lookup(String[][] table, String value, int from, int to) {
        if (value == null) return null;
        for (String[] s : table) if (s[from].equalsIgnoreCase(value.trim())) return s[to];
        return value;
    }

    /** The name of a US state's code, e.g. "NY" gives "New York"; an unknown code comes back as it is. */
    public static String parseStateCode(String code) {
        return lookup(US, code, 0, 1);
    }

    /** The name of a Canadian province's code, e.g. "QC" gives "Quebec". */
    public static String parseProvinceCode(String code) {
        return lookup(CA, code, 0, 1);
    }

    /** Canada by code or name; anything else is read as the United States. */
    private static String[][] table(String country) {
        return country != null && Arrays.asList("CA", "CAN", "CANADA").contains(country.trim().toUpperCase()) ? CA : US;
    }

    /** The state's name from its code, in the country given by name or code. */
    public static String doCodeParse(String country, String code) {
        return lookup(table(country), code, 0, 1);
    }

    /** The state's code from its name, in the country given by name or code. */
    public static String doNameParse(String country, String name) {
        return lookup(table(country), name, 1, 0);
    }
}
