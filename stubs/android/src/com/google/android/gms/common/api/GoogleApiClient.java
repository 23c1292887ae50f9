// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (the real
// client binds to the Play services app). connect() always succeeds: the client becomes connected
// and onConnected fires on the main thread just after connect() returns. disconnect() stops the
// location updates requested through it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        /** connect() never fails here, so the listener isn't kept. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LocationManager> updateManagers = new ArrayList<>();
    private final List<android.location.LocationListener> updateListeners = new ArrayList<>();
    private boolean connecting;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when disconnect() came first.
                if (connecting) {
                    connecting = false;
                    connected = true;
                    for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                        callbacks.onConnected(null);
                    }
                }
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
        for (int i = 0; i < updateManagers.size(); i++) {
            updateManagers.get(i).removeUpdates(updateListeners.get(i));
        }
        updateManagers.clear();
        updateListeners.clear();
    }

    public boolean isConnected() {
        return connected;
    }

    /** The context the client was built with; used by the location stand-in. */
    public Context getContext() {
        return context;
    }

    /** Called by the location stand-in for each update registration, so disconnect() ends it. */
    public void addUpdateListener(LocationManager manager, android.location.LocationListener listener) {
        updateManagers.add(manager);
        updateListeners.add(listener);
    }
}
