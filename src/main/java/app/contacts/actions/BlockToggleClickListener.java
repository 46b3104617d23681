package app.contacts.actions;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.view.View;
import android.widget.TextView;

import com.lw.hitechdialer.R;
import com.lw.hitechdialer.RecentContactDetailsActivity;

public final class BlockToggleClickListener implements View.OnClickListener {
    /**
     * Primary activity reference.
     */
    public final RecentContactDetailsActivity activity;

    /**
     * Block action trigger button.
     */
    public final TextView button;

    /**
     * Context whose content resolver blocks the number.
     */
    public final Context context;


    /**
     * Constructs a new listener for contact BLOCK action button.
     *
     * @param activity Primary activity instance.
     * @param button Block action trigger button.
     * @param context Context instance for this operation.
     */
    public BlockToggleClickListener(RecentContactDetailsActivity activity, TextView button, Context context) {
        this.activity = activity;
        this.button = button;
        this.context = context;
    }


    /**
     * The flag and the button text change before the provider is written. If the write throws, the
     * screen already shows the new state.
     */
    @Override
    public final void onClick(View view) {
        RecentContactDetailsActivity activity = this.activity;
        TextView button = this.button;
        Context context = this.context;

        if (activity.isBlocked) {
            String blockMessage = activity.activity.getResources().getString(R.string.block);
            button.setText(blockMessage);
            activity.isBlocked = false;

            /// Unblock number:
            ContentValues v = new ContentValues();
            v.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, activity.contactNumber);
            Uri u = activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, v);
            activity.getContentResolver().delete(u, null, null);
        } else {
            activity.isBlocked = true;
            String unblockMessage = activity.activity.getResources().getString(R.string.unblock);
            button.setText(unblockMessage);

            /// Block number:
            ContentValues v = new ContentValues();
            v.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, activity.contactNumber);
            // Blocking writes through the stored context's resolver, while unblocking uses the
            // activity's own resolver.
            context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, v);
        }
    }
}
