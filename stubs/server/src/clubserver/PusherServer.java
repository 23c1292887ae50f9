package clubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the club server replacement (stubs/server). It stands for the Pusher service that the
 * app's support/PusherManager (pusher-java-client 1.8.2) connects to, speaking Pusher's WebSocket
 * protocol (version 5, which that client asks for) on a loopback port. The WebSocket server is the
 * one pusher-java-client brings (com.pusher:java-websocket).
 * <ul>
 * <li>on open: pusher:connection_established with data "{\"socket_id\": ..., \"activity_timeout\": 120}";</li>
 * <li>pusher:subscribe {channel} → pusher_internal:subscription_succeeded on that channel; public
 * channels only (the app subscribes to no private or presence channel); pusher:unsubscribe;
 * pusher:ping → pusher:pong;</li>
 * <li>{@link #publish}: {"event": name, "channel": channel, "data": "&lt;data as JSON text&gt;"} to
 * every connection subscribed to the channel.</li>
 * </ul>
 * ClubServer starts one next to its HTTP server; the areas find it through the HTTP port the
 * request came to ({@link #of(Request)}), and publish when their data changes (AuctionsApi: bids,
 * items added, removed and finished).
 */
public class PusherServer extends WebSocketServer {

    private static final Map<Integer, PusherServer> BY_HTTP_PORT = new ConcurrentHashMap<>();
    private static final AtomicInteger SOCKETS = new AtomicInteger(1000);

    private final int httpPort;
    private final Map<String, Set<WebSocket>> channels = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> timed = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pusher-replacement-timer");
        t.setDaemon(true);
        return t;
    });

    private PusherServer(int httpPort) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.httpPort = httpPort;
    }

    /** Starts a Pusher replacement on a free loopback port for the club server on httpPort. */
    public static PusherServer start(int httpPort) {
        PusherServer s = new PusherServer(httpPort);
        s.start();
        // The selector thread binds the socket; the port reads 0 or -1 until then.
        for (int i = 0; i < 1000 && s.getPort() <= 0; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (s.getPort() <= 0) {
            throw new IllegalStateException("The Pusher replacement did not start");
        }
        BY_HTTP_PORT.put(httpPort, s);
        return s;
    }

    /** The Pusher replacement of the club server this request came to, or null. */
    public static PusherServer of(Request r) {
        String host = r.host();
        int colon = host.lastIndexOf(':');
        Integer port = colon < 0 ? null : Js.toInt(host.substring(colon + 1));
        return port == null ? null : BY_HTTP_PORT.get(port);
    }

    /** The loopback port the app's PusherManager connects to (ws://127.0.0.1:port). */
    public int port() {
        return getPort();
    }

    public void shutdown() {
        BY_HTTP_PORT.remove(httpPort, this);
        timer.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends an event with this data (sent as JSON text, as Pusher does) to the channel's subscribers. */
    public void publish(String channel, String event, JsonElement data) {
        String message = message(event, channel, data.toString());
        for (WebSocket conn : channels.getOrDefault(channel, Set.of())) {
            if (conn.isOpen()) {
                conn.send(message);
            }
        }
    }

    /**
     * Publishes at a moment (epoch milliseconds) instead of now; a later call with the same key
     * replaces the one not yet sent.
     */
    public void publishAt(String key, long atMillis, String channel, String event, JsonElement data) {
        ScheduledFuture<?> old = timed.put(key, timer.schedule(() -> {
            timed.remove(key);
            publish(channel, event, data);
        }, Math.max(0, atMillis - System.currentTimeMillis()), TimeUnit.MILLISECONDS));
        if (old != null) {
            old.cancel(false);
        }
    }

    /** Drops the pending publishAt with this key. */
    public void cancel(String key) {
        ScheduledFuture<?> old = timed.remove(key);
        if (old != null) {
            old.cancel(false);
        }
    }

    private static String message(String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) {
            o.addProperty("channel", channel);
        }
        o.addProperty("data", data);
        return o.toString();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", SOCKETS.incrementAndGet() + "." + System.identityHashCode(conn));
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, data.toString()));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg = Js.asObject(new com.google.gson.JsonPrimitive(text));
        if (msg == null) {
            return;
        }
        String event = Js.str(msg, "event", "");
        JsonObject data = Js.asObject(msg.get("data"));
        String channel = Js.str(data, "channel");
        switch (event) {
            case "pusher:subscribe":
                if (channel == null || channel.startsWith("private-") || channel.startsWith("presence-")) {
                    JsonObject err = new JsonObject();
                    err.addProperty("message", "Only public channels are served here");
                    err.addProperty("code", 4009);
                    conn.send(message("pusher:error", null, err.toString()));
                    return;
                }
                channels.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(conn);
                conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
                break;
            case "pusher:unsubscribe":
                Set<WebSocket> subscribers = channel == null ? null : channels.get(channel);
                if (subscribers != null) {
                    subscribers.remove(conn);
                }
                break;
            case "pusher:ping":
                conn.send(message("pusher:pong", null, "{}"));
                break;
            default:
                // client events are not served
                break;
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (Set<WebSocket> subscribers : channels.values()) {
            subscribers.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[pusher-replacement] " + ex);
    }
}
