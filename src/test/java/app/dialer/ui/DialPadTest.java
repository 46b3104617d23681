/*
 * Robolectric tests that drive the dial pad through its views. Each test registers one to three
 * SIM phone accounts, opens the pad from the main screen, types by clicking key views found by
 * their label, and taps the call row. The started activities are read from the activity shadow to
 * check the ACTION_CALL number, the account handle and the SELECTED_SIM index. Toasts are read
 * from ShadowToast, and pad visibility from the shared AppState.dialogLayout. setUp clears the
 * static number and current call that an earlier test may leave behind.
 */
package app.dialer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;
import com.lw.hitechdialer.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.dialer.ui2.PreferenceStore;
import state.AppState;

/**
 * Issue 4: the dial pad opened from the main screen's floating button, typing and placing calls
 * on one or two SIMs, the SIM chooser, and DIAL intents. Telephony is Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class DialPadTest {
    private Application app;
    private TelecomManager telecom;
    /**
     * Holds the handles in registration order, so index i is the account of SIM slot i. JUnit
     * makes a new instance for each test, so the list starts empty.
     */
    private final List<PhoneAccountHandle> accounts = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppState and CurrentCall are static and survive between tests in one process, so a
        // leftover number or call would leak into this test.
        AppState.dialNumber = "";
        data.CurrentCall.call = null;
        // Terms accepted, setup done, everything granted, default dialer; empty host providers.
        StartApp.installHostProviders();
        StartApp.prepareReturningUser();
        telecom = app.getSystemService(TelecomManager.class);
    }

    /**
     * Registers count SIMs as enabled call-provider accounts with ids sim0, sim1 and so on, plus
     * active subscriptions with id i + 1 and slot i. For example, count 2 gives sim0 in slot 0 and
     * sim1 in slot 1.
     */
    private void sims(int count) {
        SubscriptionInfo[] infos = new SubscriptionInfo[count];
        for (int i = 0; i < count; i++) {
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim" + i);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM " + (i + 1))
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(telecom).enablePhoneAccount(handle, true);
            accounts.add(handle);
            infos[i] = SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i)
                    .setDisplayName("SIM " + (i + 1)).buildSubscriptionInfo();
        }
        // Sets all subscriptions in one call once the loop has filled the array.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
    }

    /** Starts the app and opens the dial pad with the floating button. */
    private MainActivity openPad() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.floating_dialer_button).performClick();
        // Fails at once if the button did not show the pad, so the later view lookups inside
        // dialogLayout have something to walk.
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        return main;
    }

    // dialogLayout > base > content > [line, number row, 4 key rows, call row]
    private ViewGroup padRow(int row) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) AppState.dialogLayout.getChildAt(0)).getChildAt(0)).getChildAt(row);
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            View key = null;
            // Searches only rows 2 to 5, the key rows, and stops after the first row with a match.
            // A character that no key shows leaves key null, and the click then fails with a
            // NullPointerException.
            for (int row = 2; row <= 5 && key == null; row++) {
                for (int i = 0; i < padRow(row).getChildCount(); i++) {
                    ViewGroup k = (ViewGroup) padRow(row).getChildAt(i);
                    // Each key is a group whose first child is its label. A later match in the
                    // same row replaces an earlier one.
                    if (((TextView) k.getChildAt(0)).getText().toString().equals(String.valueOf(c))) key = k;
                }
            }
            key.performClick();
        }
    }

    private String number() {
        return DialerUtils.dialInput.getText().toString();
    }

    private Intent nextCall(MainActivity main) {
        Intent intent;
        // Drains started activities until it finds an ACTION_CALL, so any other intents before it
        // are consumed. Returns null once the queue is empty.
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) return intent;
        }
        return null;
    }

    private void assertCall(MainActivity main, String number, int account) {
        Intent call = nextCall(main);
        assertEquals(Uri.parse("tel:" + number), call.getData());
        assertEquals(accounts.get(account), call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        // The default of -5 means a missing extra cannot pass as any slot index.
        assertEquals(account, call.getIntExtra("SELECTED_SIM", -5));
    }

    @Test
    public void oneSimTypesAndCallsOnItsAccount() {
        sims(1);
        MainActivity main = openPad();
        type("5550100");
        assertEquals("5550100", number());
        // Child 0 of the call row is the call button.
        padRow(6).getChildAt(0).performClick();
        assertCall(main, "5550100", 0);
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        // The SIM used is saved as index 0.
        assertEquals(0, PreferenceStore.getInstance().getInt(R.string.pref_sim_selected));
    }

    @Test
    public void backspaceLongPressTapOutsideAndDtmfOnActiveCall() throws Exception {
        sims(1);
        openPad();
        StringBuilder tones = new StringBuilder();
        // A dynamic proxy takes the place of the binder. It records the char argument of each
        // playDtmfTone call and returns null for every other method.
        IInCallAdapter binder = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("playDtmfTone")) tones.append((char) args[1]);
                    return null;
                });
        Call call = Shadow.newInstanceOf(Call.class);
        // The in-call adapter is built by reflection around the proxy and set on the shadow Call,
        // so tones the pad sends reach the proxy.
        shadowOf(call).setInCallAdapter(InCallAdapter.class.getDeclaredConstructor(IInCallAdapter.class).newInstance(binder));
        data.CurrentCall.call = call;

        type("12*#");
        assertEquals("12*#", number());
        // With CurrentCall.call set, each typed key also plays its tone, in typing order.
        assertEquals("12*#", tones.toString());
        // Child 1 of the number row is backspace: a click removes the last character and a long
        // click clears the field.
        View backspace = padRow(1).getChildAt(1);
        backspace.performClick();
        assertEquals("12*", number());
        backspace.performLongClick();
        assertEquals("", number());
        // A click on the full-screen layout itself, outside the pad, hides the pad.
        AppState.dialogLayout.performClick();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
    }

    @Test
    public void twoSimsCallOnTheSlotOfTheTappedButton() {
        sims(2);
        MainActivity main = openPad();
        type("5550100");
        // No saved choice: the call button is SIM 2's, the other button SIM 1's.
        assertEquals("2", ((TextView) ((ViewGroup) padRow(6).getChildAt(0)).getChildAt(1)).getText().toString());
        padRow(6).getChildAt(0).performClick();
        // Account index 1 is SIM 2's handle, and child 1 of the call row then calls on index 0.
        assertCall(main, "5550100", 1);
        padRow(6).getChildAt(1).performClick();
        assertCall(main, "5550100", 0);
    }

    @Test
    public void withoutASavedChoiceTheChooserCallsOnTheChosenSlot() {
        sims(3);
        MainActivity main = openPad();
        type("5550100");
        padRow(6).getChildAt(0).performClick();
        // With three SIMs and no saved choice, the call button opens the chooser instead of
        // calling.
        assertNull(nextCall(main));
        // dialogLayout > scrim > panel > [title, SIM 1 row, SIM 2 row]
        ViewGroup panel = (ViewGroup) ((ViewGroup) AppState.dialogLayout.getChildAt(0)).getChildAt(0);
        TextView simTwo = (TextView) ((ViewGroup) panel.getChildAt(2)).getChildAt(0);
        assertEquals("SIM 2", simTwo.getText().toString());
        long now = SystemClock.uptimeMillis();
        // The row is picked with a raw ACTION_UP at 0, 0 rather than a click.
        simTwo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertCall(main, "5550100", 1);
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
    }

    @Test
    public void anEmptyNumberOnlyAsksForOne() {
        sims(1);
        MainActivity main = openPad();
        padRow(6).getChildAt(0).performClick();
        // An empty number gives only the toast; no call intent is started.
        assertEquals(app.getString(R.string.please_enter_a_number), ShadowToast.getTextOfLatestToast());
        assertNull(nextCall(main));
    }

    @Test
    public void withoutTheDialerRoleTheCallAsksForIt() {
        sims(1);
        // Another package is made the default dialer, so the app lacks the role.
        shadowOf(telecom).setDefaultDialerPackage("com.android.dialer");
        MainActivity main = openPad();
        type("5550100");
        padRow(6).getChildAt(0).performClick();
        assertEquals("Your app is not the default dialer app", ShadowToast.getTextOfLatestToast());
        // The role request is the first activity started after the tap, and nextCall finds no call
        // behind it.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("android.app.role.action.REQUEST_ROLE", request.getAction());
        assertNull(nextCall(main));
    }
}
