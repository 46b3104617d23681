/*
 * Maps a wallpaper number to a new pattern view and switches that view to a software layer before
 * returning it. createWallpaper is the entry point. build holds the number switch and passes the
 * context, size, colour choice and touch flag on to the chosen view's constructor. Each call makes
 * a new view, and nothing is cached between calls.
 */
package wallpapers;

import android.content.Context;
import android.view.View;

import app.pattern.*;

/**
 * Builds the wallpaper view for a wallpaper number, 1 to 116. Numbers 96 to 116 show the views of
 * 1 to 21 again. colorIndex -1 with a colour (six hex digits) draws in that colour; otherwise the
 * view's own colour list is used.
 */
public final class WallpaperFactory {

    /**
     * Builds the view first, so an unknown number throws before any layer type is set. On success
     * the caller gets the view already set to software drawing.
     */
    public static BaseDoodleView createWallpaper(int number, Context context, int width, int height, String color, int colorIndex, boolean touch) {
        BaseDoodleView view = build(number, context, width, height, color, colorIndex, touch);
        // Blur mask filters are drawn only in software (hardware drawing ignores them before API 28).
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return view;
    }

    /**
     * Package-private and sets no layer type, so callers outside the package get the software
     * layer only through createWallpaper.
     */
    static BaseDoodleView build(int number, Context context, int width, int height, String color, int colorIndex, boolean touch) {
        // Every case returns, so no case falls through into the next view. For example, 100
        // matches the label shared with 5 and builds a BlurCircleView with the touch flag.
        switch (number) {
            // Two labels on one case give 96 the same class and the same arguments as 1; the pairs
            // run in step up to 21 and 116.
            case 1: case 96:
                return new ArcPatternView(context, width, height, colorIndex, color);
            // Numbers 1 to 3 use constructors without the touch flag, so touch goes unused for
            // them.
            case 2: case 97:
                return new ArcWaveWallpaper(context, width, height, colorIndex, color);
            case 3: case 98:
                return new BinaryArtView(context, width, height, colorIndex, color);
            // From 4 to 11 each constructor takes the touch flag as its last argument.
            case 4: case 99:
                return new BinaryGlyphView(context, width, height, colorIndex, color, touch);
            case 5: case 100:
                return new BlurCircleView(context, width, height, colorIndex, color, touch);
            case 6: case 101:
                return new BlurGemView(context, width, height, colorIndex, color, touch);
            case 7: case 102:
                return new BlurLinesIcon(context, width, height, colorIndex, color, touch);
            case 8: case 103:
                return new BlurOutlineView(context, width, height, colorIndex, color, touch);
            case 9: case 104:
                return new BlurPatternView(context, width, height, colorIndex, color, touch);
            case 10: case 105:
                return new BlurSpinnerView(context, width, height, colorIndex, color, touch);
            case 11: case 106:
                return new BubbleWallpaper(context, width, height, colorIndex, color, touch);
            // BurstView takes no touch flag, unlike its neighbours on either side.
            case 12: case 107:
                return new BurstView(context, width, height, colorIndex, color);
            case 13: case 108:
                return new CircleRingPatternView(context, width, height, colorIndex, color, touch);
            case 14: case 109:
                return new CodeRainBackground(context, width, height, colorIndex, color, touch);
            case 15: case 110:
                return new ColorBadgeView(context, width, height, colorIndex, color, touch);
            case 16: case 111:
                return new ColorIconView(context, width, height, colorIndex, color, touch);
            // Numbers 17 to 20 take no touch flag, and 21 takes it again.
            case 17: case 112:
                return new CubeGridView(context, width, height, colorIndex, color);
            case 18: case 113:
                return new DashArcView(context, width, height, colorIndex, color);
            case 19: case 114:
                return new DashLinesView(context, width, height, colorIndex, color);
            case 20: case 115:
                return new DecorativeBackgroundView(context, width, height, colorIndex, color);
            case 21: case 116:
                return new DecorativeView(context, width, height, colorIndex, color, touch);
            // From 22 on, each case has a single label, because the repeat range ends at 21.
            case 22:
                return new DialView(context, width, height, colorIndex, color);
            case 23:
                return new DiamondPatternView(context, width, height, colorIndex, color);
            case 24:
                return new DoodleView(context, width, height, colorIndex, color, touch);
            case 25:
                return new DotGridView(context, width, height, colorIndex, color);
            case 26:
                return new FaceIconView(context, width, height, colorIndex, color, touch);
            case 27:
                return new FlareWallpaperView(context, width, height, colorIndex, color, touch);
            case 28:
                return new GlowGridView(context, width, height, colorIndex, color, touch);
            case 29:
                return new GradientHexView(context, width, height, colorIndex, color);
            case 30:
                return new GridFrameIcon(context, width, height, colorIndex, color, touch);
            case 31:
                return new GridGlowView(context, width, height, colorIndex, color);
            case 32:
                return new GridLinesView(context, width, height, colorIndex, color);
            case 33:
                return new GridPatternView(context, width, height, colorIndex, color, touch);
            // GridView takes the touch flag, while GridView2 in the next case does not.
            case 34:
                return new GridView(context, width, height, colorIndex, color, touch);
            case 35:
                return new GridView2(context, width, height, colorIndex, color);
            case 36:
                return new HexDigitFaceView(context, width, height, colorIndex, color, touch);
            // HexGridWallpaper is given the width but no height.
            case 37:
                return new HexGridWallpaper(context, width, colorIndex, color);
            case 38:
                return new HexagonPatternView(context, width, height, colorIndex, color, touch);
            case 39:
                return new HexagonView(context, width, height, colorIndex, color);
            case 40:
                return new InkSketchView(context, width, height, colorIndex, color);
            case 41:
                return new LineArtPattern(context, width, height, colorIndex, color);
            case 42:
                return new LineWallpaperView(context, width, height, colorIndex, color);
            case 43:
                return new LogoView(context, width, height, colorIndex, color);
            case 44:
                return new MatrixRainView(context, width, height, colorIndex, color, touch);
            case 45:
                return new MeanderPatternView(context, width, height, colorIndex, color, touch);
            // MeshWallpaper is also built from the width alone, with no height and no touch flag.
            case 46:
                return new MeshWallpaper(context, width, colorIndex, color);
            case 47:
                return new MosaicIconView(context, width, height, colorIndex, color);
            case 48:
                return new NeonWallpaperView(context, width, height, colorIndex, color, touch);
            case 49:
                return new OrnamentView(context, width, height, colorIndex, color);
            case 50:
                return new PathPatternView(context, width, height, colorIndex, color);
            case 51:
                return new PathWallpaper(context, width, height, colorIndex, color);
            // PatternGridView gets the width and the touch flag but no height.
            case 52:
                return new PatternGridView(context, width, colorIndex, color, touch);
            case 53:
                return new PatternIconView(context, width, height, colorIndex, color);
            // Of the four PatternIconView cases, only 54 passes the touch flag.
            case 54:
                return new PatternIconView2(context, width, height, colorIndex, color, touch);
            case 55:
                return new PatternIconView3(context, width, height, colorIndex, color);
            case 56:
                return new PatternIconView4(context, width, height, colorIndex, color);
            case 57:
                return new PatternView(context, width, height, colorIndex, color);
            case 58:
                return new PatternView2(context, width, height, colorIndex, color);
            case 59:
                return new PatternView3(context, width, height, colorIndex, color, touch);
            case 60:
                return new RadialLinesView(context, width, height, colorIndex, color);
            case 61:
                return new RadialLinesWallpaper(context, width, height, colorIndex, color);
            case 62:
                return new RandomDotsWallpaper(context, width, height, colorIndex, color);
            case 63:
                return new RingIconView(context, width, height, colorIndex, color, touch);
            case 64:
                return new RingPatternView(context, width, height, colorIndex, color);
            case 65:
                return new RingPulseView(context, width, height, colorIndex, color);
            case 66:
                return new RingWallpaper(context, width, height, colorIndex, color);
            case 67:
                return new RippleBackground(context, width, height, colorIndex, color);
            case 68:
                return new RippleCircleView(context, width, height, colorIndex, color, touch);
            // RotatedShapeView takes touch; the two star and grid views after it do not.
            case 69:
                return new RotatedShapeView(context, width, height, colorIndex, color, touch);
            case 70:
                return new RotatingStarView(context, width, height, colorIndex, color);
            case 71:
                return new RoundedGridView(context, width, height, colorIndex, color);
            // Case 72 is built like the other views in this switch, with size, colour and touch
            // arguments.
            case 72:
                return new SetupViewFactory(context, width, height, colorIndex, color, touch);
            case 73:
                return new ShadowShapeView(context, width, height, colorIndex, color);
            case 74:
                return new SlashBackground(context, width, height, colorIndex, color, touch);
            // SolidColorView is the only view here given neither width nor height, just the colour
            // index and colour.
            case 75:
                return new SolidColorView(context, colorIndex, color);
            case 76:
                return new SparkleView(context, width, height, colorIndex, color, touch);
            case 77:
                return new SparkleView2(context, width, height, colorIndex, color, touch);
            case 78:
                return new SpiralLinesView(context, width, height, colorIndex, color, touch);
            case 79:
                return new SpokeDialView(context, width, height, colorIndex, color, touch);
            case 80:
                return new SpokeRingView(context, width, height, colorIndex, color, touch);
            case 81:
                return new StarBurstView(context, width, height, colorIndex, color);
            case 82:
                return new StarRingView(context, width, height, colorIndex, color);
            case 83:
                return new StarShapeView(context, width, height, colorIndex, color, touch);
            case 84:
                return new StrokePatternView(context, width, height, colorIndex, color);
            case 85:
                return new TargetPatternView(context, width, height, colorIndex, color);
            case 86:
                return new ThemePreviewView(context, width, height, colorIndex, color, touch);
            case 87:
                return new TilePatternView(context, width, height, colorIndex, color, touch);
            case 88:
                return new TilePatternView2(context, width, height, colorIndex, color);
            // TilePatternView3 gets the width only, while its two neighbours also get the height.
            case 89:
                return new TilePatternView3(context, width, colorIndex, color);
            case 90:
                return new TriangleGridView(context, width, height, colorIndex, color, touch);
            case 91:
                return new VehicleIcon(context, width, height, colorIndex, color, touch);
            case 92:
                return new WallpaperView(context, width, height, colorIndex, color, touch);
            case 93:
                return new WallpaperView2(context, width, height, colorIndex, color);
            case 94:
                return new WaveStrokeView(context, width, height, colorIndex, color);
            // Number 95 is the last distinct view, so 96 starts the repeats.
            case 95:
                return new ZigzagPatternView(context, width, height, colorIndex, color);
            // 0, negative numbers and 117 upward land here; for example, 117 throws "No wallpaper
            // 117" and no view is built.
            default:
                throw new IllegalArgumentException("No wallpaper " + number);
        }
    }
}
