/*
 * Sets up the app when the process starts. It publishes itself through a static instance, runs
 * injection on a fresh component, opens the local cart database and keeps its two DAOs in public
 * fields, and registers a connectivity receiver at runtime. Other code reaches all of this through
 * getInstance(), which returns null until onCreate has run.
 */
package com.quarora.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.restarantdetails.localdb.CartDetailsDao;
import com.quarora.ui.restarantdetails.localdb.DaoMaster;
import com.quarora.ui.restarantdetails.localdb.DaoSession;
import com.quarora.ui.restarantdetails.localdb.FinalCartDbDao;

public class App extends Application {

    public static App mInstance;

    public CartDetailsDao cartDetailsDao;
    public FinalCartDbDao finalCartDbDao;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        DaggerAppComponent.create().inject(this);

        // The database opens synchronously on the calling thread. On a schema version upgrade,
        // greenDAO's DevOpenHelper drops and recreates every table, so stored carts are lost.
        DaoSession s = new DaoMaster(new DaoMaster.DevOpenHelper(this, "quarora-db").getWritableDb()).newSession();
        cartDetailsDao = s.getCartDetailsDao();
        finalCartDbDao = s.getFinalCartDbDao();

        // From API 24 a manifest receiver no longer gets CONNECTIVITY_ACTION, so it is registered here.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // This writes a static field shared by every receiver, so only the last listener set here
        // gets called back.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public boolean checkInternetStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
