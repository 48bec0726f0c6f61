/*
 * Pins down Util's preference-backed helpers and its asset font loader against the Robolectric
 * application, whose shared preferences start empty in each test.
 */
package com.telvomex.bodovideo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvomex.bodovideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void userId_savedOrEmpty() {
        // With nothing saved, the user id reads as an empty string, not null.
        assertEquals("", Util.getUserId(app));
        Util.saveUserId(app, "42");
        assertEquals("42", Util.getUserId(app));
    }

    @Test
    public void rateDialog_onThirdOpenUntilRated() {
        // The count reads 1 before any update. After two updates the dialog still stays hidden.
        // The third update makes the count 3 and shows it, and saving the rated flag hides it
        // again.
        assertEquals(1, Util.getAppOpenCount(app));
        Util.updateAppOpenCount(app);
        Util.updateAppOpenCount(app);
        assertFalse(Util.shouldShowRateDialog(app));
        Util.updateAppOpenCount(app);
        assertEquals(3, Util.getAppOpenCount(app));
        assertTrue(Util.shouldShowRateDialog(app));
        Util.saveAppRatedToTrue(app);
        assertFalse(Util.shouldShowRateDialog(app));
    }

    @Test
    public void youtubeKey_devnameUntilSaved() {
        // Until a key is saved, the devname string resource is returned.
        assertEquals(app.getString(R.string.devname), Util.getYoutubeApiKey(app));
        Util.saveYoutubeApiKey(app, "saved-key");
        assertEquals("saved-key", Util.getYoutubeApiKey(app));
    }

    @Test
    public void ads_onUntilTurnedOffOrBothShareCountsZero() {
        SharedPreferences sp = app.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        // Missing share counts are not treated as zero, so ads stay on until both counts are
        // stored as 0.
        assertTrue(Util.shouldShowAds(app));
        // commit writes synchronously, so the next read sees the new value.
        sp.edit().putInt(Util.VIDEO_SHARE_COUNT, 0).commit();
        assertTrue(Util.shouldShowAds(app));
        sp.edit().putInt(Util.VIDEO_FB_SHARE_COUNT, 0).commit();
        assertFalse(Util.shouldShowAds(app));
        // clear drops both counts, so this checks that the visibility flag alone turns ads off.
        sp.edit().clear().putBoolean(Util.ADS_VISIBILITY, false).commit();
        assertFalse(Util.shouldShowAds(app));
    }

    @Test
    public void typeface_fromAssetsOrThrows() {
        for (String font : new String[] {Util.MUKTAVANI_SEMIBOLD, Util.MUKTAVANI_MEDIUM, Util.MUKTAVANI_BOLD}) {
            assertNotNull(Util.getTypeface(app, font));
        }
        // An unknown asset name throws rather than returning null.
        assertThrows(RuntimeException.class, () -> Util.getTypeface(app, "Missing.ttf"));
    }
}
