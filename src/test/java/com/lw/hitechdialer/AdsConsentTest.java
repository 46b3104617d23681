/*
 * Drives MainActivity from a returning-user start through the consent check and ads setup. It then
 * checks that consent allows ad requests, that the ads SDK is initialized, that an interstitial is
 * loaded, and how the privacy-settings preference ends up. The first test also opens the third tab
 * and clicks the first contact row. It expects the details screen to start, the ad count to rise
 * to 1 and a new interstitial to replace the first one. The second test forces a required consent
 * form before launch. The third builds an in-memory Room database and checks that deleting a group
 * row also deletes its contact rows.
 */
package com.lw.hitechdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.lw.hitechdialer.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dialer.ui2.PreferenceStore;
import app.ui.settings.FavoritesAdapter;
import contacts.ui.TestContactsProvider;

/**
 * The app's start through the consent step to a loaded interstitial (ads and consent are the
 * no-network stand-ins of stubs/), the ad shown when a contact is opened, and the Room schema.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    @After
    public void resetConsentHook() {
        // formRequired is a static field, so a value set by one test stays for the rest of the run
        // unless this reset runs after each test.
        zzl.formRequired = false;
    }

    @Test
    public void startLoadsInterstitial_openingAContactShowsItAndOpensTheDetails() throws Exception {
        // The provider is registered under the real contacts authority, so the app's contact
        // queries reach it; the call-log provider below answers CallLog queries the same way.
        TestContactsProvider contacts =
                Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(DetailsTestProviders.Calls.class, CallLog.AUTHORITY);
        // Contact 7 with number 5551234 is the row clicked later; that number must come back in
        // the details intent.
        contacts.add(7, "Ann", "5551234", 0);
        StartApp.prepareReturningUser();
        MainActivity activity = (MainActivity) StartApp.launch(null);

        assertTrue(activity.consentInformation.canRequestAds());
        assertTrue(activity.adsInitialized.get());
        // The first ad is kept so that identity can be compared after it has been shown.
        InterstitialAd first = activity.interstitialAd;
        assertNotNull(first);
        // With no consent form required, the privacy-settings flag stays false; the second test
        // expects true.
        assertFalse(PreferenceStore.getInstance().getBoolean(R.string.pref_key__can_show_privacy_setting));

        // Tab index 2 is expected to hold the list whose adapter is a FavoritesAdapter.
        MainActivity.tabPager.setCurrentItem(2);
        RecyclerView list = contactsList(activity.getWindow().getDecorView());
        // The list fills asynchronously, so this polls up to 1000 times at 10 ms (about 10 s),
        // idling the main looper each time; if the list never fills, getChildAt(0) is null and the
        // click throws.
        for (int i = 0; i < 1000 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        list.getChildAt(0).performClick();

        // getNextStartedActivity removes and returns the oldest recorded start, here the details
        // screen.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5551234", details.getStringExtra("contactNumber"));
        // the ad is shown, then dismissed: the listener drops it and loads the next one
        ShadowLooper.idleMainLooper();
        // One contact opened means one ad shown, so the counter reads 1.
        assertEquals(1, PreferenceStore.getInstance().getInt(R.string.pref_key__ads_count_value_key));
        assertNotNull(activity.interstitialAd);
        // A different instance proves the dismiss path loaded a new ad instead of keeping the used
        // one.
        assertNotSame(first, activity.interstitialAd);
    }

    /**
     * Returns the first RecyclerView under the view whose adapter is a FavoritesAdapter, or null
     * when there is none.
     */
    private static RecyclerView contactsList(View view) {
        for (RecyclerView list : StartApp.find(view, RecyclerView.class)) {
            if (list.getAdapter() instanceof FavoritesAdapter) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void requiredConsentFormIsShownBeforeAdsAndEnablesPrivacySettings() throws Exception {
        // Set before launch so the consent step sees a required form.
        zzl.formRequired = true;
        StartApp.installHostProviders();
        StartApp.prepareReturningUser();
        MainActivity activity = (MainActivity) StartApp.launch(null);

        assertTrue(activity.consentInformation.canRequestAds());
        assertTrue(activity.adsInitialized.get());
        assertNotNull(activity.interstitialAd);
        // Showing the required form turns the privacy-settings flag on, the opposite of the first
        // test.
        assertTrue(PreferenceStore.getInstance().getBoolean(R.string.pref_key__can_show_privacy_setting));
    }

    @Test
    public void deletingGroupDeletesItsContacts() {
        // Room refuses queries on the main thread by default; the test runs on it, so they are
        // allowed here.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        // Raw SQL skips the DAOs, so the removal of the contact row can only come from the schema
        // itself.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO cgroup_table (list_id, name) VALUES (?, ?)", new Object[]{1, "Family"});
        sql.execSQL("INSERT INTO contact_table (list_id, full_name, phone_numbers) VALUES (?, ?, ?)",
                new Object[]{1, "Ann", "555"});
        // Both rows share list_id 1, so deleting the group must leave contact_table empty.
        sql.execSQL("DELETE FROM cgroup_table WHERE list_id = ?", new Object[]{1});
        // COUNT(*) returns exactly one row, which moveToFirst selects; try-with-resources closes
        // the cursor.
        try (Cursor c = sql.query("SELECT COUNT(*) FROM contact_table")) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
        db.close();
    }
}
