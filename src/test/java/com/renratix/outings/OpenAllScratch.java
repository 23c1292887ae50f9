package com.renratix.outings;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import clubserver.Js;

/** Scratch: opens every activity by its intent. Not committed. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OpenAllScratch {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> names() {
        List<Object[]> l = new ArrayList<>();
        String filter = System.getProperty("only", "");
        for (java.io.File f : new java.io.File("src/main/java/com/renratix/outings/activities").listFiles()) {
            String n = f.getName().replace(".java", "");
            if (n.endsWith("_ViewBinding") || n.equals("HomeConfigurations")) continue;
            if (!filter.isEmpty() && !java.util.Arrays.asList(filter.split(",")).contains(n)) continue;
            l.add(new Object[]{n});
        }
        l.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        return l;
    }

    private final String name;
    private AppDriver d;

    public OpenAllScratch(String name) {
        this.name = name;
    }

    @Before
    public void setUp() throws Exception {
        d = new AppDriver("silver");
        if (!name.equals("SplashActivity")) {
            Utils.setUser(d.app, new Gson().fromJson(Js.findById(d.server.store().list("silver", "members"), 101), UserObject.class));
            Utils.setFirstLogin(d.app, false);
            d.launch();
            org.robolectric.shadows.ShadowToast.reset(); org.robolectric.shadows.ShadowDialog.reset(); org.robolectric.shadows.ShadowAlertDialog.reset();
            if (!d.current().getClass().getSimpleName().equals("MainActivity")) throw new AssertionError("home " + d.current());
        }
        Utils.setUser(d.app, new Gson().fromJson(Js.findById(d.server.store().list("silver", "members"), 101), UserObject.class));
        OutingsResponseObject o = new Gson().fromJson(http("GET", "outings/outing_by_id?outing_id=1&member_id=101"), OutingsResponseObject.class);
        Utils.setOuting(d.app, o);
        Utils.setFirstLogin(d.app, false);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    String http(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(d.server.clubUrl("silver") + "api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    String rawGet(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    <T> T first(String path, Class<T> cls) throws Exception {
        String js = http("GET", path);
        com.google.gson.JsonArray a = com.google.gson.JsonParser.parseString(js).getAsJsonArray();
        if (a.size() == 0) throw new AssertionError("empty " + path);
        return new Gson().fromJson(a.get(0), cls);
    }

    Object detailOf(Object r) throws Exception {
        for (java.lang.reflect.Method m : r.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.getReturnType().getSimpleName().equals("AuctionDetailObject")) return m.invoke(r);
        }
        return r;
    }

    Object firstCourse(Object r) throws Exception {
        for (java.lang.reflect.Method m : r.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && java.util.List.class.isAssignableFrom(m.getReturnType())) {
                java.util.List<?> l = (java.util.List<?>) m.invoke(r);
                if (l != null && !l.isEmpty()) return l.get(0);
            }
        }
        throw new AssertionError("no course in " + r);
    }

    <T> T get(String path, Class<T> cls) throws Exception {
        return new Gson().fromJson(http("GET", path), cls);
    }

    static void texts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) texts(((android.view.ViewGroup) v).getChildAt(k), out);
    }

    void settle() {
        for (int i = 0; i < 80; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            int n = running("com.renratix.outings.servercom.ServerCom") + running("com.renratix.outings.konnectserver.KonnectServerCom");
            if (n == 0 && i > 8) break;
            try { Thread.sleep(15); } catch (InterruptedException e) { }
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int running(String className) {
        try {
            Class<?> cls = Class.forName(className);
            java.lang.reflect.Field inst = cls.getDeclaredField("instance");
            inst.setAccessible(true);
            Object o = inst.get(null);
            if (o == null) return 0;
            java.lang.reflect.Field rf = cls.getDeclaredField("retrofit");
            rf.setAccessible(true);
            retrofit2.Retrofit r = (retrofit2.Retrofit) rf.get(o);
            if (r == null) return 0;
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) r.callFactory();
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    Intent intent(Class<?> cls) throws Exception {
        Intent i = new Intent(d.app, cls);
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        com.google.gson.Gson g = new Gson();
        switch (name) {
            case "AddTeeTimeMemberActivity": i.putExtra("extra_players_count", 3); break;
            case "AuctionDetailActivity": {
                com.renratix.outings.objects.AuctionObject a = first("auctions/all_up_coming_auction_items?member_id=101&outing_id=1", com.renratix.outings.objects.AuctionObject.class);
                i.putExtra("extra_auction_id", a.getId());
                i.putExtra("extra_auction_item", a);
                break;
            }
            case "AuctionPicturesActivity": {
                com.renratix.outings.objects.AuctionObject a = first("auctions/all_up_coming_auction_items?member_id=101&outing_id=1", com.renratix.outings.objects.AuctionObject.class);
                com.google.gson.JsonObject det = com.google.gson.JsonParser.parseString(http("GET", "auctions/detail?id=" + a.getId() + "&member_id=101&auction_item_id=" + a.getId())).getAsJsonObject();
                com.renratix.outings.objects.AuctionDetailResponseObject r = g.fromJson(det, com.renratix.outings.objects.AuctionDetailResponseObject.class);
                i.putExtra("extra_auction_detial_item", (java.io.Serializable) detailOf(r));
                break;
            }
            case "BookLessonActivity": {
                com.renratix.outings.objects.ProPlayersObject pro = first("pro_lessons/all_players", com.renratix.outings.objects.ProPlayersObject.class);
                i.putExtra("extra_pro_player_object", pro);
                i.putExtra("extra_pro_player_time_slot_object", (java.io.Serializable) first("pro_lessons/player_slots?member_id=" + pro.getPlayerId() + "&date=" + tomorrow, com.renratix.outings.objects.PlayersSlotObject.class));
                break;
            }
            case "BookTeeTimeActivity": {
                com.renratix.outings.objects.TeeTimeSlotResponseObject r = get("tee_sheets/slots_all?member_id=101&date=" + tomorrow, com.renratix.outings.objects.TeeTimeSlotResponseObject.class);
                i.putExtra("extra_time_slot", r.getSlots().get(0));
                break;
            }
            case "BookingInfoActivity":
            case "NewRegistrationActivity":
            case "OutingsDetailActivity":
                i.putExtra("extra_outing_item", get("outings/outing_by_id?outing_id=1&member_id=101", OutingsResponseObject.class));
                break;
            case "BookingReserveActivity":
            case "ExtraInfoQuestionsActivity":
            case "PrivatePlayerListActivity": {
                com.renratix.outings.objects.BookingsSettingsResponseObj set = get("bookings/settings?permission_id=40", com.renratix.outings.objects.BookingsSettingsResponseObj.class);
                com.renratix.outings.objects.BookableResourceObject res = set.getBookableResourceObjects().get(0);
                com.renratix.outings.objects.BookingsSlotsResponseObj sl = get("bookings/all_slots?permission_id=40&resource_id=" + res.getId() + "&date=" + tomorrow + "&member_id=101", com.renratix.outings.objects.BookingsSlotsResponseObj.class);
                i.putExtra("extra_court_player_object", res);
                i.putExtra("extra_booking_setting_object", set);
                i.putExtra("extra_booking_time_slot_object", sl.getSlotObjects().get(0));
                i.putExtra("permission_id", 40);
                if (name.equals("BookingReserveActivity")) i.putExtra("extra_info_string", "");
                break;
            }
            case "BookingsByMemberListActivity":
                i.putExtra("permission_id", 40);
                i.putExtra("extra_toolbar_title", "Booking");
                break;
            case "SelectBookingSlotsActivity":
                i.putExtra("permission_id", 40);
                i.putExtra("booking_setting", get("bookings/settings?permission_id=40", com.renratix.outings.objects.BookingsSettingsResponseObj.class));
                break;
            case "CoursesListActivity":
                i.putExtra("extra_holes", 18);
                i.putExtra("extra_state", (CharSequence) "NJ");
                break;
            case "CourtBookingActivity": {
                com.renratix.outings.objects.CourtPlayerObject c = first("court_bookings/all_players", com.renratix.outings.objects.CourtPlayerObject.class);
                i.putExtra("extra_court_player_object", c);
                i.putExtra("extra_court_player_time_slot_object", (java.io.Serializable) first("court_bookings/player_slots?member_id=" + c.getId() + "&date=" + tomorrow, com.renratix.outings.objects.CourtPlayerSlotObject.class));
                break;
            }
            case "ReservationActivity": {
                com.renratix.outings.objects.RoomObject room = first("reservations/all_rooms", com.renratix.outings.objects.RoomObject.class);
                i.putExtra("extra_room_object", room);
                i.putExtra("extra_room_time_slot_object", (java.io.Serializable) first("reservations/room_slots?room_id=" + room.getId() + "&date=" + tomorrow, com.renratix.outings.objects.ReservationScheduleObject.class));
                break;
            }
            case "DirectoryDetailActivity":
                i.putExtra("extra_member", g.fromJson(Js.findById(d.server.store().list("silver", "members"), 102), UserObject.class));
                break;
            case "EventRegistrantsActivity": i.putExtra("extra_outing_item_id", 1); break;
            case "EventSignUpActivity":
                ((com.renratix.outings.application.GoClub) d.app).setEventSignUpObject(first("club_events/all?member_id=101", com.renratix.outings.objects.EventObject.class));
                break;
            case "FoodMenuDetailActivity": {
                com.renratix.outings.objects.FoodMenuListResponse m = first("food_deliveries/menus", com.renratix.outings.objects.FoodMenuListResponse.class);
                android.os.Bundle b = new android.os.Bundle();
                b.putSerializable("extra_food_menu", m);
                b.putString("extra_food_menu_name", m.getName() + " Menu");
                i.putExtras(b);
                break;
            }
            case "FoodOrderNewActivity": {
                com.renratix.outings.objects.FoodMenuListResponse m = first("food_deliveries/menus", com.renratix.outings.objects.FoodMenuListResponse.class);
                com.renratix.outings.objects.FoodMenuObject cat = first("food_deliveries/menu_items_by_menu_id?menu_id=" + m.getId(), com.renratix.outings.objects.FoodMenuObject.class);
                java.util.HashMap<Integer, com.renratix.outings.objects.FoodMenuItemObject> map = new java.util.HashMap<>();
                com.renratix.outings.objects.FoodMenuItemObject item = cat.getMenuItems().get(0);
                map.put(item.getId(), item);
                i.putExtra("extra_food_menu", m);
                i.putExtra("extra_selected_food_hashmap", map);
                break;
            }
            case "KonnectBookTeeTimeActivity": {
                long now = System.currentTimeMillis() / 1000;
                String js = rawGet(d.server.baseUrl() + "v1/teeSheetAvailability/" + now + "/" + (now + 2 * 86400) + "/1");
                i.putExtra("extra_time_slot", g.fromJson(com.google.gson.JsonParser.parseString(js).getAsJsonArray().get(0), com.renratix.outings.konnectobjects.BookingTimeSlotObject.class));
                break;
            }
            case "ListingModuleListActivity": i.putExtra("listing_id", 1); break;
            case "NewScoreCardActivity":
            case "ScoreCardActivity":
                i.putExtra("extra_pair_id", "1001");
                break;
            case "OutingsActivity": i.putExtra("extra_outing_list", 1); break;
            case "PartnersClubListActivity": i.putExtra("extra_club_list", 1); break;
            case "PromotionDetailActivity":
                i.putExtra("extra_banner_obj", (java.io.Serializable) first("promotions/promotion_banners_by_date?promotion_datetime=" + (tomorrow - 86400), com.renratix.outings.objects.PromoBannersResponseObject.class));
                break;
            case "QuickBooksActivity":
                i.putExtra("extra_quick_books_billing_info", get("billings/billing_info_by_month?member_id=101&start_date=" + (tomorrow - 86400 * 90) + "&end_date=" + tomorrow, com.renratix.outings.objects.BillingByMonthResponseObject.class));
                break;
            case "TeeBoxActivity": {
                com.renratix.outings.objects.CourseResponseObject cr = get("ghin_services/get_course_list_with_club_name?club_name=Silver&state=NJ", com.renratix.outings.objects.CourseResponseObject.class);
                i.putExtra("extra_course", (java.io.Serializable) firstCourse(cr));
                i.putExtra("extra_holes", 18);
                break;
            }
            case "AddNewPlayerActivity":
                ((com.renratix.outings.application.GoClub) d.app).setSelectedCourse(Utils.getCourses(d.app).get(0));
                break;
            case "ProShopSpecificCategoryActivity": i.putExtra("extra_outing_item", 411927621L); break;
            case "ProshopDetailActivity": i.putExtra("extra_product_id", 7001L); break;
            case "FormDetailActivity":
                i.putExtra("extra_form", g.fromJson("{\"id\":1,\"name\":\"Locker request\"}", com.renratix.outings.objects.FormObject.class));
                break;
            case "GalleryActivity":
                i.putExtra("extra_gallery_item", g.fromJson("{\"id\":1,\"name\":\"Spring\",\"photos\":[]}", com.renratix.outings.objects.GalleryObject.class));
                break;
            case "ListingDetailActivity":
                i.putExtra("extra_list_detail", (java.io.Serializable) g.fromJson("{\"id\":1,\"name\":\"Item\"}", com.renratix.outings.objects.ListDetailObject.class));
                break;
            case "ListingModuleListDetailActivity":
                i.putExtra("extra_list", (java.io.Serializable) g.fromJson("{\"id\":1,\"name\":\"List\"}", com.renratix.outings.objects.ListObject.class));
                break;
            case "PartnerClubsDetailActivity":
                i.putExtra("extra_partner_club_object", (java.io.Serializable) g.fromJson("{\"id\":1,\"name\":\"Partner\"}", com.renratix.outings.objects.PartnerClubObject.class));
                break;
            default:
                break;
        }
        return i;
    }

    @Test
    public void open() throws Exception {
        Class<?> cls = Class.forName("com.renratix.outings.activities." + name);
        String result;
        String started = "";
        try {
            Intent i = intent(cls);
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) cls, i).setup().get();
            settle();
            Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            if (next != null) started = " started " + next.getComponent() + " " + next.getAction();
            if (a.isFinishing()) started += " FINISHED";
            if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) started += " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            android.app.Dialog dl = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dl != null && dl.isShowing()) {
                java.util.List<String> t = new java.util.ArrayList<>();
                texts(dl.getWindow().getDecorView(), t);
                started += " dialog=" + t;
            }
            android.app.AlertDialog ad = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            if (ad != null && ad.isShowing()) started += " alert=" + org.robolectric.Shadows.shadowOf(ad).getMessage();
            result = "OK" + started;
        } catch (Throwable t) {
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            String[] lines = w.toString().split("\n");
            StringBuilder sb = new StringBuilder();
            int n = 0;
            for (String s : lines) {
                if (n < 6 || s.contains("Caused by") || (s.contains("com.renratix") && n < 60)) {
                    sb.append(s).append('\n');
                }
                n++;
            }
            result = "FAIL\n" + sb;
        }
        try (FileWriter fw = new FileWriter("/tmp/w14/results.txt", true)) {
            fw.write("### " + name + ": " + result + "\n");
        }
    }
}
