package clubserver;

import java.nio.charset.StandardCharsets;

/**
 * Part of the club server replacement (stubs/server). A handler's answer when it is not a plain
 * 200 JSON value: another status, or raw bytes (a picture, a web page).
 */
public class Reply {

    final int status;
    final String contentType;
    final byte[] bytes;
    final Object json;

    private Reply(int status, String contentType, byte[] bytes, Object json) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
        this.json = json;
    }

    /** A JSON value with the given status. */
    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", null, value);
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes, null);
    }

    /** 204 with no body: Retrofit then hands the app a null body. */
    public static Reply noContent() {
        return new Reply(204, "application/json; charset=utf-8", new byte[0], null);
    }

    public static Reply html(String html) {
        return bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
