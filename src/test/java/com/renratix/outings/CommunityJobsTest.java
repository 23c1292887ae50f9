/*
 * Robolectric tests that drive the app from Home through the club's community screens. Each test
 * calls home() to get a fresh driver and taps through screens by visible text or by view id. It
 * then checks three things: the text on screen, the intents the app hands off to other apps (read
 * through lastExternal), and the records that the server store reached through the driver holds
 * afterwards. waitFor polls for list results filtered off the main thread, answer finds a form
 * field from its label, and tearDown stops whichever driver the test built.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.DirectoryDetailActivity;
import com.renratix.outings.activities.FormDetailActivity;
import com.renratix.outings.activities.GalleriesActivity;
import com.renratix.outings.activities.GalleryActivity;
import com.renratix.outings.activities.ListingDetailActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.NewsLettersActivity;
import com.renratix.outings.activities.PartnerClubsDetailActivity;
import com.renratix.outings.activities.PartnersClubListActivity;
import com.renratix.outings.activities.PromotionDetailActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import clubserver.Js;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * JOBS J39-J44, J46 and J47 (directory, partner clubs, listings, forms, galleries, refer a friend,
 * external shop / URL / newsletters, promotion detail), from Home against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Driver of the current test; it stays null until home() assigns it.
     */
    private AppDriver d;

    @After
    public void tearDown() {
        // Only home() assigns d, so a test that fails before calling it leaves nothing to stop.
        if (d != null) {
            d.stop();
        }
    }

    /** John Smith (101) is stored as after an earlier log-in; the app starts at Home. */
    private void home() {
        // The same club key goes to the driver and to the sign-in that follows, so both refer to
        // one club's data.
        d = new AppDriver("silver");
        d.home("silver", 101);
    }

    /** Search filters run on a worker thread, which settle() does not wait for. */
    private void waitFor(BooleanSupplier shown) throws InterruptedException {
        // At most 100 rounds 20 ms apart, so the wait is about two seconds before the final
        // assert. settle runs in each round so the UI applies a filtered result once the worker
        // delivers it.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            d.settle();
        }
        // The message is the whole screen text, so a failure shows what was actually displayed.
        assertTrue(d.screen(), shown.getAsBoolean());
    }

    /** Types into the text field of the form question labelled {@code label}. */
    private void answer(String label, String value) {
        View v = d.find(label);
        // The label's own view does not hold the field, so the loop climbs parents until one
        // contains a valueEditText; the nearest such ancestor is used, which keeps the text in the
        // question that carries this label.
        while (!(v instanceof ViewGroup) || ((ViewGroup) v).findViewById(R.id.valueEditText) == null) {
            v = (View) v.getParent();
        }
        ((EditText) v.findViewById(R.id.valueEditText)).setText(value);
    }

    private Intent lastExternal() {
        // External intents are recorded in launch order, so the last one belongs to the tap just
        // made; with none recorded, get(-1) throws.
        return d.external.get(d.external.size() - 1);
    }

    @Test
    public void directoryListsMembersAToZAndOpensOneWithCallSmsAndEmail() throws Exception {
        home();
        // Staff (David Wilson here) and guests (Susan Green) are left out.
        Js.findById(d.server.store().list("silver", "members"), 105).addProperty("staff", true);
        d.tap("Directory");
        String list = d.screen();
        // Members are ordered by last name: Brown, Jones, Smith, Taylor.
        assertTrue(list, list.contains("Peter Brown | Mary Jones | John Smith | Linda Taylor"));
        assertFalse(list, list.contains("Susan Green") || list.contains("David Wilson"));
        // The sticky headers the decoration draws: one per first letter of the last name.
        RecyclerView rows = (RecyclerView) d.view("recyclerView");
        @SuppressWarnings("unchecked")
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> headers = (StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>) rows.getAdapter();
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < headers.getItemCount(); i++) {
            // A new section starts wherever the header id changes. The four shown members have
            // last initials B, J, S and T, so every row opens its own section and four headers are
            // bound.
            if (i == 0 || headers.getHeaderId(i) != headers.getHeaderId(i - 1)) {
                // Headers are built through the adapter's header methods, the same calls the
                // sticky-header decoration makes, so their text can be read without drawing.
                RecyclerView.ViewHolder h = headers.onCreateHeaderViewHolder(rows);
                headers.onBindHeaderViewHolder(h, i);
                letters.append(((TextView) h.itemView).getText());
            }
        }
        assertEquals("BJST", letters.toString());

        d.type("searchEditText", "jones");
        // A plain settle would not see the filtered result, so the check is polled.
        waitFor(() -> d.texts().contains("Mary Jones") && !d.texts().contains("John Smith"));

        d.tap("Mary Jones");
        assertTrue(d.current() instanceof DirectoryDetailActivity);
        String detail = d.screen();
        assertTrue(detail, detail.contains("Mary Jones"));
        assertTrue(detail, detail.contains("mary@silver.example"));
        assertTrue(detail, detail.contains("Silver Lake"));
        assertEquals(View.GONE, d.view("homeLayout").getVisibility());

        d.tapId("mobilePhoneIcon");
        // Calling and texting are direct intents on the member's mobile number.
        assertEquals(Intent.ACTION_DIAL, lastExternal().getAction());
        assertEquals("tel:+12015550102", lastExternal().getDataString());
        d.tapId("messageIcon");
        assertEquals(Intent.ACTION_SENDTO, lastExternal().getAction());
        assertEquals("smsto:+12015550102", lastExternal().getDataString());
        d.tapId("emailIcon");
        // The email intent is wrapped: its mailto intent travels in EXTRA_INTENT, the way a
        // chooser intent carries it.
        Intent mail = lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:mary@silver.example", mail.getDataString());
    }

    @Test
    public void partnerClubsByRegionSearchAndDetail() throws Exception {
        home();
        d.tap("Partner Clubs");
        // The driver's screen text joins the visible texts with " | ", which lets one contains
        // check assert both the order and the adjacency.
        assertTrue(d.screen(), d.screen().contains("North East | Clubs in New England and New York | Florida"));
        d.tap("North East");
        assertTrue(d.current() instanceof PartnersClubListActivity);
        // Clubs are grouped under state headings, each club followed by its location.
        assertTrue(d.screen(), d.screen().contains("Connecticut | Cedar Ridge Golf Club | Greenwich, Connecticut | New York | "
                + "Hudson Valley Country Club | Poughkeepsie, New York | Lakeview Golf Club"));
        // Clubs outside the tapped region are not listed.
        assertFalse(d.screen(), d.screen().contains("Palm Shores"));

        d.type("searchEditText", "lake");
        waitFor(() -> d.texts().contains("Lakeview Golf Club") && !d.texts().contains("Cedar Ridge Golf Club"));
        assertFalse(d.screen(), d.texts().contains("Hudson Valley Country Club"));
        // Words are matched separately: "lake  hudson" brings back Hudson Valley yet still
        // excludes Cedar Ridge. So the doubled space does not yield an empty term that would match
        // every club.
        d.type("searchEditText", "lake  hudson");
        waitFor(() -> d.texts().contains("Hudson Valley Country Club") && !d.texts().contains("Cedar Ridge Golf Club"));
        // An empty query restores the full regional list.
        d.type("searchEditText", "");
        waitFor(() -> d.texts().contains("Cedar Ridge Golf Club"));

        d.tap("Hudson Valley Country Club");
        assertTrue(d.current() instanceof PartnerClubsDetailActivity);
        assertTrue(d.screen(), d.screen().contains("18 holes along the Hudson. Two rounds a year for our members."));
        // The address text carries a trailing space and is compared exactly.
        assertTrue(d.screen(), d.texts().contains("40 River Road, Poughkeepsie, New York "));
        d.tap("Ask the Concierge");
        Intent mail = lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:office@silver.example", mail.getDataString());
        // The subject is the club's name followed by " Request".
        assertEquals("Hudson Valley Country Club Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void listingsOfTheModuleOpenAnItemOrItsLink() {
        home();
        d.tap("Club Services");
        assertTrue(d.screen(), d.texts().contains("Health & Fitness"));
        // Staff Notices is not among the items this module shows.
        assertFalse(d.screen(), d.texts().contains("Staff Notices"));
        d.tap("Dining");
        // Wine Cellar has a link, so tapping it opens the club's page in a viewer instead of a
        // detail screen.
        d.tap("Wine Cellar");
        assertEquals(Intent.ACTION_VIEW, lastExternal().getAction());
        assertEquals(d.server.clubUrl("silver") + "site/wine", lastExternal().getDataString());

        // An item without a link opens the in-app detail.
        d.tap("The Grill Room");
        assertTrue(d.current() instanceof ListingDetailActivity);
        String shown = d.screen();
        assertTrue(shown, shown.contains("The Grill Room | Casual dining | Open daily from 11am to 9pm."));
        assertTrue(shown, shown.contains("Dress code | Smart casual | Seats | 60"));
    }

    @Test
    public void formWithARequiredFieldLeftEmptyIsRefusedThenSentAndKept() {
        home();
        d.tap("Forms");
        assertTrue(d.screen(), d.screen().contains("Maintenance Request | Guest Registration"));
        d.tap("Guest Registration");
        assertTrue(d.current() instanceof FormDetailActivity);

        answer("Guest name", "Ann Lee");
        d.menu("action_submit");
        // The toast names the first required question still empty: Guest name is filled and Visit
        // date is not.
        assertEquals("Enter Visit date data.", d.toast());
        // The array is read once and checked again after the send, so the test relies on list
        // returning the store's live array.
        JsonArray kept = d.server.store().list("silver", "form_submissions");
        assertEquals(0, kept.size());

        answer("Visit date", "2030-05-01");
        d.menu("action_submit");
        assertEquals("Successful", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(1, kept.size());
        JsonObject s = kept.get(0).getAsJsonObject();
        assertEquals(1, (int) Js.integer(s, "form_id"));
        assertEquals(101, (int) Js.integer(s, "member_id"));
        // Answers are keyed by question id as strings. The two untouched questions are still sent,
        // one as "0" and one empty.
        assertEquals("{\"11\":\"Ann Lee\",\"12\":\"2030-05-01\",\"13\":\"0\",\"14\":\"\"}", s.get("answers").toString());
    }

    @Test
    public void formPhotoIsRequiredThenUploadedWithTheForm() throws Exception {
        home();
        d.tap("Forms");
        d.tap("Maintenance Request");
        d.menu("action_submit");
        assertEquals("Enter Location data.", d.toast());
        answer("Location", "Locker room");
        d.menu("action_submit");
        // Requirements are checked in form order: the text answer first, then the photo.
        assertEquals("Select Photo data.", d.toast());

        // I/O work is made to run at once on the calling thread, so the picked photo is processed
        // before settle returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        d.tapId("imageView");
        Intent pick = lastExternal();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(d.app.getFilesDir(), "leak.jpg");
        // A real 64x48 JPEG is written so the app has a decodable image to load and upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The pick result is handed straight to the current activity as if the gallery had
        // returned the file's Uri.
        shadowOf(d.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        d.settle();
        d.menu("action_submit");

        assertEquals("Successful", d.toast());
        JsonObject s = d.server.store().list("silver", "form_submissions").get(0).getAsJsonObject();
        assertEquals("Locker room", Js.str(Js.obj(s, "answers"), "21"));
        String url = Js.str(Js.obj(s, "media"), "22");
        // The stored key is whatever follows "uploads/" in the media URL (8 characters skipped).
        // The stored bytes match the file's length, so the photo is uploaded unchanged.
        assertEquals(photo.length(), d.server.store().upload("silver", url.substring(url.indexOf("uploads/") + 8)).data.length);
    }

    @Test
    public void photoUploadedToAGalleryIsThenListed() throws Exception {
        home();
        d.tap("Gallery");
        // The number in parentheses is the gallery's photo count.
        assertTrue(d.screen(), d.screen().contains("Clubhouse (2) | Course (0)"));
        assertFalse(d.screen(), d.screen().contains("Spring Member-Guest"));
        d.tap("Course (0)");
        assertTrue(d.current() instanceof GalleryActivity);

        // The permission is granted before the tap, so the app's storage check passes and it goes
        // straight to the picker.
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        d.tapId("uploadButton");
        Intent pick = lastExternal();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(d.app.getFilesDir(), "green.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(d.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        d.settle();

        // Gallery 2 is the one opened as Course (0); it now holds exactly the one uploaded photo.
        JsonArray photos = Js.arr(Js.findById(d.server.store().list("silver", "galleries"), 2), "gallery_photos");
        assertEquals(1, photos.size());
        d.back();
        assertTrue(d.current() instanceof GalleriesActivity);
        // Returning to the list reloads the counts, so Course shows 1.
        assertTrue(d.screen(), d.screen().contains("Clubhouse (2) | Course (1)"));
    }

    @Test
    public void referAFriendChecksTheFourFieldsThenKeepsTheReferral() {
        home();
        d.tap("Refer a Friend");
        // Each row gives the field id, the value typed and the toast expected while that field is
        // still empty.
        String[][] steps = {{"firstName", "Jane", "Please enter the first name"},
                {"lastName", "Doe", "Please enter the last name"},
                {"phoneNumber", "2015550199", "Please enter the phone number"},
                {"email", "jane@example.com", "Please enter the email address"}};
        // Each send is refused with the toast for the first empty field, and that field is then
        // filled. This proves the four checks run in this order and nothing is stored until all
        // four pass.
        for (String[] step : steps) {
            d.menu("send");
            assertEquals(step[2], d.toast());
            d.type(step[0], step[1]);
        }
        JsonArray refers = d.server.store().list("silver", "refers");
        assertEquals(0, refers.size());
        // Notes are optional; they are filled only to check that they are stored.
        d.type("notes", "Plays off 10");
        d.menu("send");

        // The success screen replaces the form once the referral is stored.
        assertTrue(d.screen(), d.texts().contains(d.app.getString(R.string.title_successful_refer)));
        assertEquals(1, refers.size());
        JsonObject r = refers.get(0).getAsJsonObject();
        assertEquals("Jane", Js.str(r, "first_name"));
        assertEquals("2015550199", Js.str(r, "phone_number"));
        assertEquals(101, (int) Js.integer(r, "member_id"));
        assertEquals("Plays off 10", Js.str(r, "notes"));
    }

    @Test
    public void externalShopAndUrlModulesOpenTheirPagesAndAboutShowsNewsletters() {
        home();
        d.tap("Online Store");
        // Both modules hand their club URL to an external viewer rather than an in-app screen.
        assertEquals(Intent.ACTION_VIEW, lastExternal().getAction());
        assertEquals(d.server.clubUrl("silver") + "shop", lastExternal().getDataString());
        d.tap("Club Website");
        assertEquals(d.server.clubUrl("silver") + "site/", lastExternal().getDataString());

        // About opens the newsletters list.
        d.tap("About");
        assertTrue(d.current() instanceof NewsLettersActivity);
        assertTrue(d.screen(), d.texts().contains("Spring Newsletter"));
    }

    @Test
    public void promotionBannerOpensItsDetail() {
        home();
        // The banners scroll sideways; the third one is brought on screen.
        ((RecyclerView) d.view("promotions_list_view")).scrollToPosition(2);
        // settle lets the RecyclerView lay out the scrolled banner so the tap can find its text.
        d.settle();
        d.tap("Half-price range balls");
        assertTrue(d.current() instanceof PromotionDetailActivity);
        assertTrue(d.screen(), d.screen().contains("Half-price range balls"));
        assertTrue(d.screen(), d.screen().contains("Half-price range balls every weekday before 10am."));
    }
}
