/*
 * Binds each presenter interface to its implementation, one @Provides method per interface, by
 * calling the implementation's no-argument constructor. Dagger keys each binding on the return
 * type alone, so method names do not matter, and two methods returning the same interface would
 * fail the build as a duplicate binding. No method here is scoped, so every injection site gets
 * its own presenter. Because the instances come from new, Dagger does no members injection on
 * them; any @Inject fields an implementation declares are filled only through its inject method in
 * AppComponent.
 */
package com.quarora.injection.module;

import com.quarora.ui.ConfirmationRide.presenter.ConfirmationImpl;
import com.quarora.ui.ConfirmationRide.presenter.ConfirmationPresenter;
import com.quarora.ui.chatlist.presenter.ChatListImpl;
import com.quarora.ui.chatlist.presenter.ChatListPresenter;
import com.quarora.ui.choosetimedateslot.presenter.DateTimeImpl;
import com.quarora.ui.choosetimedateslot.presenter.DateTimePresenter;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandyManPresenter;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandymanImpl;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsImpl;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsPresenter;
import com.quarora.ui.foodhome.presenter.FoodHomeImpl;
import com.quarora.ui.foodhome.presenter.FoodHomePresenter;
import com.quarora.ui.handymanmaplocation.presenter.HandyManImpl;
import com.quarora.ui.handymanmaplocation.presenter.HandyManPresenter;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsImpl;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsPresenter;
import com.quarora.ui.history.presenter.HistoryImpl;
import com.quarora.ui.history.presenter.HistoryPresenter;
import com.quarora.ui.inbox.presenter.InboxImpl;
import com.quarora.ui.inbox.presenter.InboxPresenter;
import com.quarora.ui.login.presenter.LoginImpl;
import com.quarora.ui.login.presenter.LoginPresenter;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverImpl;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverPresenter;
import com.quarora.ui.main.presenter.MainImpl;
import com.quarora.ui.main.presenter.MainPresenter;
import com.quarora.ui.ongoingorder.presenter.OnGoingImpl;
import com.quarora.ui.ongoingorder.presenter.OnGoingPresenter;
import com.quarora.ui.orderslist.presenter.OrdersImpl;
import com.quarora.ui.orderslist.presenter.OrdersPresenter;
import com.quarora.ui.ordertracking.presenter.OrderTrackingImpl;
import com.quarora.ui.ordertracking.presenter.OrderTrackingPresenter;
import com.quarora.ui.otpverification.presenter.OtpVerificationImpl;
import com.quarora.ui.otpverification.presenter.OtpVerificationPresenter;
import com.quarora.ui.profile.presenter.ProfileImpl;
import com.quarora.ui.profile.presenter.ProfilePresenter;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsImpl;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsPresenter;
import com.quarora.ui.restarnt.presenter.RestarantImpl;
import com.quarora.ui.restarnt.presenter.RestarantPresenter;
import com.quarora.ui.splash.presenter.SplashImpl;
import com.quarora.ui.splash.presenter.SplashPresenter;
import com.quarora.ui.updateprofile.presenter.UpdateProfileImpl;
import com.quarora.ui.updateprofile.presenter.UpdateProfilePresenter;
import com.quarora.ui.welcome.presenter.WelcomeImpl;
import com.quarora.ui.welcome.presenter.WelcomePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Each provider returns a new presenter; DaggerAppComponent does not memoize them.
 */
@Module
public class PresenterModule {

    /**
     * To swap in another implementation, such as a test double, change only the returned object.
     * Injection sites depend on the interface and need no change.
     */
    @Provides
    ConfirmationPresenter providesConfirmationPresenter() {
        return new ConfirmationImpl();
    }

    /**
     * A fresh LoginImpl per request means any state it keeps is not shared between two injected
     * LoginActivity instances.
     */
    @Provides
    LoginPresenter providesLoginPresenter() {
        return new LoginImpl();
    }

    @Provides
    OtpVerificationPresenter providesOtpVerificationPresenter() {
        return new OtpVerificationImpl();
    }

    @Provides
    ProfilePresenter providesProfilePresenter() {
        return new ProfileImpl();
    }

    @Provides
    LookingDriverPresenter providesLookingDriverPresenter() {
        return new LookingDriverImpl();
    }

    @Provides
    UpdateProfilePresenter providesUpdateProfilePresenter() {
        return new UpdateProfileImpl();
    }

    @Provides
    FoodHomePresenter providesFoodHomePresenter() {
        return new FoodHomeImpl();
    }

    @Provides
    RestarantPresenter providesRestarantPresenter() {
        return new RestarantImpl();
    }

    @Provides
    RestarantDetailsPresenter providesRestarantDetailsPresenter() {
        return new RestarantDetailsImpl();
    }

    @Provides
    ConfirmationDetailsPresenter providesConfirmationDetailsPresenter() {
        return new ConfirmationDetailsImpl();
    }

    /**
     * Each injected OnGoingFragment instance receives its own presenter from here.
     */
    @Provides
    OnGoingPresenter providesOnGoingPresenter() {
        return new OnGoingImpl();
    }

    @Provides
    OrderTrackingPresenter providesOrderTrackingPresenter() {
        return new OrderTrackingImpl();
    }

    @Provides
    HistoryPresenter providesHistoryPresenter() {
        return new HistoryImpl();
    }

    @Provides
    MainPresenter providesMainPresenter() {
        return new MainImpl();
    }

    /**
     * Like every presenter here, HandyManImpl gets no constructor arguments. Anything it depends
     * on must come from its inject method or from later calls.
     */
    @Provides
    HandyManPresenter providesHandyManPresenter() {
        return new HandyManImpl();
    }

    @Provides
    ConfirmationHandyManPresenter providesConfirmationHandyManPresenter() {
        return new ConfirmationHandymanImpl();
    }

    @Provides
    HandyManProviderDetailsPresenter providesHandyManProvidersDetailsPresenter() {
        return new HandyManProviderDetailsImpl();
    }

    @Provides
    DateTimePresenter providesDateTimePresenter() {
        return new DateTimeImpl();
    }

    @Provides
    WelcomePresenter providesWelcomePresenter() {
        return new WelcomeImpl();
    }

    /**
     * The method is named provider rather than provides, which Dagger ignores; the
     * ChatListPresenter return type is what makes the binding.
     */
    @Provides
    ChatListPresenter providerChatListPresenter() {
        return new ChatListImpl();
    }

    @Provides
    InboxPresenter providesInboxPresenter() {
        return new InboxImpl();
    }

    @Provides
    OrdersPresenter providesOrdersPresnter() {
        return new OrdersImpl();
    }

    /**
     * Like the others, this presenter is built on demand while SplashActivity is being injected,
     * so its constructor runs on whichever thread makes that inject call.
     */
    @Provides
    SplashPresenter providesSplashPresenter() {
        return new SplashImpl();
    }
}
