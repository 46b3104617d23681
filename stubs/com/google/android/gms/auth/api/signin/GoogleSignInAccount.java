// Stand-in for Google Sign-In's GoogleSignInAccount (sign-in is not in this build): l() reads an
// account saved as JSON, as the SDK's own reader does, and keeps the parsed object.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    public final JSONObject json;

    public GoogleSignInAccount(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInAccount l(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
