/*
 * Supplies one shared click listener instance, NO_OP, whose onClick does nothing.
 */
package contacts.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener NO_OP = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
