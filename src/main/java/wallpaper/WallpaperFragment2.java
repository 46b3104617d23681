/*
 * Builds the wallpaper picker screen in code on top of an inflated layout, and sizes every part
 * from the screen's pixel dimensions. onCreateView reads the theme and font colors from
 * PreferenceStore. It lays out a header with a back icon and a centered title, then a one-pixel
 * divider. It then fills a three-column RecyclerView with a WallpaperAdapter over wallpaper
 * numbers 1 to 116. When the show-ads preference is set, it adds an anchored adaptive banner ad
 * sized to the screen width in density-independent pixels. It stores context, host, dimensions,
 * colors, the root view and the ad view in public fields set during view creation.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;
import com.lw.hitechdialer.util.WrapContentGridLayoutManager;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import common.WallpaperCache;
import app.incall.ui.AppFragment;

import java.util.ArrayList;

public class WallpaperFragment2 extends AppFragment {
    /**
     * These fields are set in onCreateView rather than at construction, so they are empty until
     * the view has been created.
     */
    public Context context;
    public FragmentActivity host;
    public int screenWidth, screenHeight;
    public MainActivity mainActivity;
    public String 	themeColor, fontColor;
    public View view;
    public AdView adView;


    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        context = getContext();
        host = getActivity();
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity)getActivity();

        // Pixel width and height of the display; the header, the icon and the adapter's cells are
        // all derived from them.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Both colors are read on each view creation; fontColor styles the title and the grid
        // labels, and themeColor is passed to the adapter.
        themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        fontColor = PreferenceStore.requireInstance().getString(R.string.pref_font_color);

        view = inflater.inflate(R.layout.activity_wallpaper, container, false);
        LinearLayout main;
        RelativeLayout divider;

        main = view.findViewById(R.id.mainBackFont);
        main.setBackgroundColor(Color.parseColor("#000000"));

        Context currentContext = context;

        int layoutWidth = screenWidth;
        // Header height is one eighth of the width, so a 1080-pixel screen gives a 135-pixel
        // header.
        int layoutHeight = screenWidth / 8;


        LinearLayout headerLayout = view.findViewById(R.id.headerBase);
        LinearLayout.LayoutParams headerParam =
                new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
        headerLayout.setLayoutParams(headerParam);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The back icon is a square as tall as the header, padded by a quarter of that size (135
        // gives 33).
        int backIconDimen = layoutHeight;
        int backIconPadding = backIconDimen / 4;
        ImageView backIcon = new ImageView(currentContext);
        LinearLayout.LayoutParams backIconParam = new LinearLayout.LayoutParams(backIconDimen, backIconDimen);
        backIcon.setLayoutParams(backIconParam);
        backIcon.setPadding(backIconPadding, backIconPadding, backIconPadding, backIconPadding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        headerLayout.addView(backIcon);
        // The close listener is given this fragment so it can act on it when the icon is tapped.
        backIcon.setOnClickListener(new CloseClickListener(this));

        TextView headingText = new TextView(currentContext);
        // Zero width with weight 1 makes the title take all width left after the icon.
        LinearLayout.LayoutParams headingTextParam =
                new LinearLayout.LayoutParams(0, backIconDimen, 1);
        // A right margin equal to the icon width balances the icon on the left, so the centered
        // title sits at the screen's center; at 1080 the title spans 810 pixels.
        headingTextParam.setMargins(0, 0, backIconDimen, 0);
        headingText.setLayoutParams(headingTextParam);
        headingText.setText(currentContext.getResources().getString(R.string.wallpaper));
        DialerUtils.styleText(headingText, 18, Typeface.NORMAL, fontColor, null, Typeface.BOLD);
        headingText.setGravity(Gravity.CENTER);
        headerLayout.addView(headingText);

        divider = view.findViewById(R.id.divider);
        // Full-width divider one pixel tall.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#282828"));

        LinearLayout base = view.findViewById(R.id.base);

        // Numbers 1 to 116 in order; the adapter uses each number both for the label text and for
        // the cache key.
        final ArrayList<Integer> wallpapers = new ArrayList<>();

        wallpapers.add(1);wallpapers.add(2);wallpapers.add(3);wallpapers.add(4);wallpapers.add(5);wallpapers.add(6);wallpapers.add(7);wallpapers.add(8);wallpapers.add(9);wallpapers.add(10);wallpapers.add(11);wallpapers.add(12);
        wallpapers.add(13);wallpapers.add(14);wallpapers.add(15);wallpapers.add(16);wallpapers.add(17);wallpapers.add(18);wallpapers.add(19);wallpapers.add(20);wallpapers.add(21);wallpapers.add(22);wallpapers.add(23);wallpapers.add(24);
        wallpapers.add(25);wallpapers.add(26);wallpapers.add(27);wallpapers.add(28);wallpapers.add(29);wallpapers.add(30);wallpapers.add(31);wallpapers.add(32);wallpapers.add(33);wallpapers.add(34);wallpapers.add(35);wallpapers.add(36);
        wallpapers.add(37);wallpapers.add(38);wallpapers.add(39);wallpapers.add(40);wallpapers.add(41);wallpapers.add(42);wallpapers.add(43);wallpapers.add(44);wallpapers.add(45);wallpapers.add(46);wallpapers.add(47);wallpapers.add(48);
        wallpapers.add(49);wallpapers.add(50);wallpapers.add(51);wallpapers.add(52);wallpapers.add(53);wallpapers.add(54);wallpapers.add(55);wallpapers.add(56);wallpapers.add(57);wallpapers.add(58);wallpapers.add(59);wallpapers.add(60);
        wallpapers.add(61);wallpapers.add(62);wallpapers.add(63);wallpapers.add(64);wallpapers.add(65);wallpapers.add(66);wallpapers.add(67);wallpapers.add(68);wallpapers.add(69);wallpapers.add(70);wallpapers.add(71);wallpapers.add(72);
        wallpapers.add(73);wallpapers.add(74);wallpapers.add(75);wallpapers.add(76);wallpapers.add(77);wallpapers.add(78);wallpapers.add(79);wallpapers.add(80);wallpapers.add(81);wallpapers.add(82);wallpapers.add(83);wallpapers.add(84);
        wallpapers.add(85);wallpapers.add(86);wallpapers.add(87);wallpapers.add(88);wallpapers.add(89);wallpapers.add(90);wallpapers.add(91);wallpapers.add(92);wallpapers.add(93);wallpapers.add(94);wallpapers.add(95);wallpapers.add(96);
        wallpapers.add(97);wallpapers.add(98);wallpapers.add(99);wallpapers.add(100);wallpapers.add(101);wallpapers.add(102);wallpapers.add(103);wallpapers.add(104);wallpapers.add(105);wallpapers.add(106);wallpapers.add(107);wallpapers.add(108);
        wallpapers.add(109);wallpapers.add(110);wallpapers.add(111);wallpapers.add(112);wallpapers.add(113);wallpapers.add(114);wallpapers.add(115);wallpapers.add(116);

        // The cache is preloaded here and again by the adapter's constructor just below.
        WallpaperCache.getInstance().preload();

        RecyclerView recyclerView = new RecyclerView(context, null);
        // Weight 1 on the height lets the grid fill whatever height the base layout leaves after
        // its other children.
        LinearLayout.LayoutParams layoutParamRecycler =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1);
        layoutParamRecycler.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(layoutParamRecycler);
        recyclerView.setHasFixedSize(true);
        base.addView(recyclerView);
        // Three columns fit because each adapter cell is 33% of the screen width, 99% in total.
        LinearLayoutManager recyclerLinearLayoutManager = new WrapContentGridLayoutManager(context,3);
        recyclerLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerLinearLayoutManager);
        // Text style 0 and a null typeface are passed, so the labels use only the font color from
        // preferences.
        WallpaperAdapter adapter = new WallpaperAdapter(context,
                host, wallpapers, screenWidth, screenHeight, themeColor, fontColor, 0,null);
        recyclerView.setAdapter(adapter);

        // The ad view is created and added only when the show-ads preference is true; otherwise
        // adView stays null.
        if(PreferenceStore.requireInstance().getBoolean(R.string.pref_key__show_ads_key)) {
            RelativeLayout advLayout = view.findViewById(R.id.advLayout);

            adView = new AdView(context);
            // A second preference switches between the test ad unit id and the production id.
            if(PreferenceStore.requireInstance().getBoolean(R.string.pref_key__show_test_ads))
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads_test));
            else
                adView.setAdUnitId(context.getResources().getString(R.string.wallpaper_banner_ads));

            advLayout.addView(adView);

            final AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = builder.build();

            Display display = host.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The adaptive banner API takes a width in dp; for example, 1080 pixels at density
            // 2.625 gives 411.
            int adWidth = (int) (widthPixels / density);
            AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            // The size and the unit id are both set before loadAd, which the ad view requires.
            adView.setAdSize(size);
            adView.loadAd(adRequest);
        }

        return view;
    }

}
