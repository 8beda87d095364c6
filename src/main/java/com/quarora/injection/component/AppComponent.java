/*
 * Root Dagger graph of the app. It combines the network module, the presenter module and three
 * empty modules, and declares one members-injection method per screen and per presenter
 * implementation. Calling inject(x) fills the @Inject fields of x from the bindings here, so an
 * activity can receive its presenter from PresenterModule and a presenter can receive an
 * ApiInterface from ApiModule. To add a screen, add its presenter binding to PresenterModule and
 * an inject method here for every new class that declares @Inject fields.
 */
package com.quarora.injection.component;

import com.quarora.app.App;
import com.quarora.injection.module.ApiModule;
import com.quarora.injection.module.AppModule;
import com.quarora.injection.module.CommonModule;
import com.quarora.injection.module.PersistentModule;
import com.quarora.injection.module.PresenterModule;
import com.quarora.ui.ConfirmationRide.ConfirmationActivity;
import com.quarora.ui.ConfirmationRide.presenter.ConfirmationImpl;
import com.quarora.ui.chatlist.ChatFragment;
import com.quarora.ui.chatlist.presenter.ChatListImpl;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;
import com.quarora.ui.choosetimedateslot.presenter.DateTimeImpl;
import com.quarora.ui.confirmationHandyMan.ConfirmationHandyManActivity;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandymanImpl;
import com.quarora.ui.confirmationfood.ConfirmationDetailsActivity;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsImpl;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.foodhome.presenter.FoodHomeImpl;
import com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity;
import com.quarora.ui.handymanmaplocation.presenter.HandyManImpl;
import com.quarora.ui.handymanproviderdetails.HandyManProviderDetailsActivity;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsImpl;
import com.quarora.ui.history.HistoryActivity;
import com.quarora.ui.history.presenter.HistoryImpl;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.inbox.presenter.InboxImpl;
import com.quarora.ui.login.LoginActivity;
import com.quarora.ui.login.presenter.LoginImpl;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverImpl;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.presenter.MainImpl;
import com.quarora.ui.ongoingorder.OnGoingFragment;
import com.quarora.ui.ongoingorder.presenter.OnGoingImpl;
import com.quarora.ui.orderslist.OrdersActivity;
import com.quarora.ui.orderslist.presenter.OrdersImpl;
import com.quarora.ui.ordertracking.OrderTrackingActivity;
import com.quarora.ui.ordertracking.presenter.OrderTrackingImpl;
import com.quarora.ui.otpverification.OtpVerificationActivity;
import com.quarora.ui.otpverification.presenter.OtpVerificationImpl;
import com.quarora.ui.profile.ProfileActivity;
import com.quarora.ui.profile.presenter.ProfileImpl;
import com.quarora.ui.restarantdetails.RestarantDetailsActivity;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsImpl;
import com.quarora.ui.restarnt.RestarantActivity;
import com.quarora.ui.restarnt.presenter.RestarantImpl;
import com.quarora.ui.splash.SplashActivity;
import com.quarora.ui.splash.presenter.SplashImpl;
import com.quarora.ui.updateprofile.UpdateProfileFragment;
import com.quarora.ui.updateprofile.presenter.UpdateProfileImpl;
import com.quarora.ui.welcome.WelcomeActivity;
import com.quarora.ui.welcome.presenter.WelcomeImpl;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {ApiModule.class, PresenterModule.class, AppModule.class, CommonModule.class, PersistentModule.class})
public interface AppComponent {
    // App.onCreate calls this on a component that it creates on the spot and does not keep, so
    // that call injects only the App itself.
    void inject(App app);

    // PresenterModule creates presenters with new, which bypasses members injection. Any @Inject
    // fields a presenter declares are filled only when it is passed to its own inject method here.
    void inject(ConfirmationImpl confirmationImpl);

    // Dagger injects by the declared parameter type, so a subclass passed here receives only the
    // fields ConfirmationActivity declares, not its own.
    void inject(ConfirmationActivity confirmationActivity);

    void inject(LoginImpl loginImpl);

    void inject(LoginActivity loginActivity);

    void inject(OtpVerificationImpl otpVerificationImpl);

    void inject(OtpVerificationActivity otpVerificationActivity);

    void inject(ProfileImpl profileImpl);

    void inject(ProfileActivity profileActivity);

    void inject(LookingDriverImpl lookingDriverImpl);

    void inject(LookingDriverBookingActivity lookingDriverBookingActivity);

    void inject(UpdateProfileImpl updateProfileImpl);

    // Fragments are injected the same way as activities. The fragment must make this call itself,
    // since nothing here ties injection to its lifecycle.
    void inject(UpdateProfileFragment updateProfileFragment);

    void inject(FoodHomeImpl foodHomeImpl);

    void inject(FoodHomeActivity foodHomeActivity);

    void inject(RestarantImpl restarantImpl);

    void inject(RestarantActivity restarantActivity);

    void inject(RestarantDetailsActivity restarantDetailsActivity);

    void inject(RestarantDetailsImpl restarantDetailsImpl);

    void inject(ConfirmationDetailsActivity confirmationDetailsActivity);

    void inject(ConfirmationDetailsImpl confirmationDetailsImpl);

    void inject(OnGoingImpl onGoingImpl);

    void inject(OnGoingFragment onGoingFragment);

    void inject(OrderTrackingActivity orderTrackingActivity);

    void inject(OrderTrackingImpl orderTrackingImpl);

    void inject(HistoryImpl historyImpl);

    void inject(HistoryActivity historyActivity);

    void inject(MainImpl mainImpl);

    void inject(MainActivity mainActivity);

    void inject(HandyManImpl handyManImpl);

    void inject(HandyManMapLocationActivity handyManMapLocationActivity);

    void inject(ConfirmationHandyManActivity confirmationHandyManActivity);

    void inject(ConfirmationHandymanImpl confirmationHandymanImpl);

    void inject(HandyManProviderDetailsActivity handyManProviderDetailsActivity);

    void inject(HandyManProviderDetailsImpl handyManProviderDetailsImpl);

    void inject(DateTimeActivity dateTimeActivity);

    void inject(DateTimeImpl dateTimeImpl);

    void inject(WelcomeActivity welcomeActivity);

    void inject(WelcomeImpl welcomeImpl);

    void inject(ChatListImpl chatListImpl);

    void inject(ChatFragment chatFragment);

    void inject(InboxImpl inboxImpl);

    void inject(InboxActivity inboxActivity);

    void inject(OrdersActivity ordersActivity);

    void inject(OrdersImpl ordersImpl);

    void inject(SplashActivity splashActivity);

    // Each method is a separate entry point. For a new class that has neither a method here nor a
    // listed supertype, its inject call does not compile.
    void inject(SplashImpl splashImpl);
}
