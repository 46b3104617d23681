/*
 * Process-wide cache that reads Google sign-in data from a SharedPreferences file. getInstance
 * lazily creates the single instance under a static lock. getSavedGoogleSignInAccount first reads
 * the default account id, then reads that account's JSON under a key derived from it.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInCache {
    public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();

    public static SignInCache instance;

    public final ReentrantLock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        ReentrantLock reentrantLock = INSTANCE_LOCK;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The singleton keeps the application context, not the caller's context.
                instance = new SignInCache(context.getApplicationContext());
            }
            SignInCache signInCache = instance;
            reentrantLock.unlock();
            return signInCache;
        } catch (Throwable t) {
            INSTANCE_LOCK.unlock();
            throw t;
        }
    }

    public final GoogleSignInAccount getSavedGoogleSignInAccount() {
        String storedValue = getStoredValue("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(storedValue)) {
            // For example, a stored id "abc" gives the key "googleSignInAccount:abc". The 20 added
            // to the builder capacity matches the length of that prefix plus the colon.
            String accountJson = getStoredValue(
                    new StringBuilder(String.valueOf(storedValue).length() + 20).append("googleSignInAccount").append(":").append(
                            storedValue).toString());
            if (accountJson != null) {
                try {
                    // A JSONException from this call is swallowed, and the method returns null, as
                    // it does when the id or the JSON is missing.
                    return GoogleSignInAccount.l(accountJson);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    public final String getStoredValue(String key) {
        // Every preference read happens under this instance's lock.
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
