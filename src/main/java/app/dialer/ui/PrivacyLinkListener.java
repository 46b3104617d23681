/*
 * Click handler that opens the privacy-policy web address in whichever activity handles
 * ACTION_VIEW for it.
 */
package app.dialer.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PrivacyLinkListener implements View.OnClickListener {
    public final Context context;

    public PrivacyLinkListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        try {
            Context context = this.context;
            Uri uri = android.net.Uri.parse("https://legal.example/privacy-policy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }
}
