package com.renratix.outings.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.dialogs.NoticeboardFullScreenDialog;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.LastSearchedItem;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.RoundObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.objects.UserObject;
import com.shopify.buy.model.Product;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Static helpers. The session (user, outing, settings, club URL, pairing id, cart, ...) lives in
 * one SharedPreferences file; objects are kept there as Gson JSON and read back under the same
 * key. Setting an object to null removes its key, so its getter returns null again.
 */
public class Utils {

    private static final String PREFS_NAME = "goclub_preferences";

    private static final String KEY_USER = "key_user";
    private static final String KEY_SETTINGS = "key_settings";
    private static final String KEY_OUTING = "key_outing";
    private static final String KEY_OUTINGS_ARRAY = "key_outings_array";
    private static final String KEY_BASE_URL = "key_base_url";
    private static final String KEY_PAIRING_ID = "key_pairing_id";
    private static final String KEY_COURSE_ID = "key_course_id";
    private static final String KEY_COURSES = "key_courses";
    private static final String KEY_SELECTED_COURSE = "key_selected_course";
    private static final String KEY_FCM_TOKEN = "key_fcm_token";
    private static final String KEY_DEVICE_REGISTERED = "key_device_registered";
    private static final String KEY_FIRST_LOGIN = "key_first_login";
    private static final String KEY_LOGIN_USING_PAIR_INPUT = "key_login_using_pair_input";
    private static final String KEY_SCORE_CARD = "key_score_card";
    private static final String KEY_ROUND = "key_round";
    private static final String KEY_LAST_SEARCHED_ITEM = "key_last_searched_item";
    private static final String KEY_CHECKOUT_ITEMS = "key_checkout_items";
    private static final String KEY_CATEGORY_ID = "key_category_id";

    private static final String DEFAULT_ERROR_MESSAGE = "An error occured";

    private static final Gson gson = new Gson();

    //region Preferences

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the object as JSON, or removes the key when it is null.
     */
    private static void putObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, gson.toJson(object));
        }
        editor.apply();
    }

    /**
     * Reads back what putObject stored under the key, or null when nothing is stored.
     */
    private static <T> T getObject(Context context, String key, Type type) {
        String json = getPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static SettingObject getSettings(Context context) {
        return getObject(context, KEY_SETTINGS, SettingObject.class);
    }

    public static void setSettings(Context context, SettingObject settingObject) {
        putObject(context, KEY_SETTINGS, settingObject);
    }

    public static UserObject getUser(Context context) {
        return getObject(context, KEY_USER, UserObject.class);
    }

    public static void setUser(Context context, UserObject userObject) {
        putObject(context, KEY_USER, userObject);
    }

    /**
     * The outing the app is switched to; null means the club itself (HOME).
     */
    public static OutingsResponseObject getOuting(Context context) {
        return getObject(context, KEY_OUTING, OutingsResponseObject.class);
    }

    public static void setOuting(Context context, OutingsResponseObject outing) {
        putObject(context, KEY_OUTING, outing);
    }

    /**
     * The member's outings as last stored; null when none were ever stored or they were cleared.
     */
    public static ArrayList<OutingsResponseObject> getOutingsArray(Context context) {
        return getObject(context, KEY_OUTINGS_ARRAY, new TypeToken<ArrayList<OutingsResponseObject>>() {
        }.getType());
    }

    public static void setOutingsArray(Context context, ArrayList<OutingsResponseObject> outings) {
        putObject(context, KEY_OUTINGS_ARRAY, outings);
    }

    /**
     * Adds the outing to the stored outings unless one with the same id is already there.
     */
    public static void addOutingToPreferences(Context context, OutingsResponseObject outing) {
        ArrayList<OutingsResponseObject> outings = getOutingsArray(context);
        if (outings == null) {
            outings = new ArrayList<>();
        }
        for (OutingsResponseObject stored : outings) {
            if (stored.getId() == outing.getId()) {
                return;
            }
        }
        outings.add(outing);
        setOutingsArray(context, outings);
    }

    /**
     * The club server URL, e.g. "https://myclub.club-host.example/"; "" when none is stored.
     */
    public static String getBaseUrl(Context context) {
        return getPreferences(context).getString(KEY_BASE_URL, "");
    }

    public static void setBaseUrl(Context context, String baseUrl) {
        getPreferences(context).edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    /**
     * The stored pairing id; null when none was ever stored, "" once cleared.
     */
    public static String getPairingId(Context context) {
        return getPreferences(context).getString(KEY_PAIRING_ID, null);
    }

    public static void setPairingId(Context context, String pairingId) {
        getPreferences(context).edit().putString(KEY_PAIRING_ID, pairingId).apply();
    }

    /**
     * The stored course id, or -1 when there is none.
     */
    public static int getCourseId(Context context) {
        return getPreferences(context).getInt(KEY_COURSE_ID, -1);
    }

    /**
     * A null id is stored as -1, i.e. no course.
     */
    public static void setCourseId(Context context, Integer courseId) {
        getPreferences(context).edit().putInt(KEY_COURSE_ID, courseId == null ? -1 : courseId).apply();
    }

    public static ArrayList<CourseObject> getCourses(Context context) {
        return getObject(context, KEY_COURSES, new TypeToken<ArrayList<CourseObject>>() {
        }.getType());
    }

    public static void setCourses(Context context, List<CourseObject> courses) {
        putObject(context, KEY_COURSES, courses);
    }

    /**
     * Index of the chosen course within the stored courses.
     */
    public static void setSelectedCourse(Context context, int index) {
        getPreferences(context).edit().putInt(KEY_SELECTED_COURSE, index).apply();
    }

    public static String getFCMToken(Context context) {
        return getPreferences(context).getString(KEY_FCM_TOKEN, null);
    }

    public static void setFCMToken(Context context, String token) {
        getPreferences(context).edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    public static boolean getDeviceRegistered(Context context) {
        return getPreferences(context).getBoolean(KEY_DEVICE_REGISTERED, false);
    }

    public static void setDeviceRegistered(Context context, boolean registered) {
        getPreferences(context).edit().putBoolean(KEY_DEVICE_REGISTERED, registered).apply();
    }

    /**
     * True until setFirstLogin(false) is stored.
     */
    public static boolean isFirstLogin(Context context) {
        return getPreferences(context).getBoolean(KEY_FIRST_LOGIN, true);
    }

    public static void setFirstLogin(Context context, boolean firstLogin) {
        getPreferences(context).edit().putBoolean(KEY_FIRST_LOGIN, firstLogin).apply();
    }

    /**
     * Records whether the session was entered with an event pairing code rather than an account.
     */
    public static void loginUsingPairInput(Context context, boolean usingPairInput) {
        getPreferences(context).edit().putBoolean(KEY_LOGIN_USING_PAIR_INPUT, usingPairInput).apply();
    }

    public static ScoreCardObject getScoreCard(Context context) {
        return getObject(context, KEY_SCORE_CARD, ScoreCardObject.class);
    }

    public static void setScoreCard(Context context, ScoreCardObject scoreCard) {
        putObject(context, KEY_SCORE_CARD, scoreCard);
    }

    public static RoundObject getRound(Context context) {
        return getObject(context, KEY_ROUND, RoundObject.class);
    }

    public static void setRound(Context context, RoundObject round) {
        putObject(context, KEY_ROUND, round);
    }

    public static void setLastSearchedItem(Context context, LastSearchedItem lastSearchedItem) {
        putObject(context, KEY_LAST_SEARCHED_ITEM, lastSearchedItem);
    }

    /**
     * The shop cart; an empty list when nothing was added.
     */
    public static ArrayList<Product> getCheckoutItems(Context context) {
        ArrayList<Product> items = getObject(context, KEY_CHECKOUT_ITEMS, new TypeToken<ArrayList<Product>>() {
        }.getType());
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public static void addCheckOutItem(Context context, Product product) {
        ArrayList<Product> items = getCheckoutItems(context);
        items.add(product);
        putObject(context, KEY_CHECKOUT_ITEMS, items);
    }

    /**
     * The shop collection last chosen, or -1 when none was.
     */
    public static long getCategoryId(Context context) {
        return getPreferences(context).getLong(KEY_CATEGORY_ID, -1);
    }

    public static void setCategoryId(Context context, long categoryId) {
        getPreferences(context).edit().putLong(KEY_CATEGORY_ID, categoryId).apply();
    }

    //endregion

    //region Server

    /**
     * Flattens a request object into query parameters under its JSON names. Null fields are left
     * out; nested objects and arrays are sent as their JSON text.
     */
    public static Map<String, String> getMap(Object requestObject) {
        Map<String, String> map = new HashMap<>();
        if (requestObject == null) {
            return map;
        }
        JsonElement tree = gson.toJsonTree(requestObject);
        if (!tree.isJsonObject()) {
            return map;
        }
        JsonObject jsonObject = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (value.isJsonPrimitive()) {
                map.put(entry.getKey(), value.getAsString());
            } else {
                map.put(entry.getKey(), value.toString());
            }
        }
        return map;
    }

    /**
     * The "error" text of a failed reply's body, e.g. {"error": "Invalid password"} gives
     * "Invalid password". Without a readable error text the generic message is returned. The
     * error body can be read only once.
     */
    public static String getErrorResponse(Response<?> response) {
        if (response == null) {
            return DEFAULT_ERROR_MESSAGE;
        }
        return getErrorResponse(response.errorBody());
    }

    public static String getErrorResponse(ResponseBody errorBody) {
        if (errorBody == null) {
            return DEFAULT_ERROR_MESSAGE;
        }
        try {
            JSONObject jsonObject = new JSONObject(errorBody.string());
            String error = jsonObject.optString("error", "");
            if (error.length() > 0) {
                return error;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    //endregion

    //region Navigation and dialogs

    /**
     * Opens the URL with whatever app handles it, usually the browser.
     */
    public static void gotoURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Outside an Activity the new screen needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the notice-board dialog; the caller shows it.
     */
    public static NoticeboardFullScreenDialog showNoticeBoardDialog(Activity activity, NoticeBoardObject noticeBoardObject) {
        return NoticeboardFullScreenDialog.newInstance(2, 15f, true, false, true, true, noticeBoardObject);
    }

    /**
     * Builds the pairing-code login dialog; the caller shows it.
     */
    public static EventLoginDialogForOtherClubs showEventLoginDialogForOtherClubs(Activity activity, EventLoginCallBack callBack) {
        return EventLoginDialogForOtherClubs.newInstance(2, 15f, true, false, true, true, callBack);
    }

    public static void hideOnScreenKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //endregion

    //region Views and sizes

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * dp to pixels with the system display density.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Pixels to dp, e.g. 18 px on a 3.0-density screen gives 6.
     */
    public static int convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Sizes a ListView inside a scrolling parent to the full height of its rows, so it shows all
     * of them without scrolling itself.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * The club's first settings colour.
     */
    public static int getPrimaryColor(Context context) {
        return Color.parseColor(getSettings(context).getColors().getAColor1());
    }

    public static boolean supportsOpenGLES20(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo != null && configurationInfo.reqGlEsVersion >= 0x20000;
    }

    //endregion

    //region Images

    /**
     * Decodes the image file, scaled down to about 1024 pixels on its longer side, and turns it
     * upright as its EXIF orientation says.
     */
    public static Bitmap getCorrectlyRotatedImage(Context context, String imagePath) {
        Bitmap bitmap = getBitmapImage(context, imagePath);
        if (bitmap == null) {
            return null;
        }
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes the image file, scaled down by powers of two to about 1024 pixels on its longer
     * side. Null when the file cannot be decoded.
     */
    public static Bitmap getBitmapImage(Context context, String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);

        int sampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (sampleSize * 2) >= 1024) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The upright image as Base64 JPEG text, for sending in a JSON body.
     */
    public static String getStringImage(Context context, String imagePath) {
        Bitmap bitmap = getCorrectlyRotatedImage(context, imagePath);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    //endregion

    //region Text

    /**
     * Null becomes "", so callers can use the text without a null check.
     */
    public static String checkDataValidity(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Formats the digits as a number with its country code, e.g. "15551234567" or
     * "+1 (555) 123-4567" both give "+1 (555) 123-4567". Partial input is formatted as far as it
     * goes, so the result can be fed back in while typing. Null gives "".
     */
    public static String FormatStringAsPhoneNumberWithPlus(String number) {
        String digits = onlyDigits(number);
        if (digits.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder("+").append(digits.charAt(0));
        String rest = digits.substring(1);
        if (rest.length() > 0) {
            sb.append(" ").append(formatLocalNumber(rest));
        }
        return sb.toString();
    }

    /**
     * Formats the digits as a local number without country code, e.g. "5551234567" gives
     * "(555) 123-4567". Partial input is formatted as far as it goes. Null gives "".
     */
    public static String FormatStringAsPhoneNumberOutPlus(String number) {
        return formatLocalNumber(onlyDigits(number));
    }

    private static String onlyDigits(String number) {
        if (number == null) {
            return "";
        }
        return number.replaceAll("[^0-9]", "");
    }

    // "(555" , "(555) 123", "(555) 123-4567"; digits past ten stay after the last group.
    private static String formatLocalNumber(String digits) {
        if (digits.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder("(");
        if (digits.length() <= 3) {
            return sb.append(digits).toString();
        }
        sb.append(digits, 0, 3).append(") ");
        if (digits.length() <= 6) {
            return sb.append(digits.substring(3)).toString();
        }
        sb.append(digits, 3, 6).append("-").append(digits.substring(6));
        return sb.toString();
    }

    /**
     * Upper-cases the first letter of each word and lower-cases the rest, e.g. "JUNE golf" gives
     * "June Golf".
     */
    public static String toCamelCase(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                sb.append(c);
            } else if (startOfWord) {
                sb.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * The device's country as an ISO code such as "US", from the SIM, else the network, else the
     * locale; null when none tells.
     */
    public static String getCountryCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String code = tm.getSimCountryIso();
                if (code == null || code.length() == 0) {
                    code = tm.getNetworkCountryIso();
                }
                if (code != null && code.length() > 0) {
                    return code.toUpperCase(Locale.US);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String country = Locale.getDefault().getCountry();
        return country.length() > 0 ? country : null;
    }

    public static String GetDeviceUniqueID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whole yards, e.g. 100 m gives "109".
     */
    public static String convertMetersToYards(double meters) {
        return String.valueOf(Math.round(meters * 1.0936133));
    }

    //endregion

    //region Dates

    /**
     * Epoch seconds of the calendar's moment.
     */
    public static long getSecondsFromCalendar(Calendar calendar) {
        return calendar.getTimeInMillis() / 1000;
    }

    private static String format(String pattern, long seconds, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * Time of day in the given zone, e.g. "07:30 AM". The list adapters style characters 0–4 and
     * 6–7, so the text keeps this 8-character layout.
     */
    public static String getNewTimeFromSecondsForTeeTimes(long seconds, TimeZone timeZone) {
        return format("hh:mm a", seconds, timeZone);
    }

    /**
     * Same layout as getNewTimeFromSecondsForTeeTimes, in the server zone passed by the caller.
     */
    public static String getGMTFormattedTime(TimeZone timeZone, long seconds) {
        return format("hh:mm a", seconds, timeZone);
    }

    // e.g. "07:30 AM", in the default zone
    public static String getPrettyTimeFromSecondsForTeeTimes(long seconds) {
        return format("hh:mm a", seconds, null);
    }

    // e.g. "07:30 AM", in the default zone
    public static String getNewTimeFromSecondsNonStaticFormat(long seconds) {
        return format("hh:mm a", seconds, null);
    }

    // e.g. "07:30 AM", in the default zone
    public static String getPrettyTimeFromSecondsForBay(long seconds) {
        return format("hh:mm a", seconds, null);
    }

    // e.g. "Sat, Jun 14"
    public static String getPrettyDateFromSecondsForTeeTimes(long seconds) {
        return format("EEE, MMM dd", seconds, null);
    }

    // e.g. "Jun 14, 2025"
    public static String getPrettyMonthDateFromSeconds(long seconds) {
        return format("MMM dd, yyyy", seconds, null);
    }

    // e.g. "Saturday, Jun 14, 2025"
    public static String calendarToPrettyDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd, yyyy");
        sdf.setTimeZone(calendar.getTimeZone());
        return sdf.format(calendar.getTime());
    }

    /**
     * Same text as calendarToPrettyDate(Calendar), for a moment given in epoch seconds.
     */
    public static String calendarToPrettyDate(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendarToPrettyDate(calendar);
    }

    /**
     * Time left until the end moment (epoch milliseconds) as hours, minutes and seconds, e.g.
     * "05:03:09"; "0" once it has passed.
     */
    public static String hourAndMinutesStringFromInterval(long endMillis) {
        long left = endMillis - System.currentTimeMillis();
        if (left <= 0) {
            return "0";
        }
        long totalSeconds = left / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * True while the end moment (epoch milliseconds) is still ahead. The auction lists give such
     * items the running layout with the countdown, and the finished layout otherwise.
     */
    public static boolean hasItemExpired(long endMillis) {
        return endMillis - System.currentTimeMillis() > 0;
    }

    /**
     * Epoch seconds of the first moment (1st, 00:00:00) and the last (last day, 23:59:59) of the
     * calendar's month. The calendar passed in is not changed.
     */
    public static ArrayList<Long> getFirstAndLastDate(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);

        Calendar last = (Calendar) calendar.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        last.set(Calendar.HOUR_OF_DAY, 23);
        last.set(Calendar.MINUTE, 59);
        last.set(Calendar.SECOND, 59);
        last.set(Calendar.MILLISECOND, 0);

        ArrayList<Long> dates = new ArrayList<>();
        dates.add(first.getTimeInMillis() / 1000);
        dates.add(last.getTimeInMillis() / 1000);
        return dates;
    }

    /**
     * The outings listed under the date's day of month, or an empty list when there are none.
     */
    public static ArrayList<OutingsResponseObject> getOutingsOnDate(HashMap<Integer, ArrayList<OutingsResponseObject>> outingsMap, Date date) {
        ArrayList<OutingsResponseObject> outings = outingsMap.get(date.getDate());
        return outings != null ? outings : new ArrayList<>();
    }

    /**
     * Groups outings by the year of their start date, keyed by the year as text, e.g. "2025".
     */
    public static HashMap<String, ArrayList<OutingsResponseObject>> getYearlyEvents(List<OutingsResponseObject> outings) {
        HashMap<String, ArrayList<OutingsResponseObject>> map = new HashMap<>();
        for (OutingsResponseObject outing : outings) {
            String key = getYearNumberFromOuting(outing);
            ArrayList<OutingsResponseObject> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            list.add(outing);
        }
        return map;
    }

    /**
     * Groups outings by the month of their start date, keyed by the zero-based month number as
     * text: "0" is January and "11" December.
     */
    public static HashMap<String, ArrayList<OutingsResponseObject>> getMonthlyOutings(List<OutingsResponseObject> outings) {
        HashMap<String, ArrayList<OutingsResponseObject>> map = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        for (OutingsResponseObject outing : outings) {
            calendar.setTime(outing.getStartDate());
            String key = String.valueOf(calendar.get(Calendar.MONTH));
            ArrayList<OutingsResponseObject> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            list.add(outing);
        }
        return map;
    }

    /**
     * The year of the outing's start date, e.g. "2025".
     */
    public static String getYearNumberFromOuting(OutingsResponseObject outing) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(outing.getStartDate());
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * The day's slots from the tee sheet, in time order, leaving out those that start before the
     * calendar's moment.
     */
    public static ArrayList<TeeTimeSlotsObject> extractAvailableSlots(TeeTimeObject teeTimeObject, Calendar calendar) {
        ArrayList<TeeTimeSlotsObject> result = new ArrayList<>();
        if (teeTimeObject == null || teeTimeObject.getSlots() == null) {
            return result;
        }
        long fromSeconds = getSecondsFromCalendar(calendar);
        for (TeeTimeSlotsObject slot : teeTimeObject.getSlots()) {
            if (slot.getTime() >= fromSeconds) {
                result.add(slot);
            }
        }
        Collections.sort(result, new Comparator<TeeTimeSlotsObject>() {
            @Override
            public int compare(TeeTimeSlotsObject lhs, TeeTimeSlotsObject rhs) {
                return Long.compare(lhs.getTime(), rhs.getTime());
            }
        });
        return result;
    }

    //endregion

    //region Score card

    /**
     * The gross section of the team that has a player with this name, or null.
     */
    public static SectionType getGrossTypeTeamObject(ArrayList<SectionType> sections, String playerName) {
        return getTeamSection(sections, playerName, SectionType.sectionTypes.SectionTypesGross);
    }

    /**
     * The net section of the team that has a player with this name, or null.
     */
    public static SectionType getNetTypeTeamObject(ArrayList<SectionType> sections, String playerName) {
        return getTeamSection(sections, playerName, SectionType.sectionTypes.SectionTypesNet);
    }

    private static SectionType getTeamSection(ArrayList<SectionType> sections, String playerName, SectionType.sectionTypes type) {
        if (sections == null) {
            return null;
        }
        for (SectionType section : sections) {
            if (section.type == type && section.object instanceof ScorecardTeamObject) {
                ScorecardTeamObject team = (ScorecardTeamObject) section.object;
                if (team.getPlayers() == null) {
                    continue;
                }
                for (PlayerObject player : team.getPlayers()) {
                    if (player.getName() != null && player.getName().equals(playerName)) {
                        return section;
                    }
                }
            }
        }
        return null;
    }

    //endregion

    //region Other

    /**
     * A full copy made through Java serialisation, so the object and everything it holds must be
     * Serializable. Null when copying fails.
     */
    public static Object deepCopy(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.flush();
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            Object copy = ois.readObject();
            ois.close();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The point halfway along the great circle between the two points.
     */
    public static LatLng midPoint(double lat1, double lon1, double lat2, double lon2) {
        double dLon = Math.toRadians(lon2 - lon1);

        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double radLon1 = Math.toRadians(lon1);

        double bx = Math.cos(radLat2) * Math.cos(dLon);
        double by = Math.cos(radLat2) * Math.sin(dLon);
        double lat3 = Math.atan2(Math.sin(radLat1) + Math.sin(radLat2),
                Math.sqrt((Math.cos(radLat1) + bx) * (Math.cos(radLat1) + bx) + by * by));
        double lon3 = radLon1 + Math.atan2(by, Math.cos(radLat1) + bx);

        return new LatLng(Math.toDegrees(lat3), Math.toDegrees(lon3));
    }

    /**
     * Clubs grouped by state; clubs without a state share the "" group.
     */
    public static HashMap<String, ArrayList<ClubObject>> getGroupedClubs(List<ClubObject> clubs) {
        HashMap<String, ArrayList<ClubObject>> map = new HashMap<>();
        for (ClubObject club : clubs) {
            String key = club.getState();
            ArrayList<ClubObject> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            list.add(club);
        }
        return map;
    }

    /**
     * Partner clubs grouped by state; clubs without a state share the "" group.
     */
    public static HashMap<String, ArrayList<PartnerClubObject>> getGroupedPartnerClubs(List<PartnerClubObject> clubs) {
        HashMap<String, ArrayList<PartnerClubObject>> map = new HashMap<>();
        for (PartnerClubObject club : clubs) {
            String key = club.getState();
            ArrayList<PartnerClubObject> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            list.add(club);
        }
        return map;
    }

    //endregion
}
