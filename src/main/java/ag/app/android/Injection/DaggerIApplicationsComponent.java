/*
 * Assembles the application component from a context and one API base URL. Each API module gets
 * the base URL plus a version path. The context, network, database and logger modules take no URL.
 * The modules are passed by position to the component's constructor, so their order has to match
 * its parameter list.
 */
package ag.app.android.Injection;

import ag.app.android.Injection.api.ApexxFintechApiModule;
import ag.app.android.Injection.api.BookAStayApiModule;
import ag.app.android.Injection.api.HotelApiModule;
import ag.app.android.Injection.api.KeychainApiModule;
import ag.app.android.Injection.api.LoyaltyApiModule;
import ag.app.android.Injection.api.PaymentApiModule;
import ag.app.android.Injection.api.PoSApiModule;
import ag.app.android.Injection.api.RegistrationCardApiModule;
import ag.app.android.Injection.api.RequestApiModule;
import ag.app.android.Injection.api.SecurityApiModule;
import ag.app.android.Injection.api.StatisticsApiModule;
import ag.app.android.Injection.api.SupportApiModule;
import ag.app.android.Injection.api.UserApiModuleV2;
import ag.app.android.Injection.api.V2BookAStayApiModule;
import ag.app.android.Injection.api.V2BroadcastApiModule;
import ag.app.android.Injection.api.V2HotelApiModule;
import ag.app.android.Injection.api.V2PaymentApiModule;
import ag.app.android.Injection.api.V2VerifyUserApiModule;
import ag.app.android.Injection.api.V3BookingApiModule;
import ag.app.android.Injection.api.V3HotelApiModule;
import ag.app.android.Injection.api.V3PaymentApiModule;
import ag.app.android.Injection.api.V3SecurityApiModule;
import ag.app.android.Injection.api.V3ServiceApiModule;
import ag.app.android.Injection.api.V3UserApiModule;
import ag.app.android.Injection.api.V6PaymentApiModule;
import ag.app.android.Injection.api.V7PaymentApiModule;
import ag.app.android.Injection.api.VerifyHotelApiModule;

import android.content.Context;

/**
 * Builds the application's object graph, DaggerIApplicationsComponent$IApplicationsComponentImpl, with
 * every module. Each API version has its own path under the one API base URL ("v1/" for the unversioned
 * APIs, "v2/", "v3/", "v6/", "v7/").
 */
public final class DaggerIApplicationsComponent {
    /**
     * The private constructor leaves create as the only entry point.
     */
    private DaggerIApplicationsComponent() {
    }

    /**
     * apiBaseUrl needs a trailing slash, since version paths are appended directly: a base of
     * "api/" gives "api/v2/", while "api" would give "apiv2/". Each call builds a new component
     * with new module instances.
     */
    public static DaggerIApplicationsComponent$IApplicationsComponentImpl create(Context context, String apiBaseUrl) {
        // The three paths used by several modules are built once and shared; v6 and v7, each used
        // by one module, are concatenated inline.
        String v1 = apiBaseUrl + "v1/", v2 = apiBaseUrl + "v2/", v3 = apiBaseUrl + "v3/";
        // Some API groups have one module per version, each bound to its own path, as
        // HotelApiModule on v1, V2HotelApiModule on v2 and V3HotelApiModule on v3.
        return new DaggerIApplicationsComponent$IApplicationsComponentImpl(new ContextModule(context), new NetModule(),
                new V3ServiceApiModule(v3), new PaymentApiModule(v1), new UserApiModuleV2(v2), new V3UserApiModule(v3),
                new V2BroadcastApiModule(v2), new SecurityApiModule(v2), new V3SecurityApiModule(v3), new KeychainApiModule(v1),
                new SupportApiModule(v1), new RequestApiModule(v1), new HotelApiModule(v1), new V2HotelApiModule(v2),
                new V3HotelApiModule(v3), new BookAStayApiModule(v1), new V2BookAStayApiModule(v2), new ApexxFintechApiModule(v1),
                new DatabaseModule(), new AGLoggerModule(), new V3BookingApiModule(v3), new V2PaymentApiModule(v2),
                new V3PaymentApiModule(v3), new V6PaymentApiModule(apiBaseUrl + "v6/"), new V7PaymentApiModule(apiBaseUrl + "v7/"),
                new PoSApiModule(v1), new RegistrationCardApiModule(v1), new LoyaltyApiModule(v1), new VerifyHotelApiModule(v1),
                new V2VerifyUserApiModule(v2), new StatisticsApiModule(v1));
    }
}
