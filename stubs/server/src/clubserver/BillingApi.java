package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the club server replacement (stubs/server): the members' billing statements, statement
 * payments and the billing sign-on links (JOBS J35, J36, J37). Data: billing.json, per club
 * "billing_headings" (the statement's columns) and "billing_entries", the invoices and payments of
 * every member: {id, member_id, kind ("invoice" or "payment"), date, reference, description,
 * amount}. A date is epoch seconds or "@month-N/D HH:MM" (day D of the month N months back, in the
 * club's time zone), so that the seeded statements stay current.
 * <ul>
 * <li>GET billings/billing_info_by_month {member_id, start_date, end_date (epoch s)} →
 * BillingByMonthResponseObject: member_info {name, billing_address, balance (invoices less
 * payments up to end_date)}, headings, and one row per invoice or payment dated in the range,
 * oldest first, keyed by heading ("#", "Date", "Reference", "Description", and "Charges" for an
 * invoice or "Payments" for a payment). A range with none gives no rows.</li>
 * <li>GET billings/pay_now {member_id, amount, stripe_token} → 422 error, and nothing is kept:
 * charging the card is the billing service's work, which can't be had here. No token or an amount
 * that is not above 0 → 422 error too.</li>
 * <li>GET billings/jonas_sso_url {member_id [, permission_id]} → JonasURLResponseObject {url}: with
 * a permission id, the sign-on page of that loadExternalSSO: module of the club's home modules;
 * without one, the club's statement portal (Jonas, else NorthStar), or 422 when the club has
 * neither. The pages are served by StaticApi under /&lt;club&gt;/site/.</li>
 * <li>GET club_members/whoosh_login {id} → {url} of the club's Whoosh tee-sheet page for that
 * member.</li>
 * </ul>
 */
public class BillingApi implements Area {

    private static final Pattern MONTH = Pattern.compile("@month([+-]\\d+)/(\\d{1,2})(?: (\\d{1,2}):(\\d{2}))?");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    @Override
    public void register(Router router) {
        router.api("GET", "billings/billing_info_by_month", BillingApi::billingByMonth);
        router.api("GET", "billings/pay_now", BillingApi::payNow);
        router.api("GET", "billings/jonas_sso_url", BillingApi::jonasSsoUrl);
        router.api("GET", "club_members/whoosh_login", BillingApi::whooshLogin);
    }

    public static JsonArray entries(Request r) {
        return r.store().list(r.club(), "billing_entries");
    }

    /** The entry's date as epoch seconds (see the class comment for the forms). */
    static long date(JsonObject entry, ZoneId zone) {
        String s = Js.str(entry, "date");
        Matcher m = s == null ? null : MONTH.matcher(s);
        if (m != null && m.matches()) {
            YearMonth month = YearMonth.now(zone).plusMonths(Long.parseLong(m.group(1)));
            int day = Math.min(Integer.parseInt(m.group(2)), month.lengthOfMonth());
            LocalTime time = m.group(3) == null ? LocalTime.NOON
                    : LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
            return month.atDay(day).atTime(time).atZone(zone).toEpochSecond();
        }
        Long t = Times.parse(s, zone);
        if (t == null) {
            throw new IllegalStateException("Billing entry " + Js.str(entry, "id") + " has no readable date: " + s);
        }
        return t;
    }

    static BigDecimal money(String s) {
        Double d = Js.toDouble(s);
        return d == null ? BigDecimal.ZERO : BigDecimal.valueOf(d);
    }

    static String dollars(BigDecimal amount) {
        BigDecimal a = amount.setScale(2, RoundingMode.HALF_UP);
        return (a.signum() < 0 ? "-$" : "$") + a.abs().toPlainString();
    }

    static boolean isPayment(JsonObject entry) {
        return "payment".equals(Js.str(entry, "kind"));
    }

    static JsonObject billingByMonth(Request r) {
        JsonObject member = MembersApi.member(r, r.requireInt("member_id", "id"));
        Long start = r.longParam("start_date");
        Long end = r.longParam("end_date");
        if (start == null || end == null) {
            throw ApiError.badRequest("start_date and end_date are required");
        }
        if (end < start) {
            throw ApiError.unprocessable("The end date is before the start date");
        }
        ZoneId zone = Times.zone(r);
        int memberId = Js.integer(member, "id");
        List<JsonObject> mine = Js.filter(entries(r), e -> Js.integer(e, "member_id", -1) == memberId);
        mine.sort(Comparator.comparingLong(e -> date(e, zone)));

        BigDecimal balance = BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        for (JsonObject e : mine) {
            long t = date(e, zone);
            if (t > end) {
                break;
            }
            BigDecimal amount = money(Js.str(e, "amount"));
            balance = isPayment(e) ? balance.subtract(amount) : balance.add(amount);
            if (t < start) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("#", String.valueOf(rows.size() + 1));
            row.addProperty("Date", DAY.format(Instant.ofEpochSecond(t).atZone(zone)));
            row.addProperty("Reference", Js.str(e, "reference", ""));
            row.addProperty("Description", Js.str(e, "description", ""));
            row.addProperty(isPayment(e) ? "Payments" : "Charges", dollars(amount));
            rows.add(row);
        }

        JsonObject memberInfo = new JsonObject();
        memberInfo.addProperty("name", (Js.str(member, "first_name", "") + " " + Js.str(member, "last_name", "")).trim());
        memberInfo.addProperty("billing_address", address(member));
        memberInfo.addProperty("balance", dollars(balance));
        JsonObject info = new JsonObject();
        info.add("member_info", memberInfo);
        info.add("headings", r.store().list(r.club(), "billing_headings").deepCopy());
        info.add("invoices_payment_info", rows);
        JsonObject answer = new JsonObject();
        answer.add("billing_info", info);
        return answer;
    }

    /** "303 Club Lane, Silver Lake, New Jersey 07001" from the parts the member has. */
    static String address(JsonObject member) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"address", "city"}) {
            String v = Js.str(member, k, "").trim();
            if (!v.isEmpty()) {
                parts.add(v);
            }
        }
        String stateZip = (Js.str(member, "state", "").trim() + " " + Js.str(member, "zip", "").trim()).trim();
        if (!stateZip.isEmpty()) {
            parts.add(stateZip);
        }
        return String.join(", ", parts);
    }

    static JsonObject payNow(Request r) {
        MembersApi.member(r, r.requireInt("member_id", "id"));
        String token = r.param("stripe_token");
        if (token == null || token.trim().isEmpty()) {
            throw ApiError.unprocessable("No payment method was given");
        }
        if (money(r.param("amount")).signum() <= 0) {
            throw ApiError.unprocessable("Please enter a valid amount");
        }
        throw ApiError.unprocessable("Card payments are not available");
    }

    static JsonObject jonasSsoUrl(Request r) {
        JsonObject member = MembersApi.member(r, r.requireInt("member_id", "id"));
        Integer permission = r.intParam("permission_id");
        String page;
        if (permission != null && permission > 0) {
            JsonObject module = Js.find(Js.arr(Js.obj(r.data(), "settings"), "modules"),
                    m -> permission.equals(Js.integer(m, "id")) && "loadExternalSSO:".equals(Js.str(m, "action")));
            if (module == null) {
                throw ApiError.notFound("No sign-on module " + permission);
            }
            page = slug(Js.str(module, "app_label", "sso-" + permission));
        } else {
            JsonObject settings = Js.obj(r.data(), "settings");
            if (Js.bool(settings, "jonas_enabled")) {
                page = "jonas";
            } else if (Js.bool(settings, "northstar_enabled")) {
                page = "northstar";
            } else {
                throw ApiError.unprocessable("Online billing is not enabled for this club");
            }
        }
        return url(r, page, member);
    }

    static JsonObject whooshLogin(Request r) {
        return url(r, "whoosh", MembersApi.member(r, r.requireInt("id", "member_id")));
    }

    /** {url: http://host/<club>/site/<page>?member_id=N}. */
    static JsonObject url(Request r, String page, JsonObject member) {
        JsonObject answer = new JsonObject();
        answer.addProperty("url", r.clubUrl() + "site/" + URLEncoder.encode(page, StandardCharsets.UTF_8)
                + "?member_id=" + Js.integer(member, "id"));
        return answer;
    }

    /** "Statements Portal" → "statements-portal". */
    static String slug(String label) {
        String s = label.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return s.isEmpty() ? "sso" : s;
    }
}
