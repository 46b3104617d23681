/*
 * Builds a CallService with Robolectric, binds it as Telecom would, and feeds it real
 * android.telecom.Call objects made by reflection. Each command those calls send back to Telecom
 * is recorded as a string in sent. setUp clears the static singletons and their listener lists so
 * every test starts unbound and empty, and tearDown unbinds when a test left the presenter set up.
 * The tests cover binding and unbinding, tracking an added call, the after-call card
 * MyCustomDialog and its three buttons, answering, ticking and hanging up, declining, and swapping
 * a held call while sending keypad tones. Each state change goes through update(), which calls
 * Call.internalUpdate and then idles the main looper.
 */
package com.lw.hitechdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lw.hitechdialer.dialogs.floatingDialog.MyCustomDialog;
import com.lw.hitechdialer.fixed.AnswerFragment;
import com.lw.hitechdialer.fixed.AudioRouteState;
import com.lw.hitechdialer.fixed.CallList;
import com.lw.hitechdialer.fixed.CallScreenFragment;
import com.lw.hitechdialer.fixed.DisplayCall;
import com.lw.hitechdialer.fixed.InCallActivity;
import com.lw.hitechdialer.fixed.InCallPresenter;
import com.lw.hitechdialer.fixed.StateLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.dialer.ui2.PreferenceStore;
import app.incall.ui.CallController;
import app.widget.ArcGaugeView;
import data.CurrentCall;
import incall.ListenerRegistry;
import state.AppState;

/**
 * Telecom binds CallService and hands it calls; the in-call screen and the after-call card follow.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * The same Robolectric application serves permissions, system services and the record of
     * started activities for every helper below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Commands the calls sent to Telecom, e.g. "answerCall 1". */
    private final List<String> sent = new ArrayList<>();
    /**
     * A fresh service is created in each setUp; tests bind it themselves when they need the
     * presenter.
     */
    private CallService service;
    /** Wall-clock connect time Telecom reports; 0 means now. */
    private long connectedAt;

    @Before
    public void setUp() {
        // The answer screen's gauge turns forever: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true);
        // These singletons are static and survive between tests in one run, so they are cleared
        // here so that no presenter, logger or controller carries over from an earlier test.
        InCallPresenter.instance = null;
        StateLogger.instance = null;
        CallController.instance = null;
        // Both the tracked calls and the listeners are emptied; otherwise a presenter from an
        // earlier test would still receive this test's calls.
        CallList.INSTANCE.listeners.clear();
        CallList.INSTANCE.clear();
        AudioRouteState.INSTANCE.listeners.clear();
        ListenerRegistry.instance.listeners.clear();
        // AppState fields are static too; dialogShown and simOperator are reset so the card logic
        // starts from the same state in every test.
        AppState.dialogShown = false;
        AppState.simOperator = null;
        // The permission is granted before the service is created, so creation already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.buildService(CallService.class).create().get();
    }

    @After
    public void tearDown() {
        // Only tests that bound the service leave the presenter set up; unbinding those releases
        // what binding registered.
        if (InCallPresenter.getInstance().isSetUp) {
            service.onUnbind(new Intent());
        }
    }

    @Test
    public void bindingSetsUpPresenterOnceAndStartsScreenForOutgoingCall() {
        Bundle extras = new Bundle();
        // Passing EXTRA_OUTGOING_CALL_EXTRAS makes this bind look like one for an outgoing call,
        // so the presenter is expected to enter OUTGOING and start InCallActivity.
        Intent intent = new Intent().putExtra(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, extras);
        service.onBind(intent);
        // A second bind must not register anything twice; the counts of 1 below check exactly
        // that.
        service.onBind(new Intent());

        InCallPresenter presenter = InCallPresenter.getInstance();
        assertTrue(presenter.isSetUp);
        assertEquals(1, Collections.frequency(CallList.INSTANCE.listeners, presenter));
        assertEquals(1, presenter.stateLoggers.size());
        assertEquals(1, ListenerRegistry.instance.listeners.size());
        assertSame(service, CallController.getInstance().service);
        assertEquals(InCallPresenter.InCallState.OUTGOING, presenter.inCallState);
        assertStarted(InCallActivity.class);

        // The arguments are muted = true, route = speaker and supported routes = all; the service
        // must copy the route and the mute flag into AudioRouteState.
        service.onCallAudioStateChanged(new CallAudioState(true, CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_ALL));
        assertEquals(CallAudioState.ROUTE_SPEAKER, AudioRouteState.INSTANCE.route);
        assertTrue(AudioRouteState.INSTANCE.muted);

        // Unbinding undoes every step of the bind: the presenter is no longer set up, it leaves
        // the CallList listeners, and the controller drops the service.
        service.onUnbind(new Intent());
        assertFalse(presenter.isSetUp);
        assertFalse(CallList.INSTANCE.listeners.contains(presenter));
        assertEquals(null, CallController.getInstance().service);
    }

    @Test
    public void addedCallIsTrackedWithItsSimNameAndRemovalShowsCardEveryTime() throws Exception {
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim1 = new PhoneAccountHandle(new ComponentName(app, CallService.class), "sim1");
        PhoneAccountHandle sim2 = new PhoneAccountHandle(new ComponentName(app, CallService.class), "sim2");
        // Two SIM accounts are registered. setIsEnabled is hidden on PhoneAccount.Builder, so it
        // is called by reflection, and each account is labelled with its own id.
        for (PhoneAccountHandle sim : new PhoneAccountHandle[]{sim1, sim2}) {
            PhoneAccount.Builder account = PhoneAccount.builder(sim, sim.getId()).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER);
            ReflectionHelpers.callInstanceMethod(account, "setIsEnabled", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            telecom.registerPhoneAccount(account.build());
        }
        // A call on sim2 must resolve to the second name, so the stored operator below is "Beta",
        // not "Alpha".
        AppState.firstSimName = "Alpha";
        AppState.secondSimName = "Beta";
        service.onBind(new Intent());

        Call call = newCall("1", Call.STATE_DIALING, "5551234", sim2);
        service.onCallAdded(call);
        // callMap is keyed by the Telecom Call object itself, and the DisplayCall it holds is
        // reused across updates.
        DisplayCall tracked = CallList.INSTANCE.callMap.get(call);
        assertEquals(DisplayCall.DIALING, tracked.getState());
        assertSame(call, CurrentCall.call);
        // The SIM name is stored in preferences when the call is added, so the card can read it
        // after the call is gone.
        assertEquals("Beta", PreferenceStore.getInstance(app).getString(R.string.pref_dialog_sim_operator));

        update(call, Call.STATE_ACTIVE, "5551234", sim2);
        assertEquals(DisplayCall.ACTIVE, tracked.getState());
        update(call, Call.STATE_DISCONNECTED, "5551234", sim2);
        // After the disconnect update the removal drops the call by id and starts the after-call
        // card.
        service.onCallRemoved(call);
        assertTrue(CallList.INSTANCE.callsById.isEmpty());
        assertStarted(MyCustomDialog.class);

        // setup() runs create, start and resume; the card reads the number and SIM name stored
        // during the call.
        ActivityController<MyCustomDialog> card = Robolectric.buildActivity(MyCustomDialog.class).setup();
        assertEquals("5551234", card.get().callerNumber);
        assertEquals("By Beta", card.get().simOperatorView.getText().toString());
        // An unknown caller has no name: the card shows "U".
        assertEquals("U", card.get().avatarLetterView.getText().toString());
        // The first card is destroyed before the second call so the two cards do not overlap.
        card.pause().stop().destroy();

        // A withheld number ends: the card still opens, and its close button works.
        Call second = newCall("2", Call.STATE_ACTIVE, "", sim1);
        service.onCallAdded(second);
        update(second, Call.STATE_DISCONNECTED, "", sim1);
        service.onCallRemoved(second);
        assertStarted(MyCustomDialog.class);
        // The stored caller number is empty rather than left over from the first call.
        assertEquals("", PreferenceStore.getInstance(app).getString(R.string.pref_dialog_caller_number));
        MyCustomDialog withheld = Robolectric.buildActivity(MyCustomDialog.class).setup().get();
        assertEquals("U", withheld.avatarLetterView.getText().toString());
        // Button index 2 only closes the card.
        cardButton(withheld, 2).performClick();
        assertTrue(withheld.isFinishing());
    }

    @Test
    public void cardButtonsCallBackMessageAndClose() {
        // The preferences are written directly, as a call removal would write them, so the card
        // can be built without any call.
        PreferenceStore.getInstance(app).putString(R.string.pref_dialog_caller_number, "5551234");
        PreferenceStore.getInstance(app).putString(R.string.pref_dialog_caller_name, "Ann");

        MyCustomDialog card = Robolectric.buildActivity(MyCustomDialog.class).setup().get();
        // The avatar letter is the first letter of the stored name "Ann"; with no name it is "U",
        // as the test above shows.
        assertEquals("A", card.avatarLetterView.getText().toString());
        // Index 1 opens a message to the caller: the card finishes and starts an intent whose
        // "address" extra is the number.
        cardButton(card, 1).performClick();
        assertTrue(card.isFinishing());
        Intent sms = shadowOf(card).getNextStartedActivity();
        assertEquals("5551234", sms.getStringExtra("address"));

        card = Robolectric.buildActivity(MyCustomDialog.class).setup().get();
        cardButton(card, 2).performClick();
        assertTrue(card.isFinishing());
        // Closing starts nothing, so the next started activity is null.
        assertEquals(null, shadowOf(card).getNextStartedActivity());

        // This test makes the app the default dialer, grants CALL_PHONE and sets a single SIM;
        // with those settings, button 0 is expected to place ACTION_CALL directly.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AppState.simCount = 1;
        card = Robolectric.buildActivity(MyCustomDialog.class).setup().get();
        cardButton(card, 0).performClick();
        assertTrue(card.isFinishing());
        // The call-back intent is looked up on the application, not on the card's own record of
        // started activities.
        Intent callBack = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, callBack.getAction());
        assertEquals("tel:5551234", callBack.getDataString());
    }

    @Test
    public void incomingCallIsAnsweredThenTicksAndHangsUp() throws Exception {
        service.onBind(new Intent());
        // A null account means no SIM lookup for this call.
        Call call = newCall("1", Call.STATE_RINGING, "5551234", null);
        service.onCallAdded(call);
        assertStarted(InCallActivity.class);
        InCallActivity activity = Robolectric.buildActivity(InCallActivity.class).setup().get();
        AnswerFragment answer = activity.answerFragment;
        assertEquals("5551234", answer.numberView.getText().toString());
        // The turning gauge draws when the screen does.
        idle();
        ArcGaugeView gauge = StartApp.find(answer.getView(), ArcGaugeView.class).get(0);
        // Frames are paused, so the view is drawn by hand onto a bitmap the size of the fragment
        // view; this fills the gauge's bitmap.
        answer.getView().draw(new Canvas(Bitmap.createBitmap(answer.getView().getWidth(), answer.getView().getHeight(), Bitmap.Config.ARGB_8888)));
        assertNotNull(gauge.bitmap);

        answer.answerButton.performClick();
        // A recorded command is the method name followed by at most two arguments, here call id 1
        // and 0.
        assertEquals("answerCall 1 0", sent.get(0));

        // Setting the connect time 3,600,000 ms (one hour) in the past makes the duration read
        // 1:00:0x, a few seconds past the hour.
        connectedAt = System.currentTimeMillis() - 3_600_000;
        update(call, Call.STATE_ACTIVE, "5551234", null);
        CallScreenFragment screen = activity.callScreenFragment;
        assertSame(screen, activity.shownFragment);
        assertEquals(app.getString(R.string.incall_state_active), screen.stateLabelView.getText().toString());
        assertTrue(screen.durationView.getText().toString().startsWith("1:00:0"));
        // Each tick writes the duration again.
        screen.durationView.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.durationView.getText().toString().startsWith("1:00:0"));

        screen.actionButton.performClick();
        assertEquals("disconnectCall 1", sent.get(1));
        // The label changes as soon as the button is clicked, before Telecom reports the
        // disconnect.
        assertEquals(app.getString(R.string.incall_state_hanging_up), screen.stateLabelView.getText().toString());
        update(call, Call.STATE_DISCONNECTED, "5551234", null);
        idle();
        // Only the disconnected state, once the looper has run, finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineRejectsIncomingCall() throws Exception {
        service.onBind(new Intent());
        service.onCallAdded(newCall("1", Call.STATE_RINGING, "5551234", null));
        InCallActivity activity = Robolectric.buildActivity(InCallActivity.class).setup().get();
        activity.answerFragment.declineButton.performClick();
        // rejectCall's first two arguments are the id and the reply-with-message flag; the loop
        // cuts off any further ones.
        assertEquals("rejectCall 1 false", sent.get(0));
    }

    @Test
    public void heldCallSwapsAndKeypadSendsTones() throws Exception {
        service.onBind(new Intent());
        // Call 1 is active and call 2 is held; the screen shows the active number and offers the
        // held one in the secondary row.
        List<Call> calls = List.of(newCall("1", Call.STATE_ACTIVE, "111", null), newCall("2", Call.STATE_HOLDING, "222", null));
        calls.forEach(service::onCallAdded);
        InCallActivity activity = Robolectric.buildActivity(InCallActivity.class).setup().get();
        CallScreenFragment screen = activity.callScreenFragment;
        assertEquals("111", screen.numberView.getText().toString());
        assertEquals(View.VISIBLE, screen.secondaryView.getVisibility());
        screen.secondaryView.performClick();
        // Clicking the secondary row asks Telecom to resume call 2.
        assertEquals("unholdCall 2", sent.get(0));

        (findText(screen.controlsView, app.getString(R.string.incall_keypad))).performClick();
        assertEquals(View.VISIBLE, screen.keypadView.getVisibility());
        findText(screen.keypadView, "5").performClick();
        // The tone goes to the active call 1 with the digit as its second argument, and the label
        // shows the digit.
        assertEquals("playDtmfTone 1 5", sent.get(1));
        assertEquals("5", screen.stateLabelView.getText().toString());
        // After 3 simulated seconds the label is back to the active state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(app.getString(R.string.incall_state_active), screen.stateLabelView.getText().toString());

        // The active call ends: the lone held call is resumed from the swap row.
        update(calls.get(0), Call.STATE_DISCONNECTED, "111", null);
        // With call 1 gone, the held call 222 becomes the primary number but is still offered in
        // the swap row.
        assertEquals("222", screen.numberView.getText().toString());
        assertEquals(View.VISIBLE, screen.secondaryView.getVisibility());
        screen.secondaryView.performClick();
        // The resume command is the last one recorded, after any commands sent when call 1 ended.
        assertEquals("unholdCall 2", sent.get(sent.size() - 1));
    }

    /** Runs what is due and the next frames (a frame ends each pending layout pass). */
    private static void idle() {
        // 100 ms of simulated time covers the work already queued plus a few paused frames, so
        // pending layouts complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void assertStarted(Class<?> activity) {
        // Each check removes the oldest recorded start, so checks must follow the order in which
        // activities were started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity.getName(), started.getComponent().getClassName());
    }

    /**
     * Follows fixed child indices from the card's base layout down to its row of buttons; the
     * tests use 0 to call back, 1 to send a message and 2 to close.
     */
    private static View cardButton(MyCustomDialog card, int index) {
        ViewGroup floatDialog = (ViewGroup) card.baseLayout.getChildAt(0);
        ViewGroup container = (ViewGroup) floatDialog.getChildAt(1);
        ViewGroup buttons = (ViewGroup) container.getChildAt(1);
        return buttons.getChildAt(index);
    }

    /**
     * Only direct children are searched, not nested ones; a missing label fails with an
     * AssertionError that names it.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** A Telecom call whose commands to Telecom are recorded in {@link #sent}. */
    private Call newCall(String id, int state, String number, PhoneAccountHandle account) throws Exception {
        // IInCallAdapter is hidden, so it is loaded by name and implemented with a dynamic proxy
        // that records every call except asBinder; the proxy returns null for every method.
        Class<?> adapterInterface = Class.forName("com.android.internal.telecom.IInCallAdapter");
        Object binder = Proxy.newProxyInstance(adapterInterface.getClassLoader(), new Class<?>[]{adapterInterface}, (proxy, method, args) -> {
            if (!method.getName().equals("asBinder")) {
                StringBuilder command = new StringBuilder(method.getName());
                // args is null for methods without parameters; at most the first two arguments are
                // added to the command.
                for (int i = 0; args != null && i < args.length && i < 2; i++) {
                    command.append(' ').append(args[i]);
                }
                sent.add(command.toString());
            }
            return null;
        });
        // An InCallAdapter wraps the proxy, and a Phone and a Call are built through their
        // non-public constructors with setAccessible, so the Call sends its commands to the proxy.
        Class<?> adapterClass = Class.forName("android.telecom.InCallAdapter");
        Object adapter = adapterClass.getConstructor(adapterInterface).newInstance(binder);
        Class<?> phoneClass = Class.forName("android.telecom.Phone");
        Constructor<?> phoneConstructor = phoneClass.getDeclaredConstructor(adapterClass, String.class, int.class);
        phoneConstructor.setAccessible(true);
        Object phone = phoneConstructor.newInstance(adapter, app.getPackageName(), 35);
        Constructor<Call> constructor = Call.class.getDeclaredConstructor(phoneClass, String.class, adapterClass, String.class, int.class);
        constructor.setAccessible(true);
        Call call = constructor.newInstance(phone, id, adapter, app.getPackageName(), 35);
        // The new call gets its first state, number and account through the same update path that
        // later changes use.
        update(call, state, number, account);
        return call;
    }

    /** Telecom's update of the call: new state, details and callbacks. */
    private void update(Call call, int state, String number, PhoneAccountHandle account) throws Exception {
        Class<?> builderClass = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
        Object builder = builderClass.getConstructor().newInstance();
        // The id comes from the call's own mTelecomCallId, so the update is matched to this call.
        ReflectionHelpers.callInstanceMethod(builder, "setId", ReflectionHelpers.ClassParameter.from(String.class, ReflectionHelpers.getField(call, "mTelecomCallId")));
        ReflectionHelpers.callInstanceMethod(builder, "setState", ReflectionHelpers.ClassParameter.from(int.class, state));
        ReflectionHelpers.callInstanceMethod(builder, "setHandle", ReflectionHelpers.ClassParameter.from(Uri.class, Uri.fromParts("tel", number, null)));
        // account may be null; calls without a SIM pass null here.
        ReflectionHelpers.callInstanceMethod(builder, "setAccountHandle", ReflectionHelpers.ClassParameter.from(PhoneAccountHandle.class, account));
        ReflectionHelpers.callInstanceMethod(builder, "setDisconnectCause", ReflectionHelpers.ClassParameter.from(DisconnectCause.class, new DisconnectCause(DisconnectCause.LOCAL)));
        // When connectedAt is 0 the connect time is the moment of each update, so the duration
        // starts near zero.
        ReflectionHelpers.callInstanceMethod(builder, "setConnectTimeMillis", ReflectionHelpers.ClassParameter.from(long.class, connectedAt != 0 ? connectedAt : System.currentTimeMillis()));
        // The child-call and conferenceable-call lists and both bundles are given empty values
        // instead of being left unset.
        ReflectionHelpers.callInstanceMethod(builder, "setChildCallIds", ReflectionHelpers.ClassParameter.from(List.class, new ArrayList<String>()));
        ReflectionHelpers.callInstanceMethod(builder, "setConferenceableCallIds", ReflectionHelpers.ClassParameter.from(List.class, new ArrayList<String>()));
        ReflectionHelpers.callInstanceMethod(builder, "setExtras", ReflectionHelpers.ClassParameter.from(Bundle.class, new Bundle()));
        ReflectionHelpers.callInstanceMethod(builder, "setIntentExtras", ReflectionHelpers.ClassParameter.from(Bundle.class, new Bundle()));
        Object parcelable = ReflectionHelpers.callInstanceMethod(builder, "createParcelableCall");
        // The Map argument holds the other calls by id; it is empty because each call here is
        // updated alone.
        ReflectionHelpers.callInstanceMethod(call, "internalUpdate",
                ReflectionHelpers.ClassParameter.from(Class.forName("android.telecom.ParcelableCall"), parcelable),
                ReflectionHelpers.ClassParameter.from(java.util.Map.class, new HashMap<String, Call>()));
        // Idling after every update lets callbacks and UI changes run before the test asserts.
        idle();
    }
}
