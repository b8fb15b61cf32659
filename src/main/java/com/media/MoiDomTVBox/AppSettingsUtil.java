/*
 * Static helpers shared by the screens. They read and write the default shared preferences, format
 * times and durations, and check the network and the device. They also delete files recursively,
 * read text from XML elements, and cache one string resource, which reads through appContext and
 * so needs it set first.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppSettingsUtil {

    /**
     * Shared display labels. They are public and not final, so any class can replace them at run
     * time.
     */
    public static String allGroupsLabel = "All channels";
    public static String favoritesLabel = "Favourites";
    public static String favProgramsLabel = "Favourite programmes";
    public static String recentProgramsLabel = "Recent programmes";
    public static String backToTvLabel = "Back to TV";
    public static String vodSearchLabel = "Search";

    // set by App.onCreate
    static Context appContext;
    private static String deviceKey;

    /**
     * The preference is stored as a string, so Integer.parseInt throws NumberFormatException if it
     * holds anything but an integer. The default "0" gives level 0.
     */
    public static int getTextSizeLevel(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("text_size", "0"));
    }

    public static int getSavedRowHeight(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("row_height", "0"));
    }

    public static void saveViewMode(int mode, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("view_mode", mode).commit();
    }

    /**
     * The default 5668 is the group id that ChannelsActivity.applyViewMode shows as all main
     * channels with headers.
     */
    public static int getViewMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("view_mode", 5668);
    }

    public static long getLastUpdateTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("last_update_time", 0L);
    }

    public static void saveLastUpdateTime(long time, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_update_time", time).commit();
    }

    public static void saveFavoriteKeyword(Context context, String keyword) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("favorite_keyword", keyword).commit();
    }

    public static String getFavoriteKeyword(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("favorite_keyword", "");
    }

    public static String trimText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * From one hour up the hours are unpadded. For example, 3725 gives "1:02:05" and 125 gives
     * "02:05".
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Both bounds are inclusive, and the minutes round up. For example, with now 1000 and end
     * 1061, (61 + 59) / 60 = 2 gives "2 min". Outside the window the result is "".
     */
    public static String formatRemainingMinutes(long startSec, long endSec) {
        long now = System.currentTimeMillis() / 1000L;
        if (now < startSec || now > endSec) {
            return "";
        }
        return ((endSec - now + 59) / 60) + " min";
    }

    /**
     * True for times up to 950400 seconds (11 days) in the past, including now. Future times give
     * false.
     */
    public static boolean isRecentTimestamp(long epochSec) {
        long now = System.currentTimeMillis() / 1000L;
        return epochSec <= now && epochSec >= now - 950400L;
    }

    public static Date truncateToDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The array returned by DateFormatSymbols is indexed by the Calendar constants, so dayOfWeek
     * must be Calendar.SUNDAY to Calendar.SATURDAY (1 to 7).
     */
    public static String getWeekdayName(int dayOfWeek, Locale locale) {
        return new DateFormatSymbols(locale).getWeekdays()[dayOfWeek];
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, so the result is false rather than an
        // exception.
        return info != null && info.isConnected();
    }

    public static boolean hasTelevisionFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * Loaded on the first call and kept for the life of the process.
     */
    public static String readDeviceKey() {
        if (deviceKey == null) {
            deviceKey = appContext.getString(R.string.server_url);
        }
        return deviceKey;
    }

    public static void showTextToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Children go first because File.delete fails on a directory that is not empty. listFiles
     * returns null for a plain file. Only the top file's delete result is returned, so a failed
     * child shows up only as the parent failing.
     */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static String decryptText(String text) {
        return text;
    }

    /**
     * Returns 0 when the package manager cannot find this package.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Checks the element itself first, then takes the first descendant with that tag. It returns
     * "" when neither matches.
     */
    public static String getElementText(String tag, Element element) {
        if (tag.equals(element.getTagName())) {
            return element.getTextContent();
        }
        NodeList nodes = element.getElementsByTagName(tag);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
    }
}
