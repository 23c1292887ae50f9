package com.renratix.outings.support;

/**
 * App-wide constants. The real keys are not part of the sources, so the keys below are
 * placeholders.
 */
public class Constants {

    //URL DEFINITIONS
    // Mutable: SplashActivity copies the stored club URL here, and the event logins and
    // MainActivity replace it. ServerCom reads it when it builds its instance.
    public static String BASE_URL = "https://club-server.example/";
    // Appended to a club's subdomain: "https://" + subdomain + CLUBDOMAIN. An empty subdomain
    // gives the bare host that SplashActivity rejects.
    public static final String CLUBDOMAIN = ".club-host.example/";

    //SHOPIFY (BuyClient)
    public static final String API_KEY = "shopify-api-key-placeholder";
    public static final String APP_ID = "shopify-app-id-placeholder";

    //PUSHER
    public static final String PUSHER_KEY = "pusher-key-placeholder";
    // Mutable, like BASE_URL: where PusherManager connects. Pusher's own host over TLS by default;
    // a port above 0 means plain ws:// to that host and port (the tests' loopback replacement).
    public static String PUSHER_HOST = "ws.pusherapp.com";
    public static int PUSHER_WS_PORT = 0;

}
