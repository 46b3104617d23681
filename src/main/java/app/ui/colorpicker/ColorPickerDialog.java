/*
 * Builds its layout in code: a swatch, then one seek bar per HSV channel. Each bar writes its
 * value into the shared hsv array and repaints the swatch from it. OK reads the same array, so the
 * chosen colour is whatever the bars last set. The constructor only creates the dialog, and the
 * caller has to show it.
 */
package app.ui.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lw.hitechdialer.R;

/**
 * Colour picker dialog: a preview swatch above hue, saturation and brightness bars. OK hands the
 * colour to the callback; Cancel, back or a tap outside calls onCancel.
 */
public final class ColorPickerDialog {

    public interface ColorPickerCallback {
        void onColorSelected(int color);

        void onCancel();
    }

    public final AlertDialog dialog;
    // Hue in degrees, saturation and brightness from 0 to 1.
    public final float[] hsv = {0f, 1f, 1f};

    public ColorPickerDialog(Context context, ColorPickerCallback callback) {
        // Padding is a twentieth of the screen width, and the swatch is three paddings tall; a
        // 1080 px screen gives 54 px padding and a 162 px swatch.
        int padding = context.getResources().getDisplayMetrics().widthPixels / 20;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        View preview = new View(context);
        preview.setLayoutParams(new LinearLayout.LayoutParams(-1, padding * 3));
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        layout.addView(preview);

        int[] maxValues = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(maxValues[i]);
            // The starting positions match the starting hsv values: hue 0, and saturation and
            // brightness at 100, which is 1.0.
            bar.setProgress(i == 0 ? 0 : 100);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Hue takes the progress directly in degrees from 0 to 360; the other two
                    // channels are scaled to 0 to 1, so progress 40 gives 0.4.
                    hsv[channel] = channel == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }

        // The Cancel button calls cancel() rather than dismiss(), so the cancel listener fires and
        // onCallback's onCancel runs for the button too.
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(R.string.ok, (d, which) -> callback.onColorSelected(Color.HSVToColor(hsv)))
                .setNegativeButton(R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
    }
}
