/*
 * Shows one contact's details on a screen built entirely from views in code: a themed background,
 * an avatar or initials, the name and number, and rows to call, text, edit, delete, favorite,
 * block and share. onCreate reads the contact's id, name, number and photo from the launching
 * Intent. If READ_CONTACTS is granted, it then calls loadContact to refresh those fields from the
 * contacts provider and reads the starred flag; the block state comes from BlockedNumberContract
 * only when the app is the default dialer. createActionRow builds the five generic rows, and every
 * row's click listener receives this activity, so the listeners can reach its public fields. A
 * full-screen overlay is published in the static AppState.panelView; onBackPressed hides it first
 * and onDestroy clears it, while onResume reloads the contact whenever AppState.needsRefresh is
 * set.
 */
package com.lw.hitechdialer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import state.AppState;

import androidx.core.content.ContextCompat;

import base.BaseActivity;

import app.contacts.actions.ActivityActionClickListener;
import app.contacts.actions.ClickHandler;
import app.contacts.actions.ContactActionClickListener;
import app.contacts.actions.DeleteConfirmListener;
import app.contacts.actions.FavoriteClickListener;
import app.contacts.actions.FavoriteToggleListener;
import app.contacts.actions.PanelClickListener;
import app.contacts.actions.VcardShareClickListener;

import app.gauge.ArcPairView;
import app.gauge.DashedLineView;
import app.gauge.HatchedFrameView;
import app.gauge.HexagonView;

import de.hdodenhof.circleimageview.CircleImageView;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;

import java.util.Locale;

/**
 * Contact detail screen built entirely in code. The contact comes in through Intent extras, and
 * the call panel overlay is shared through the static AppState.panelView.
 */
public class ContactDetailsActivity extends BaseActivity {
    /**
     * Both point at this instance once onCreate assigns them and are null before that, so nothing
     * may use them earlier.
     */
    public ContactDetailsActivity self;
    public ContactDetailsActivity hostActivity;
    /**
     * Public so the row listeners, which receive this activity, can read and change them; onCreate
     * overwrites whatever loadContact put in isFavorite with the phone-lookup result.
     */
    public boolean isFavorite = false;
    public boolean isBlocked = false;
    /**
     * Zero, used both as the first child index in addView calls and as the zero width of weighted
     * LinearLayout children.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Start as Intent extras; loadContact may replace name, number and photoUri with provider
     * values, matching its argument (contactId) against phone data row ids.
     */
    public String contactId, contactName, photoUri, contactNumber;
    /**
     * Set only by loadContact on a match; otherwise the lookup key stays null and the row id stays
     * 0.
     */
    public String contactLookupKey;
    public long contactRowId;
    /**
     * Kept as fields so onResume can refresh them after reloading the contact.
     */
    public TextView initialsText, nameText, numberText;
    public CircleImageView avatarView;
    /**
     * Pixel size of the display, read once in onCreate; every size on the screen is a percentage
     * of these.
     */
    public int screenWidth, screenHeight;


    //used for panel overriding
    @Override
    public final void onBackPressed() {
        // Back first hides a visible overlay and only closes the screen when there is none to
        // hide.
        if (AppState.panelView!=null && AppState.panelView.getVisibility()==View.VISIBLE) {
            AppState.panelView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The preference store is initialised with this context before the first requireInstance
        // call below.
        PreferenceStore.init(this);
        DialerUtils.updateLocale(this);

        hostActivity = this;
        self=this;
        String currentTheme = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        String currentFont = PreferenceStore.requireInstance().getString(R.string.pref_font_color);

        // For example, 1080 by 2000 pixels gives the sample sizes traced in the comments below.
        screenWidth = hostActivity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = hostActivity.getResources().getDisplayMetrics().heightPixels;

        // Missing extras come back null: a null photoURI selects the initials view, and a null
        // name makes the initials "UN".
        Intent i = getIntent();
        contactId = i.getStringExtra("contactId");
        contactName = i.getStringExtra("contactName");
        contactNumber = i.getStringExtra("contactNumber");
        photoUri = i.getStringExtra("photoURI");

        //window
        RelativeLayout rl1 = new RelativeLayout(hostActivity);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl1.setLayoutParams(rlp1);
        rl1.setBackgroundColor(Color.BLACK);
        setContentView(rl1);
        DialerUtils.setSystemBarColors(self, "000000", "000000");

        //swipe,picture
        RelativeLayout rl2 = new RelativeLayout(hostActivity);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl2.setLayoutParams(rlp2);
        rl2.setBackgroundColor(Color.TRANSPARENT);
        // The root gets the background layer at index 0, the scroll view at 1 and the overlay at
        // 2; later children draw on top, so a visible overlay covers the scrolling content.
        rl1.addView(rl2, DEFAULT_VALUE);
        int currentWallpaper = PreferenceStore.requireInstance().getInt(R.string.pref_wallpaper_number);
        DialerUtils.addSwipeView(hostActivity,self, currentTheme, currentWallpaper, rl2);

        //activity
        ScrollView sv1 = new ScrollView(hostActivity);
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        sv1.setLayoutParams(rlp3);
        rl1.addView(sv1, (DEFAULT_VALUE + 1));

        LinearLayout ml1 = new LinearLayout(hostActivity);
        RelativeLayout.LayoutParams mllp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ml1.setLayoutParams(mllp1);
        ml1.setOrientation(LinearLayout.VERTICAL);
        ml1.setGravity(Gravity.CENTER_HORIZONTAL);
        sv1.addView(ml1);

        // A new overlay replaces any earlier static reference each time this screen is created; it
        // starts hidden, and a tap on it runs PanelClickListener.HIDE_CALL_PANEL.
        AppState.panelView = new RelativeLayout(hostActivity);
        RelativeLayout.LayoutParams prl1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        AppState.panelView.setLayoutParams(prl1);
        AppState.panelView.setOnClickListener(PanelClickListener.HIDE_CALL_PANEL);
        AppState.panelView.setVisibility(View.GONE);
        rl1.addView(AppState.panelView, (DEFAULT_VALUE + 2));

        // header
        int mlp1 = (screenHeight * 8) / 100;
        HatchedFrameView hv1 = new HatchedFrameView(hostActivity, currentTheme);
        hv1.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, mlp1));
        hv1.setBackgroundColor(Color.TRANSPARENT);
        TextView headerText = new TextView(hostActivity);
        headerText.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, mlp1));
        headerText.setBackgroundColor(Color.TRANSPARENT);
        headerText.setText(hostActivity.getResources().getString(R.string.contact_details));
        DialerUtils.styleText(headerText, 18, 0, currentFont, null, 1);
        headerText.setGravity(Gravity.CENTER);
        headerText.setPadding(mlp1, 0, mlp1, 0);
        hv1.addView(headerText);
        ml1.addView(hv1);

        // photo
        int mlp2= (screenHeight*15)/100;
        ArcPairView civ1 = new ArcPairView(hostActivity,mlp2,mlp2,currentTheme);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mlp2, mlp2);
        lp2.setMargins(0, (mlp2 / 6), 0, 0);
        civ1.setLayoutParams(lp2);
        civ1.setBackgroundColor(Color.TRANSPARENT);

        // Initials and avatar share the same frame; exactly one of them is visible, chosen by
        // whether photoUri is null.
        initialsText = new TextView(hostActivity);
        RelativeLayout.LayoutParams rv11 = new RelativeLayout.LayoutParams(mlp2,mlp2);
        initialsText.setLayoutParams(rv11);
        DialerUtils.styleText(initialsText, 30, 0, currentFont, null, 1);
        initialsText.setGravity(Gravity.CENTER);
        civ1.addView(initialsText, DEFAULT_VALUE);

        avatarView = new CircleImageView(hostActivity);
        RelativeLayout.LayoutParams rv1 = new RelativeLayout.LayoutParams(mlp2,mlp2);
        avatarView.setLayoutParams(rv1);
        avatarView.setBackgroundColor(Color.TRANSPARENT);
        civ1.addView(avatarView);

        // The same branch is repeated in onResume, so both must be changed together.
        if (photoUri==null) {
            initialsText.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
            initialsText.setText(initialsOf(contactName).toUpperCase(Locale.ROOT));
        }else {
            initialsText.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageURI(Uri.parse(photoUri));
        }
        ml1.addView(civ1);

        //text
        int mlp4 = (screenHeight * 20) / 100;
        LinearLayout ly1=new LinearLayout(hostActivity);
        LinearLayout.LayoutParams llp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ly1.setLayoutParams(llp4);
        // Margins set after setLayoutParams still apply, because ly1 holds this same params
        // object.
        llp4.setMargins(0, (mlp4 / 8), 0, (mlp4 / 4));
        ly1.setBackgroundColor(Color.TRANSPARENT);
        ly1.setOrientation(LinearLayout.VERTICAL);

        nameText = new TextView(hostActivity);
        LinearLayout.LayoutParams rv31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(rv31);
        nameText.setBackgroundColor(Color.TRANSPARENT);
        nameText.setText(contactName);
        DialerUtils.styleText(nameText, 20, 0, currentFont, null, 1);
        nameText.setGravity(Gravity.CENTER);
        // Lets long names wrap over as many lines as they need instead of being cut.
        nameText.setMaxLines(Integer.MAX_VALUE);
        nameText.setPadding(screenWidth/10,0,screenWidth/10,0);
        ly1.addView(nameText);

        numberText = new TextView(hostActivity);
        LinearLayout.LayoutParams rv32 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        numberText.setLayoutParams(rv32);
        numberText.setBackgroundColor(Color.TRANSPARENT);
        numberText.setText(contactNumber);
        // The number uses the theme colour, while the name uses the font colour.
        DialerUtils.styleText(numberText, 15, 0, currentTheme, null, 1);
        numberText.setGravity(Gravity.CENTER);
        numberText.setPadding(screenWidth/10,0,screenWidth/10,0);
        ly1.addView(numberText);

        ml1.addView(ly1);

        // panel
        int height=screenWidth/6;

        // contactLookupKey is still null for these four rows because loadContact has not run yet;
        // none of their listeners takes it.
        LinearLayout callItem1=createActionRow(hostActivity, screenWidth,height, currentTheme, contactNumber, contactName, contactLookupKey, "CALL", currentFont);
        ml1.addView(callItem1);
        LinearLayout smsItem1=createActionRow(hostActivity, screenWidth,height, currentTheme, contactNumber, contactName, contactLookupKey, "SMS", currentFont);
        ml1.addView(smsItem1);

        LinearLayout editItem1=createActionRow(hostActivity, screenWidth,height, currentTheme, contactNumber, contactName, contactLookupKey, "EDIT", currentFont);
        ml1.addView(editItem1);
        LinearLayout delItem1=createActionRow(hostActivity, screenWidth,height, currentTheme, contactNumber, contactName, contactLookupKey, "DELETE", currentFont);
        ml1.addView(delItem1);

        // The favorite row is built inline with the same layout as createActionRow, so its label
        // view can be handed to FavoriteToggleListener.
        LinearLayout ml2 = new LinearLayout(hostActivity);
        RelativeLayout.LayoutParams rlp5 = new RelativeLayout.LayoutParams((94*screenWidth)/100, height);
        ml2.setLayoutParams(rlp5);
        ml2.setGravity(Gravity.CENTER_VERTICAL);
        ml2.setOrientation(LinearLayout.HORIZONTAL);
        // add contact to favorites
        int snh=(height*70)/100;
        ArcPairView civ2 = new ArcPairView(hostActivity,snh,snh,currentTheme);
        RelativeLayout.LayoutParams civ22 = new RelativeLayout.LayoutParams(snh,snh);
        civ2.setLayoutParams(civ22);
        ((RelativeLayout.LayoutParams) civ2.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        civ2.setBackgroundColor(Color.TRANSPARENT);
        ml2.addView(civ2, DEFAULT_VALUE);
        int pd=(snh*25)/100;
        ImageView senderText = new ImageView(hostActivity);
        RelativeLayout.LayoutParams senderTextlp = new RelativeLayout.LayoutParams(snh,snh);
        senderText.setLayoutParams(senderTextlp);
        ((RelativeLayout.LayoutParams) senderText.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        senderText.setPadding(pd,pd,pd,pd);
        civ2.addView(senderText, DEFAULT_VALUE);
        HexagonView hxg1 = new HexagonView(hostActivity, currentTheme);
        // Zero width with weight 1 makes the hexagon fill the row width left after the icon.
        LinearLayout.LayoutParams hxg11 = new LinearLayout.LayoutParams(DEFAULT_VALUE, height, 1.0f);
        hxg1.setLayoutParams(hxg11);
        hxg1.setGravity(Gravity.CENTER_VERTICAL);
        hxg1.setOrientation(LinearLayout.VERTICAL);
        hxg1.setBackgroundColor(Color.TRANSPARENT);
        ml2.addView(hxg1, DEFAULT_VALUE + 1);

        TextView senderNo = new TextView(hostActivity);
        RelativeLayout.LayoutParams rv45 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        senderNo.setLayoutParams(rv45);
        DialerUtils.styleText(senderNo, 15, 0, currentFont, null, 1);
        senderNo.setGravity(Gravity.CENTER_VERTICAL);
        senderNo.setPadding((5*(screenWidth))/100,0,(5*(screenWidth))/100,0);
        hxg1.addView(senderNo, DEFAULT_VALUE);

        //lines
        DashedLineView dlv2 = new DashedLineView(hostActivity, currentTheme);
        // The dashed line is a tenth of row height, e.g. 180 gives 18; the block row reuses this
        // value.
        int dllp2=height/10;
        LinearLayout.LayoutParams dllp22 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dllp2);
        dlv2.setLayoutParams(dllp22);
        dlv2.setGravity(Gravity.CENTER_VERTICAL);
        dlv2.setBackgroundColor(Color.TRANSPARENT);
        hxg1.addView(dlv2, DEFAULT_VALUE + 1);

        senderText.setImageResource(R.drawable.ic_favorite);
        // current status (Favorite or not), read from the contacts provider when permitted
        boolean starred = false;
        // Zero is PackageManager.PERMISSION_GRANTED; without the permission both provider reads
        // are skipped and the contact is shown as not starred.
        boolean canReadContacts = ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_CONTACTS") == 0;
        try {
            if (canReadContacts) {
                // Reads the lookup key that the share row, built last, needs for its vCard URI.
                loadContact(contactId);
                // Looks the contact up by phone number; only the first match's STARRED value, "1"
                // when starred, is read.
                Cursor favQuery = hostActivity.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactNumber)),
                        new String[]{ContactsContract.PhoneLookup.STARRED}, null, null, null);
                if (favQuery != null) {
                    // A null STARRED value would throw here; the catch below then leaves starred
                    // false.
                    starred = favQuery.moveToFirst() && favQuery.getString(favQuery.getColumnIndex(ContactsContract.PhoneLookup.STARRED)).equalsIgnoreCase("1");
                    if (!favQuery.isClosed()) favQuery.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This replaces any starred value loadContact stored in isFavorite.
        isFavorite = starred;

        // set text according to the status
        if (isFavorite) {
            isFavorite = true;
            senderNo.setText(hostActivity.getResources().getString(R.string.remove_from_favorite));
        } else {
            isFavorite = false;
            senderNo.setText(hostActivity.getResources().getString(R.string.set_as_favorite));
        }
        // The listener gets this activity, the label to update and the contact name.
        ml2.setOnClickListener(new FavoriteToggleListener(self,hostActivity, senderNo,contactName));
        ml1.addView(ml2);



        // The block row mirrors the favorite row and reuses its icon, padding and line sizes.
        LinearLayout ml3 = new LinearLayout(hostActivity);
        RelativeLayout.LayoutParams rlp6 = new RelativeLayout.LayoutParams((94 * (screenWidth)) / 100, height);
        ml3.setLayoutParams(rlp6);
        ml3.setGravity(Gravity.CENTER_VERTICAL);
        ml3.setOrientation(LinearLayout.HORIZONTAL);

        ArcPairView civ3 = new ArcPairView(hostActivity,snh,snh,currentTheme);
        RelativeLayout.LayoutParams civ32 = new RelativeLayout.LayoutParams(snh,snh);
        civ3.setLayoutParams(civ32);
        ((RelativeLayout.LayoutParams) civ3.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        civ3.setBackgroundColor(Color.TRANSPARENT);
        ml3.addView(civ3, DEFAULT_VALUE);

        ImageView senderText2 = new ImageView(hostActivity);
        RelativeLayout.LayoutParams senderTextlp2 = new RelativeLayout.LayoutParams(snh,snh);
        senderText2.setLayoutParams(senderTextlp2);
        ((RelativeLayout.LayoutParams) senderText2.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        senderText2.setPadding(pd,pd,pd,pd);
        civ3.addView(senderText2, DEFAULT_VALUE);

        HexagonView hxg2 = new HexagonView(hostActivity, currentTheme);
        LinearLayout.LayoutParams hxg21 = new LinearLayout.LayoutParams(DEFAULT_VALUE, height, 1.0f);
        hxg2.setLayoutParams(hxg21);
        hxg2.setGravity(Gravity.CENTER_VERTICAL);
        hxg2.setOrientation(LinearLayout.VERTICAL);
        hxg2.setBackgroundColor(Color.TRANSPARENT);
        ml3.addView(hxg2, DEFAULT_VALUE + 1);

        TextView senderNo2 = new TextView(hostActivity);
        RelativeLayout.LayoutParams rv46 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        senderNo2.setLayoutParams(rv46);
        DialerUtils.styleText(senderNo2, 15, 0, currentFont, null, 1);
        senderNo2.setGravity(Gravity.CENTER_VERTICAL);
        senderNo2.setPadding((5*(screenWidth))/100,0,(5*(screenWidth))/100,0);
        hxg2.addView(senderNo2, DEFAULT_VALUE);

        //lines
        DashedLineView dlv3 = new DashedLineView(hostActivity, currentTheme);
        LinearLayout.LayoutParams dllp32 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dllp2);
        dlv3.setLayoutParams(dllp32);
        dlv3.setGravity(Gravity.CENTER_VERTICAL);
        dlv3.setBackgroundColor(Color.TRANSPARENT);
        hxg2.addView(dlv3, DEFAULT_VALUE + 1);

        senderText2.setImageResource(R.drawable.ic_block);

        // the blocked-number provider is only queried when this app may access it
        if (DialerUtils.isDefaultDialer(self)) {
            // A true result switches the label to "unblock"; any other path shows "block".
            isBlocked=BlockedNumberContract.isBlocked(hostActivity, contactNumber);
        }else{
            isBlocked=false;
        }
        if (isBlocked) {
            isBlocked=true;
            senderNo2.setText(hostActivity.getResources().getString(R.string.unblock));
        }else{
            isBlocked=false;
            senderNo2.setText(hostActivity.getResources().getString(R.string.block));
        }
        // The block row's listener is FavoriteClickListener, given this activity and the block
        // label.
        ml3.setOnClickListener(new FavoriteClickListener(self, senderNo2, hostActivity));

        ml1.addView(ml3);

        // Built last, so the lookup key passed on to VcardShareClickListener is whatever
        // loadContact stored, or null when it did not run or found no match.
        ml1.addView(createActionRow(hostActivity, screenWidth,height, currentTheme, contactNumber, contactName, contactLookupKey, "SHARE", currentFont));

    }


    @Override
    public final void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so one request causes one reload; only name,
        // number and photo are redrawn, not the favorite or block labels.
        if (AppState.needsRefresh) {
            AppState.needsRefresh = false;
            loadContact(contactId);
            nameText.setText(contactName);
            numberText.setText(contactNumber);
            if (photoUri==null) {
                initialsText.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.GONE);
                initialsText.setText(initialsOf(contactName).toUpperCase(Locale.ROOT));
            }else {
                initialsText.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setImageURI(Uri.parse(photoUri));
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Drop the shared panel only if it still belongs to this screen, so a newer screen keeps
        // its own.
        if (AppState.panelView != null && AppState.panelView.getContext() == this) {
            AppState.panelView = null;
        }
        super.onDestroy();
    }

    /**
     * Walks every contact, queries that contact's phone rows, and compares each phone row's _ID
     * with the argument, which onCreate and onResume pass as contactId. On the first match it
     * copies starred state, lookup key, contact id, display name, number and thumbnail into the
     * fields, closes both cursors and returns. With no match, the fields keep their previous
     * values. It runs one phone query per contact until a match is found.
     */
    public final void loadContact(String number) {
        Uri phoneCONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
        String _ID = ContactsContract.Contacts._ID;
        String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
        String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;
        String Photo_Thumb=ContactsContract.Contacts.PHOTO_THUMBNAIL_URI;
        String LookUp_Key=ContactsContract.Contacts.LOOKUP_KEY;

        Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone._ID;
        String CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
        String NUMBER = ContactsContract.CommonDataKinds.Phone.DATA1;
        String IS_STARRED=ContactsContract.CommonDataKinds.Phone.STARRED;
        ContentResolver contentResolverContacts = getContentResolver();
        // The selection below concatenates the id taken from this cursor's _ID column.
        Cursor cursorContacts = contentResolverContacts.query(phoneCONTENT_URI, new String[]{_ID, HAS_PHONE_NUMBER, DISPLAY_NAME, Photo_Thumb, Photo_Thumb}, null, null, null);
        while (cursorContacts.moveToNext()) {
            String contact_id = cursorContacts.getString(cursorContacts.getColumnIndex(_ID));
            Cursor phoneCursor =getContentResolver().query(PhoneCONTENT_URI,null, CONTACT_ID + " = " + contact_id, null, null);
            while (phoneCursor.moveToNext()) {
                String ContactId=phoneCursor.getString(phoneCursor.getColumnIndex(Phone_CONTACT_ID));
                // String equality on the row id, so a null argument never matches.
                if (ContactId.equals(number)){
                    String isFav=phoneCursor.getString(phoneCursor.getColumnIndex(IS_STARRED));
                    // STARRED is stored as "1" for starred contacts; any other value counts as not
                    // starred.
                    isFavorite= isFav.equals("1");
                    contactLookupKey=phoneCursor.getString(phoneCursor.getColumnIndex(LookUp_Key));
                    contactRowId=phoneCursor.getLong(phoneCursor.getColumnIndex(CONTACT_ID));
                    contactName=phoneCursor.getString(phoneCursor.getColumnIndex(DISPLAY_NAME));
                    contactNumber=phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));
                    photoUri=phoneCursor.getString(phoneCursor.getColumnIndex(Photo_Thumb));
                    // Both cursors are closed before the early return, because the loops below are
                    // skipped.
                    phoneCursor.close();
                    cursorContacts.close();
                    return;
                }
            }
            phoneCursor.close();
        }
        cursorContacts.close();
    }

    /**
     * Takes the first two characters, not word initials: "Alice" gives "Al", which the callers
     * uppercase to "AL"; "Jo Smith" gives "Jo"; "J" gives "J"; null or empty gives "UN".
     */
    public final String initialsOf(String name) {
        if (name!=null && name.length()>=2) name=name.substring(0,2);
        else if (name!=null && name.length()>=1) name = name.substring(0,1);
        else name = "UN";
        return name;
    }

    /**
     * Builds one row: the icon frame at index 0, then a weighted hexagon holding the label and a
     * dashed line. what selects the label, icon and listener; an unknown value returns a row with
     * a blank label, no icon and no click listener. Callers pass the number as senderSimPN, the
     * name as senderSimName and the lookup key as senderSimTId.
     */
    public final LinearLayout createActionRow(Context context, int parentWidth, int height, String currentTheme, String senderSimPN, String senderSimName, String senderSimTId, String what, String currentFont) {

        LinearLayout ml2 = new LinearLayout(context);
        // Row width is 94% of parentWidth, e.g. 1080 gives 1015.
        RelativeLayout.LayoutParams rlp5 = new RelativeLayout.LayoutParams((94 * (parentWidth)) / 100, height);
        ml2.setLayoutParams(rlp5);
        ml2.setGravity(Gravity.CENTER_VERTICAL);
        ml2.setOrientation(LinearLayout.HORIZONTAL);

        int snh = (height * 70) / 100;
        ArcPairView civ2 = new ArcPairView(context,snh,snh,currentTheme);
        RelativeLayout.LayoutParams civ22 = new RelativeLayout.LayoutParams(snh,snh);
        civ2.setLayoutParams(civ22);
        ((RelativeLayout.LayoutParams) civ2.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        civ2.setBackgroundColor(Color.TRANSPARENT);
        ml2.addView(civ2, DEFAULT_VALUE);

        int pd = (snh * 25) / 100;
        ImageView senderText = new ImageView(context);
        RelativeLayout.LayoutParams senderTextlp = new RelativeLayout.LayoutParams(snh, snh);
        senderText.setLayoutParams(senderTextlp);
        ((RelativeLayout.LayoutParams) senderText.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        senderText.setPadding(pd, pd, pd, pd);
        civ2.addView(senderText, DEFAULT_VALUE);

        HexagonView hxg1 = new HexagonView(context, currentTheme);
        LinearLayout.LayoutParams hxg11 = new LinearLayout.LayoutParams(DEFAULT_VALUE, height, 1.0f);
        hxg1.setLayoutParams(hxg11);
        hxg1.setGravity(Gravity.CENTER_VERTICAL);
        hxg1.setOrientation(LinearLayout.VERTICAL);
        hxg1.setBackgroundColor(Color.TRANSPARENT);
        ml2.addView(hxg1, DEFAULT_VALUE + 1);

        TextView senderNo = new TextView(context);
        RelativeLayout.LayoutParams rv45 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        senderNo.setLayoutParams(rv45);
        DialerUtils.styleText(senderNo, 15, 0, currentFont, null, 1);
        senderNo.setGravity(Gravity.CENTER_VERTICAL);
        senderNo.setPadding((5 * (parentWidth)) / 100,0, (5 * (parentWidth)) / 100,0);
        hxg1.addView(senderNo, DEFAULT_VALUE);


        //lines
        DashedLineView dlv2 = new DashedLineView(context, currentTheme);
        int dllp2 = height / 10;
        LinearLayout.LayoutParams dllp22 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dllp2);
        dlv2.setLayoutParams(dllp22);
        dlv2.setGravity(Gravity.CENTER_VERTICAL);
        dlv2.setBackgroundColor(Color.TRANSPARENT);

        hxg1.addView(dlv2, DEFAULT_VALUE + 1);
        // A switch on a null String throws NullPointerException; callers here pass only literals.
        switch (what) {
            case "SMS": {
                senderNo.setText(hostActivity.getResources().getString(R.string.send_sms));
                senderText.setImageResource(R.drawable.ic_sms);
                // SMS and CALL both get the number and 0 but use different listener types.
                ml2.setOnClickListener(new ContactActionClickListener(self, context, senderSimPN, 0));
                break;
            }
            case "CALL": {
                senderNo.setText(hostActivity.getResources().getString(R.string.make_a_call));
                senderText.setImageResource(R.drawable.ic_call_black);
                ml2.setOnClickListener(new ActivityActionClickListener(self, context, senderSimPN, 0));
                break;
            }   case "SHARE": {
                senderNo.setText(hostActivity.getResources().getString(R.string.share));
                senderText.setImageResource(R.drawable.ic_share);
                ml2.setOnClickListener(new VcardShareClickListener(self, senderSimTId, senderSimName));
                break;
            }case "EDIT": {
                senderNo.setText(hostActivity.getResources().getString(R.string.edit));
                senderText.setImageResource(R.drawable.ic_edit);
                // EDIT passes only this activity and 0; the contact is reachable through this
                // activity's public fields.
                ml2.setOnClickListener(new ClickHandler(self, 0));
                break;
            }case "DELETE": {
                senderNo.setText(hostActivity.getResources().getString(R.string.delete));
                senderText.setImageResource(R.drawable.ic_delete);
                // DELETE gets the theme, name, number and font along with this activity.
                ml2.setOnClickListener(new DeleteConfirmListener(self,context, currentTheme, senderSimName,senderSimPN,currentFont));
                break;
            }
            default:
                break;
        }
        return ml2;
    }
}
