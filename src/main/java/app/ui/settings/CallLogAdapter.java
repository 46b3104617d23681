/*
 * Builds each row in code: an icon area holding an initials label and a round avatar, a weighted
 * text column with name, detail and a dashed divider, and a call button. CallLogViewHolder finds
 * these children by index. bindView reads a CallLogEntry from the cursor row and fills them,
 * showing either initials or the photo. A row tap goes through the call-log fragment's activity.
 */
package app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.actions.ContactActionClickListener;
import app.dialer.ui2.DialerUtils;
import app.gauge.ArcPairView;
import app.gauge.DashedLineView;
import app.gauge.HexagonView;
import app.model.CallLogEntry;
import de.hdodenhof.circleimageview.CircleImageView;

import com.lw.hitechdialer.R;
import com.lw.hitechdialer.RecentContactDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Call-log rows from a CallLog.Calls cursor: name or number, call type and time, and a call icon.
 * A tap opens the recent-call details screen.
 */
public final class CallLogAdapter extends BaseCursorRecyclerAdapter<CallLogAdapter.CallLogViewHolder> {
    /**
     * Used only to start the details activity, through requireActivity.
     */
    public final Fragment callLogFragment;
    public final String themeColor, fontColor;
    /**
     * Pixel size of every row; the icon sizes and the text padding are derived from it.
     */
    public final int itemWidth, itemHeight;

    public CallLogAdapter(Context context, Fragment callLogFragment, String themeColor, String fontColor, int itemWidth, int itemHeight) {
        super(context);
        this.callLogFragment = callLogFragment;
        this.themeColor = themeColor;
        this.fontColor = fontColor;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public final CallLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);

        // The icon area and the call button are squares 70% of the row height, by integer
        // division; a 200 px row gives 140 px squares.
        int imageSize = 70 * itemHeight / 100;
        ArcPairView iconView = new ArcPairView(context, imageSize, imageSize, themeColor);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
        iconView.setBackgroundColor(Color.TRANSPARENT);
        row.addView(iconView, 0);

        TextView initialsView = new TextView(context);
        // CallLogViewHolder casts the icon view to RelativeLayout, so its children get
        // RelativeLayout params.
        initialsView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        DialerUtils.styleText(initialsView, 18, 0, fontColor, null, 1);
        initialsView.setGravity(Gravity.CENTER);
        iconView.addView(initialsView, 0);

        CircleImageView avatarView = new CircleImageView(context);
        avatarView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        iconView.addView(avatarView, 1);

        HexagonView column = new HexagonView(context, themeColor);
        // Zero width with weight 1 gives the text column whatever width the two squares leave.
        column.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight, 1.0F));
        column.setGravity(Gravity.CENTER_VERTICAL);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.TRANSPARENT);
        row.addView(column, 1);

        // Side padding for both text lines is a twentieth of the row width; a 1080 px row gives 54
        // px.
        int padding = itemWidth / 20;
        TextView nameView = new TextView(context);
        nameView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        DialerUtils.styleText(nameView, 15, 0, fontColor, null, 1);
        nameView.setPadding(padding, 0, padding, 0);
        column.addView(nameView, 0);

        TextView detailView = new TextView(context);
        detailView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // The detail line uses a fixed grey, not fontColor.
        DialerUtils.styleText(detailView, 11, 0, "888888", null, 1);
        detailView.setPadding(padding, 0, padding, 0);
        column.addView(detailView, 1);

        DashedLineView dashedLineView = new DashedLineView(context, themeColor);
        // The divider is a tenth of the row height.
        dashedLineView.setLayoutParams(new LinearLayout.LayoutParams(-1, itemHeight / 10));
        dashedLineView.setBackgroundColor(Color.TRANSPARENT);
        column.addView(dashedLineView, 2);

        ImageView callView = new ImageView(context);
        callView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
        // A quarter of the square as padding on each side leaves the glyph half the size; 140 px
        // gives 35 px padding and a 70 px glyph.
        callView.setPadding(imageSize / 4, imageSize / 4, imageSize / 4, imageSize / 4);
        callView.setImageResource(R.drawable.ic_call_black);
        row.addView(callView, 2);

        return new CallLogViewHolder(row);
    }

    @Override
    public final void bindView(CallLogViewHolder holder, Cursor cursor) {
        // Each bind makes a new entry, and the click listeners below capture it, so a recycled row
        // always opens the entry it was last bound to.
        CallLogEntry entry = new CallLogEntry(cursor);
        // With no cached name, the number stands in as the title, and "#" stands in for the
        // initials.
        boolean noName = entry.name == null || entry.name.isEmpty();
        holder.nameView.setText(noName ? entry.number : entry.name);
        // Produces text such as "Missed Call  Mar 05, 09:30 PM"; the English locale keeps month
        // names and AM/PM in English.
        holder.detailView.setText(typeLabel(entry.type) + "  "
                + new SimpleDateFormat("MMM dd, hh:mm aa", Locale.ENGLISH).format(new Date(entry.date)));
        if (entry.photoUri == null) {
            // Takes at most two leading characters: "maria" gives "MA", and "J" gives "J".
            String label = noName ? "#" : entry.name.substring(0, Math.min(2, entry.name.length()));
            holder.initialView.setText(label.toUpperCase(Locale.ROOT));
            holder.initialView.setVisibility(View.VISIBLE);
            // Both views are set either way because holders are reused, and an avatar left visible
            // from an earlier row would otherwise stay on screen.
            holder.avatarView.setVisibility(View.GONE);
        } else {
            holder.initialView.setVisibility(View.GONE);
            holder.avatarView.setImageURI(Uri.parse(entry.photoUri));
            holder.avatarView.setVisibility(View.VISIBLE);
        }
        // The swipe's Delete button reads the number and the row id from these tags.
        holder.itemView.setTag(R.string.phone_no, entry.number);
        holder.itemView.setTag(R.string.phone_no_id, entry.id);
        holder.callView.setOnClickListener(new ContactActionClickListener(this, context, entry, 1));
        // Both listeners are set again on every bind for the same reason: a reused row must not
        // keep an older entry.
        holder.itemView.setOnClickListener(v -> openDetails(entry));
    }

    /**
     * Starts RecentContactDetailsActivity with the extras it reads.
     */
    public final void openDetails(CallLogEntry entry) {
        // The extras repeat the entry's fields under the keys this intent uses; the date gets a
        // longer format than the list, with year and seconds.
        Intent intent = new Intent(context, RecentContactDetailsActivity.class);
        intent.putExtra("contactName", entry.name);
        intent.putExtra("contactNumber", entry.number);
        intent.putExtra("callDuration", entry.duration);
        intent.putExtra("photoURI", entry.photoUri);
        // Produces text such as "Mar 05,2024 09:30:15 PM".
        intent.putExtra("dateString", new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date(entry.date)));
        intent.putExtra("callType", String.valueOf(entry.type));
        intent.putExtra("_id", entry.id);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the row is tapped.
        callLogFragment.requireActivity().startActivity(intent);
    }

    /**
     * Rejected calls are labelled as incoming. Any other type, such as
     * CallLog.Calls.VOICEMAIL_TYPE, shows as its plain integer value.
     */
    public static String typeLabel(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
            case CallLog.Calls.REJECTED_TYPE:
                return "Incoming Call";
            case CallLog.Calls.OUTGOING_TYPE:
                return "Outgoing Call";
            case CallLog.Calls.MISSED_TYPE:
                return "Missed Call";
            case CallLog.Calls.BLOCKED_TYPE:
                return "Blocked Call";
            default:
                return String.valueOf(type);
        }
    }

    /**
     * Lookups follow the child order built in onCreateViewHolder.
     */
    public static final class CallLogViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, detailView, initialView;
        public final CircleImageView avatarView;
        public final ImageView callView;

        public CallLogViewHolder(LinearLayout view) {
            super(view);
            // These casts need child 0 to be a RelativeLayout and child 1 a LinearLayout; any
            // change to the types or order in onCreateViewHolder throws ClassCastException here.
            initialView = (TextView) ((RelativeLayout) view.getChildAt(0)).getChildAt(0);
            avatarView = (CircleImageView) ((RelativeLayout) view.getChildAt(0)).getChildAt(1);
            nameView = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(0);
            detailView = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(1);
            callView = (ImageView) view.getChildAt(2);
        }
    }
}
