package clubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the club server replacement (stubs/server): the files the data points at, so that the
 * app's image loads and browser links reach this machine.
 * <ul>
 * <li>GET /&lt;club&gt;/images/&lt;name&gt; → a small plain PNG, its colour taken from the name
 * (logos, backgrounds, banners, member pictures in the data).</li>
 * <li>GET /&lt;club&gt;/uploads/&lt;name&gt; → a file the app uploaded (e.g. a member's photo).</li>
 * <li>GET /&lt;club&gt;/site/... → a short HTML page (the club website and external URLs in the data).</li>
 * </ul>
 */
public class StaticApi implements Area {

    @Override
    public void register(Router router) {
        router.club("GET", "images/{name}", r -> Reply.bytes("image/png", png(r.pathParam("name"), 96, 96)));
        router.club("GET", "uploads/{name}", r -> {
            Store.Upload u = r.store().upload(r.club(), r.pathParam("name"));
            if (u == null) {
                throw ApiError.notFound("No such file");
            }
            return Reply.bytes(u.contentType, u.data);
        });
        router.club("GET", "site", StaticApi::page);
        router.club("GET", "site/{page}", StaticApi::page);
    }

    static Reply page(Request r) {
        String name = Js.str(Js.obj(r.data(), "settings"), "name", r.club());
        String page = r.pathParam("page") == null ? "home" : r.pathParam("page");
        return Reply.html("<!DOCTYPE html><html><head><title>" + esc(name) + "</title></head><body><h1>"
                + esc(name) + "</h1><p>" + esc(page) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A w×h PNG of one colour derived from the name. */
    static byte[] png(String name, int w, int h) {
        int hash = name == null ? 0 : name.hashCode();
        byte red = (byte) (64 + ((hash >> 16) & 0x7F));
        byte green = (byte) (64 + ((hash >> 8) & 0x7F));
        byte blue = (byte) (64 + (hash & 0x7F));
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = red;
                raw[i++] = green;
                raw[i++] = blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
