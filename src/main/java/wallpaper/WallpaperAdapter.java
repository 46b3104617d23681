/*
 * Shows numbered wallpapers as grid cells, each with a thumbnail and a label, and opens a
 * wallpaper fragment when a cell is tapped. Cells are built in code with sizes taken as
 * percentages of the dimensions passed to the constructor. Binding looks the thumbnail up in the
 * shared WallpaperCache by a key built from the wallpaper number. On a miss it shows a placeholder
 * and starts a WallpaperLoadTask for that key. Binding stores the number on the cell as a view
 * tag, and the holder's click handler reads it back to build the fragment's arguments.
 */
package wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechdialer.R;

import app.dialer.ui2.DialerUtils;
import common.WallpaperCache;
import common.WallpaperLoadTask;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the wallpaper picker grid.
 * Each item shows a thumbnail and a label; tapping an
 * item opens the apply-wallpaper screen.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter
{
    /**
     * Wallpaper numbers in display order; an adapter position indexes this list, and the item
     * count is its size.
     */
    public final ArrayList<Integer> wallpapers;
    public final Context context;
    public final Activity activity;
    /**
     * Holds the screen width passed in; every cell, image and padding size is a percentage of this
     * or of itemHeight.
     */
    public final int itemWidth;
    public final String themeColor;
    public final int itemHeight;
    public final String fontColor;
    public final int textStyle;
    public final Typeface typeface;
    public final WallpaperCache cache;

    public WallpaperAdapter(final Context context, final Activity activity,
                            final ArrayList<Integer> wallpapers,
                            final int screenWidth, final int screenHeight,
                            final String themeColor, final String fontColor,
                            final int textStyle, final Typeface typeface)
    {
        this.context = context;
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.itemWidth = screenWidth;
        this.itemHeight = screenHeight;
        this.fontColor = fontColor;
        this.themeColor = themeColor;
        this.textStyle = textStyle;
        this.typeface = typeface;
        // preload runs on each adapter construction, before any cell is bound.
        this.cache = WallpaperCache.getInstance();
        this.cache.preload();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final LinearLayout root = new LinearLayout(this.context);
        // Cell is 33% of width by 35% of height; on a 1080x1920 screen integer division gives
        // 356x672.
        root.setLayoutParams(new LinearLayout.LayoutParams(
                this.itemWidth * 33 / 100, this.itemHeight * 35 / 100));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        final ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                this.itemWidth * 30 / 100, this.itemHeight * 30 / 100));
        // Child order is relied on: the holder casts child 0 to ImageView and child 1 to TextView.
        root.addView(imageView);

        final TextView textView = new TextView(this.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT);
        DialerUtils.styleText(textView, 9, this.textStyle,
                this.fontColor, this.typeface, Typeface.NORMAL);
        // Left padding is 2% of width and top padding 1% of width, so 1080 gives 21 and 10 pixels.
        textView.setPadding(this.itemWidth * 2 / 100, this.itemWidth * 1 / 100, 0, 0);
        root.addView(textView);

        return new WallpaperViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        // The holder's own position is read and checked against -1 and the list size, so a cell
        // that is detached or past the end is left unbound.
        final int adapterPosition = viewHolder.getAdapterPosition();

        if (this.wallpapers != null && adapterPosition >= 0 && adapterPosition < this.wallpapers.size())
        {
            // The same key is used for the cache lookup and for the load task; wallpaper 7 gives
            // "7_wallpaper".
            final String key = this.wallpapers.get(adapterPosition) + "_wallpaper";
            final Bitmap cached = key != null ? this.cache.bitmaps.get(key) : null;
            if (cached != null)
            {
                viewHolder.thumbnail.setImageBitmap(cached);
            }
            else
            {
                // Placeholder shown until a bitmap is available; every bind that misses the cache
                // starts another task.
                viewHolder.thumbnail.setImageResource(R.drawable.ic_loading);
                // Requested decode size is 28% of each dimension, smaller than the 30% image view:
                // 1080x1920 gives 302x537.
                final int reqWidth = this.itemWidth * 28 / 100;
                final int reqHeight = this.itemHeight * 28 / 100;
                new WallpaperLoadTask(this, reqWidth, reqHeight,
                        this.context, this.activity, this.themeColor)
                        .execute(key);
            }

            final String name = this.context.getResources().getString(R.string.wallpaper)
                    + " " + this.wallpapers.get(adapterPosition);
            viewHolder.label.setText(name);
            // These tags are what onClick reads; the number is stored as an Integer, which the
            // cast there depends on.
            viewHolder.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, this.wallpapers.get(adapterPosition));
            viewHolder.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
        }
    }

    @Override
    public int getItemCount()
    {
        return this.wallpapers.size();
    }

    /** View holder for a single wallpaper grid cell. */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView thumbnail;
        public TextView label;

        public WallpaperViewHolder(final LinearLayout root)
        {
            super(root);
            // These casts depend on the child order set up in onCreateViewHolder.
            this.thumbnail = (ImageView) root.getChildAt(0);
            this.label = (TextView) root.getChildAt(1);
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v)
        {
            // Reads the tags written during binding, so it relies on the cell having been bound
            // first.
            final int wallpaperNumber = (Integer) v.getTag(R.string.TAG_WALLPAPER_NUMBER);
            final String isWallpaperLocked = (String) v.getTag(R.string.TAG_WALLPAPER_LOCKED);

            // The arguments carry a heading string, the wallpaper number, the locked flag and the
            // theme color.
            final Bundle bundle = new Bundle();
            bundle.putString("heading",
                    WallpaperAdapter.this.context.getResources().getString(R.string.apply_wallpaper));
            bundle.putInt("wallpaperNumber", wallpaperNumber);
            bundle.putString("isWallpaperLocked", isWallpaperLocked);
            bundle.putString("themeColor", WallpaperAdapter.this.themeColor);

            final androidx.fragment.app.Fragment fragment = new WallpaperFragment();
            fragment.setArguments(bundle);
            DialerUtils.addFragment(WallpaperAdapter.this.context, fragment);
        }
    }
}
