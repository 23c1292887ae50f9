package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.NewLeaderboardActivity;
import com.renratix.outings.activities.NewScoreCardActivity;
import com.renratix.outings.activities.ScoreActivity;
import com.renratix.outings.fragments.LeaderBoardGrossFragment;
import com.renratix.outings.fragments.LeaderBoardNetFragment;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Golf: live scoring by pairing id (J16), the scorecard (J17) and the leaderboard (J18), played
 * from Home's modules against the club server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScoringJobsTest {

    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver("silver");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /**
     * The app's first start (settings, then the welcome screen), then an event log-in with a
     * pairing id: it stores the pairing's outing and the pairing id and opens Home, as
     * InitialClubActivity does.
     */
    private void homeAfterEventLogIn(String pairId) throws Exception {
        d.launch();
        OutingByPairingResponseObject byPair = new Gson().fromJson(
                call("GET", "outings/outing_by_pairid?pair_id=" + pairId, null), OutingByPairingResponseObject.class);
        Utils.setPairingId(d.app, pairId);
        Utils.setOuting(d.app, byPair.getOuting());
        Utils.loginUsingPairInput(d.app, true);
        d.launch(new Intent(d.app, MainActivity.class).putExtra("extra_login_via_pairing_id", true));
    }

    /** A request to the club server replacement, as another device of the outing sends it. */
    private String call(String method, String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(d.server.clubUrl("silver") + "api/v1/" + path);
        if (json != null) {
            b.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /** The strokes the server keeps for a player of a pairing on a hole; -1 when none. */
    private int storedScore(String pairId, int holeId, int memberId) {
        JsonArray scores = d.server.store().list("silver", "scores");
        for (int i = 0; i < scores.size(); i++) {
            JsonObject s = scores.get(i).getAsJsonObject();
            if (s.get("pair_id").getAsString().equals(pairId) && s.get("hole_id").getAsInt() == holeId
                    && s.get("member_id").getAsInt() == memberId) {
                return s.get("score").getAsInt();
            }
        }
        return -1;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of a table, row after row, joined by " | ". */
    private static String table(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return String.join(" | ", out);
    }

    @Test
    public void j16_roundOfAPairIsScoredHoleByHoleAndSubmitted() throws Exception {
        homeAfterEventLogIn("1001");
        // The course map caches the outing's course holes; Scoring then builds its hole from them.
        d.tap("Course GPS");
        d.back();
        d.tap("Scoring");
        assertTrue(d.current() instanceof ScoreActivity);
        assertTrue(d.screen(), d.texts().contains("Hole 1"));
        assertTrue(d.texts().contains("John Smith"));
        assertTrue(d.texts().contains("417"));   // yards of hole 1 from John's (blue) tee

        for (int hole = 1; hole <= 18; hole++) {
            assertTrue(d.screen(), d.texts().contains("Hole " + hole));
            if (hole == 1) {
                // John makes a birdie on the first hole; the others keep the par shown.
                ((ViewGroup) d.view("score_list")).getChildAt(0).findViewById(R.id.decrement_score).performClick();
            }
            d.tapId("btn_save_score");
            d.tapId("nextHoleButton");
        }
        assertEquals(3, storedScore("1001", 101, 101));
        assertEquals(4, storedScore("1001", 101, 102));
        assertEquals(4, storedScore("1001", 118, 104));

        // All 18 holes are in: the round-complete dialog lists the players' totals (par 72, John 71).
        assertTrue(d.screen(), d.texts().contains("1 0 0 1"));
        assertTrue(d.screen(), d.texts().contains("71"));
        d.recreate();   // a rotation keeps the dialog's card
        assertTrue(d.screen(), d.texts().contains("1 0 0 1"));
        d.tap("Submit score");
        d.tap("Submit");
        assertEquals("Score submission successful.", d.toast());
        assertEquals("", Utils.getPairingId(d.app) == null ? "" : Utils.getPairingId(d.app));
        assertFalse(d.current() instanceof ScoreActivity);
        assertTrue(d.server.store().list("silver", "pairs").get(0).getAsJsonObject().get("submitted").getAsBoolean());
    }

    @Test
    public void j17_scorecardShowsTheSumsOfTheSavedScores() throws Exception {
        // Pairing 1002 started on hole 10 and has saved holes 10 to 14; play resumes on hole 15.
        homeAfterEventLogIn("1002");
        d.tap("Scoring");
        assertTrue(d.screen(), d.texts().contains("Hole 15"));
        // Opened again, Scoring takes the course holes cached by the first opening.
        d.back();
        d.tap("Scoring");
        assertTrue(d.screen(), d.texts().contains("Hole 15"));
        d.tapId("btn_save_score");   // par 4 for both
        d.tapId("btn_show_score_card");

        assertTrue(d.current() instanceof NewScoreCardActivity);
        String card = table(d.view("tableView"));
        // David Wilson: 4 2 5 5 4 on holes 10-14, 4 on hole 15 = 24; Linda Taylor 5 5 6 4 6 + 4 = 30.
        assertTrue(card, card.contains("David Wilson | HCP 10 · White"));
        assertTrue(card, card.contains("4 | 2 | 5 | 5 | 4 | 4 | 24 | 24"));
        assertTrue(card, card.contains("5 | 5 | 6 | 4 | 6 | 4 | 30 | 30"));
    }

    @Test
    public void j18_leaderboardRanksByTheNetAndGrossTheServerComputed() throws Exception {
        // The four players of pairing 1001 (flight "Championship Flight") have saved holes 1 and 2.
        call("POST", "score_sheets/submit_scores", "{\"pair_id\":\"1001\",\"hole_id\":101,\"payload\":{\"101\":\"4\",\"102\":\"5\",\"103\":\"5\",\"104\":\"5\"}}");
        call("POST", "score_sheets/submit_scores", "{\"pair_id\":\"1001\",\"hole_id\":102,\"payload\":{\"101\":\"5\",\"102\":\"6\",\"103\":\"6\",\"104\":\"5\"}}");
        homeAfterEventLogIn("1001");
        d.tap("Leaderboard");
        assertTrue(d.current() instanceof NewLeaderboardActivity);
        assertTrue(d.screen(), d.texts().contains("Net"));
        assertTrue(d.screen(), d.texts().contains("Gross"));

        FragmentActivity board = (FragmentActivity) d.current();
        View net = null;
        View gross = null;
        for (Fragment f : board.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeaderBoardNetFragment) {
                net = f.getView();
            } else if (f instanceof LeaderBoardGrossFragment) {
                gross = f.getView();
            }
        }
        // The flight picker: "First Flight" holds pairing 1002's team, "Championship Flight" 1001's two.
        d.tapId("flightTextView");
        d.choose("First Flight");
        assertTrue(table(net), table(net).contains("Wilson / Taylor"));
        assertFalse(table(net), table(net).contains("Smith / Jones"));
        d.tapId("flightTextView");
        d.choose("Championship Flight");
        // Best ball per hole: Smith / Jones gross 4+5 = 9 (E), net 3+4 = 7; Brown / Green gross
        // 5+5 = 10 (+1, shown as a number), net 3+3 = 6 (Susan Green gets two strokes on both holes).
        assertTrue(table(gross), table(gross).contains("1 | Smith / Jones | 2 | E | 9 | 2 | Brown / Green | 2 | 1 | 10"));
        assertTrue(table(net), table(net).contains("1 | Brown / Green | 2 | -3 | 6 | 2 | Smith / Jones | 2 | -2 | 7"));
    }

    @Test
    public void pairingIdIsAskedForAndAZeroScoreIsRefused() throws Exception {
        homeAfterEventLogIn("1001");
        Utils.setPairingId(d.app, "");
        d.tap("Scoring");

        d.tapId("playButton");
        assertEquals("Please enter pairing id", d.toast());
        d.type("paringIdEditTextView", "9999");
        d.tapId("playButton");
        assertTrue(d.screen(), d.texts().contains("Invalid pairing id 9999"));
        d.tap("ok");

        d.type("paringIdEditTextView", "1001");
        d.tapId("playButton");
        assertTrue(d.screen(), d.texts().contains("Hole 1"));
        assertEquals("1001", Utils.getPairingId(d.app));

        // Next before the hole is saved.
        d.tapId("nextHoleButton");
        assertTrue(d.screen(), d.texts().contains(d.app.getString(R.string.save_warning_text)));
        d.tap("ok");

        // John's par 4 stepped down to 0.
        View john = ((ViewGroup) d.view("score_list")).getChildAt(0);
        for (int i = 0; i < 4; i++) {
            john.findViewById(R.id.decrement_score).performClick();
        }
        d.tapId("btn_save_score");
        assertEquals("Score cannot be zero", d.toast());
        assertEquals(-1, storedScore("1001", 101, 101));
        assertTrue(d.screen(), d.texts().contains("Hole 1"));
    }
}
