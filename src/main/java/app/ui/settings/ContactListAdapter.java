/*
 * Shows cursor rows of contacts as vertical tiles: a round icon holding either a photo or up to
 * two initials, with the display name beneath it. CursorRecyclerAdapter moves the cursor and calls
 * bindView, while onCreateViewHolder builds the view tree whose child order ContactViewHolder
 * reads back. Each bound row gets a DialClickListener when host is set and a
 * ContactLongClickListener when longClickHost is set. Both listeners read those hosts back from
 * this adapter when they fire.
 */
package app.ui.settings;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.hosts.ContactsLongPressHost;
import app.contacts.hosts.FavoritesHost;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dialer.ui2.DialerUtils;
import app.gauge.ArcPairView;

import com.lw.hitechdialer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ContactListAdapter extends BaseCursorRecyclerAdapter {
    /**
     * Holds the last cursor position each holder was bound to; a recycled holder's entry is
     * overwritten when it is bound again.
     */
    public final ArrayMap<ContactViewHolder, Integer> viewHolderMap = new ArrayMap<>();
    public String accountKey;
    public String label;
    public int rowHeight;
    public int rowMargin;
    public int itemSize;
    public Context context3;

    public final FavoritesHost host;
    public final ContactsLongPressHost longClickHost;

    /**
     * The label argument is stored in accountKey and profileColor in label. onCreateViewHolder
     * passes accountKey to ArcPairView and label to the text styling. rowMargin is 5% of a quarter
     * of itemSize: itemSize 400 gives 100, then 5.
     */
    public ContactListAdapter(Context context, String label, int itemSize, int rowHeight, FavoritesHost host, ContactsLongPressHost host1, String profileColor) {
        super(context);

        context3 = context;
        accountKey = label;
        this.label = profileColor;
        this.itemSize = itemSize;
        this.rowHeight = rowHeight;
        int averageWidth = itemSize * 25 / 100;
        rowMargin = averageWidth * 5 / 100;
        this.host = host;
        longClickHost = host1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = context3;
        final int itemWidth = itemSize;
        final int itemHeight = rowHeight;
        final String profileColor = accountKey;
        final LinearLayout frameGroup = new LinearLayout(context);
        frameGroup.setLayoutParams(new RelativeLayout.LayoutParams(-1, itemHeight));
        frameGroup.setGravity(Gravity.CENTER_HORIZONTAL);
        frameGroup.setOrientation(LinearLayout.VERTICAL);

        // The icon side is a quarter of itemWidth, the same value the constructor used for
        // rowMargin, so the name's top margin scales with the icon.
        int averageWidth = itemWidth * 25 / 100;
        final ArcPairView iconView = new ArcPairView(context, averageWidth, averageWidth, profileColor);
        RelativeLayout.LayoutParams viewChildCircular = new RelativeLayout.LayoutParams(averageWidth, averageWidth);
        iconView.setLayoutParams(viewChildCircular);
        viewChildCircular.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconView.setBackgroundColor(Color.TRANSPARENT);

        frameGroup.addView(iconView, 0);

        final TextView initialsView = new TextView(context);
        initialsView.setLayoutParams(new RelativeLayout.LayoutParams(averageWidth, averageWidth));
        DialerUtils.styleText(initialsView, 30, 0, label, null, 1);
        initialsView.setGravity(Gravity.CENTER);
        iconView.addView(initialsView, 0);

        // The photo view overlaps the initials view in the icon at the same size; bindView shows
        // one and hides the other.
        final CircleImageView avatarView = new CircleImageView(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(averageWidth, averageWidth);
        avatarView.setLayoutParams(rlp);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.addView(avatarView, 1);

        final TextView averageTextView2 = new TextView(context);
        ViewGroup.MarginLayoutParams textViewChildRlp = new LinearLayout.LayoutParams(-1, -2);
        textViewChildRlp.setMargins(0, rowMargin, 0, 0);
        averageTextView2.setLayoutParams(textViewChildRlp);
        DialerUtils.styleText(averageTextView2, 15, 0, label, null, 1);
        averageTextView2.setGravity(Gravity.CENTER);
        // Side padding is a twentieth of itemWidth; for example, 400 gives 20 pixels on each side.
        final int padding = itemWidth / 20;
        averageTextView2.setPadding(padding, 0, padding, 0);
        frameGroup.addView(averageTextView2, 1);

        return new ContactViewHolder(frameGroup);
    }

    @Override
    public final void bindView(final RecyclerView.ViewHolder viewHolder, final Cursor cursor) {
        final ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        final int cursorPosition = cursor.getPosition();
        viewHolderMap.put(contactViewHolder, cursorPosition);

        // The cursor must carry the display name, thumbnail URI and phone number columns.
        final String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        final String photoURI = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        final List<String> contactNumberList = new ArrayList<>();
        // The list always holds exactly this one value, so contactNumber is the cursor's number,
        // which may be null.
        contactNumberList.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        final String contactNumber = contactNumberList.isEmpty() ? null : contactNumberList.get(0);

        contactViewHolder.nameView.setText(contactName);
        contactViewHolder.avatarView.setVisibility(View.VISIBLE);

        if (photoURI != null) {
            contactViewHolder.avatarView.setImageURI(Uri.parse(photoURI));
            contactViewHolder.avatarView.setVisibility(View.VISIBLE);
            contactViewHolder.initialView.setVisibility(View.GONE);
        } else {
            // The placeholder is set even though the photo view is hidden, so a recycled holder
            // drops its previous photo.
            contactViewHolder.avatarView.setImageResource(R.drawable.ic_account_circle_black);
            contactViewHolder.avatarView.setVisibility(View.GONE);

            // The initials are the first two characters, or the only one for a one-character name,
            // else "UN". For example, "alex" becomes "AL", "j" becomes "J", and a null or empty
            // name gives "UN".
            String initials = contactName != null && contactName.length() >= 2 ? contactName.substring(0, 2)
                    : contactName != null && contactName.length() >= 1 ? contactName.substring(0, 1)
                    : "UN";

            contactViewHolder.initialView.setText(initials.toUpperCase(Locale.ROOT));
            contactViewHolder.initialView.setVisibility(View.VISIBLE);

        }

        // Listeners are attached only when the matching host exists. Since both hosts are final,
        // every row of one adapter is treated the same way.
        if (host != null) {
            contactViewHolder.itemView.setOnClickListener(new DialClickListener(this, contactViewHolder, contactName, contactNumber));
        }

        if (longClickHost != null) {
            contactViewHolder.itemView.setOnLongClickListener(new ContactLongClickListener(this, contactViewHolder, contactName, contactNumber));
        }
    }

    /**
     * These lookups rely on the child order built in onCreateViewHolder. The casts require ArcPairView to extend
     * RelativeLayout.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView initialView;
        public CircleImageView avatarView;
        public TextView nameView;

        public ContactViewHolder(LinearLayout view) {
            super(view);

            initialView = (TextView) ((RelativeLayout) view.getChildAt(0)).getChildAt(0);
            avatarView = (CircleImageView) ((RelativeLayout) view.getChildAt(0)).getChildAt(1);
            nameView = (TextView) view.getChildAt(1);
        }
    }

}
