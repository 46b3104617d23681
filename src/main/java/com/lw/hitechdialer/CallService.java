/*
 * Connects the app to Android's telecom framework as an InCallService and forwards each framework
 * callback into shared singletons: InCallPresenter, CallList, AudioRouteState, CallController and
 * StateLogger. onBind wires the presenter, the call list and the state logger together once,
 * guarded by isSetUp, and onUnbind undoes that wiring and clears isSetUp so the next bind runs the
 * full setup again. onCallAdded and onCallRemoved keep the call list in step, register and
 * unregister the presenter's call callback, and track which SIM the current call uses. onBind must
 * run first, because the other callbacks read inCallPresenter.context, which is set there.
 */
package com.lw.hitechdialer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Trace;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.telecom.InCallService;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import com.lw.hitechdialer.dialogs.floatingDialog.MyCustomDialog;
import com.lw.hitechdialer.fixed.AudioRouteState;
import com.lw.hitechdialer.fixed.CallList;
import com.lw.hitechdialer.fixed.DisplayCall;
import com.lw.hitechdialer.fixed.InCallListener;
import com.lw.hitechdialer.fixed.InCallPresenter;
import com.lw.hitechdialer.fixed.InCallUiListener;
import com.lw.hitechdialer.fixed.Notifier;
import com.lw.hitechdialer.fixed.ProximityController;
import com.lw.hitechdialer.fixed.ProximityHelper;
import com.lw.hitechdialer.fixed.StateLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import state.AppState;

import data.CurrentCall;
import app.dialer.ui2.PreferenceStore;

import incall.ListenerRegistry;

import util.Assert;

import app.incall.ui.CallController;
import app.incall.ui.Logger;

/**
 * Holds no fields of its own; all state lives in the singletons it reaches through getInstance or
 * INSTANCE, so its callbacks can run on any bound instance.
 */
public class CallService extends InCallService {


    @Override
    public final IBinder onBind(final Intent intent) {
        Context applicationContext = getApplicationContext();
        Notifier notifier = Notifier.getInstance(applicationContext);
        InCallPresenter inCallPresenter = InCallPresenter.getInstance();
        Context applicationContext2 = getApplicationContext();
        CallList callList = CallList.INSTANCE;
        AudioRouteState audioRouteState = AudioRouteState.INSTANCE;
        // The UI listener and proximity controller are built on every bind but are attached only
        // on the first setup; on a rebind they are discarded.
        InCallUiListener inCallUiListener = new InCallUiListener(applicationContext, notifier);
        ProximityController proximityController = new ProximityController(applicationContext, AudioRouteState.INSTANCE, new ProximityHelper(applicationContext));
        // On a rebind, listeners are not added again, which keeps each listener registered once.
        // The asserts only check that the same context, call list and audio state are still
        // shared.
        if (inCallPresenter.isSetUp) {
            Logger.debug(inCallPresenter, "New service connection replacing existing one.");
            Assert.checkState(applicationContext2 == inCallPresenter.context);
            Assert.checkState(callList == inCallPresenter.callList);
            Assert.checkState(audioRouteState == inCallPresenter.audioRouteState);
        } else {
            Objects.requireNonNull(applicationContext2);
            inCallPresenter.context = applicationContext2;
            inCallPresenter.notifier = notifier;
            inCallPresenter.uiListener = inCallUiListener;
            inCallPresenter.addListener(inCallUiListener);
            inCallPresenter.audioRouteState = audioRouteState;
            inCallPresenter.proximityController = proximityController;
            inCallPresenter.addListener(proximityController);
            // The presenter's own inCallListener is both registered as a listener and added to
            // inCallListeners.
            inCallPresenter.registerListener(inCallPresenter.inCallListener);
            InCallListener inCallListener = inCallPresenter.inCallListener;
            inCallPresenter.inCallListeners.add(inCallListener);
            inCallPresenter.callList = callList;
            // The flag is set here and cleared only in onUnbind, so setup runs once per
            // bind–unbind cycle.
            inCallPresenter.isSetUp = true;
            Objects.requireNonNull(callList);
            // The presenter subscribes to call-list events before setCallList hands it the list.
            callList.listeners.add(inCallPresenter);
            inCallPresenter.setCallList(callList);
            StateLogger stateLogger = StateLogger.getInstance();
            stateLogger.log("setUp");
            // The logger is tied to the presenter in four places here, and onUnbind undoes each of
            // them in reverse.
            stateLogger.presenter = inCallPresenter;
            inCallPresenter.stateLoggers.add(stateLogger);
            stateLogger.presenter.registerListener(stateLogger);
            ListenerRegistry listenerRegistry = ListenerRegistry.instance;
            Objects.requireNonNull(listenerRegistry);
            listenerRegistry.listeners.add(stateLogger);
            Logger.info(inCallPresenter, "Finished InCallPresenter.setUp");
        }
        Objects.requireNonNull(InCallPresenter.getInstance());
        InCallPresenter inCallPresenter2 = InCallPresenter.getInstance();
        Objects.requireNonNull(inCallPresenter2);
        // The in-call UI is launched here only for outgoing-call extras without the
        // account-selection key, and only when no in-call screen is open yet. Otherwise nothing is
        // started.
        if (intent != null && inCallPresenter2.pendingCall == null) {
            Bundle bundleExtra = intent.getBundleExtra("android.telecom.extra.OUTGOING_CALL_EXTRAS");
            if (bundleExtra != null && !bundleExtra.containsKey("selectPhoneAccountAccounts")) {
                PhoneAccountHandle phoneAccountHandle = (PhoneAccountHandle) intent.getParcelableExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE");
                Point touchPoint = (Point) bundleExtra.getParcelable("touchPoint");
                // The outgoing-account flag set here is reset by setOutgoingAccount(false, null)
                // in onCallAdded and onUnbind.
                InCallPresenter.getInstance().setOutgoingAccount(true, phoneAccountHandle);
                Intent buildInCallIntent = inCallPresenter2.buildInCallIntent(false, true);
                // touchPoint is passed on as found, so it is null when the extras bundle has none.
                buildInCallIntent.putExtra("touchPoint", touchPoint);
                inCallPresenter2.context.startActivity(buildInCallIntent);
            }
        }
        // The service reference is published before super.onBind, so CallController can reach this
        // service from the first callback.
        CallController.getInstance().service = this;
        return super.onBind(intent);
    }

    @Override
    public final void onBringToForeground(boolean z) {
        InCallPresenter inCallPresenter = InCallPresenter.getInstance();
        Objects.requireNonNull(inCallPresenter);
        Logger.debug(inCallPresenter, "Bringing UI to foreground.");
        // The UI is shown only when it is hidden and the presenter reports some call state other
        // than NO_CALLS, so a foreground request with no calls does nothing.
        if (!inCallPresenter.isUiShowing() && inCallPresenter.inCallState != InCallPresenter.InCallState.NO_CALLS) {
            inCallPresenter.showInCallUi(z, false);
        }
    }

    @Override
    public final void onCallAdded(Call call) {
        CallList callList = CallList.INSTANCE;
        Objects.requireNonNull(callList);
        Trace.beginSection("onCallAdded");
        DisplayCall displayCall = new DisplayCall(call);
        Logger.info(callList, "onCallAdded: callState=" + displayCall.getState());
        // Incoming and waiting calls skip addCall. They are marked disconnected, updated with their
        // canned responses, and announced to listeners directly.
        if (displayCall.getState() != DisplayCall.INCOMING && displayCall.getState() != DisplayCall.CALL_WAITING) {
            callList.addCall(displayCall);
        } else {
            final List<String> cannedTextResponses = displayCall.call.getCannedTextResponses();
            if (callList.markDisconnected(displayCall)) {
                Logger.debug(callList, "onIncoming - " + displayCall);
            }
            callList.updateCall(displayCall, cannedTextResponses);
            for (CallList.Listener listener : callList.listeners) {
                listener.onCallAdded(displayCall);
            }
        }
        Trace.endSection();
        InCallPresenter inCallPresenter = InCallPresenter.getInstance();
        Objects.requireNonNull(inCallPresenter);
        // CurrentCall.call holds only the most recently added call; each later add overwrites it.
        CurrentCall.call = call;
        inCallPresenter.setOutgoingAccount(false, null);
        // This callback is removed in onCallRemoved, which keeps registration one-to-one with each
        // call.
        call.registerCallback(inCallPresenter.callCallback);
        String str = "";
        // simOperator is cleared before the lookup so a value from an earlier call cannot carry
        // over.
        AppState.simOperator = null;
        try {
            // When the call has no account handle, the exception is caught and str keeps its
            // initial value.
            str = call.getDetails().getAccountHandle().getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Remember which SIM account the call belongs to
        TelecomManager telecomManager = (TelecomManager) inCallPresenter.context.getSystemService(Context.TELECOM_SERVICE);
        // The account lookup runs only when this check returns 0. Otherwise simOperator stays
        // null.
        if (ContextCompat.checkSelfPermission(inCallPresenter.context, Manifest.permission.READ_PHONE_STATE) == 0) {
            List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
            // Only the first two call-capable accounts are compared. A call on a third account
            // leaves simOperator null.
            if (callCapablePhoneAccounts.size() == 1) {
                if (callCapablePhoneAccounts.get(0).getId().equalsIgnoreCase(str)) {
                    AppState.simOperator = AppState.firstSimName;
                }
            } else if (callCapablePhoneAccounts.size() > 1) {
                String simOpFirst = callCapablePhoneAccounts.get(0).getId();
                String simOpSecond = callCapablePhoneAccounts.get(1).getId();
                if (simOpFirst.equalsIgnoreCase(str)) {
                    AppState.simOperator = AppState.firstSimName;
                } else if (simOpSecond.equalsIgnoreCase(str)) {
                    AppState.simOperator = AppState.secondSimName;
                }
            }
        }
        // The value is saved for every call; null, when this call matched no SIM account, clears
        // the earlier call's.
        PreferenceStore.init(inCallPresenter.context);
        PreferenceStore requireInstance = PreferenceStore.requireInstance();
        requireInstance.putString(R.string.pref_dialog_sim_operator, AppState.simOperator);
    }

    @Override
    public final void onCallAudioStateChanged(CallAudioState callAudioState) {
        AudioRouteState audioRouteState = AudioRouteState.INSTANCE;
        Objects.requireNonNull(audioRouteState);
        int route = callAudioState.getRoute();
        boolean isMuted = callAudioState.isMuted();
        // Route and mute listeners fire only when the value differs from the stored one. If only
        // mute flips, only onMuteChanged runs.
        if (audioRouteState.route != route) {
            audioRouteState.route = route;
            for (AudioRouteState.Listener listener : (ArrayList<AudioRouteState.Listener>) audioRouteState.listeners) {
                listener.onAudioRouteChanged(audioRouteState.route);
            }
        }
        if (audioRouteState.muted != isMuted) {
            audioRouteState.muted = isMuted;
            for (AudioRouteState.Listener listener : (ArrayList<AudioRouteState.Listener>) audioRouteState.listeners) {
                listener.onMuteChanged(audioRouteState.muted);
            }
        }
        // The supported-route mask is stored and broadcast on every callback, even when it is
        // unchanged.
        audioRouteState.supportedRouteMask = callAudioState.getSupportedRouteMask();
        for (AudioRouteState.Listener listener : (ArrayList<AudioRouteState.Listener>) audioRouteState.listeners) {
            listener.onSupportedRoutesChanged(audioRouteState.supportedRouteMask);
        }
    }

    @Override
    public final void onCallRemoved(Call call) {
        CallList callList = CallList.INSTANCE;
        // A call missing from callMap skips the update, but the dialog check and the callback
        // removal below still run.
        if (callList.callMap.containsKey(call)) {
            DisplayCall displayCall = callList.callMap.get(call);
            if (callList.markDisconnected(displayCall)) {
                Logger.warn(callList, "Removing call not previously disconnected " + displayCall.id);
            }
            callList.updateCall(displayCall, null);
        }
        InCallPresenter inCallPresenter = InCallPresenter.getInstance();
        Context applicationContext = getApplicationContext();
        Objects.requireNonNull(inCallPresenter);
        // dialogShown is set before the activity starts, so while it stays true no further removal
        // launches another dialog. With a null context, the flag is still set and no dialog opens.
        if (CallList.INSTANCE.getOutgoingCall() == null && !AppState.dialogShown) {
            AppState.dialogShown = true;
            if (applicationContext != null) {
                Intent intent = new Intent(applicationContext, MyCustomDialog.class);
                intent.addFlags(268435456);
                intent.addFlags(536870912);
                applicationContext.startActivity(intent);
            }
        }
        call.unregisterCallback(inCallPresenter.callCallback);
    }

    @Override
    public final void onCanAddCallChanged(boolean z) {
        // Each registered listener receives the new can-add-call value in iteration order.
        Iterator<InCallPresenter.CanAddCallListener> it = InCallPresenter.getInstance().canAddCallListeners.iterator();
        while (it.hasNext()) {
            it.next().onCanAddCallChanged(z);
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // The superclass result is ignored; this method always returns false.
        super.onUnbind(intent);
        Objects.requireNonNull(InCallPresenter.getInstance());
        InCallPresenter inCallPresenter = InCallPresenter.getInstance();
        inCallPresenter.setOutgoingAccount(false, null);
        Logger.verbose(this, "tearDown");
        // This is cleared before the call list is torn down, so CallController no longer points at an
        // unbound service.
        CallController.getInstance().service = null;
        CallList callList = CallList.INSTANCE;
        // Mark calls that are still live as disconnected
        for (DisplayCall displayCall : callList.callsById.values()) {
            int state = displayCall.getState();
            if (state != 2 && state != 0 && state != 10) {
                displayCall.state = 10;
                displayCall.disconnectCause = new DisconnectCause(0);
                callList.markDisconnected(displayCall);
            }
        }
        // Clearing happens after the loop, because the loop reads callsById.
        callList.clear();
        InCallPresenter inCallPresenter2 = InCallPresenter.getInstance();
        Objects.requireNonNull(inCallPresenter2);
        Logger.info(inCallPresenter2, "tearDown");
        // isSetUp is cleared before tearDown, so the next onBind takes the full setup branch
        // again.
        inCallPresenter2.isSetUp = false;
        inCallPresenter2.tearDown();
        StateLogger stateLogger = StateLogger.getInstance();
        stateLogger.log("tearDown...");
        ListenerRegistry listenerRegistry = ListenerRegistry.instance;
        Objects.requireNonNull(listenerRegistry);
        // These lines reverse the logger links made in onBind: registry entry, presenter's logger
        // list, presenter listener, and the back-reference, which is nulled last because the two
        // calls above use it.
        listenerRegistry.listeners.remove(stateLogger);
        stateLogger.presenter.removeStateLogger(stateLogger);
        stateLogger.presenter.removeListener(stateLogger);
        stateLogger.presenter = null;
        stateLogger.state = null;
        stateLogger.ready = false;
        // Returning false means onRebind is not requested; a new connection goes through onBind
        // again.
        return false;
    }
}
