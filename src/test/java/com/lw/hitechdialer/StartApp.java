package com.lw.hitechdialer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialer.ui2.PreferenceStore;
import contacts.ui.TestContactsProvider;

/**
 * Start command (not a test of the normal run): launches the manifest's launcher activity under the
 * manifest's Application on a phone-sized screen, writes target/start.png and prints the texts the
 * screen shows.
 * <p>
 * By default the device is that of a user who has accepted the terms, granted the permissions and
 * made the app the default dialer, so the main screen shows. With -Dstart.firstRun=true it is a
 * fresh install, which shows the first-run terms screen instead.
 * <pre>mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        installHostProviders();
        if (!Boolean.getBoolean("start.firstRun")) {
            prepareReturningUser();
        }
        Activity activity = launch(null);
        View root = activity.getWindow().getDecorView();
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight()
                + " px), screenshot " + png.getAbsolutePath());
        System.out.println("Texts shown:");
        for (String text : shownTexts(root)) {
            System.out.println("  " + text);
        }
    }

    /**
     * The host has no contacts or call-log app: an empty address book and an empty call log
     * stand for them.
     */
    public static void installHostProviders() {
        Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(DetailsTestProviders.Calls.class, CallLog.AUTHORITY);
    }

    /**
     * Terms accepted, setup done, the four permissions and overlay drawing granted, and the app
     * is the default dialer.
     */
    public static void prepareReturningUser() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        PreferenceStore.instance = null;
        PreferenceStore prefs = PreferenceStore.init(app);
        prefs.putBoolean(R.string.pref_is_term_condition_dialog_open, false);
        prefs.putBoolean(R.string.pref_is_ask_permission_dialog_open, false);
        prefs.putBoolean(R.string.pref_is_config_done, true);
    }

    /**
     * Starts the activity the manifest declares as launcher; extra, if given, is an intent whose
     * action and data are put on the launch intent (e.g. a DIAL intent).
     */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent extra) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extra != null) {
            intent.setAction(extra.getAction()).setData(extra.getData());
        }
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Texts of the text views that are shown on the screen, in drawing order (also those under an
     * opaque overlay); an empty field shows its hint.
     */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The views of the given type in the tree under view, in drawing order. */
    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
