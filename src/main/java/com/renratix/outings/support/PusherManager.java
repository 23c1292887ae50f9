/*
 * Keeps one shared Pusher client connected and lets callers subscribe to, unsubscribe from and
 * look up channels by name. The private constructor builds the client from the host, port and key
 * in Constants and registers this object for every connection state change. Each change runs
 * achieveExpectedConnectionState, which compares the live state with targetState. When the client
 * drops to DISCONNECTED while CONNECTED is wanted, it schedules a reconnect on a single background
 * thread, with a delay in seconds that grows by one per consecutive attempt. The attempt count
 * returns to zero once the target state is reached.
 */
package com.renratix.outings.support;

import android.util.Log;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PusherManager implements ConnectionEventListener, ChannelEventListener {

    private static int MAX_RETRIES = 10;

    /**
     * One worker thread, so scheduled reconnect tasks run one at a time in delay order.
     */
    private final static ScheduledExecutorService connectionAttemptsWorker =
            Executors.newSingleThreadScheduledExecutor();

    private static PusherManager sharedInstance;

    private Pusher pusher;
    /**
     * State that achieveExpectedConnectionState steers toward; it starts as CONNECTED.
     */
    private ConnectionState targetState = ConnectionState.CONNECTED;
    /**
     * Doubles as the next reconnect delay in seconds and is reset to zero whenever the current
     * state equals targetState.
     */
    private int failedConnectionAttempts = 0;

    private PusherManager() {
        PusherOptions options = new PusherOptions().setHost(Constants.PUSHER_HOST);
        // A positive port switches to that WebSocket port over an unencrypted connection;
        // otherwise the library's default port and encryption apply.
        if (Constants.PUSHER_WS_PORT > 0) options.setWsPort(Constants.PUSHER_WS_PORT).setEncrypted(false);
        pusher = new Pusher(Constants.PUSHER_KEY, options);

        // ConnectionState.ALL makes this manager hear every state transition, not just one.
        pusher.connect(this, ConnectionState.ALL);
    }

    public static PusherManager getInstance() {
        // Created lazily on the first call, which also opens the connection through the
        // constructor.
        if (sharedInstance == null) {
            sharedInstance = new PusherManager();
        }
        return sharedInstance;
    }

    //region Handle events

    /**
     * Subscribe to a channel based on a token
     */
    public Channel subscribeToChannel(String token) {
        Channel channel = null;
        try {
            // The token is used as the channel name, and the inline listener only logs events and
            // subscription success.
            channel = pusher.subscribe(token, new ChannelEventListener() {
                @Override
                public void onEvent(String channelName, String eventName, String data) {
                    Log.v("Event: ", channelName);
                }

                @Override
                public void onSubscriptionSucceeded(String channelName) {
                    Log.v("Subscribed: ", channelName);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from subscribing yields null, so callers must check the result before
            // use.
            channel = null;
        }
        return channel;
    }

    /**
     * Un subscribe to a channel based on a token
     */
    public void unSubscribeChannel(String token) {
        try {
            pusher.unsubscribe(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region Sets the connections and handles errors

    private void achieveExpectedConnectionState() {
        // Read fresh after every transition, because the callback does not pass a target to
        // compare against.
        ConnectionState currentState = pusher.getConnection().getState();

        if (currentState == targetState) {
            failedConnectionAttempts = 0;
            return;
        }

        if (currentState == ConnectionState.DISCONNECTED
                && targetState == ConnectionState.CONNECTED) {
            // The reconnect runs on the worker thread, not on the thread that delivered the state
            // change.
            Runnable connectTask = new Runnable() {
                public void run() {
                    pusher.connect();
                }
            };
            Log.v("Pusher", "Connecting in " + failedConnectionAttempts + " seconds");
            // The first attempt after a drop runs at once (delay 0); if it fails and the client
            // drops again, the next waits 1 second, then 2, and so on.
            connectionAttemptsWorker.schedule(connectTask, failedConnectionAttempts, TimeUnit.SECONDS);
            // Incremented after scheduling, so the delay used is the count before this attempt.
            failedConnectionAttempts += 1;
        } else if (currentState == ConnectionState.CONNECTED
                && targetState == ConnectionState.DISCONNECTED) {
            pusher.disconnect();
        }
    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        Log.v("Pusher",
                String.format("Connection state changed from [%s] to [%s]",
                        change.getPreviousState(), change.getCurrentState()));

        // Intermediate states such as CONNECTING also land here, but only DISCONNECTED or
        // CONNECTED against the target trigger an action.
        achieveExpectedConnectionState();
    }

    @Override
    public void onError(String message, String code, Exception e) {
        Log.v("Pusher", String.format("Connection error: [%s] [%s] [%s]", message, code, e));
    }

    //endregion

    //region Base Channel Event Listener

    @Override
    public void onSubscriptionSucceeded(String s) {
        Log.v("Pusher", s);
    }

    @Override
    public void onEvent(String s, String s2, String s3) {
        Log.v("Pusher", s + s2 + s3);
    }

    //endregion

    public boolean isSubscribed(String channelName) {
        try {
            // Any exception during the lookup or the subscription check is reported as not
            // subscribed.
            return pusher != null && pusher.getChannel(channelName).isSubscribed();
        } catch (Exception e) {
            return false;
        }
    }

    public Channel getChannel(String channelName) {
        // Unlike isSubscribed, exceptions from the lookup propagate to the caller.
        return pusher.getChannel(channelName);
    }
}
