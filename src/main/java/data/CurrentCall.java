package data;

import android.telecom.Call;

/**
 * The call the in-call service added last; the dial pad plays its DTMF tones on it.
 */
public final class CurrentCall {
    public static Call call;
}
