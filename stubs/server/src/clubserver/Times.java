package clubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Part of the club server replacement (stubs/server): reads the times the app sends (epoch seconds
 * or milliseconds, or ISO-like date/time text) and gives the club's time zone.
 */
public final class Times {

    private Times() {
    }

    private static final DateTimeFormatter[] DATE_TIMES = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"),
            DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a"),
    };
    private static final DateTimeFormatter[] DATES = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("MM/dd/yyyy"),
            DateTimeFormatter.ofPattern("MM-dd-yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"),
    };

    public static long now() {
        return Instant.now().getEpochSecond();
    }

    /**
     * Epoch seconds of the given text: a number (seconds, or milliseconds when above 10^11), an ISO
     * instant, or a date/time in the zone (a bare date = its midnight). Null when unreadable.
     */
    public static Long parse(String s, ZoneId zone) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        s = s.trim();
        Double d = Js.toDouble(s);
        if (d != null) {
            long v = d.longValue();
            return v > 100_000_000_000L ? v / 1000 : v;
        }
        try {
            return Instant.parse(s).getEpochSecond();
        } catch (DateTimeParseException ignored) {
            // not an instant
        }
        for (DateTimeFormatter f : DATE_TIMES) {
            try {
                return LocalDateTime.parse(s, f).atZone(zone).toEpochSecond();
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        for (DateTimeFormatter f : DATES) {
            try {
                return LocalDate.parse(s, f).atStartOfDay(zone).toEpochSecond();
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** The club's zone from settings.time_zone_region (UTC when absent or unknown). */
    public static ZoneId zone(Request r) {
        String region = Js.str(Js.obj(r.data(), "settings"), "time_zone_region");
        if (region != null) {
            try {
                return ZoneId.of(region);
            } catch (RuntimeException ignored) {
                // fall back to UTC
            }
        }
        return ZoneOffset.UTC;
    }
}
