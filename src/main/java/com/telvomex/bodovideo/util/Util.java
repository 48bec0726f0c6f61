/*
 * Shared helpers that load bundled fonts and read and write app state in one private
 * SharedPreferences file: the user id, an app-open counter, a stored YouTube key value, ad
 * visibility and whether the app was rated. Every method opens the same file by name, so values
 * written by one helper are read by the others. The decision methods combine these stored values
 * with string resources. Writes use apply, which updates the in-memory preferences at once and
 * saves to disk in the background.
 */
package com.telvomex.bodovideo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.telvomex.bodovideo.R;

public class Util {

    public static final String DB_NAME = "telvomex_bodovideo";
    public static final String BASE_URL = "http://appserver.example/appapi/";
    public static final String BASE_URL_FOR_AD = "http://appserver.example/adstack/";
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String USER_ID = "userid";
    public static final String APP_OPEN_COUNT = "appOpencount";
    /**
     * This is the preferences key under which the value is stored, not the value itself.
     */
    public static final String YOUTUBE_API_KEY = "youtubeApi";

    public static final String VIDEO_SHARE_COUNT = "videoShare";
    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";
    public static final String ADS_VISIBILITY = "adsVisibility";
    public static final String IS_APP_RATED = "isAppRated";

    //fonts
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";
    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";

    public static Typeface getTypeface(Context context, String typeface) {
        // Fonts are read from the assets/fonts folder, and every call creates a new Typeface; a
        // missing file makes createFromAsset throw.
        String font_path = "fonts/" + typeface;
        return Typeface.createFromAsset(context.getAssets(), font_path);
    }

    public static void saveUserId(Context context,String userId){
        SharedPreferences sp = context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_ID,userId);
        editor.apply();
    }

    public static String  getUserId(Context context){
        SharedPreferences sp = context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        // Returns an empty string until saveUserId has stored a value.
        return sp.getString(USER_ID,"");
    }

    public static int getAppOpenCount(Context context){
        SharedPreferences sp = context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        // The default of 1 here differs from the 0 used in updateAppOpenCount. On a fresh install
        // this reads 1, the first update also stores 1, and the second update stores 2.
        return sp.getInt(APP_OPEN_COUNT,1);
    }

    public static void updateAppOpenCount(Context context){
        SharedPreferences sp = context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        // Read-then-write is not atomic, so two concurrent calls can both read the same count and
        // store the same result.
        int previousCount = sp.getInt(APP_OPEN_COUNT,0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(APP_OPEN_COUNT,previousCount + 1);
        editor.apply();
    }

    public static String getYoutubeApiKey(Context context){
        // When no key has been saved, the devname string resource is returned instead.
        return context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE).getString(YOUTUBE_API_KEY,context.getResources().getString(R.string.devname));
    }

    public static void saveYoutubeApiKey(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(YOUTUBE_API_KEY,key);
        editor.apply();
    }

    public static boolean shouldShowAds(Context context){
        SharedPreferences sPrefs = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        // The defaults of 10 and 1 mean that, on a fresh install, the count check passes and ads
        // are shown.
        int videoCount = sPrefs.getInt(Util.VIDEO_SHARE_COUNT, 10);
        int videoFbCount = sPrefs.getInt(Util.VIDEO_FB_SHARE_COUNT, 1);
        boolean showVideoAds = true;
        // Ads are suppressed only when both stored counts are exactly 0; one count at 0 with the
        // other at 1 still shows ads.
        if (videoCount == 0 && videoFbCount == 0) {
            showVideoAds = false;
        }
        // All three conditions must hold, and the resource comparison is exact and case-sensitive,
        // so "yes" disables ads. The stored flag defaults to true.
        return sPrefs.getBoolean(Util.ADS_VISIBILITY, true) && showVideoAds && context.getString(R.string.ADS_VISIBILITY).equals("YES");
    }

    public static boolean shouldShowRateDialog(Context context){
        SharedPreferences sPrefs = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        boolean isAppRated = sPrefs.getBoolean(IS_APP_RATED,false);
        if(isAppRated){
            return false;
        }
        // ask for a rating on every third app open
        int appOpenCount = sPrefs.getInt(APP_OPEN_COUNT,1);
        // Counts of 3, 6 and 9 return true; the default of 1, or a count of 4, returns false.
        return appOpenCount % 3 == 0;
    }

    public static void saveAppRatedToTrue(Context context){
        // Once this flag is set, shouldShowRateDialog always returns false, and no method here
        // sets it back.
        SharedPreferences sPrefs = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefs.edit();
        editor.putBoolean(IS_APP_RATED,true);
        editor.apply();
    }

}
