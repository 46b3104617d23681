/*
 * Shows contacts from a cursor as horizontal rows: a round icon holding a photo or initials, then
 * a column with name, number and a dashed divider. CursorRecyclerAdapter positions the cursor
 * before bindView, and onCreateViewHolder builds the child order that FavoritesViewHolder reads
 * back. changeCursor also loads the address-book section index carried in the cursor extras,
 * adding a star section in front for pinned favorites. getSectionTitle maps a row position to its
 * section through those arrays. Taps go to ContactClickListener, which reads host, activity and
 * context2 back from this adapter.
 */
package app.ui.settings;

import android.app.Activity;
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

import app.analytics.AnalyticsListeners;
import app.contacts.hosts.ContactsHost;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dialer.ui2.DialerUtils;
import app.gauge.ArcPairView;
import app.gauge.DashedLineView;
import app.gauge.HexagonView;

import com.lw.hitechdialer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An adapter for displaying contacts from a {@link Cursor}.
 */
public final class FavoritesAdapter extends BaseCursorRecyclerAdapter {
    public final ContactsHost host;
    /**
     * Holds the last cursor position each holder was bound to, overwritten when a holder is bound
     * again.
     */
    public final ArrayMap<FavoritesViewHolder, Integer> viewHolderMap = new ArrayMap<>();
    public String accountKey;
    public int itemHeight;
    public int itemWidth;
    public Activity activity;
    public Context context2;
    /**
     * These are parallel arrays: sectionCounts[i] rows, in cursor order, belong to
     * sectionTitles[i]. Both start empty, so getSectionTitle returns "?" until changeCursor fills
     * them.
     */
    public String[] sectionTitles = new String[0];
    public int[] sectionCounts = new int[0];
    public String fontName;

    public FavoritesAdapter(Context context, Activity activity, String label, int itemWidth, int itemHeight, ContactsHost host, String font) {
        super(context);

        context2 = context;
        this.activity = activity;
        accountKey = label;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.host = host;
        fontName = font;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = context2;
        final int itemWidth = this.itemWidth;
        final int itemHeight = this.itemHeight;
        final String profileColor = accountKey;
        final LinearLayout frameGroup = new LinearLayout(context);
        // The row is 88% of itemWidth wide and shifted right by 3% of it; gravity 16 is
        // Gravity.CENTER_VERTICAL.
        frameGroup.setLayoutParams(new RelativeLayout.LayoutParams(88 * itemWidth / 100, itemHeight));
        frameGroup.setGravity(16);
        frameGroup.setOrientation(LinearLayout.HORIZONTAL);
        frameGroup.setX(3 * itemWidth / 100.0F);

        // The icon side is 70% of itemHeight; for example, 200 gives 140, so the icon fits inside
        // the row.
        int imageSize = 70 * itemHeight / 100;

        final ArcPairView iconView = new ArcPairView(context, imageSize, imageSize, profileColor);
        RelativeLayout.LayoutParams viewChildCircular = new RelativeLayout.LayoutParams(imageSize, imageSize);
        iconView.setLayoutParams(viewChildCircular);
        viewChildCircular.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconView.setBackgroundColor(Color.TRANSPARENT);

        frameGroup.addView(iconView, 0);

        final TextView initialsView = new TextView(context);
        initialsView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        DialerUtils.styleText(initialsView, 18, 0, fontName, null, 1);
        initialsView.setGravity(Gravity.CENTER);
        iconView.addView(initialsView, 0);

        final CircleImageView avatarView = new CircleImageView(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(imageSize, imageSize);
        avatarView.setLayoutParams(rlp);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.addView(avatarView, 1);

        final HexagonView hexView2 = new HexagonView(context, profileColor);
        // A zero width with weight 1 makes the text column take all the row width left after the
        // icon.
        hexView2.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight, 1.0F));
        hexView2.setGravity(Gravity.CENTER_VERTICAL);
        hexView2.setOrientation(LinearLayout.VERTICAL);
        hexView2.setBackgroundColor(Color.TRANSPARENT);
        frameGroup.addView(hexView2, 1);

        final TextView averageTextView2 = new TextView(context);
        averageTextView2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        DialerUtils.styleText(averageTextView2, 15, 0, fontName, null, 1);
        averageTextView2.setGravity(Gravity.CENTER_VERTICAL);
        // The name and number share side padding of a twentieth of itemWidth.
        final int padding = itemWidth / 20;
        averageTextView2.setPadding(padding, 0, padding, 0);
        hexView2.addView(averageTextView2, 0);

        final TextView numberView = new TextView(context);
        numberView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        DialerUtils.styleText(numberView, 11, 0, "888888", null, 1);
        numberView.setGravity(Gravity.CENTER_VERTICAL);
        numberView.setPadding(padding, 0, padding, 0);
        hexView2.addView(numberView, 1);

        final DashedLineView dashedLineView = new DashedLineView(context, profileColor);
        // The divider is a tenth of the row height and is child 2, under the name and number; the
        // holder does not read it.
        dashedLineView.setLayoutParams(new LinearLayout.LayoutParams(-1, itemHeight / 10));
        dashedLineView.setBackgroundColor(Color.TRANSPARENT);
        hexView2.addView(dashedLineView, 2);

        return new FavoritesViewHolder(frameGroup);
    }

    @Override
    public final void bindView(final RecyclerView.ViewHolder viewHolder, final Cursor cursor) {
        final FavoritesViewHolder contactViewHolder = (FavoritesViewHolder) viewHolder;
        final int cursorPosition = cursor.getPosition();
        viewHolderMap.put(contactViewHolder, cursorPosition);
        getSectionTitle(cursorPosition);

        // The cursor must carry the _ID, display name, thumbnail URI and phone number columns.
        final String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        final String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        final String photoURI = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        final List<String> contactNumberList = new ArrayList<>();
        // The list always holds exactly this one value, so contactNumber is the cursor's number,
        // possibly null.
        contactNumberList.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        final String contactNumber = contactNumberList.isEmpty() ? null : contactNumberList.get(0);

        contactViewHolder.nameView.setText(contactName);
        contactViewHolder.numberView.setText(contactNumber);

        if (photoURI == null) {
            // Up to two leading characters become the initials. For example, "maria" gives "MA",
            // "k" gives "K", and a null or empty name gives "UN".
            String initials = contactName != null && contactName.length() >= 2 ? contactName.substring(0, 2)
                    : contactName != null && contactName.length() >= 1 ? contactName.substring(0, 1)
                    : "UN";

            contactViewHolder.initialView.setText(initials.toUpperCase(Locale.ROOT));
            contactViewHolder.initialView.setVisibility(View.VISIBLE);

            // The placeholder replaces any photo left over from a recycled holder, even though the
            // view is hidden.
            contactViewHolder.avatarView.setImageResource(R.drawable.ic_account_circle_black);
            contactViewHolder.avatarView.setVisibility(View.GONE);

        } else {
            contactViewHolder.initialView.setVisibility(View.GONE);

            contactViewHolder.avatarView.setImageURI(Uri.parse(photoURI));
            contactViewHolder.avatarView.setVisibility(View.VISIBLE);
        }

        // The click listener also gets the id and photo URI, because it forwards them to the
        // details screen.
        if (host != null) {
            contactViewHolder.itemView.setOnClickListener(new ContactClickListener(this, contactViewHolder, contactId, contactName, contactNumber, photoURI));
        }
    }

    /**
     * Adds each section count to a running total until the total passes offset, then returns that
     * section's title; an offset beyond all sections returns "?". With counts {2, 3}, offset 1
     * stops at section 0 (total 2) and offset 3 at section 1 (total 5). Offset 5 runs past the end
     * and gives "?".
     */
    public final String getSectionTitle(int offset) {
        int index = -1;
        for (int total = 0; total <= offset; total += sectionCounts[index]) {
            ++index;
            if (index >= sectionCounts.length) {
                return "?";
            }
        }
        return sectionTitles[index];
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final void changeCursor(Cursor cursor) {
        // The superclass swaps in the new cursor and closes the old one first. The new cursor must
        // be non-null and carry extras, because the index is read from them right after the swap.
        super.changeCursor(cursor);
        String[] sectionTitles = cursor.getExtras().getStringArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES);
        int[] sectionCounts = cursor.getExtras().getIntArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS);
        int pinnedCount = cursor.getExtras().getInt("favorites_count");
        // With no pinned favorites, the index arrays are used exactly as the cursor supplies them.
        if (pinnedCount == 0) {
            this.sectionTitles = sectionTitles;
            this.sectionCounts = sectionCounts;
        } else {
            // Otherwise a star section holding the pinned rows goes in front. For example, titles
            // {A, B} with counts {3, 2} and 2 pinned become {star, A, B} with {2, 3, 2}.
            final String[] combinedTitles = new String[(sectionTitles != null ? sectionTitles.length : 0) + 1];
            this.sectionTitles = combinedTitles;
            combinedTitles[0] = "\u2605";
            System.arraycopy(sectionTitles, 0, combinedTitles, 1, combinedTitles.length - 1);

            final int[] combinedCounts = new int[sectionCounts.length + 1];
            this.sectionCounts = combinedCounts;
            combinedCounts[0] = pinnedCount;
            System.arraycopy(sectionCounts, 0, combinedCounts, 1, combinedCounts.length - 1);

            if (this.sectionCounts != null) {
                // Sums all section counts and, when the sum differs from the cursor's row count,
                // passes both numbers to every analytics listener. In the example above, 7 is
                // compared with getCount().
                int x = 0;
                final int length = this.sectionCounts.length;
                final int index = 0;
                int count = 0;
                for (int i = index; i < length; ++i, ++count) {
                    x += this.sectionCounts[count];
                }
                if (x != cursor.getCount()) {
                    Object[] objects = {x, cursor.getCount()};
                    AnalyticsListeners.Listener[] listeners = AnalyticsListeners.listeners;
                    for (AnalyticsListeners.Listener listener : listeners) {
                        listener.accept(objects);
                    }
                }
            }
        }
    }

    /**
     * These lookups rely on the child order built in onCreateViewHolder. The casts require ArcPairView to extend
     * RelativeLayout and HexagonView to extend LinearLayout.
     */
    public static final class FavoritesViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numberView;
        public TextView initialView;
        public CircleImageView avatarView;

        public FavoritesViewHolder(LinearLayout view) {
            super(view);
            nameView = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(0);
            numberView = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(1);
            initialView = (TextView) ((RelativeLayout) view.getChildAt(0)).getChildAt(0);
            avatarView = (CircleImageView) ((RelativeLayout) view.getChildAt(0)).getChildAt(1);
        }
    }
}
