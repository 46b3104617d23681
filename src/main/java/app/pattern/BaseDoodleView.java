/*
 * Declares the abstract base for doodle views, which supply selectable color palettes and an
 * update hook.
 */
package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BaseDoodleView extends View {
    public BaseDoodleView(final Context context) {
        super(context);
    }

    public abstract List<String[]> getPossibleColorList();

    public abstract void update();
}
