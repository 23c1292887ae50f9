/*
 * Robolectric checks for rules the app depends on at start-up and in its golf screens. They
 * confirm that the manifest makes GoClub the application and gives it a context, and that the
 * remote-config version gate only blocks a larger plain-number version. They also confirm that par
 * and handicap totals split at hole nine, and that button backgrounds keep their own colour and a
 * distinct pressed layer. Settings and holes are built from small JSON strings parsed by Gson and
 * handed to the running app, so no server is involved.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app loads from its manifest, and the rules that the start and the golf jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * A null version gives an empty remote_configs array; "13" gives one entry with parameter_key
     * app_version_android and parameter_value "13", parsed into a SettingObject.
     */
    private static SettingObject settingsWithVersion(String version) {
        String configs = version == null ? "[]"
                : "[{\"parameter_key\":\"app_version_android\",\"parameter_value\":\"" + version + "\"}]";
        return new Gson().fromJson("{\"remote_configs\":" + configs + "}", SettingObject.class);
    }

    @Test
    public void appLoadsFromItsManifestAsGoClub() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoClub);
        assertTrue(GoClub.getAppContext() != null);
    }

    @Test
    public void versionGateStopsOnlyANewerNumericVersion() {
        // Going by these cases, the installed version lies at 12 or above and below 13: "13" is
        // out of date and "12" is not. A missing entry counts as up to date, and so does the
        // dotted "1.8.0", which is not a plain integer.
        assertFalse(settingsWithVersion("13").isAppUpToDate());
        assertTrue(settingsWithVersion("12").isAppUpToDate());
        assertTrue(settingsWithVersion(null).isAppUpToDate());
        assertTrue(settingsWithVersion("1.8.0").isAppUpToDate());
    }

    @Test
    public void parAndHandicapSumsSplitAtTheNinthHole() {
        // Eighteen holes: 1–9 have par 4, 10–18 have par 5, and each handicap_m equals its hole
        // number. This gives par 9×4=36 and 9×5=45, a total of 81, and handicaps 1+…+9=45 and
        // 10+…+18=126.
        StringBuilder json = new StringBuilder("[");
        for (int n = 1; n <= 18; n++) {
            json.append(n > 1 ? "," : "").append("{\"hole_number\":").append(n)
                    .append(",\"par\":").append(n <= 9 ? 4 : 5).append(",\"handicap_m\":").append(n).append('}');
        }
        List<HoleObject> holes = new Gson().fromJson(json.append(']').toString(),
                new TypeToken<List<HoleObject>>() { }.getType());
        // The application Robolectric built from the manifest, so setCourseHoles changes the app's
        // own state for the rest of this test.
        GoClub club = (GoClub) RuntimeEnvironment.getApplication();
        club.setCourseHoles(holes);
        assertEquals(36, club.getHolesParTotalTillNinethHole());
        assertEquals(45, club.getHolesParTotalFromNinethHole());
        assertEquals(81, club.getHolesParTotalEighteenHole());
        assertEquals(45, club.getHolesHdcpTotalTillNinethHole());
        assertEquals(126, club.getHolesHdcpTotalFromNinethHole());
        // 12 lands on a back-nine hole whether the index counts from zero or one, so both readings
        // give par 5.
        assertEquals(5, club.parForIndex(12));
    }

    @Test
    public void eachButtonKeepsItsOwnColourAndItsPressedLook() {
        Context c = RuntimeEnvironment.getApplication();
        // The colours must be in the stored settings before any background is built, because the
        // backgrounds read them.
        Utils.setSettings(c, new Gson().fromJson(
                "{\"colors\":{\"a_color_1\":\"#112233\",\"a_color_6\":\"#445566\"}}", SettingObject.class));
        Drawable first = ViewUtils.getGoClubButtonBackground(c, 2);
        // Building a second background right after checks that doing so leaves the first one's
        // colour unchanged.
        ViewUtils.getGoClubButtonBackground(c, 1);
        // #112233 with full alpha reads back as 0xFF112233.
        assertEquals(0xFF112233, ((GradientDrawable) first.getCurrent()).getColor().getDefaultColor());
        // In the pressed state the current drawable is a LayerDrawable, and its second layer must
        // not use the normal colour.
        first.setState(new int[]{android.R.attr.state_pressed});
        Drawable pressed = first.getCurrent();
        assertNotEquals(0xFF112233, ((GradientDrawable) ((android.graphics.drawable.LayerDrawable) pressed)
                .getDrawable(1)).getColor().getDefaultColor());
    }
}
