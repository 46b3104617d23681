/*
 * Builds, entirely in code, a screen that previews one wallpaper and lets the user apply it.
 * onCreateView reads the display size, the saved applied number and the heading and
 * wallpaperNumber arguments. It then stacks a header, a rounded preview bitmap rendered from
 * WallpaperFactory and a row with the apply button, with a hidden full-screen overlay above them.
 * A tap on apply goes to ApplyClickListener, which either shows an already-applied message or runs
 * ApplyWallpaperTask; the task shows progress in the overlay, saves the number, relabels the
 * button and shows a result dialog whose OK button uses ResetClickListener. All of these read the
 * fragment's public fields, so onCreateView must have run first.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import app.pattern.BaseDoodleView;

import app.incall.ui.AppFragment;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.dialer.ui2.WallpaperPreviewView;

import wallpapers.WallpaperFactory;

public class WallpaperFragment extends AppFragment {
    /**
     * The apply button container. addStatusRow always appends its icon-and-label row here, so code
     * that changes the label must empty it first, as onPostExecute does.
     */
    public LinearLayout applyContainer;
    /**
     * Read from preferences once, in onCreateView. When it equals wallpaperNumber the button says
     * Applied, and a click shows the already-applied message instead of saving.
     */
    public int appliedNumber;
    /**
     * The color fields hold hex digits without a '#'; every parse prepends '#', while DialerUtils
     * receives them bare.
     */
    public String backgroundColor;
    /**
     * activity and host are the same getActivity() object: activity is typed as MainActivity for
     * the back-stack helpers, and host as FragmentActivity for the bar colors and recreate.
     */
    public MainActivity activity;
    public Context context;
    public String dividerColor;
    public FragmentActivity host;
    public String iconColor;
    public String themeColor;
    /**
     * Full-screen dimmed layer above the content. Each dialog path empties it, makes it visible
     * and adds one child; ResetClickListener hides it again.
     */
    public RelativeLayout overlay;
    /**
     * Base spacing unit, screenWidth / 60, so a 1080 px screen gives 18.
     */
    public int padding;
    /**
     * onCreateView sets this to -1 before it reaches createWallpaper.
     */
    public int previewNumber = 0;
    public PreferenceStore preferences;
    public String textColor;
    public int screenWidth;
    public int screenHeight;

    public int wallpaperNumber;
    public String heading;

    /**
     * Builds the overlay dialog with a message and an OK button, with all sizes derived from
     * screenWidth. For 1080 px: unit 27, dialog 972 x 486, button 365 x 121 (972 / 8 = 121 and 486
     * - 121 = 365).
     */
    public static RelativeLayout buildMessageLayout(final WallpaperFragment wallpaperFragment, String message) {
        DialerUtils.setSystemBarColors(wallpaperFragment.host, "D9000000", "D9000000");
        int unit = wallpaperFragment.screenWidth / 40;
        int dialogWidth = wallpaperFragment.screenWidth - (unit * 4);
        int dialogHeight = dialogWidth / 2;
        int buttonHeight = dialogWidth / 8;
        int buttonWidth = dialogHeight - buttonHeight;
        RelativeLayout dialog = new RelativeLayout(wallpaperFragment.context);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(14);
        dialogParams.addRule(12);
        dialog.setLayoutParams(dialogParams);
        // Because the dialog is clickable, it consumes taps on its empty area so they do not land
        // on the overlay behind it.
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.parseColor("#" + wallpaperFragment.backgroundColor));
        DialerUtils.setRoundedBackground(dialog, wallpaperFragment.backgroundColor, "ffffff", wallpaperFragment.padding / 5, 0);
        TextView messageView = new TextView(wallpaperFragment.context);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(-1, -2);
        messageParams.setMargins(unit * 2, unit * 4, unit * 2, unit);
        messageView.setLayoutParams(messageParams);
        messageView.setText(message);
        messageView.setGravity(17);
        DialerUtils.styleText(messageView, 16, 0, wallpaperFragment.textColor, (Typeface) null, 1);
        messageView.setMaxLines(Integer.MAX_VALUE);
        dialog.addView(messageView);
        TextView okButton = new TextView(wallpaperFragment.context);
        okButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
        okButton.setText(wallpaperFragment.context.getResources().getString(R.string.ok));
        okButton.setGravity(17);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);
        // The offset equals dialogHeight - buttonHeight - 3 * unit, so the button's bottom sits 3
        // units above the dialog's bottom: 365 - 81 = 284 for 1080 px.
        okButton.setY((float) (buttonWidth - (unit * 3)));
        // Centers the button horizontally: 972 / 2 - 365 / 2 = 303.5.
        okButton.setX((((float) dialogWidth) / 2.0f) - (((float) buttonWidth) / 2.0f));
        DialerUtils.styleText(okButton, 15, 0, wallpaperFragment.textColor, (Typeface) null, 1);
        dialog.addView(okButton);
        // OK does more than hide the dialog: ResetClickListener also pops the back stack and
        // recreates the activity.
        okButton.setOnClickListener(new ResetClickListener(wallpaperFragment));
        return dialog;
    }

    public final void addDivider(LinearLayout parent, Context viewContext) {
        RelativeLayout divider = new RelativeLayout(viewContext);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        parent.addView(divider);
    }

    /**
     * Always appends to applyContainer rather than to a passed parent. The row holds a check icon
     * 3 * size square and the label with a size / 2 start margin; callers pass padding, so 18
     * gives a 54 px icon and a 9 px gap.
     */
    public final void addStatusRow(Context viewContext, Typeface typeface, int size, String label) {
        LinearLayout row = new LinearLayout(viewContext);
        row.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        row.setOrientation(0);
        row.setGravity(17);
        this.applyContainer.addView(row);
        ImageView checkIcon = new ImageView(viewContext);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size * 3, size * 3);
        iconParams.addRule(15);
        checkIcon.setLayoutParams(iconParams);
        checkIcon.setImageResource(R.drawable.right_check);
        row.addView(checkIcon);
        TextView labelView = new TextView(viewContext);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -1);
        labelParams.setMargins(size / 2, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        labelView.setText(label);
        labelView.setGravity(19);
        DialerUtils.styleText(labelView, 12, 0, "FFFFFF", typeface, 1);
        row.addView(labelView);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // These three must be set first, because every builder below and every listener reads
        // them. The cast throws ClassCastException if the host is not a MainActivity.
        this.context = getContext();
        this.host = getActivity();
        this.activity = (MainActivity) getActivity();
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        int paddingSize = this.screenWidth / 60;
        this.padding = paddingSize;
        // themeColor is only passed on to createWallpaper; the screen's own colors set below are
        // fixed.
        this.themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        this.textColor = "FFFFFF";
        this.iconColor = "FFFFFF";
        this.backgroundColor = "000000";
        this.dividerColor = "282828";
        PreferenceStore store = PreferenceStore.requireInstance();
        this.preferences = store;
        this.appliedNumber = store.getInt(R.string.pref_wallpaper_number);
        this.previewNumber = -1;
        // Throws if getArguments() is null, because the bundle is read unconditionally.
        BaseBundle arguments = getArguments();
        this.heading = arguments.getString("heading");
        this.wallpaperNumber = arguments.getInt("wallpaperNumber", 1);
        arguments.getString("isWallpaperLocked");
        arguments.getString("themeColor");
        // The overlay is added after the content, so it draws on top of it.
        RelativeLayout root = new RelativeLayout(this.context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        Context rootContext = this.context;
        LinearLayout content = new LinearLayout(rootContext);
        content.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        content.setOrientation(1);
        content.setBackgroundColor(-16777216);
        root.addView(content);
        RelativeLayout overlayLayout = new RelativeLayout(rootContext);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
        this.overlay = overlayLayout;
        overlayLayout.setLayoutParams(overlayParams);
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Clickable so that, while a dialog is up, taps on the dimmed area are consumed instead of
        // reaching the content underneath.
        overlayLayout.setClickable(true);
        root.addView(overlayLayout);
        this.overlay.setVisibility(8);
        Context headerContext = this.context;
        int width = this.screenWidth;
        // Header height is width / 8, 135 px on a 1080 px screen, and the back icon is a square of
        // that size padded by a quarter of it, 33 px.
        int headerHeight = width / 8;
        LinearLayout header = new LinearLayout(headerContext);
        header.setLayoutParams(new LinearLayout.LayoutParams(width, headerHeight));
        header.setOrientation(0);
        content.addView(header);
        ImageView backButton = new ImageView(headerContext);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(headerHeight, headerHeight);
        backButton.setLayoutParams(backParams);
        int iconPadding = headerHeight / 4;
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + this.iconColor));
        header.addView(backButton);
        backButton.setOnClickListener(new NavigateBackListener(this));
        TextView title = new TextView(headerContext);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(width, headerHeight, 1.0f);
        // The right margin equals the back button's width. With a fixed width plus weight, the
        // title shrinks to width - 2 * headerHeight and spans headerHeight to width -
        // headerHeight, so its centered text sits at the screen center.
        titleParams.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleParams);
        title.setText(this.heading);
        DialerUtils.styleText(title, 18, 0, this.textColor, (Typeface) null, 1);
        title.setGravity(17);
        header.addView(title);
        addDivider(content, headerContext);
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        content.addView(scrollView);
        Context listContext = this.context;
        LinearLayout list = new LinearLayout(listContext);
        list.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        list.setOrientation(1);
        list.setGravity(1);
        scrollView.addView(list);
        // The preview is 55% of the screen width and 55% of the screen height plus 1.5 status
        // bars. For 1080 x 2000 with a 60 px status bar this gives 594 x 1149, since (90 + 2000) *
        // 55 / 100 = 1149 in integer math.
        int previewWidth = (this.screenWidth * 55) / 100;
        int previewHeight = ((DialerUtils.getStatusBarHeight(this.context) * 3 / 2) + this.screenHeight) * 55 / 100;
        RelativeLayout previewFrame = new RelativeLayout(this.context);
        previewFrame.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, previewHeight));
        previewFrame.setBackgroundColor(Color.parseColor("#B3000000"));
        list.addView(previewFrame);
        String color = this.themeColor;
        int preview = this.previewNumber;
        int number = this.wallpaperNumber;
        Context previewContext = this.context;
        // createWallpaper receives the -1 preview number set above, and update is called before
        // the view is measured and drawn.
        BaseDoodleView wallpaperView = WallpaperFactory.createWallpaper(number, previewContext, previewWidth, previewHeight, color, preview, true);
        wallpaperView.update();
        wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, previewHeight));
        wallpaperView.setBackgroundColor(0);
        // ARGB_4444 stores 4 bits per channel, halving memory compared with ARGB_8888 at the cost
        // of color depth.
        Bitmap bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The view is never attached to a window, so it is measured and laid out by hand at
        // exactly the bitmap's size; otherwise it would have zero size and its drawing cache would
        // hold nothing to draw.
        wallpaperView.setDrawingCacheEnabled(true);
        wallpaperView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824));
        wallpaperView.layout(0, 0, wallpaperView.getMeasuredWidth(), wallpaperView.getMeasuredHeight());
        // Clip the rendered wallpaper to a rounded rectangle.
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, previewWidth, previewHeight);
        RectF rectF = new RectF(rect);
        float cornerRadius = ((float) previewWidth) / 20.0f;
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        // The rounded rectangle sets the destination alpha, and SRC_IN then keeps wallpaper pixels
        // only where that shape is opaque, so the corners stay transparent and the paint's RGB
        // never shows. The radius is width / 20, about 29.7 px for 594.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(wallpaperView.getDrawingCache(), rect, rect, paint);
        // Only the clipped bitmap is shown; the wallpaper view itself is never added to a layout.
        View wallpaperPreviewView = new WallpaperPreviewView(this.context, previewWidth, previewHeight, bitmap);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        previewParams.addRule(13);
        wallpaperPreviewView.setLayoutParams(previewParams);
        wallpaperPreviewView.setBackgroundColor(0);
        previewFrame.addView(wallpaperPreviewView);
        Context rowContext = this.context;
        LinearLayout detailRow = new LinearLayout(rowContext);
        // The row is 11 units tall, 198 px at a padding of 18.
        detailRow.setLayoutParams(new LinearLayout.LayoutParams(-1, this.padding * 11));
        detailRow.setOrientation(0);
        detailRow.setGravity(16);
        detailRow.setBackgroundColor(0);
        list.addView(detailRow);
        TextView label = new TextView(this.context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -1, 1.0f);
        int margin = this.padding;
        int startMargin = margin * 2;
        labelParams.setMargins(startMargin, margin, margin, margin);
        label.setLayoutParams(labelParams);
        DialerUtils.styleText(label, 17, 0, this.textColor, (Typeface) null, 1);
        int labelPadding = this.padding;
        label.setPadding(labelPadding, labelPadding, labelPadding, labelPadding);
        label.setGravity(16);
        label.setText(this.context.getResources().getString(R.string.wallpaper) + " " + this.wallpaperNumber);
        detailRow.addView(label);
        Context buttonContext = this.context;
        int buttonPadding = this.padding;
        // The button is a third of the screen wide and 6 units tall, 360 x 108 px on a 1080 px
        // screen.
        int buttonWidth = this.screenWidth / 3;
        this.applyContainer = new LinearLayout(buttonContext);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonPadding * 6);
        buttonParams.setMargins(buttonPadding, buttonPadding, buttonPadding * 2, buttonPadding);
        this.applyContainer.setLayoutParams(buttonParams);
        this.applyContainer.setGravity(17);
        this.applyContainer.setBackgroundResource(R.drawable.rounded_corner_green);
        this.applyContainer.setOnClickListener(new ApplyClickListener(this, buttonContext));
        // The initial label is Applied if this wallpaper is the saved one, and Apply otherwise.
        if (this.appliedNumber == this.wallpaperNumber) {
            addStatusRow(buttonContext, (Typeface) null, buttonPadding, buttonContext.getResources().getString(R.string.applied));
        } else {
            addStatusRow(buttonContext, (Typeface) null, buttonPadding, buttonContext.getResources().getString(R.string.apply));
        }
        detailRow.addView(this.applyContainer);
        addDivider(list, this.context);
        return root;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // Saves the chosen wallpaper number and shows the result in the overlay.
    public final class ApplyWallpaperTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            Void[] voidParams = (Void[]) params;
            try {
                PreferenceStore preferenceStore = WallpaperFragment.this.preferences;
                Context context = WallpaperFragment.this.context;
                int number = WallpaperFragment.this.wallpaperNumber;
                preferenceStore.putInt(R.string.pref_wallpaper_number, number);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            // Back on the main thread, the progress dialog is removed. The button row is emptied
            // before addStatusRow so only one Applied label remains, and the result dialog takes
            // the progress dialog's place.
            super.onPostExecute((Void) result);
            WallpaperFragment.this.overlay.removeAllViews();
            WallpaperFragment.this.overlay.setVisibility(0);
            WallpaperFragment.this.applyContainer.removeAllViews();
            WallpaperFragment wallpaperFragment = WallpaperFragment.this;
            wallpaperFragment.addStatusRow(wallpaperFragment.context, (Typeface) null, WallpaperFragment.this.padding, WallpaperFragment.this.context.getResources().getString(R.string.applied));
            WallpaperFragment currentFragment = WallpaperFragment.this;
            currentFragment.overlay.addView(WallpaperFragment.buildMessageLayout(currentFragment, currentFragment.context.getResources().getString(R.string.wallpaper_applied)));
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            WallpaperFragment.this.overlay.removeAllViews();
            WallpaperFragment.this.overlay.setVisibility(0);
            RelativeLayout overlayView = WallpaperFragment.this.overlay;
            DialerUtils.setSystemBarColors(WallpaperFragment.this.host, "D9000000", "D9000000");
            int width = WallpaperFragment.this.screenWidth;
            int unit = width / 40;
            int halfHeight = (width - (unit * 4)) / 2;
            int extraHeight = (width - (unit * 4)) / 5;
            RelativeLayout dialog = new RelativeLayout(WallpaperFragment.this.context);
            RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(width - (unit * 4), halfHeight + extraHeight);
            dialogParams.addRule(14);
            dialogParams.addRule(12);
            dialog.setLayoutParams(dialogParams);
            dialog.setClickable(true);
            dialog.setBackgroundColor(Color.parseColor("#" + WallpaperFragment.this.backgroundColor));
            DialerUtils.setRoundedBackground(dialog, WallpaperFragment.this.backgroundColor, "ffffff", WallpaperFragment.this.padding / 5, 0);
            ProgressBar progressBar = new ProgressBar(WallpaperFragment.this.context);
            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(WallpaperFragment.this.screenWidth / 6, WallpaperFragment.this.screenWidth / 6);
            progressParams.addRule(13);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + WallpaperFragment.this.textColor), PorterDuff.Mode.MULTIPLY);
            progressBar.setLayoutParams(progressParams);
            // Both views start from the same layout rule. The spinner moves up by width / 12 (90
            // px) and the message moves down by padding plus width / 12 (108 px), which separates
            // them vertically.
            progressBar.setY((-((float) WallpaperFragment.this.screenWidth)) / 12.0f);
            dialog.addView(progressBar);
            TextView message = new TextView(WallpaperFragment.this.context);
            RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(-1, -2);
            messageParams.addRule(13);
            message.setLayoutParams(messageParams);
            message.setText(WallpaperFragment.this.context.getResources().getString(R.string.applying_wallpaper));
            DialerUtils.styleText(message, 16, 0, WallpaperFragment.this.textColor, (Typeface) null, 1);
            message.setGravity(17);
            message.setY(((float) WallpaperFragment.this.padding) + (((float) WallpaperFragment.this.screenWidth) / 12.0f));
            dialog.addView(message);
            overlayView.addView(dialog);
        }
    }
}
