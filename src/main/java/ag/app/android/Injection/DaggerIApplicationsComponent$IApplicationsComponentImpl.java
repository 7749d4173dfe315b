/*
 * Builds and holds the object graph that the app's activities, fragments, services and custom
 * views draw their dependencies from. The constructor hands every module to initialize, which sets
 * one provider per dependency: the Android context, shared preferences, a logger, an OkHttp client
 * and Retrofit builder, one database handler with the table-level DB objects built over it, and
 * one Retrofit API interface per API module. Most providers are wrapped in DoubleCheck, so each
 * creates its value lazily on the first get() and returns that same instance from then on. The
 * factory methods, such as preferences() and the presenter builders, create a new object on every
 * call and fill its fields from those cached providers. The inject overloads copy such objects
 * into the fields of an existing screen, service or view, and they all rely on initialize having
 * already run.
 */
package ag.app.android.Injection;

import ag.app.android.view.Loyalty.LoyaltyPresenter;
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote;
import ag.app.android.Handler.DeepLink.DeepLinkHandler;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.BookAStayDb_Factory;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.BookingsDb_Factory;
import ag.app.android.Control.Database.Database;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.HotelDb_Factory;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Database.KeyDb_Factory;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Database.PaymentDb_Factory;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Database.UserDb_Factory;
import ag.app.android.Control.KeyChain.DoorUnlockCounter;
import ag.app.android.Control.KeyChain.DoorUnlockCounter_Factory;
import ag.app.android.Control.KeyChain.SeosKeyIntegration;
import ag.app.android.Control.KeyChain.SeosKeyIntegration_Factory;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.KibanaApiLogger;
import ag.app.android.Control.Logging.KibanaApiLogger_Factory;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.Preferences_Factory;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Fonts.FontProvider_Factory;
import ag.app.android.Injection.api.ApexxFintechApiModule;
import ag.app.android.Injection.api.ApexxFintechApiModule_ProvidesApexxFintechApiFactory;
import ag.app.android.Injection.api.BookAStayApiModule;
import ag.app.android.Injection.api.BookAStayApiModule_ProvidesBookAStayApiFactory;
import ag.app.android.Injection.api.HotelApiModule;
import ag.app.android.Injection.api.HotelApiModule_ProvidesBookingApiFactory;
import ag.app.android.Injection.api.HotelApiModule_ProvidesGuestApiFactory;
import ag.app.android.Injection.api.HotelApiModule_ProvidesHotelApiFactory;
import ag.app.android.Injection.api.KeychainApiModule;
import ag.app.android.Injection.api.KeychainApiModule_ProvidesKeychainApiFactory;
import ag.app.android.Injection.api.LoyaltyApiModule;
import ag.app.android.Injection.api.LoyaltyApiModule_LoyaltyApiFactory;
import ag.app.android.Injection.api.PaymentApiModule;
import ag.app.android.Injection.api.PaymentApiModule_ProvidesPaymentApiFactory;
import ag.app.android.Injection.api.PoSApiModule;
import ag.app.android.Injection.api.PoSApiModule_ProvidesPoSApiFactory;
import ag.app.android.Injection.api.RegistrationCardApiModule;
import ag.app.android.Injection.api.RegistrationCardApiModule_RegistrationCardApiFactory;
import ag.app.android.Injection.api.RequestApiModule;
import ag.app.android.Injection.api.RequestApiModule_ProvidesRequestApiFactory;
import ag.app.android.Injection.api.SecurityApiModule;
import ag.app.android.Injection.api.SecurityApiModule_ProvidesSecurityApiFactory;
import ag.app.android.Injection.api.StatisticsApiModule;
import ag.app.android.Injection.api.StatisticsApiModule_ProvidesStatisticsApiFactory;
import ag.app.android.Injection.api.SupportApiModule;
import ag.app.android.Injection.api.SupportApiModule_ProvidesSupportApiFactory;
import ag.app.android.Injection.api.UserApiModuleV2;
import ag.app.android.Injection.api.UserApiModuleV2_ProvidesUserApiV2Factory;
import ag.app.android.Injection.api.V2BookAStayApiModule;
import ag.app.android.Injection.api.V2BookAStayApiModule_ProvidesBookAStayApiFactory;
import ag.app.android.Injection.api.V2BroadcastApiModule;
import ag.app.android.Injection.api.V2BroadcastApiModule_ProvidesOneSignalApiFactory;
import ag.app.android.Injection.api.V2HotelApiModule;
import ag.app.android.Injection.api.V2HotelApiModule_ProvidesShareBookingApiFactory;
import ag.app.android.Injection.api.V2HotelApiModule_ProvidesV2GuestApiFactory;
import ag.app.android.Injection.api.V2PaymentApiModule;
import ag.app.android.Injection.api.V2PaymentApiModule_ProvidesPaymentApiFactory;
import ag.app.android.Injection.api.V2VerifyUserApiModule;
import ag.app.android.Injection.api.V2VerifyUserApiModule_ProvidesVerifyUserAPIFactory;
import ag.app.android.Injection.api.V3BookingApiModule;
import ag.app.android.Injection.api.V3BookingApiModule_ProvidesBookingApiFactory;
import ag.app.android.Injection.api.V3HotelApiModule;
import ag.app.android.Injection.api.V3HotelApiModule_ProvidesV3HotelApiFactory;
import ag.app.android.Injection.api.V3PaymentApiModule;
import ag.app.android.Injection.api.V3PaymentApiModule_ProvidesPaymentApiFactory;
import ag.app.android.Injection.api.V3SecurityApiModule;
import ag.app.android.Injection.api.V3SecurityApiModule_ProvidesV3SecurityApiFactory;
import ag.app.android.Injection.api.V3ServiceApiModule;
import ag.app.android.Injection.api.V3ServiceApiModule_ProvidesV3ServiceApiFactory;
import ag.app.android.Injection.api.V3UserApiModule;
import ag.app.android.Injection.api.V3UserApiModule_ProvidesUserApiV3Factory;
import ag.app.android.Injection.api.V6PaymentApiModule;
import ag.app.android.Injection.api.V6PaymentApiModule_ProvidesV6PaymentApiFactory;
import ag.app.android.Injection.api.V7PaymentApiModule;
import ag.app.android.Injection.api.V7PaymentApiModule_ProvidesV7PaymentApiFactory;
import ag.app.android.Injection.api.VerifyHotelApiModule;
import ag.app.android.Injection.api.VerifyHotelApiModule_ProvidesVerifyHotelApiFactory;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApexxFintechApi;
import ag.app.android.Integration.api.ApiLogger_Factory;
import ag.app.android.Integration.api.AuthInterceptor_Factory;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.CacheControlInterceptor_Factory;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.StatisticsApi;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Integration.api.V2BroadcastApi;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Integration.api.V3HotelApi;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.Integration.api.V3SecurityApi;
import ag.app.android.Integration.api.V3ServiceApi;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Integration.api.V6PaymentApi;
import ag.app.android.Integration.api.V7PaymentApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Service.AdyenDropInService;
import ag.app.android.Service.Key.AssaAbloy.KeyChainService;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsPresenter;
import ag.app.android.view.HotelBeds.HotelInfoFragment.HotelInfoPresenter;
import ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesPresenter;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsPresenter;
import ag.app.android.view.Profile.CountryCode.CountryCodePresenter;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;
import ag.app.android.view.Support.SupportRequestPresenter;
import ag.app.android.view.UserManagement.SignUp.CreateUserPresenter;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter;

import android.content.Context;
import android.content.SharedPreferences;


import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment;
import ag.app.android.view.Hotel.RegistrationCard.signature.SignaturePresenter;
import ag.app.android.view.Hotel.Passport.ScanPassportPresenter;
import ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment;
import ag.app.android.view.BookAStay.FindDestination.FindDestinationPresenter;
import ag.app.android.view.Components.AGExpandTextSheet;
import ag.app.android.view.Components.AGSelectableItem;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Components.CommentItem;
import ag.app.android.view.Components.CreditCardAuthorizationInformationItem;
import ag.app.android.view.Hotel.Dashboard.RoomKey.HotekKeyFragment;
import ag.app.android.view.Hotel.Dashboard.RoomKey.HotekKeyPresenter;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniversePresenter;
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadFragment;
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadPresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.HotelBeds.IncludeItem;
import ag.app.android.view.Loyalty.LoyaltyListFragment;
import ag.app.android.view.Map.MapsFragment;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Payment.CvcExplanationFragment;
import ag.app.android.view.Payment.CvcSheetFragment;
import ag.app.android.view.Profile.CreditCard.CardActivity;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsPresenter;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardPresenter;
import ag.app.android.view.Profile.CreditCard.NewCard.NewCardPresenter;
import ag.app.android.view.Profile.Settings.SettingsActivity;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptListFragment;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptsListPresenter;
import ag.app.android.view.Requests.MessagingSheetFragment;
import ag.app.android.view.Requests.RequestsPresenter;
import ag.app.android.view.Requests.RequestListFragment.RequestListFragment;
import ag.app.android.view.Requests.RequestListFragment.RequestListPresenter;
import ag.app.android.view.Requests.SendRequestFragment.SendRequestFragment;
import ag.app.android.view.Requests.SendRequestFragment.SendRequestPresenter;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListPresenter;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;
import ag.app.android.view.inRoomDining.ItemModificationSheetFragment;
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment;
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentPresenter;
import ag.app.android.view.interact.InteractPassportActivity;
import ag.app.android.view.interact.InteractPassportFragment;
import ag.app.android.view.Components.RoomUpselling.RoomUpsellingRoom;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

public final class DaggerIApplicationsComponent$IApplicationsComponentImpl {
    /**
     * Wrapped in DoubleCheck in initialize, so every get() across all presenters, screens and
     * services returns the one logger built from the logger module and the context.
     */
    public Provider<AGLogger> providesLoggerProvider;
    public Provider<KeyDb> keyDbProvider;
    public Provider<Context> providesContextProvider;
    public Provider<UserDb> userDbProvider;
    /**
     * Unlike most fields this holds the raw factory, not a DoubleCheck provider. In initialize it
     * is only passed to other factories: the auth and cache-control interceptors, the key
     * integration and the extra API logger. The builder methods below call preferences() instead.
     */
    public Preferences_Factory preferencesProvider;
    public Provider<SharedPreferences> providesSharedPreferencesProvider;
    public Provider<HotelDb> hotelDbProvider;
    public Provider<BookingsDb> bookingsDbProvider;
    public Provider<PaymentDb> paymentDbProvider;

    public Provider<BookAStayDb> bookAStayDbProvider;
    /**
     * One shared Retrofit builder. initialize passes this same provider to every API module
     * factory, so every API interface is built on the single cached OkHttpClient.
     */
    public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * One database handler, created from the context on the first get(). The payment, hotel,
     * bookings, user, key and book-a-stay DB providers are each built over this provider, so they
     * all share the same handler instance.
     */
    public Provider<Database> providesSnappeDatabaseHandlerProvider;

    public Provider<Gson> provideGsonProvider;
    public Provider<Cache> provideOkHttpCacheProvider;
    /**
     * These three factories are not double-checked. In initialize they serve only as inputs to the
     * OkHttpClient provider, whose cached client is built once, when it is first requested.
     */
    public AuthInterceptor_Factory authInterceptorProvider;
    public ApiLogger_Factory apiLoggerProvider;
    public CacheControlInterceptor_Factory cacheControlInterceptorProvider;
    /**
     * The single client whose factory receives the auth interceptor, the API logger, the
     * cache-control interceptor and the HTTP disk cache.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * The name and the type differ: this provider yields the V2BroadcastApi stored by
     * oneSignalManager().
     */
    public Provider<V2BroadcastApi> providesOneSignalApiProvider;
    public Provider<V2UserApi> providesUserApiV2Provider;
    public Provider<V3UserApi> providesUserApiV3Provider;
    public Provider<V2VerifyUserApi> providesVerifyUserAPIProvider;
    public Provider<V2SecurityApi> providesSecurityApiProvider;
    public Provider<V3SecurityApi> providesV3SecurityApiProvider;
    public Provider<KeychainApi> providesKeychainApiProvider;
    public Provider<DoorUnlockCounter> doorUnlockCounterProvider;
    public Provider<SeosKeyIntegration> seosKeyIntegrationProvider;
    public Provider<SupportApi> providesSupportApiProvider;
  public Provider<FontProvider> fontProvider;
  public Provider<HotelApi> providesHotelApiProvider;
  public Provider<BookingApi> providesBookingApiProvider;
  /**
   * Despite its name, this provider yields V2HotelApi. hotelUniversePresenter() stores it in the
   * field v2HotelApi.
   */
  public Provider<V2HotelApi> providesShareBookingApiProvider;
  public Provider<ApexxFintechApi> providesApexxFintechApiProvider;
  public Provider<BookAStayApi> providesBookAStayApiProvider;
  /**
   * Numeric suffixes on these fields do not match the API version. This provider yields
   * V2BookAStayApi, and providesBookingApiProvider2 yields V3BookingApi.
   */
  public Provider<V2BookAStayApi> providesBookAStayApiProvider2;
  public Provider<V3BookingApi> providesBookingApiProvider2;
  /**
   * providesPaymentApiProvider2 yields V2PaymentApi and providesPaymentApiProvider3 yields
   * V3PaymentApi. The plain providesPaymentApiProvider further down yields the unversioned
   * PaymentApi.
   */
  public Provider<V2PaymentApi> providesPaymentApiProvider2;
  public Provider<V3PaymentApi> providesPaymentApiProvider3;
  public Provider<V6PaymentApi> providesV6PaymentApiProvider;
  public Provider<V7PaymentApi> providesV7PaymentApiProvider;
  public Provider<PaymentApi> providesPaymentApiProvider;
  public Provider<PoSApi> providesPoSApiProvider;
  public Provider<RegistrationCardApi> registrationCardApiProvider;
  public Provider<LoyaltyApi> loyaltyApiProvider;
  public Provider<VerifyHotelApi> providesVerifyHotelApiProvider;
  public Provider<KibanaApiLogger> kibanaApiLoggerProvider;
  public Provider<GuestApi> providesGuestApiProvider;
  public Provider<V2GuestApi> providesV2GuestApiProvider;
  public Provider<StatisticsApi> providesStatisticsApiProvider;
  public Provider<V3HotelApi> providesV3HotelApiProvider;
  public Provider<RequestApi> providesRequestApiProvider;
  public Provider<V3ServiceApi> providesV3ServiceApiProvider;


    /**
     * Takes one instance of each module and does nothing but call initialize. initialize assigns
     * every provider field declared above, so once the constructor returns, any factory or inject
     * method may be called. Before that, the fields are null.
     */
    public DaggerIApplicationsComponent$IApplicationsComponentImpl(ContextModule contextModuleParam, NetModule netModuleParam, V3ServiceApiModule v3ServiceApiModuleParam, PaymentApiModule paymentApiModuleParam, UserApiModuleV2 userApiModuleV2Param, V3UserApiModule v3UserApiModuleParam, V2BroadcastApiModule v2BroadcastApiModuleParam, SecurityApiModule securityApiModuleParam, V3SecurityApiModule v3SecurityApiModuleParam, KeychainApiModule keychainApiModuleParam, SupportApiModule supportApiModuleParam, RequestApiModule requestApiModuleParam, HotelApiModule hotelApiModuleParam, V2HotelApiModule v2HotelApiModuleParam, V3HotelApiModule v3HotelApiModuleParam, BookAStayApiModule bookAStayApiModuleParam, V2BookAStayApiModule v2BookAStayApiModuleParam, ApexxFintechApiModule apexxFintechApiModuleParam, DatabaseModule containerHelpersParam, AGLoggerModule rDimenParam, V3BookingApiModule v3BookingApiModuleParam, V2PaymentApiModule v2PaymentApiModuleParam, V3PaymentApiModule v3PaymentApiModuleParam, V6PaymentApiModule v6PaymentApiModuleParam, V7PaymentApiModule v7PaymentApiModuleParam, PoSApiModule poSApiModuleParam, RegistrationCardApiModule registrationCardApiModuleParam, LoyaltyApiModule loyaltyApiModuleParam, VerifyHotelApiModule verifyHotelApiModuleParam, V2VerifyUserApiModule v2VerifyUserApiModuleParam, StatisticsApiModule statisticsApiModuleParam) {


        // Passes the arguments through in the same order. Swapping two module parameters of the
        // same type would not compile, but the named parameters must still line up with
        // initialize's list.
        initialize(contextModuleParam, netModuleParam, v3ServiceApiModuleParam, paymentApiModuleParam, userApiModuleV2Param, v3UserApiModuleParam, v2BroadcastApiModuleParam, securityApiModuleParam, v3SecurityApiModuleParam, keychainApiModuleParam, supportApiModuleParam, requestApiModuleParam, hotelApiModuleParam, v2HotelApiModuleParam, v3HotelApiModuleParam, bookAStayApiModuleParam, v2BookAStayApiModuleParam, apexxFintechApiModuleParam, containerHelpersParam, rDimenParam, v3BookingApiModuleParam, v2PaymentApiModuleParam, v3PaymentApiModuleParam, v6PaymentApiModuleParam, v7PaymentApiModuleParam, poSApiModuleParam, registrationCardApiModuleParam, loyaltyApiModuleParam, verifyHotelApiModuleParam, v2VerifyUserApiModuleParam, statisticsApiModuleParam);
    }

    /**
     * Builds a new controller on every call. It gets its own Preferences wrapper plus the shared
     * hotel DB and context. hotelUniversePresenter() and inject(HotelUniverseActivity) both call
     * this method, so an activity and its presenter end up holding two separate controller
     * objects.
     */
    public final BookingNotificationController bookingNotificationController() {
        BookingNotificationController bookingNotificationController = new BookingNotificationController();
        bookingNotificationController.preferences = preferences();
        bookingNotificationController.hotelDb = hotelDbProvider.get();
        bookingNotificationController.context = providesContextProvider.get();
        return bookingNotificationController;
    }

    /**
     * Returns a new Preferences on every call, but each one wraps the single SharedPreferences
     * object from the double-checked provider. Ten wrappers handed to ten screens therefore all
     * hold the same underlying SharedPreferences instance.
     */
    public final Preferences preferences() {
        Preferences preferences = new Preferences();
        preferences.sharedPreferences = providesSharedPreferencesProvider.get();
        return preferences;
    }

    /**
     * Builds a new manager per call from the shared V2BroadcastApi and a fresh Preferences
     * wrapper. createUserPresenter(), inject(BaseActivity) and the request-list injection each get
     * their own manager.
     */
    public final OneSignalManager oneSignalManager() {
        OneSignalManager oneSignalManager = new OneSignalManager();
        oneSignalManager.v2BroadcastApi = providesOneSignalApiProvider.get();
        oneSignalManager.preferences = preferences();
        return oneSignalManager;
    }

    /**
     * Builds a new controller per call from the shared logger, V2 user API, V2 security API and
     * context, plus its own Preferences wrapper. countryCodePresenter() is the caller shown here.
     */
    public final PhoneNumberController phoneNumberController() {
        PhoneNumberController phoneNumberController = new PhoneNumberController();
        phoneNumberController.logger = providesLoggerProvider.get();
        phoneNumberController.v2UserApi = providesUserApiV2Provider.get();
        phoneNumberController.v2SecurityApi = providesSecurityApiProvider.get();
        phoneNumberController.context = providesContextProvider.get();
        phoneNumberController.preferences = preferences();
        return phoneNumberController;
    }

    /**
     * Builds a new helper per call from the shared context and font provider. The
     * destination-search and scan-verification fragments each receive one.
     */
    public final ProminentDisclosureHelper prominentDisclosureHelper() {
        ProminentDisclosureHelper prominentDisclosureHelper = new ProminentDisclosureHelper();
        prominentDisclosureHelper.context = providesContextProvider.get();
        prominentDisclosureHelper.fontProvider = fontProvider.get();
        return prominentDisclosureHelper;
    }

    /**
     * Builds a new controller per call from the shared user DB and logger. The room-key fragment
     * and the hotel-universe activity each get a separate instance.
     */
    public final RateAppController rateAppController() {
        RateAppController rateAppController = new RateAppController();
        rateAppController.userDb = this.userDbProvider.get();
        rateAppController.logger = this.providesLoggerProvider.get();
        return rateAppController;
    }

    /**
     * Builds a fresh presenter. The verify-hotel, loyalty, V2 user and registration-card APIs, the
     * Gson, the bookings DB and the logger are the component's single cached instances. Only the
     * Preferences wrapper is new.
     */
    public final SignaturePresenter signaturePresenter() {
        SignaturePresenter signaturePresenter = new SignaturePresenter();
        signaturePresenter.verifyHotelApi = providesVerifyHotelApiProvider.get();
        signaturePresenter.loyaltyApi = loyaltyApiProvider.get();
        signaturePresenter.v2UserApi = providesUserApiV2Provider.get();
        signaturePresenter.registrationCardApi = registrationCardApiProvider.get();
        signaturePresenter.context = providesContextProvider.get();
        signaturePresenter.gson = provideGsonProvider.get();
        signaturePresenter.preferences = preferences();
        signaturePresenter.bookingsDb = bookingsDbProvider.get();
        signaturePresenter.logger = providesLoggerProvider.get();
        return signaturePresenter;
    }

    /** The signature screen's fields, as its onCreateView asks for them. */
    public final void signatureFragmentInject(SignatureFragment signatureFragment) {
        // Both the fragment and its presenter get a new object here. updateUserPresenter() also
        // builds a fresh presenter, so the fragment holds two presenters that share the same
        // cached V2 user and security APIs.
        signatureFragment.presenter = signaturePresenter();
        signatureFragment.userDb = userDbProvider.get();
        signatureFragment.hoteldb = hotelDbProvider.get();
        signatureFragment.bookingsDb = bookingsDbProvider.get();
        signatureFragment.updateUserPresenter = updateUserPresenter();
        signatureFragment.logger = providesLoggerProvider.get();
        signatureFragment.preferences = preferences();
        signatureFragment.fontProvider = fontProvider.get();
    }

    /**
     * Builds a new presenter per call with its own Preferences wrapper and the shared V2 user API,
     * context and V2 security API.
     */
    public final UpdateUserPresenter updateUserPresenter() {
        UpdateUserPresenter updateUserPresenter = new UpdateUserPresenter();
        updateUserPresenter.preferences = preferences();
        updateUserPresenter.v2UserApi = providesUserApiV2Provider.get();
        updateUserPresenter.context = providesContextProvider.get();
        updateUserPresenter.v2SecurityApi = providesSecurityApiProvider.get();
        return updateUserPresenter;
    }

    /**
     * The presenter's phoneNumberController comes from phoneNumberController(), which builds a new
     * controller with its own Preferences wrapper and the same cached V2 user API the presenter
     * holds.
     */
    public final CountryCodePresenter countryCodePresenter() {
        CountryCodePresenter countryCodePresenter = new CountryCodePresenter();
        preferences();
        countryCodePresenter.v2UserApi = providesUserApiV2Provider.get();
        providesContextProvider.get();
        countryCodePresenter.logger = providesLoggerProvider.get();
        provideGsonProvider.get();
        countryCodePresenter.phoneNumberController = phoneNumberController();
        return countryCodePresenter;
    }

    /**
     * Builds a new presenter holding the shared V2 user API and the context.
     */
    public final TermsAndConditionsPresenter termsAndConditionsPresenter() {
        TermsAndConditionsPresenter termsAndConditionsPresenter = new TermsAndConditionsPresenter();
        termsAndConditionsPresenter.v2UserApi = providesUserApiV2Provider.get();
        termsAndConditionsPresenter.context = providesContextProvider.get();
        return termsAndConditionsPresenter;
    }

    /**
     * The presenter holds both book-a-stay API versions. v2BookAStayApi comes from the V2 provider
     * and bookAStayApi from the unversioned one.
     */
    public final RoomTypesPresenter roomTypesPresenter() {
        RoomTypesPresenter roomTypesPresenter = new RoomTypesPresenter();
        roomTypesPresenter.v2BookAStayApi = providesBookAStayApiProvider2.get();
        roomTypesPresenter.bookAStayApi = providesBookAStayApiProvider.get();
        bookAStayDbProvider.get();
        providesLoggerProvider.get();
        preferences();
        return roomTypesPresenter;
    }

    /**
     * Field names here do not follow the provider versions. bookAStayApi receives V2BookAStayApi,
     * bookingApi receives V3BookingApi, paymentApi the unversioned payment API and v2PaymentApi
     * the V2 one.
     */
    public final HotelInfoPresenter hotelInfoPresenter() {
        HotelInfoPresenter hotelInfoPresenter = new HotelInfoPresenter();
        hotelInfoPresenter.bookAStayApi = providesBookAStayApiProvider2.get();
        hotelInfoPresenter.preferences = preferences();
        hotelInfoPresenter.bookAStayDb = bookAStayDbProvider.get();
        hotelInfoPresenter.bookingApi = providesBookingApiProvider2.get();
        hotelInfoPresenter.context = providesContextProvider.get();
        hotelInfoPresenter.paymentApi = providesPaymentApiProvider.get();
        hotelInfoPresenter.v2PaymentApi = providesPaymentApiProvider2.get();
        hotelDbProvider.get();
        hotelInfoPresenter.logger = providesLoggerProvider.get();

        return hotelInfoPresenter;
    }

    /**
     * The field v2VGUserApi is filled from the V2 verify-user provider. oneSignalManager() adds a
     * broadcast manager that belongs to this presenter alone.
     */
    public final CreateUserPresenter createUserPresenter() {
        CreateUserPresenter createUserPresenter = new CreateUserPresenter();
        createUserPresenter.v2UserApi = providesUserApiV2Provider.get();
        createUserPresenter.v2VGUserApi = providesVerifyUserAPIProvider.get();
        createUserPresenter.preferences = preferences();
        createUserPresenter.v2SecurityApi = providesSecurityApiProvider.get();
        createUserPresenter.logger = providesLoggerProvider.get();
        createUserPresenter.context = providesContextProvider.get();
        createUserPresenter.oneSignalManager = oneSignalManager();
        return createUserPresenter;
    }

    /**
     * Builds a new presenter from the unversioned hotel API, the context and the shared bookings
     * DB.
     */
    public final ChooseRoomOptionsPresenter chooseRoomOptionsPresenter() {
        ChooseRoomOptionsPresenter chooseRoomOptionsPresenter = new ChooseRoomOptionsPresenter();
        chooseRoomOptionsPresenter.hotelApi = providesHotelApiProvider.get();
        chooseRoomOptionsPresenter.context = providesContextProvider.get();
        chooseRoomOptionsPresenter.bookingsDb = bookingsDbProvider.get();
        return chooseRoomOptionsPresenter;
    }

    /**
     * Builds a new presenter from the support API, a fresh Preferences wrapper and the shared user
     * DB.
     */
    public final SupportRequestPresenter supportRequestPresenter() {
        SupportRequestPresenter supportRequestPresenter = new SupportRequestPresenter();
        supportRequestPresenter.supportApi = providesSupportApiProvider.get();
        supportRequestPresenter.preferences = preferences();
        supportRequestPresenter.userDb = userDbProvider.get();
        return supportRequestPresenter;
    }

    /**
     * The security API goes to v2SecurityApi and the V2 user API goes to the field named userApi.
     */
    public final SocialMediaPresenter socialMediaPresenter() {
        SocialMediaPresenter socialMediaPresenter = new SocialMediaPresenter();
        socialMediaPresenter.v2SecurityApi = providesSecurityApiProvider.get();
        socialMediaPresenter.userApi = providesUserApiV2Provider.get();
        socialMediaPresenter.logger = providesLoggerProvider.get();
        socialMediaPresenter.preferences = preferences();
        providesContextProvider.get();
        return socialMediaPresenter;
    }

    /**
     * Fills the base activity fields. The Preferences wrapper and the broadcast manager are new
     * for each call, and the font provider, both V2 APIs, the logger and the user DB are shared.
     * The first call also triggers creation of any of those cached objects not yet built.
     */
    public final void inject(BaseActivity baseActivity) {
        baseActivity.preferences = preferences();
        baseActivity.oneSignalManager = oneSignalManager();
        baseActivity.fontProvider = fontProvider.get();
        baseActivity.v2SecurityApi = providesSecurityApiProvider.get();
        baseActivity.v2UserApi = providesUserApiV2Provider.get();
        baseActivity.agLogger = providesLoggerProvider.get();
        baseActivity.userDb = userDbProvider.get();
    }

    /**
     * Three payment API versions go to fields whose names differ from their types. v7paymentApi
     * gets V7PaymentApi, paymentApi gets V6PaymentApi, and the field named adyenApi gets the
     * unversioned PaymentApi. The user API comes from the V2 provider.
     */
    public final void inject(AdyenDropInService adyenDropInService) {
        adyenDropInService.v7paymentApi = this.providesV7PaymentApiProvider.get();
        adyenDropInService.paymentApi = this.providesV6PaymentApiProvider.get();
        adyenDropInService.adyenApi = this.providesPaymentApiProvider.get();
        adyenDropInService.userApi = this.providesUserApiV2Provider.get();
        this.paymentDbProvider.get();
        adyenDropInService.preferences = preferences();
        adyenDropInService.logger = this.providesLoggerProvider.get();
    }

    /*
     * Member injection for the screens and views that call inject(this): each field is filled
     * from the same provider or factory method that the methods above use for its type.
     */
    public final NewCardPresenter newCardPresenter() {
        // Builds a new presenter holding the unversioned, V2 and V3 payment APIs and the
        // apexxFintechApi, with its own Preferences wrapper and the shared context and logger.
        NewCardPresenter newCardPresenter = new NewCardPresenter();
        newCardPresenter.context = providesContextProvider.get();
        newCardPresenter.logger = providesLoggerProvider.get();
        newCardPresenter.preferences = preferences();
        newCardPresenter.paymentApi = providesPaymentApiProvider.get();
        newCardPresenter.v2PaymentApi = providesPaymentApiProvider2.get();
        newCardPresenter.v3PaymentApi = providesPaymentApiProvider3.get();
        newCardPresenter.apexxFintechApi = providesApexxFintechApiProvider.get();
        return newCardPresenter;
    }

    /**
     * Here paymentApi is the V3 payment API, whereas in newCardPresenter() the field with that
     * name holds the unversioned API. db is the shared user DB.
     */
    public final AllCardsPresenter allCardsPresenter() {
        AllCardsPresenter allCardsPresenter = new AllCardsPresenter();
        allCardsPresenter.paymentApi = providesPaymentApiProvider3.get();
        allCardsPresenter.v2PaymentApi = providesPaymentApiProvider2.get();
        allCardsPresenter.context = providesContextProvider.get();
        allCardsPresenter.preferences = preferences();
        allCardsPresenter.db = userDbProvider.get();
        return allCardsPresenter;
    }

    /**
     * Builds a new room-key presenter from the shared logger and keychain API and a fresh
     * Preferences wrapper.
     */
    public final HotekKeyPresenter hotekKeyPresenter() {
        HotekKeyPresenter hotekKeyPresenter = new HotekKeyPresenter();
        hotekKeyPresenter.logger = providesLoggerProvider.get();
        hotekKeyPresenter.preferences = preferences();
        hotekKeyPresenter.keychainApi = providesKeychainApiProvider.get();
        return hotekKeyPresenter;
    }

    /**
     * This method gets the most dependencies of any builder here: fourteen API interfaces, the
     * hotel, bookings and payment DBs, the logger, context, a fresh Preferences wrapper and a
     * fresh notification controller. A first call builds every one of those cached singletons that
     * no earlier injection has requested, including the shared network stack.
     */
    public final HotelUniversePresenter hotelUniversePresenter() {
        HotelUniversePresenter hotelUniversePresenter = new HotelUniversePresenter();
        hotelUniversePresenter.poSApi = providesPoSApiProvider.get();
        hotelUniversePresenter.v2HotelApi = providesShareBookingApiProvider.get();
        hotelUniversePresenter.v2PaymentApi = providesPaymentApiProvider2.get();
        hotelUniversePresenter.bookAStayApi = providesBookAStayApiProvider.get();
        hotelUniversePresenter.hotelApi = providesHotelApiProvider.get();
        hotelUniversePresenter.bookingApi = providesBookingApiProvider.get();
        hotelUniversePresenter.loyaltyApi = loyaltyApiProvider.get();
        hotelUniversePresenter.guestApi = providesGuestApiProvider.get();
        hotelUniversePresenter.requestApi = providesRequestApiProvider.get();
        hotelUniversePresenter.paymentApi = providesPaymentApiProvider.get();
        hotelUniversePresenter.statisticsApi = providesStatisticsApiProvider.get();
        hotelUniversePresenter.keychainApi = providesKeychainApiProvider.get();
        hotelUniversePresenter.v3ServiceApi = providesV3ServiceApiProvider.get();
        hotelUniversePresenter.registrationCardApi = registrationCardApiProvider.get();
        hotelUniversePresenter.hotelDb = hotelDbProvider.get();
        hotelUniversePresenter.bookingDb = bookingsDbProvider.get();
        hotelUniversePresenter.paymentDb = paymentDbProvider.get();
        hotelUniversePresenter.logger = providesLoggerProvider.get();
        hotelUniversePresenter.preferences = preferences();
        hotelUniversePresenter.bookingNotificationController = bookingNotificationController();
        hotelUniversePresenter.context = providesContextProvider.get();
        return hotelUniversePresenter;
    }

    /**
     * Builds a new presenter holding only the V2 user API, in the field userApi, and the
     * verify-hotel API.
     */
    public final ScanPassportPresenter scanPassportPresenter() {
        ScanPassportPresenter scanPassportPresenter = new ScanPassportPresenter();
        scanPassportPresenter.userApi = providesUserApiV2Provider.get();
        scanPassportPresenter.verifyHotelApi = providesVerifyHotelApiProvider.get();
        return scanPassportPresenter;
    }

    /**
     * Builds a new presenter that combines the point-of-sale API with the unversioned, V2 and V6
     * payment APIs. It also gets the shared bookings and hotel DBs, the context, the logger and
     * its own Preferences wrapper.
     */
    public final RoomServicePaymentPresenter roomServicePaymentPresenter() {
        RoomServicePaymentPresenter roomServicePaymentPresenter = new RoomServicePaymentPresenter();
        roomServicePaymentPresenter.poSApi = providesPoSApiProvider.get();
        roomServicePaymentPresenter.paymentApi = providesPaymentApiProvider.get();
        roomServicePaymentPresenter.logger = providesLoggerProvider.get();
        roomServicePaymentPresenter.bookingsDb = bookingsDbProvider.get();
        roomServicePaymentPresenter.hotelDb = hotelDbProvider.get();
        roomServicePaymentPresenter.context = providesContextProvider.get();
        roomServicePaymentPresenter.v2PaymentApi = providesPaymentApiProvider2.get();
        roomServicePaymentPresenter.v6PaymentApi = providesV6PaymentApiProvider.get();
        roomServicePaymentPresenter.preferences = preferences();
        return roomServicePaymentPresenter;
    }

    /**
     * Builds a new presenter from the support API, the context, the user DB, a fresh Preferences
     * wrapper and the V2 user API.
     */
    public final SupportTicketListPresenter supportTicketListPresenter() {
        SupportTicketListPresenter supportTicketListPresenter = new SupportTicketListPresenter();
        supportTicketListPresenter.supportApi = providesSupportApiProvider.get();
        supportTicketListPresenter.context = providesContextProvider.get();
        supportTicketListPresenter.userDb = userDbProvider.get();
        supportTicketListPresenter.preferences = preferences();
        supportTicketListPresenter.v2UserApi = providesUserApiV2Provider.get();
        return supportTicketListPresenter;
    }

    /**
     * Sets no fields. Calling it leaves the sheet unchanged and does not touch any provider.
     */
    public final void inject(AGExpandTextSheet aGExpandTextSheet) {
    }

    public final void inject(AGSelectableItem aGSelectableItem) {
    }

    /**
     * The payment DB is the shared instance. The presenter is newly built by newCardPresenter()
     * for this fragment.
     */
    public final void inject(AddCardContentFragment addCardContentFragment) {
        addCardContentFragment.paymentDb = paymentDbProvider.get();
        addCardContentFragment.presenter = newCardPresenter();
    }

    /**
     * The single stepper gets both the font provider and the context. The triple stepper below
     * gets only the font provider.
     */
    public final void inject(AgSingleStepper agSingleStepper) {
        agSingleStepper.fontProvider = fontProvider.get();
        agSingleStepper.context = providesContextProvider.get();
    }

    public final void inject(AgTripleStepper agTripleStepper) {
        agTripleStepper.fontProvider = fontProvider.get();
    }

    /**
     * The fragment and its presenter both reach the same cached user DB: the fragment through
     * userDb and the presenter through its db field.
     */
    public final void inject(AllCardsFragment allCardsFragment) {
        allCardsFragment.presenter = allCardsPresenter();
        allCardsFragment.fontProvider = fontProvider.get();
        allCardsFragment.userDb = userDbProvider.get();
    }

    public final void inject(CardActivity cardActivity) {
    }

    /**
     * The filter sheet gets the shared font provider and bookings DB and no presenter.
     */
    public final void inject(ChooseRoomFilterSheetFragment chooseRoomFilterSheetFragment) {
        chooseRoomFilterSheetFragment.fontProvider = fontProvider.get();
        chooseRoomFilterSheetFragment.bookingsDb = bookingsDbProvider.get();
    }

    public final void inject(CommentItem commentItem) {
    }

    /**
     * The presenter is built inline rather than through a factory method. The fragment and the
     * presenter each receive a separate Preferences wrapper, both over the same SharedPreferences.
     */
    public final void inject(CovidPassportUploadFragment covidPassportUploadFragment) {
        covidPassportUploadFragment.preferences = preferences();
        CovidPassportUploadPresenter presenter = new CovidPassportUploadPresenter();
        presenter.v2UserApi = providesUserApiV2Provider.get();
        presenter.preferences = preferences();
        presenter.context = providesContextProvider.get();
        covidPassportUploadFragment.presenter = presenter;
    }

    public final void inject(CreditCardAuthorizationInformationItem creditCardAuthorizationInformationItem) {
        // The item gets only the shared font provider.
        creditCardAuthorizationInformationItem.fontProvider = fontProvider.get();
    }

    public final void inject(CvcExplanationFragment cvcExplanationFragment) {
    }

    public final void inject(CvcSheetFragment cvcSheetFragment) {
    }

    /**
     * Fills a lock-key service from the shared keychain API, key DB, Gson and logger and a fresh
     * Preferences wrapper. Compared with inject(KeyChainService) further down, it receives neither
     * the bookings DB nor the context.
     */
    public final void inject(DormaKabaKeyService dormaKabaKeyService) {
        dormaKabaKeyService.preferences = preferences();
        dormaKabaKeyService.keychainApi = providesKeychainApiProvider.get();
        dormaKabaKeyService.keyDb = keyDbProvider.get();
        dormaKabaKeyService.gson = provideGsonProvider.get();
        dormaKabaKeyService.logger = providesLoggerProvider.get();
    }

    /**
     * editCardPresenter() builds a new presenter for each injection. The logger, user DB and font
     * provider are the shared instances.
     */
    public final void inject(EditCardFragment editCardFragment) {
        editCardFragment.logger = providesLoggerProvider.get();
        editCardFragment.userDb = userDbProvider.get();
        editCardFragment.fontProvider = fontProvider.get();
        editCardFragment.presenter = editCardPresenter();
    }

    /**
     * Builds a new presenter holding the V2 payment API, the shared user DB and the logger.
     */
    public final EditCardPresenter editCardPresenter() {
        EditCardPresenter editCardPresenter = new EditCardPresenter();
        editCardPresenter.v2PaymentApi = providesPaymentApiProvider2.get();
        editCardPresenter.userDb = userDbProvider.get();
        editCardPresenter.logger = providesLoggerProvider.get();
        return editCardPresenter;
    }

    /**
     * Fills eight fields. prominentDisclosureHelper() and findDestinationPresenter() each build a
     * new object, and findDestinationPresenter() adds one more Preferences wrapper of its own.
     */
    public final void inject(FindDestinationFragment findDestinationFragment) {
        findDestinationFragment.preferences = preferences();
        findDestinationFragment.context = providesContextProvider.get();
        findDestinationFragment.logger = providesLoggerProvider.get();
        findDestinationFragment.fontProvider = fontProvider.get();
        findDestinationFragment.hotelDb = hotelDbProvider.get();
        findDestinationFragment.bookAStayDb = bookAStayDbProvider.get();
        findDestinationFragment.prominentDisclosureHelper = prominentDisclosureHelper();
        findDestinationFragment.presenter = findDestinationPresenter();
    }

    /**
     * Uses the unversioned book-a-stay API, not the V2 one used by the hotel-info presenter.
     */
    public final FindDestinationPresenter findDestinationPresenter() {
        FindDestinationPresenter findDestinationPresenter = new FindDestinationPresenter();
        findDestinationPresenter.bookAStayApi = providesBookAStayApiProvider.get();
        findDestinationPresenter.preferences = preferences();
        findDestinationPresenter.logger = providesLoggerProvider.get();
        findDestinationPresenter.context = providesContextProvider.get();
        return findDestinationPresenter;
    }

    /**
     * The presenter and the rate-app controller are new per injection. The font provider and the
     * hotel DB are shared.
     */
    public final void inject(HotekKeyFragment hotekKeyFragment) {
        hotekKeyFragment.fontProvider = fontProvider.get();
        hotekKeyFragment.hotelDb = hotelDbProvider.get();
        hotekKeyFragment.presenter = hotekKeyPresenter();
        hotekKeyFragment.rateAppController = rateAppController();
    }

    /**
     * The presenter, notification controller, rate-app controller and deep-link handler are all
     * built fresh. hotelUniversePresenter() creates its own notification controller, so the
     * activity and its presenter do not share that object.
     */
    public final void inject(HotelUniverseActivity hotelUniverseActivity) {
        hotelUniverseActivity.presenter = hotelUniversePresenter();
        hotelUniverseActivity.logger = providesLoggerProvider.get();
        hotelUniverseActivity.bookingsDb = bookingsDbProvider.get();
        hotelUniverseActivity.hotelDb = hotelDbProvider.get();
        hotelUniverseActivity.paymentDb = paymentDbProvider.get();
        hotelUniverseActivity.bookingNotificationController = bookingNotificationController();
        hotelUniverseActivity.rateAppController = rateAppController();
        // This field is filled with a directly constructed object, not one from a provider, so
        // each injection creates a new one with no dependencies from this component.
        hotelUniverseActivity.firebaseRemote = new FirebaseRemote();
        hotelUniverseActivity.deepLinkHandler = deepLinkHandler();
    }

    /**
     * Builds a new handler per call with its own Preferences wrapper and the shared bookings DB
     * and logger.
     */
    public final DeepLinkHandler deepLinkHandler() {
        DeepLinkHandler deepLinkHandler = new DeepLinkHandler();
        deepLinkHandler.preferences = preferences();
        deepLinkHandler.bookingsDb = bookingsDbProvider.get();
        deepLinkHandler.agLogger = providesLoggerProvider.get();
        return deepLinkHandler;
    }

    public final void inject(IncludeItem includeItem) {
    }

    public final void inject(InteractPassportActivity interactPassportActivity) {
    }

    /**
     * The fragment gets a Preferences wrapper, the user DB and the font provider. The matching
     * activity overload above sets nothing.
     */
    public final void inject(InteractPassportFragment interactPassportFragment) {
        interactPassportFragment.preferences = preferences();
        interactPassportFragment.userDb = userDbProvider.get();
        interactPassportFragment.fontProvider = fontProvider.get();
    }

    public final void inject(ItemModificationSheetFragment itemModificationSheetFragment) {
    }

    /**
     * Fills the second lock-key service. Beyond the preferences, keychain API, key DB, Gson and
     * logger given to the other key service, it also gets the bookings DB and the context.
     */
    public final void inject(KeyChainService keyChainService) {
        keyChainService.preferences = preferences();
        keyChainService.keychainApi = providesKeychainApiProvider.get();
        keyChainService.keyDb = keyDbProvider.get();
        keyChainService.bookingsDb = bookingsDbProvider.get();
        keyChainService.context = providesContextProvider.get();
        keyChainService.gson = provideGsonProvider.get();
        keyChainService.logger = providesLoggerProvider.get();
    }

    /**
     * Only the cached Gson instance is injected.
     */
    public final void inject(LinkedInSheetFragment linkedInSheetFragment) {
        linkedInSheetFragment.gson = provideGsonProvider.get();
    }

    /**
     * The loyalty presenter is built fresh with its own Preferences wrapper. The fragment receives
     * a second, separate wrapper.
     */
    public final void inject(LoyaltyListFragment loyaltyListFragment) {
        loyaltyListFragment.fontProvider = fontProvider.get();
        loyaltyListFragment.logger = providesLoggerProvider.get();
        loyaltyListFragment.hotelDb = hotelDbProvider.get();
        loyaltyListFragment.bookingsDb = bookingsDbProvider.get();
        loyaltyListFragment.preferences = preferences();
        loyaltyListFragment.presenter = loyaltyPresenter();
    }

    /**
     * Builds a new presenter from the loyalty API, the hotel DB and the context, plus a fresh
     * Preferences wrapper.
     */
    public final LoyaltyPresenter loyaltyPresenter() {
        LoyaltyPresenter loyaltyPresenter = new LoyaltyPresenter();
        loyaltyPresenter.loyaltyApi = loyaltyApiProvider.get();
        loyaltyPresenter.preferences = preferences();
        loyaltyPresenter.hotelDb = hotelDbProvider.get();
        loyaltyPresenter.context = providesContextProvider.get();
        return loyaltyPresenter;
    }

    /**
     * The sheet gets its own notification controller from bookingNotificationController(),
     * separate from any held by the hotel-universe screens.
     */
    public final void inject(MessagingSheetFragment messagingSheetFragment) {
        messagingSheetFragment.fontProvider = fontProvider.get();
        messagingSheetFragment.preferences = preferences();
        messagingSheetFragment.bookingsDb = bookingsDbProvider.get();
        messagingSheetFragment.hotelDb = hotelDbProvider.get();
        messagingSheetFragment.bookingNotificationController = bookingNotificationController();
        // Built inline with only the request API and a fresh Preferences wrapper. No factory
        // method for this presenter exists here, so changes to its dependencies belong in this
        // method.
        RequestsPresenter presenter = new RequestsPresenter();
        presenter.requestApi = providesRequestApiProvider.get();
        presenter.preferences = preferences();
        messagingSheetFragment.presenter = presenter;
    }

    /**
     * The receipts presenter is built inline from the unversioned payment API, the shared payment
     * DB, a fresh Preferences wrapper and the context.
     */
    public final void inject(ReceiptListFragment receiptListFragment) {
        receiptListFragment.fontProvider = fontProvider.get();
        receiptListFragment.bookingsDb = bookingsDbProvider.get();
        ReceiptsListPresenter presenter = new ReceiptsListPresenter();
        presenter.paymentApi = providesPaymentApiProvider.get();
        presenter.paymentDb = paymentDbProvider.get();
        presenter.preferences = preferences();
        presenter.context = providesContextProvider.get();
        receiptListFragment.presenter = presenter;
    }

    /**
     * The request-list presenter is built inline. It receives a new broadcast manager from
     * oneSignalManager(), which carries yet another Preferences wrapper.
     */
    public final void inject(RequestListFragment requestListFragment) {
        requestListFragment.fontProvider = fontProvider.get();
        requestListFragment.bookingsDb = bookingsDbProvider.get();
        RequestListPresenter presenter = new RequestListPresenter();
        presenter.requestApi = providesRequestApiProvider.get();
        presenter.preferences = preferences();
        presenter.oneSignalManager = oneSignalManager();
        requestListFragment.presenter = presenter;
    }

    /**
     * roomServicePaymentPresenter() builds a new presenter for each injection, while the payment
     * DB and the logger are the shared instances.
     */
    public final void inject(RoomServicePaymentFragment roomServicePaymentFragment) {
        roomServicePaymentFragment.paymentDb = paymentDbProvider.get();
        roomServicePaymentFragment.preferences = preferences();
        roomServicePaymentFragment.logger = providesLoggerProvider.get();
        roomServicePaymentFragment.presenter = roomServicePaymentPresenter();
    }

    /**
     * scanPassportPresenter() and prominentDisclosureHelper() both build new objects for this
     * fragment. The bookings DB, font provider, logger and user DB are shared.
     */
    public final void inject(ScanVerificationFragment scanVerificationFragment) {
        scanVerificationFragment.bookingsDb = bookingsDbProvider.get();
        scanVerificationFragment.fontProvider = fontProvider.get();
        scanVerificationFragment.logger = providesLoggerProvider.get();
        scanVerificationFragment.userDb = userDbProvider.get();
        scanVerificationFragment.preferences = preferences();
        scanVerificationFragment.prominentDisclosureHelper = prominentDisclosureHelper();
        scanVerificationFragment.presenter = scanPassportPresenter();
    }

    /**
     * The send-request presenter is built inline and holds only the request API. The fragment
     * itself receives the shared logger, DBs and font provider and a fresh Preferences wrapper.
     */
    public final void inject(SendRequestFragment sendRequestFragment) {
        sendRequestFragment.logger = providesLoggerProvider.get();
        sendRequestFragment.bookingsDb = bookingsDbProvider.get();
        sendRequestFragment.hotelDb = hotelDbProvider.get();
        sendRequestFragment.fontProvider = fontProvider.get();
        sendRequestFragment.preferences = preferences();
        SendRequestPresenter presenter = new SendRequestPresenter();
        presenter.requestApi = providesRequestApiProvider.get();
        sendRequestFragment.presenter = presenter;
    }

    public final void inject(SettingsActivity settingsActivity) {
    }

    /**
     * supportTicketListPresenter() builds a new presenter whose Preferences wrapper is separate
     * from the one given to the fragment.
     */
    public final void inject(SupportTicketListFragment supportTicketListFragment) {
        supportTicketListFragment.fontProvider = fontProvider.get();
        supportTicketListFragment.preferences = preferences();
        supportTicketListFragment.userDb = userDbProvider.get();
        supportTicketListFragment.presenter = supportTicketListPresenter();
    }

    /**
     * Each of these two view components receives only the shared font provider.
     */
    public final void inject(RoomUpsellingRoom roomUpsellingRoom) {
        roomUpsellingRoom.fontProvider = fontProvider.get();
    }

    public final void inject(SelectableBubbleItem selectableBubbleItem) {
        selectableBubbleItem.fontProvider = fontProvider.get();
    }

    /**
     * Named injectFragment rather than inject. Callers must use this name, and it fills only the
     * bookings DB and the logger.
     */
    public final void injectFragment(MapsFragment mapsFragment) {
        mapsFragment.bookingsDb = bookingsDbProvider.get();
        mapsFragment.logger = providesLoggerProvider.get();
    }

  /**
   * Assigns every provider field in dependency order. Each factory constructor receives the
   * current value of the fields it needs, so a provider must be assigned before any factory that
   * takes it is created. Otherwise that factory would capture null.
   */
  private void initialize(final ContextModule contextModuleParam, final NetModule netModuleParam, final V3ServiceApiModule v3ServiceApiModuleParam, final PaymentApiModule paymentApiModuleParam, final UserApiModuleV2 userApiModuleV2Param, final V3UserApiModule v3UserApiModuleParam, final V2BroadcastApiModule v2BroadcastApiModuleParam, final SecurityApiModule securityApiModuleParam, final V3SecurityApiModule v3SecurityApiModuleParam, final KeychainApiModule keychainApiModuleParam, final SupportApiModule supportApiModuleParam, final RequestApiModule requestApiModuleParam, final HotelApiModule hotelApiModuleParam, final V2HotelApiModule v2HotelApiModuleParam, final V3HotelApiModule v3HotelApiModuleParam, final BookAStayApiModule bookAStayApiModuleParam, final V2BookAStayApiModule v2BookAStayApiModuleParam, final ApexxFintechApiModule apexxFintechApiModuleParam, final DatabaseModule containerHelpersParam, final AGLoggerModule rDimenParam, final V3BookingApiModule v3BookingApiModuleParam, final V2PaymentApiModule v2PaymentApiModuleParam, final V3PaymentApiModule v3PaymentApiModuleParam, final V6PaymentApiModule v6PaymentApiModuleParam, final V7PaymentApiModule v7PaymentApiModuleParam, final PoSApiModule poSApiModuleParam, final RegistrationCardApiModule registrationCardApiModuleParam, final LoyaltyApiModule loyaltyApiModuleParam, final VerifyHotelApiModule verifyHotelApiModuleParam, final V2VerifyUserApiModule v2VerifyUserApiModuleParam, final StatisticsApiModule statisticsApiModuleParam) {

    // The context provider comes first because the font, logger, cache, database, key-integration
    // and API-logger factories below all take it as input.
    this.providesContextProvider = DoubleCheck.provider(new ContextModule_ProvidesContextFactory(contextModuleParam));
    this.fontProvider = DoubleCheck.provider(new FontProvider_Factory(providesContextProvider));
    // The SharedPreferences provider must exist before the Preferences factory below, which is in
    // turn needed by both interceptors.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(new ContextModule_ProvidesSharedPreferencesFactory(contextModuleParam));
    // Left unwrapped, so this factory adds no caching of its own. preferences() above builds its
    // wrappers directly from the double-checked SharedPreferences provider instead.
    this.preferencesProvider = new Preferences_Factory(providesSharedPreferencesProvider);
    // Needs the Preferences factory and the context, both assigned just above.
    this.authInterceptorProvider = new AuthInterceptor_Factory(preferencesProvider, providesContextProvider);
    // Built from the logger module passed as rDimenParam and the context provider. The API logger
    // on the next line depends on it.
    this.providesLoggerProvider = DoubleCheck.provider(new AGLoggerModule_ProvidesLoggerFactory(rDimenParam, this.providesContextProvider));
      this.apiLoggerProvider = new ApiLogger_Factory(providesLoggerProvider);
      // Also takes the Preferences factory, so it must follow that factory's assignment.
      this.cacheControlInterceptorProvider = new CacheControlInterceptor_Factory(preferencesProvider);
      // The HTTP disk cache depends only on the network module and the context.
      this.provideOkHttpCacheProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpCacheFactory(netModuleParam, this.providesContextProvider));
      // The client must come after its four inputs: the auth interceptor, API logger,
      // cache-control interceptor and cache. DoubleCheck ensures they are combined into one client
      // the first time it is requested.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpClientFactory(netModuleParam, this.authInterceptorProvider, this.apiLoggerProvider, this.cacheControlInterceptorProvider, this.provideOkHttpCacheProvider));
      // The builder takes the cached client. Every API provider below depends on this field, so it
      // has to be set before the first of them.
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(new NetModule_ProvideRetrofitBuilderFactory(netModuleParam, this.provideOkHttpClientProvider));
      // Each API provider from here on pairs its module instance with the shared builder provider
      // and is double-checked. Every interface is therefore created at most once, on its first
      // get().
      this.providesPoSApiProvider = DoubleCheck.provider(new PoSApiModule_ProvidesPoSApiFactory(poSApiModuleParam, this.provideRetrofitBuilderProvider));
      // The database handler from the module passed as containerHelpersParam must precede every DB
      // provider, since each one is built over it.
      this.providesSnappeDatabaseHandlerProvider = DoubleCheck.provider(new DatabaseModule_ProvidesSnappeDatabaseHandlerFactory(containerHelpersParam, this.providesContextProvider));
      this.paymentDbProvider = DoubleCheck.provider(new PaymentDb_Factory(providesSnappeDatabaseHandlerProvider));
      // Gson is assigned before the bookings DB factory because that factory takes both the
      // database handler and Gson.
      this.provideGsonProvider = DoubleCheck.provider(new NetModule_ProvideGsonFactory(netModuleParam));
      this.hotelDbProvider = DoubleCheck.provider(new HotelDb_Factory(providesSnappeDatabaseHandlerProvider));
      // The only DB provider here with a second input. It reads the Gson provider assigned above.
      this.bookingsDbProvider = DoubleCheck.provider(new BookingsDb_Factory(providesSnappeDatabaseHandlerProvider, provideGsonProvider));
      this.providesV6PaymentApiProvider = DoubleCheck.provider(new V6PaymentApiModule_ProvidesV6PaymentApiFactory(v6PaymentApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesPaymentApiProvider = DoubleCheck.provider(new PaymentApiModule_ProvidesPaymentApiFactory(paymentApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesPaymentApiProvider2 = DoubleCheck.provider(new V2PaymentApiModule_ProvidesPaymentApiFactory(v2PaymentApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesShareBookingApiProvider = DoubleCheck.provider(new V2HotelApiModule_ProvidesShareBookingApiFactory(v2HotelApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesUserApiV2Provider = DoubleCheck.provider(new UserApiModuleV2_ProvidesUserApiV2Factory(userApiModuleV2Param, this.provideRetrofitBuilderProvider));
      this.providesOneSignalApiProvider = DoubleCheck.provider(new V2BroadcastApiModule_ProvidesOneSignalApiFactory(v2BroadcastApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesSecurityApiProvider = DoubleCheck.provider(new SecurityApiModule_ProvidesSecurityApiFactory(securityApiModuleParam, this.provideRetrofitBuilderProvider));
      // The user DB, like the payment and hotel DBs, needs only the database handler, so its
      // position among the API lines does not matter.
      this.userDbProvider = DoubleCheck.provider(new UserDb_Factory(providesSnappeDatabaseHandlerProvider));
      this.providesVerifyHotelApiProvider = DoubleCheck.provider(new VerifyHotelApiModule_ProvidesVerifyHotelApiFactory(verifyHotelApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesKeychainApiProvider = DoubleCheck.provider(new KeychainApiModule_ProvidesKeychainApiFactory(keychainApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesSupportApiProvider = DoubleCheck.provider(new SupportApiModule_ProvidesSupportApiFactory(supportApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesHotelApiProvider = DoubleCheck.provider(new HotelApiModule_ProvidesHotelApiFactory(hotelApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesBookingApiProvider = DoubleCheck.provider(new HotelApiModule_ProvidesBookingApiFactory(hotelApiModuleParam, this.provideRetrofitBuilderProvider));
      // Key DB over the same handler. Both lock-key services receive this one cached instance.
      this.keyDbProvider = DoubleCheck.provider(new KeyDb_Factory(providesSnappeDatabaseHandlerProvider));
      this.providesPaymentApiProvider3 = DoubleCheck.provider(new V3PaymentApiModule_ProvidesPaymentApiFactory(v3PaymentApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesApexxFintechApiProvider = DoubleCheck.provider(new ApexxFintechApiModule_ProvidesApexxFintechApiFactory(apexxFintechApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesBookAStayApiProvider = DoubleCheck.provider(new BookAStayApiModule_ProvidesBookAStayApiFactory(bookAStayApiModuleParam, this.provideRetrofitBuilderProvider));
      // The book-a-stay DB over the shared handler. The room-types, hotel-info and
      // find-destination code read it.
      this.bookAStayDbProvider = DoubleCheck.provider(new BookAStayDb_Factory(providesSnappeDatabaseHandlerProvider));
      this.providesVerifyUserAPIProvider = DoubleCheck.provider(new V2VerifyUserApiModule_ProvidesVerifyUserAPIFactory(v2VerifyUserApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesUserApiV3Provider = DoubleCheck.provider(new V3UserApiModule_ProvidesUserApiV3Factory(v3UserApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesBookAStayApiProvider2 = DoubleCheck.provider(new V2BookAStayApiModule_ProvidesBookAStayApiFactory(v2BookAStayApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesGuestApiProvider = DoubleCheck.provider(new HotelApiModule_ProvidesGuestApiFactory(hotelApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesV2GuestApiProvider = DoubleCheck.provider(new V2HotelApiModule_ProvidesV2GuestApiFactory(v2HotelApiModuleParam, this.provideRetrofitBuilderProvider));
      this.loyaltyApiProvider = DoubleCheck.provider(new LoyaltyApiModule_LoyaltyApiFactory(loyaltyApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesStatisticsApiProvider = DoubleCheck.provider(new StatisticsApiModule_ProvidesStatisticsApiFactory(statisticsApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesV3HotelApiProvider = DoubleCheck.provider(new V3HotelApiModule_ProvidesV3HotelApiFactory(v3HotelApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesV3SecurityApiProvider = DoubleCheck.provider(new V3SecurityApiModule_ProvidesV3SecurityApiFactory(v3SecurityApiModuleParam, this.provideRetrofitBuilderProvider));
      // This counter factory has no inputs. A single shared factory instance is wrapped, so the
      // component holds one counter.
      this.doorUnlockCounterProvider = DoubleCheck.provider(DoorUnlockCounter_Factory.InstanceHolder.INSTANCE);
      // The key integration depends on the logger, the context, the Preferences factory and the
      // door counter, all assigned earlier, so this line must stay after them.
      this.seosKeyIntegrationProvider = DoubleCheck.provider(new SeosKeyIntegration_Factory(providesLoggerProvider, providesContextProvider, preferencesProvider, doorUnlockCounterProvider));
      this.providesV7PaymentApiProvider = DoubleCheck.provider(new V7PaymentApiModule_ProvidesV7PaymentApiFactory(v7PaymentApiModuleParam, this.provideRetrofitBuilderProvider));
      // This logger provider takes the Preferences factory, the context and the Gson provider, all
      // of which are already assigned at this point.
      this.kibanaApiLoggerProvider = DoubleCheck.provider(new KibanaApiLogger_Factory(preferencesProvider, providesContextProvider, provideGsonProvider));
      // This field's suffix is 2 but it holds the V3 booking API. The hotel-info presenter stores
      // it as bookingApi.
      this.providesBookingApiProvider2 = DoubleCheck.provider(new V3BookingApiModule_ProvidesBookingApiFactory(v3BookingApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesRequestApiProvider = DoubleCheck.provider(new RequestApiModule_ProvidesRequestApiFactory(requestApiModuleParam, this.provideRetrofitBuilderProvider));
      this.providesV3ServiceApiProvider = DoubleCheck.provider(new V3ServiceApiModule_ProvidesV3ServiceApiFactory(v3ServiceApiModuleParam, this.provideRetrofitBuilderProvider));
      // The registration-card API is the last provider set. It is used by the signature and
      // hotel-universe presenters.
      this.registrationCardApiProvider = DoubleCheck.provider(new RegistrationCardApiModule_RegistrationCardApiFactory(registrationCardApiModuleParam, this.provideRetrofitBuilderProvider));
  }
}
