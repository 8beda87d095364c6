/*
 * Builds and holds the app's Dagger dependency graph. A Builder supplies an ApiModule and a
 * PresenterModule, and the private constructor wires every Provider and MembersInjector once in
 * initialize. Each inject overload then fills the fields of one screen or one Impl object. Two
 * network chains run side by side, each going logging interceptor, OkHttp client, Retrofit,
 * ApiInterface, and both share one cached Gson converter factory. Views receive presenters from
 * PresenterModule providers, while Impl objects receive an ApiInterface from one of the two
 * chains.
 */
package com.quarora.injection.component;

import com.google.gson.Gson;
import com.ihsanbal.logging.LoggingInterceptor;
import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.injection.module.ApiModule;
import com.quarora.injection.module.ApiModule_ProvideAuthRetrofitFactory;
import com.quarora.injection.module.ApiModule_ProvideGsonConverterFactoryFactory;
import com.quarora.injection.module.ApiModule_ProvideGsonFactory;
import com.quarora.injection.module.ApiModule_ProvideRetrofitFactory;
import com.quarora.injection.module.ApiModule_ProvidesApiServiceFactory;
import com.quarora.injection.module.ApiModule_ProvidesAuthApiServiceFactory;
import com.quarora.injection.module.ApiModule_ProvidesAuthLoggingInterceptorFactory;
import com.quarora.injection.module.ApiModule_ProvidesAuthOkHttpClientFactory;
import com.quarora.injection.module.ApiModule_ProvidesLoggingInterceptorFactory;
import com.quarora.injection.module.ApiModule_ProvidesOkHttpClientFactory;
import com.quarora.injection.module.AppModule;
import com.quarora.injection.module.CommonModule;
import com.quarora.injection.module.PersistentModule;
import com.quarora.injection.module.PresenterModule;
import com.quarora.injection.module.PresenterModule_ProviderChatListPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesConfirmationDetailsPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesConfirmationHandyManPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesConfirmationPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesDateTimePresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesFoodHomePresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesHandyManPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesHandyManProvidersDetailsPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesHistoryPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesInboxPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesLoginPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesLookingDriverPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesMainPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesOnGoingPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesOrderTrackingPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesOrdersPresnterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesOtpVerificationPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesProfilePresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesRestarantDetailsPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesRestarantPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesSplashPresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesUpdateProfilePresenterFactory;
import com.quarora.injection.module.PresenterModule_ProvidesWelcomePresenterFactory;
import com.quarora.ui.ConfirmationRide.ConfirmationActivity;
import com.quarora.ui.ConfirmationRide.presenter.ConfirmationImpl;
import com.quarora.ui.ConfirmationRide.presenter.ConfirmationPresenter;
import com.quarora.ui.chatlist.ChatFragment;
import com.quarora.ui.chatlist.presenter.ChatListImpl;
import com.quarora.ui.chatlist.presenter.ChatListPresenter;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;
import com.quarora.ui.choosetimedateslot.presenter.DateTimeImpl;
import com.quarora.ui.choosetimedateslot.presenter.DateTimePresenter;
import com.quarora.ui.confirmationHandyMan.ConfirmationHandyManActivity;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandyManPresenter;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandymanImpl;
import com.quarora.ui.confirmationfood.ConfirmationDetailsActivity;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsImpl;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsPresenter;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.foodhome.presenter.FoodHomeImpl;
import com.quarora.ui.foodhome.presenter.FoodHomePresenter;
import com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity;
import com.quarora.ui.handymanmaplocation.presenter.HandyManImpl;
import com.quarora.ui.handymanmaplocation.presenter.HandyManPresenter;
import com.quarora.ui.handymanproviderdetails.HandyManProviderDetailsActivity;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsImpl;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsPresenter;
import com.quarora.ui.history.HistoryActivity;
import com.quarora.ui.history.presenter.HistoryImpl;
import com.quarora.ui.history.presenter.HistoryPresenter;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.inbox.presenter.InboxImpl;
import com.quarora.ui.inbox.presenter.InboxPresenter;
import com.quarora.ui.login.LoginActivity;
import com.quarora.ui.login.presenter.LoginImpl;
import com.quarora.ui.login.presenter.LoginPresenter;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverImpl;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverPresenter;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.presenter.MainImpl;
import com.quarora.ui.main.presenter.MainPresenter;
import com.quarora.ui.ongoingorder.OnGoingFragment;
import com.quarora.ui.ongoingorder.presenter.OnGoingImpl;
import com.quarora.ui.ongoingorder.presenter.OnGoingPresenter;
import com.quarora.ui.orderslist.OrdersActivity;
import com.quarora.ui.orderslist.presenter.OrdersImpl;
import com.quarora.ui.orderslist.presenter.OrdersPresenter;
import com.quarora.ui.ordertracking.OrderTrackingActivity;
import com.quarora.ui.ordertracking.presenter.OrderTrackingImpl;
import com.quarora.ui.ordertracking.presenter.OrderTrackingPresenter;
import com.quarora.ui.otpverification.OtpVerificationActivity;
import com.quarora.ui.otpverification.presenter.OtpVerificationImpl;
import com.quarora.ui.otpverification.presenter.OtpVerificationPresenter;
import com.quarora.ui.profile.ProfileActivity;
import com.quarora.ui.profile.presenter.ProfileImpl;
import com.quarora.ui.profile.presenter.ProfilePresenter;
import com.quarora.ui.restarantdetails.RestarantDetailsActivity;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsImpl;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsPresenter;
import com.quarora.ui.restarnt.RestarantActivity;
import com.quarora.ui.restarnt.presenter.RestarantImpl;
import com.quarora.ui.restarnt.presenter.RestarantPresenter;
import com.quarora.ui.splash.SplashActivity;
import com.quarora.ui.splash.presenter.SplashImpl;
import com.quarora.ui.splash.presenter.SplashPresenter;
import com.quarora.ui.updateprofile.UpdateProfileFragment;
import com.quarora.ui.updateprofile.presenter.UpdateProfileImpl;
import com.quarora.ui.updateprofile.presenter.UpdateProfilePresenter;
import com.quarora.ui.welcome.WelcomeActivity;
import com.quarora.ui.welcome.presenter.WelcomeImpl;
import com.quarora.ui.welcome.presenter.WelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements AppComponent by pairing each inject overload with one MembersInjector field. Every
 * field is private, assigned only in initialize and never reassigned. One instance can therefore
 * be kept for the app's lifetime, and its cached providers then yield one Gson, one converter
 * factory and one ApiInterface per chain.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * First link of the auth chain. It is not wrapped in DoubleCheck, so each get() asks ApiModule
   * again. In the wiring below it is read only by the auth OkHttpClient provider.
   */
  private Provider<LoggingInterceptor> providesAuthLoggingInterceptorProvider;

  /**
   * Auth client built from the auth interceptor provider. It is unscoped, and in this class it is
   * read only by provideAuthRetrofitProvider.
   */
  private Provider<OkHttpClient> providesAuthOkHttpClientProvider;

  /**
   * Cached through DoubleCheck, so a single Gson instance serves the converter factory that both
   * chains use.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Shared by both Retrofit providers and cached, so the auth and plain Retrofit instances convert
   * JSON with the same factory object and the same Gson.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * Auth Retrofit combining the auth client with the shared converter factory. It is unscoped, but
   * in this class only the cached auth ApiInterface provider reads it, so it is built at most once
   * per component.
   */
  private Provider<Retrofit> provideAuthRetrofitProvider;

  /**
   * Cached ApiInterface of the auth chain. The first get() builds the interceptor, client and
   * Retrofit behind it, and later calls return that same object. Every Impl injector reads from it
   * except those for LoginImpl, OtpVerificationImpl, WelcomeImpl and SplashImpl.
   */
  private Provider<ApiInterface> providesAuthApiServiceProvider;

  /**
   * Fills ConfirmationImpl's fields from the auth ApiInterface, not the plain one.
   */
  private MembersInjector<ConfirmationImpl> confirmationImplMembersInjector;

  /**
   * Presenter provider with no DoubleCheck, so each get() calls the PresenterModule method anew.
   * Whether that yields a fresh presenter depends on that method.
   */
  private Provider<ConfirmationPresenter> providesConfirmationPresenterProvider;

  /**
   * Fills the activity's presenter field from the provider above; the activity receives no
   * ApiInterface from this component.
   */
  private MembersInjector<ConfirmationActivity> confirmationActivityMembersInjector;

  /**
   * First link of the plain chain. It comes from its own ApiModule method and is not shared with
   * the auth interceptor.
   */
  private Provider<LoggingInterceptor> providesLoggingInterceptorProvider;

  /**
   * Plain OkHttp client built only from the plain interceptor provider, so it never reuses the
   * auth client.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Plain Retrofit, which shares the cached converter factory with the auth Retrofit but uses the
   * plain client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached ApiInterface of the plain chain. Only the LoginImpl, OtpVerificationImpl, WelcomeImpl
   * and SplashImpl injectors read from it.
   */
  private Provider<ApiInterface> providesApiServiceProvider;

  /**
   * LoginImpl is one of the four Impl types wired to the plain chain rather than the auth one.
   */
  private MembersInjector<LoginImpl> loginImplMembersInjector;

  private Provider<LoginPresenter> providesLoginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Like LoginImpl, OtpVerificationImpl is wired to the plain ApiInterface.
   */
  private MembersInjector<OtpVerificationImpl> otpVerificationImplMembersInjector;

  private Provider<OtpVerificationPresenter> providesOtpVerificationPresenterProvider;

  private MembersInjector<OtpVerificationActivity> otpVerificationActivityMembersInjector;

  /**
   * From here on, Impl injectors use the auth ApiInterface, except the welcome and splash ones
   * further down.
   */
  private MembersInjector<ProfileImpl> profileImplMembersInjector;

  private Provider<ProfilePresenter> providesProfilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<LookingDriverImpl> lookingDriverImplMembersInjector;

  private Provider<LookingDriverPresenter> providesLookingDriverPresenterProvider;

  private MembersInjector<LookingDriverBookingActivity> lookingDriverBookingActivityMembersInjector;

  private MembersInjector<UpdateProfileImpl> updateProfileImplMembersInjector;

  private Provider<UpdateProfilePresenter> providesUpdateProfilePresenterProvider;

  /**
   * Injector for a fragment rather than an activity. It still only fills a presenter, taken from
   * the update-profile presenter provider.
   */
  private MembersInjector<UpdateProfileFragment> updateProfileFragmentMembersInjector;

  private MembersInjector<FoodHomeImpl> foodHomeImplMembersInjector;

  private Provider<FoodHomePresenter> providesFoodHomePresenterProvider;

  private MembersInjector<FoodHomeActivity> foodHomeActivityMembersInjector;

  private MembersInjector<RestarantImpl> restarantImplMembersInjector;

  private Provider<RestarantPresenter> providesRestarantPresenterProvider;

  private MembersInjector<RestarantActivity> restarantActivityMembersInjector;

  private Provider<RestarantDetailsPresenter> providesRestarantDetailsPresenterProvider;

  private MembersInjector<RestarantDetailsActivity> restarantDetailsActivityMembersInjector;

  private MembersInjector<RestarantDetailsImpl> restarantDetailsImplMembersInjector;

  private Provider<ConfirmationDetailsPresenter> providesConfirmationDetailsPresenterProvider;

  private MembersInjector<ConfirmationDetailsActivity> confirmationDetailsActivityMembersInjector;

  private MembersInjector<ConfirmationDetailsImpl> confirmationDetailsImplMembersInjector;

  private MembersInjector<OnGoingImpl> onGoingImplMembersInjector;

  private Provider<OnGoingPresenter> providesOnGoingPresenterProvider;

  /**
   * Fragment injector whose presenter comes from the on-going presenter provider.
   */
  private MembersInjector<OnGoingFragment> onGoingFragmentMembersInjector;

  private Provider<OrderTrackingPresenter> providesOrderTrackingPresenterProvider;

  private MembersInjector<OrderTrackingActivity> orderTrackingActivityMembersInjector;

  private MembersInjector<OrderTrackingImpl> orderTrackingImplMembersInjector;

  private MembersInjector<HistoryImpl> historyImplMembersInjector;

  private Provider<HistoryPresenter> providesHistoryPresenterProvider;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  private MembersInjector<MainImpl> mainImplMembersInjector;

  private Provider<MainPresenter> providesMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<HandyManImpl> handyManImplMembersInjector;

  private Provider<HandyManPresenter> providesHandyManPresenterProvider;

  private MembersInjector<HandyManMapLocationActivity> handyManMapLocationActivityMembersInjector;

  private Provider<ConfirmationHandyManPresenter> providesConfirmationHandyManPresenterProvider;

  private MembersInjector<ConfirmationHandyManActivity> confirmationHandyManActivityMembersInjector;

  private MembersInjector<ConfirmationHandymanImpl> confirmationHandymanImplMembersInjector;

  /**
   * Field name uses the plural Providers to match the PresenterModule factory it is built from.
   */
  private Provider<HandyManProviderDetailsPresenter>
      providesHandyManProvidersDetailsPresenterProvider;

  private MembersInjector<HandyManProviderDetailsActivity>
      handyManProviderDetailsActivityMembersInjector;

  private MembersInjector<HandyManProviderDetailsImpl> handyManProviderDetailsImplMembersInjector;

  private Provider<DateTimePresenter> providesDateTimePresenterProvider;

  private MembersInjector<DateTimeActivity> dateTimeActivityMembersInjector;

  private MembersInjector<DateTimeImpl> dateTimeImplMembersInjector;

  private Provider<WelcomePresenter> providesWelcomePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private MembersInjector<WelcomeImpl> welcomeImplMembersInjector;

  /**
   * ChatListImpl takes the auth ApiInterface, while ChatFragment below takes only a presenter.
   */
  private MembersInjector<ChatListImpl> chatListImplMembersInjector;

  /**
   * Named with provider rather than provides to match the PresenterModule factory that fills it.
   */
  private Provider<ChatListPresenter> providerChatListPresenterProvider;

  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  private MembersInjector<InboxImpl> inboxImplMembersInjector;

  private Provider<InboxPresenter> providesInboxPresenterProvider;

  private MembersInjector<InboxActivity> inboxActivityMembersInjector;

  /**
   * Named with Presnter to match its PresenterModule factory.
   */
  private Provider<OrdersPresenter> providesOrdersPresnterProvider;

  private MembersInjector<OrdersActivity> ordersActivityMembersInjector;

  private MembersInjector<OrdersImpl> ordersImplMembersInjector;

  private Provider<SplashPresenter> providesSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * SplashImpl, like WelcomeImpl, is wired to the plain ApiInterface rather than the auth one.
   */
  private MembersInjector<SplashImpl> splashImplMembersInjector;

  /**
   * Private, so instances come only from Builder.build. That method guarantees both modules are
   * non-null before initialize passes them to the factories.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Every module setter is optional, because build fills in defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut that behaves like builder().build(), with a default ApiModule and PresenterModule.
   */
  public static AppComponent create() {
    return builder().build();
  }

  /**
   * Assigns every field in dependency order. Each create call captures the Provider objects passed
   * to it at that moment, so a provider must be assigned before any line that hands it on. Moving
   * the Gson assignment below the converter factory, for example, would give the factory a null
   * Gson provider. DoubleCheck wraps lazily, so the cached objects are built on their first get(),
   * not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The auth interceptor comes first because the auth client on the next statement captures this
    // provider.
    this.providesAuthLoggingInterceptorProvider =
        ApiModule_ProvidesAuthLoggingInterceptorFactory.create(builder.apiModule);

    // The client receives the provider, not an interceptor, so the interceptor is produced only
    // when the client itself is requested.
    this.providesAuthOkHttpClientProvider =
        ApiModule_ProvidesAuthOkHttpClientFactory.create(
            builder.apiModule, providesAuthLoggingInterceptorProvider);

    // DoubleCheck.provider keeps the first result of the Gson factory's get() and returns it on
    // every later get(), guarding creation with double-checked locking.
    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    // Also cached. It is placed after the Gson provider it captures and before both Retrofit
    // providers that capture it.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonConverterFactoryFactory.create(
                builder.apiModule, provideGsonProvider));

    // Needs the auth client provider and the shared converter factory provider, both assigned
    // above.
    this.provideAuthRetrofitProvider =
        ApiModule_ProvideAuthRetrofitFactory.create(
            builder.apiModule, providesAuthOkHttpClientProvider, provideGsonConverterFactoryProvider);

    // Caching here means repeated injections across screens receive one auth ApiInterface, even
    // though the Retrofit provider behind it is unscoped.
    this.providesAuthApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesAuthApiServiceFactory.create(
                builder.apiModule, provideAuthRetrofitProvider));

    // The first Impl injector, and it can only be created now that the auth ApiInterface provider
    // exists.
    this.confirmationImplMembersInjector =
        com.quarora.ui.ConfirmationRide.presenter.ConfirmationImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    // Presenter providers capture only the PresenterModule, so nothing they return passes through
    // an Impl injector in this component.
    this.providesConfirmationPresenterProvider =
        PresenterModule_ProvidesConfirmationPresenterFactory.create(builder.presenterModule);

    // The activity injector captures the presenter provider above, so it must follow it.
    this.confirmationActivityMembersInjector =
        com.quarora.ui.ConfirmationRide.ConfirmationActivity_MembersInjector.create(
            providesConfirmationPresenterProvider);

    // The plain chain is built after the confirmation wiring because no earlier field depends on
    // it. It must still come before the login injector, which captures the plain ApiInterface
    // provider.
    this.providesLoggingInterceptorProvider =
        ApiModule_ProvidesLoggingInterceptorFactory.create(builder.apiModule);

    // Captures the plain interceptor provider from the previous statement.
    this.providesOkHttpClientProvider =
        ApiModule_ProvidesOkHttpClientFactory.create(
            builder.apiModule, providesLoggingInterceptorProvider);

    // Reuses provideGsonConverterFactoryProvider from the auth chain, so both Retrofit instances
    // share one cached converter factory.
    this.provideRetrofitProvider =
        ApiModule_ProvideRetrofitFactory.create(
            builder.apiModule, providesOkHttpClientProvider, provideGsonConverterFactoryProvider);

    // Cached plain ApiInterface, consumed by the login, OTP, welcome and splash Impl injectors.
    this.providesApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));

    // Uses the plain ApiInterface provider, which is why this line must follow the plain chain
    // above.
    this.loginImplMembersInjector =
        com.quarora.ui.login.presenter.LoginImpl_MembersInjector.create(
            providesApiServiceProvider);

    this.providesLoginPresenterProvider =
        PresenterModule_ProvidesLoginPresenterFactory.create(builder.presenterModule);

    this.loginActivityMembersInjector =
        com.quarora.ui.login.LoginActivity_MembersInjector.create(
            providesLoginPresenterProvider);

    // Also captures the plain ApiInterface provider.
    this.otpVerificationImplMembersInjector =
        com.quarora.ui.otpverification.presenter.OtpVerificationImpl_MembersInjector.create(
            providesApiServiceProvider);

    this.providesOtpVerificationPresenterProvider =
        PresenterModule_ProvidesOtpVerificationPresenterFactory.create(builder.presenterModule);

    this.otpVerificationActivityMembersInjector =
        com.quarora.ui.otpverification.OtpVerificationActivity_MembersInjector.create(
            providesOtpVerificationPresenterProvider);

    // Back on the auth chain, so it captures providesAuthApiServiceProvider.
    this.profileImplMembersInjector =
        com.quarora.ui.profile.presenter.ProfileImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesProfilePresenterProvider =
        PresenterModule_ProvidesProfilePresenterFactory.create(builder.presenterModule);

    this.profileActivityMembersInjector =
        com.quarora.ui.profile.ProfileActivity_MembersInjector.create(
            providesProfilePresenterProvider);

    this.lookingDriverImplMembersInjector =
        com.quarora.ui.lookingdriverbooking.presenter.LookingDriverImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesLookingDriverPresenterProvider =
        PresenterModule_ProvidesLookingDriverPresenterFactory.create(builder.presenterModule);

    this.lookingDriverBookingActivityMembersInjector =
        com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity_MembersInjector.create(
            providesLookingDriverPresenterProvider);

    this.updateProfileImplMembersInjector =
        com.quarora.ui.updateprofile.presenter.UpdateProfileImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesUpdateProfilePresenterProvider =
        PresenterModule_ProvidesUpdateProfilePresenterFactory.create(builder.presenterModule);

    // Fragment injector; it captures the presenter provider assigned just before it.
    this.updateProfileFragmentMembersInjector =
        com.quarora.ui.updateprofile.UpdateProfileFragment_MembersInjector.create(
            providesUpdateProfilePresenterProvider);

    this.foodHomeImplMembersInjector =
        com.quarora.ui.foodhome.presenter.FoodHomeImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesFoodHomePresenterProvider =
        PresenterModule_ProvidesFoodHomePresenterFactory.create(builder.presenterModule);

    this.foodHomeActivityMembersInjector =
        com.quarora.ui.foodhome.FoodHomeActivity_MembersInjector.create(
            providesFoodHomePresenterProvider);

    this.restarantImplMembersInjector =
        com.quarora.ui.restarnt.presenter.RestarantImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesRestarantPresenterProvider =
        PresenterModule_ProvidesRestarantPresenterFactory.create(builder.presenterModule);

    this.restarantActivityMembersInjector =
        com.quarora.ui.restarnt.RestarantActivity_MembersInjector.create(
            providesRestarantPresenterProvider);

    // Here the presenter provider precedes the Impl injector, unlike the profile group above. The
    // two share no provider, so either order works.
    this.providesRestarantDetailsPresenterProvider =
        PresenterModule_ProvidesRestarantDetailsPresenterFactory.create(builder.presenterModule);

    this.restarantDetailsActivityMembersInjector =
        com.quarora.ui.restarantdetails.RestarantDetailsActivity_MembersInjector.create(
            providesRestarantDetailsPresenterProvider);

    // The RestarantDetailsImpl injector captures only the auth ApiInterface provider, unrelated to
    // the presenter provider above it.
    this.restarantDetailsImplMembersInjector =
        com.quarora.ui.restarantdetails.presenter.RestarantDetailsImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    // Same pattern as the restaurant details group: presenter provider, then the activity
    // injector, then the Impl injector.
    this.providesConfirmationDetailsPresenterProvider =
        PresenterModule_ProvidesConfirmationDetailsPresenterFactory.create(builder.presenterModule);

    this.confirmationDetailsActivityMembersInjector =
        com.quarora.ui.confirmationfood.ConfirmationDetailsActivity_MembersInjector.create(
            providesConfirmationDetailsPresenterProvider);

    this.confirmationDetailsImplMembersInjector =
        com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.onGoingImplMembersInjector =
        com.quarora.ui.ongoingorder.presenter.OnGoingImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesOnGoingPresenterProvider =
        PresenterModule_ProvidesOnGoingPresenterFactory.create(builder.presenterModule);

    // Fragment injector for on-going orders, fed by the presenter provider assigned just before.
    this.onGoingFragmentMembersInjector =
        com.quarora.ui.ongoingorder.OnGoingFragment_MembersInjector.create(
            providesOnGoingPresenterProvider);

    this.providesOrderTrackingPresenterProvider =
        PresenterModule_ProvidesOrderTrackingPresenterFactory.create(builder.presenterModule);

    this.orderTrackingActivityMembersInjector =
        com.quarora.ui.ordertracking.OrderTrackingActivity_MembersInjector.create(
            providesOrderTrackingPresenterProvider);

    this.orderTrackingImplMembersInjector =
        com.quarora.ui.ordertracking.presenter.OrderTrackingImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.historyImplMembersInjector =
        com.quarora.ui.history.presenter.HistoryImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesHistoryPresenterProvider =
        PresenterModule_ProvidesHistoryPresenterFactory.create(builder.presenterModule);

    this.historyActivityMembersInjector =
        com.quarora.ui.history.HistoryActivity_MembersInjector.create(
            providesHistoryPresenterProvider);

    // MainImpl uses the auth chain.
    this.mainImplMembersInjector =
        com.quarora.ui.main.presenter.MainImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesMainPresenterProvider =
        PresenterModule_ProvidesMainPresenterFactory.create(builder.presenterModule);

    this.mainActivityMembersInjector =
        com.quarora.ui.main.MainActivity_MembersInjector.create(providesMainPresenterProvider);

    this.handyManImplMembersInjector =
        com.quarora.ui.handymanmaplocation.presenter.HandyManImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesHandyManPresenterProvider =
        PresenterModule_ProvidesHandyManPresenterFactory.create(builder.presenterModule);

    this.handyManMapLocationActivityMembersInjector =
        com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity_MembersInjector.create(
            providesHandyManPresenterProvider);

    // The confirmation handy-man group has no ordering dependency on the handy-man map group
    // above; each only captures its own presenter provider and the shared auth ApiInterface
    // provider.
    this.providesConfirmationHandyManPresenterProvider =
        PresenterModule_ProvidesConfirmationHandyManPresenterFactory.create(builder.presenterModule);

    this.confirmationHandyManActivityMembersInjector =
        com.quarora.ui.confirmationHandyMan.ConfirmationHandyManActivity_MembersInjector.create(
            providesConfirmationHandyManPresenterProvider);

    this.confirmationHandymanImplMembersInjector =
        com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandymanImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    // Its factory name uses Providers in the plural, and the field keeps that spelling.
    this.providesHandyManProvidersDetailsPresenterProvider =
        PresenterModule_ProvidesHandyManProvidersDetailsPresenterFactory.create(
            builder.presenterModule);

    this.handyManProviderDetailsActivityMembersInjector =
        com.quarora.ui.handymanproviderdetails.HandyManProviderDetailsActivity_MembersInjector.create(
            providesHandyManProvidersDetailsPresenterProvider);

    this.handyManProviderDetailsImplMembersInjector =
        com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesDateTimePresenterProvider =
        PresenterModule_ProvidesDateTimePresenterFactory.create(builder.presenterModule);

    this.dateTimeActivityMembersInjector =
        com.quarora.ui.choosetimedateslot.DateTimeActivity_MembersInjector.create(
            providesDateTimePresenterProvider);

    this.dateTimeImplMembersInjector =
        com.quarora.ui.choosetimedateslot.presenter.DateTimeImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesWelcomePresenterProvider =
        PresenterModule_ProvidesWelcomePresenterFactory.create(builder.presenterModule);

    this.welcomeActivityMembersInjector =
        com.quarora.ui.welcome.WelcomeActivity_MembersInjector.create(
            providesWelcomePresenterProvider);

    // WelcomeImpl is wired to the plain ApiInterface provider, not the auth one.
    this.welcomeImplMembersInjector =
        com.quarora.ui.welcome.presenter.WelcomeImpl_MembersInjector.create(
            providesApiServiceProvider);

    // Back on the auth chain for ChatListImpl.
    this.chatListImplMembersInjector =
        com.quarora.ui.chatlist.presenter.ChatListImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    // Filled from the PresenterModule factory whose name starts with Provider rather than
    // Provides.
    this.providerChatListPresenterProvider =
        PresenterModule_ProviderChatListPresenterFactory.create(builder.presenterModule);

    // ChatFragment receives only the chat list presenter provider.
    this.chatFragmentMembersInjector =
        com.quarora.ui.chatlist.ChatFragment_MembersInjector.create(
            providerChatListPresenterProvider);

    this.inboxImplMembersInjector =
        com.quarora.ui.inbox.presenter.InboxImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesInboxPresenterProvider =
        PresenterModule_ProvidesInboxPresenterFactory.create(builder.presenterModule);

    this.inboxActivityMembersInjector =
        com.quarora.ui.inbox.InboxActivity_MembersInjector.create(providesInboxPresenterProvider);

    // The orders group assigns its presenter provider first, then the activity injector that
    // captures it.
    this.providesOrdersPresnterProvider =
        PresenterModule_ProvidesOrdersPresnterFactory.create(builder.presenterModule);

    this.ordersActivityMembersInjector =
        com.quarora.ui.orderslist.OrdersActivity_MembersInjector.create(
            providesOrdersPresnterProvider);

    this.ordersImplMembersInjector =
        com.quarora.ui.orderslist.presenter.OrdersImpl_MembersInjector.create(
            providesAuthApiServiceProvider);

    this.providesSplashPresenterProvider =
        PresenterModule_ProvidesSplashPresenterFactory.create(builder.presenterModule);

    this.splashActivityMembersInjector =
        com.quarora.ui.splash.SplashActivity_MembersInjector.create(providesSplashPresenterProvider);

    // Last assignment. SplashImpl is wired to the plain ApiInterface, so it depends only on fields
    // set near the top.
    this.splashImplMembersInjector =
        com.quarora.ui.splash.presenter.SplashImpl_MembersInjector.create(providesApiServiceProvider);
  }

  @Override
  public void inject(App app) {
    // App has nothing to inject. The no-op injector leaves it unchanged, and the call exists only
    // to satisfy the AppComponent interface.
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  @Override
  public void inject(ConfirmationImpl confirmationImpl) {
    // Each call reads the cached auth provider, so every ConfirmationImpl injected by this
    // component receives the same ApiInterface object.
    confirmationImplMembersInjector.injectMembers(confirmationImpl);
  }

  @Override
  public void inject(ConfirmationActivity confirmationActivity) {
    // The presenter provider is not cached here, so a second injection gets whatever the
    // PresenterModule method returns on that call.
    confirmationActivityMembersInjector.injectMembers(confirmationActivity);
  }

  @Override
  public void inject(LoginImpl loginImpl) {
    // Gives LoginImpl the cached plain ApiInterface, not the auth one.
    loginImplMembersInjector.injectMembers(loginImpl);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(OtpVerificationImpl otpVerificationImpl) {
    // Also fed by the plain ApiInterface.
    otpVerificationImplMembersInjector.injectMembers(otpVerificationImpl);
  }

  @Override
  public void inject(OtpVerificationActivity otpVerificationActivity) {
    otpVerificationActivityMembersInjector.injectMembers(otpVerificationActivity);
  }

  @Override
  public void inject(ProfileImpl profileImpl) {
    // Fed by the cached auth ApiInterface, shared with most other Impl types.
    profileImplMembersInjector.injectMembers(profileImpl);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(LookingDriverImpl lookingDriverImpl) {
    lookingDriverImplMembersInjector.injectMembers(lookingDriverImpl);
  }

  @Override
  public void inject(LookingDriverBookingActivity lookingDriverBookingActivity) {
    lookingDriverBookingActivityMembersInjector.injectMembers(lookingDriverBookingActivity);
  }

  @Override
  public void inject(UpdateProfileImpl updateProfileImpl) {
    updateProfileImplMembersInjector.injectMembers(updateProfileImpl);
  }

  @Override
  public void inject(UpdateProfileFragment updateProfileFragment) {
    // Works on a fragment in the same way as the activity overloads: only a presenter field is
    // set.
    updateProfileFragmentMembersInjector.injectMembers(updateProfileFragment);
  }

  @Override
  public void inject(FoodHomeImpl foodHomeImpl) {
    foodHomeImplMembersInjector.injectMembers(foodHomeImpl);
  }

  @Override
  public void inject(FoodHomeActivity foodHomeActivity) {
    foodHomeActivityMembersInjector.injectMembers(foodHomeActivity);
  }

  @Override
  public void inject(RestarantImpl restarantImpl) {
    restarantImplMembersInjector.injectMembers(restarantImpl);
  }

  @Override
  public void inject(RestarantActivity restarantActivity) {
    restarantActivityMembersInjector.injectMembers(restarantActivity);
  }

  @Override
  public void inject(RestarantDetailsActivity restarantDetailsActivity) {
    restarantDetailsActivityMembersInjector.injectMembers(restarantDetailsActivity);
  }

  @Override
  public void inject(RestarantDetailsImpl restarantDetailsImpl) {
    restarantDetailsImplMembersInjector.injectMembers(restarantDetailsImpl);
  }

  @Override
  public void inject(ConfirmationDetailsActivity confirmationDetailsActivity) {
    confirmationDetailsActivityMembersInjector.injectMembers(confirmationDetailsActivity);
  }

  @Override
  public void inject(ConfirmationDetailsImpl confirmationDetailsImpl) {
    confirmationDetailsImplMembersInjector.injectMembers(confirmationDetailsImpl);
  }

  @Override
  public void inject(OnGoingImpl onGoingImpl) {
    onGoingImplMembersInjector.injectMembers(onGoingImpl);
  }

  @Override
  public void inject(OnGoingFragment onGoingFragment) {
    // Injects the on-going fragment's presenter from an uncached provider.
    onGoingFragmentMembersInjector.injectMembers(onGoingFragment);
  }

  @Override
  public void inject(OrderTrackingActivity orderTrackingActivity) {
    orderTrackingActivityMembersInjector.injectMembers(orderTrackingActivity);
  }

  @Override
  public void inject(OrderTrackingImpl orderTrackingImpl) {
    orderTrackingImplMembersInjector.injectMembers(orderTrackingImpl);
  }

  @Override
  public void inject(HistoryImpl historyImpl) {
    historyImplMembersInjector.injectMembers(historyImpl);
  }

  @Override
  public void inject(HistoryActivity historyActivity) {
    historyActivityMembersInjector.injectMembers(historyActivity);
  }

  @Override
  public void inject(MainImpl mainImpl) {
    mainImplMembersInjector.injectMembers(mainImpl);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity receives only a presenter; any ApiInterface use goes through MainImpl's own
    // injection.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(HandyManImpl handyManImpl) {
    handyManImplMembersInjector.injectMembers(handyManImpl);
  }

  @Override
  public void inject(HandyManMapLocationActivity handyManMapLocationActivity) {
    handyManMapLocationActivityMembersInjector.injectMembers(handyManMapLocationActivity);
  }

  @Override
  public void inject(ConfirmationHandyManActivity confirmationHandyManActivity) {
    confirmationHandyManActivityMembersInjector.injectMembers(confirmationHandyManActivity);
  }

  @Override
  public void inject(ConfirmationHandymanImpl confirmationHandymanImpl) {
    confirmationHandymanImplMembersInjector.injectMembers(confirmationHandymanImpl);
  }

  @Override
  public void inject(HandyManProviderDetailsActivity handyManProviderDetailsActivity) {
    handyManProviderDetailsActivityMembersInjector.injectMembers(handyManProviderDetailsActivity);
  }

  @Override
  public void inject(HandyManProviderDetailsImpl handyManProviderDetailsImpl) {
    handyManProviderDetailsImplMembersInjector.injectMembers(handyManProviderDetailsImpl);
  }

  @Override
  public void inject(DateTimeActivity dateTimeActivity) {
    dateTimeActivityMembersInjector.injectMembers(dateTimeActivity);
  }

  @Override
  public void inject(DateTimeImpl dateTimeImpl) {
    dateTimeImplMembersInjector.injectMembers(dateTimeImpl);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  @Override
  public void inject(WelcomeImpl welcomeImpl) {
    // WelcomeImpl gets the plain ApiInterface shared with the login, OTP and splash Impl types.
    welcomeImplMembersInjector.injectMembers(welcomeImpl);
  }

  @Override
  public void inject(ChatListImpl chatListImpl) {
    chatListImplMembersInjector.injectMembers(chatListImpl);
  }

  @Override
  public void inject(ChatFragment chatFragment) {
    // Sets the chat fragment's presenter from the chat list presenter provider.
    chatFragmentMembersInjector.injectMembers(chatFragment);
  }

  @Override
  public void inject(InboxImpl inboxImpl) {
    inboxImplMembersInjector.injectMembers(inboxImpl);
  }

  @Override
  public void inject(InboxActivity inboxActivity) {
    inboxActivityMembersInjector.injectMembers(inboxActivity);
  }

  @Override
  public void inject(OrdersActivity ordersActivity) {
    ordersActivityMembersInjector.injectMembers(ordersActivity);
  }

  @Override
  public void inject(OrdersImpl ordersImpl) {
    // OrdersImpl uses the auth ApiInterface.
    ordersImplMembersInjector.injectMembers(ordersImpl);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(SplashImpl splashImpl) {
    // The last overload. SplashImpl receives the plain ApiInterface, so on a fresh component this
    // may be the call that first builds the plain chain.
    splashImplMembersInjector.injectMembers(splashImpl);
  }

  /**
   * Collects optional modules. Setters return this for chaining and may be called repeatedly, with
   * the last non-null value taking effect.
   */
  public static final class Builder {
    /**
     * Stays null until apiModule is called. build replaces a null with a new ApiModule.
     */
    private ApiModule apiModule;

    /**
     * Same rule as apiModule: null until set, then defaulted in build.
     */
    private PresenterModule presenterModule;
    /**
     * Private, so callers must start from DaggerAppComponent.builder().
     */
    private Builder() {}

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // No field in this component reads AppModule, so the argument is checked and dropped.
      // Passing null still throws NullPointerException from checkNotNull.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Rejects null with NullPointerException. A non-null module replaces the default that build
      // would otherwise create.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // Same contract as apiModule: null is rejected, and the given module is used in place of a
      // default.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Each call builds a new component with its own DoubleCheck caches. Two builds therefore give
     * two separate Gson instances and two of each ApiInterface.
     */
    public AppComponent build() {
      // With builder().presenterModule(p).build(), for example, only this branch runs: a new
      // ApiModule is made and p is kept.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Passes the builder itself; the component reads the two modules only while initialize runs.
      return new DaggerAppComponent(this);
    }

    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      // Like appModule, the CommonModule is only null-checked and discarded, since no provider
      // here takes it.
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    @Deprecated
    public Builder persistentModule(PersistentModule persistentModule) {
      // PersistentModule is also only null-checked; nothing in initialize reads it.
      Preconditions.checkNotNull(persistentModule);
      return this;
    }
  }
}
