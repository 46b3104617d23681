package com.lw.hitechdialer.fixed;

import android.content.Context;
import android.telecom.Call;
import android.text.format.DateFormat;

import com.lw.hitechdialer.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dialer.ui2.PreferenceStore;

/**
 * The calls Telecom has handed to the service, by Telecom call and by id.
 */
public final class CallList {
    public static final CallList INSTANCE = new CallList();

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final HashMap<Call, DisplayCall> callMap = new HashMap<>();
    /**
     * Concurrent, so a loop over its values may mark calls disconnected (which drops them).
     */
    public final ConcurrentHashMap<String, DisplayCall> callsById = new ConcurrentHashMap<>();
    public final HashMap<String, List<String>> textResponses = new HashMap<>();
    public Context context;

    public interface Listener {
        /**
         * An incoming or waiting call arrived.
         */
        void onCallAdded(DisplayCall call);

        void onCallListChange(CallList callList);

        void onDisconnect(DisplayCall call);
    }

    public final void addCall(DisplayCall call) {
        if (markDisconnected(call)) {
            app.incall.ui.Logger.info(this, "onUpdate - " + call);
        }
        notifyListChanged();
    }

    public final void onCallUpdated(DisplayCall call) {
        markDisconnected(call);
        notifyListChanged();
    }

    /**
     * Marks the call disconnected when Telecom reports it so, then files it by its state: a live
     * call is stored, a disconnected one leaves the list (its caller is kept for the after-call
     * card and listeners are told). Returns true if the list was changed for a call it still held
     * live, or stored a live call.
     */
    public final boolean markDisconnected(DisplayCall call) {
        if (call.call.getState() == Call.STATE_DISCONNECTED) {
            call.state = DisplayCall.DISCONNECTED;
        }
        int state = call.getState();
        if (state == DisplayCall.DISCONNECTED) {
            if (callsById.containsKey(call.id)) {
                callsById.remove(call.id);
                callMap.remove(call.call);
                saveLastCall(call);
                for (Listener listener : listeners) {
                    listener.onDisconnect(call);
                }
                return true;
            }
            return false;
        } else if (state != DisplayCall.IDLE && state != DisplayCall.INVALID) {
            callsById.put(call.id, call);
            callMap.put(call.call, call);
            return true;
        } else if (callsById.containsKey(call.id)) {
            callsById.remove(call.id);
            callMap.remove(call.call);
        }
        return false;
    }

    /**
     * Keeps the canned text responses of a live call; a disconnected call's are dropped.
     */
    public final void updateCall(DisplayCall call, List<String> responses) {
        if (call.getState() == DisplayCall.DISCONNECTED) {
            textResponses.remove(call.id);
        } else if (responses != null) {
            textResponses.put(call.id, responses);
        }
    }

    /**
     * Writes the ended call's number, name (null for an unknown caller) and time for the after-call card.
     */
    public final void saveLastCall(DisplayCall call) {
        PreferenceStore.init(context);
        PreferenceStore store = PreferenceStore.requireInstance();
        store.putString(R.string.pref_dialog_caller_number, call.getNumber());
        store.putString(R.string.pref_dialog_caller_name, call.getCallerName(context));
        Date date = new Date();
        store.putString(R.string.pref_dialog_date_time, DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date));
    }

    public final void notifyListChanged() {
        for (Listener listener : listeners) {
            listener.onCallListChange(this);
        }
    }

    public final DisplayCall getCallWithState(int state) {
        for (DisplayCall call : callsById.values()) {
            if (call.getState() == state) {
                return call;
            }
        }
        return null;
    }

    public final DisplayCall getOutgoingCall() {
        DisplayCall call = getCallWithState(DisplayCall.CONNECTING);
        if (call == null) {
            call = getCallWithState(DisplayCall.DIALING);
        }
        if (call == null) {
            call = getCallWithState(DisplayCall.SELECT_PHONE_ACCOUNT);
        }
        return call;
    }

    public final DisplayCall getIncomingCall() {
        DisplayCall call = getCallWithState(DisplayCall.INCOMING);
        return call != null ? call : getCallWithState(DisplayCall.CALL_WAITING);
    }

    public final DisplayCall getActiveCall() {
        return getCallWithState(DisplayCall.ACTIVE);
    }

    public final DisplayCall getBackgroundCall() {
        return getCallWithState(DisplayCall.ONHOLD);
    }

    public final DisplayCall getDisconnectingCall() {
        return getCallWithState(DisplayCall.DISCONNECTING);
    }

    public final void clear() {
        callMap.clear();
        callsById.clear();
        textResponses.clear();
        notifyListChanged();
    }
}
