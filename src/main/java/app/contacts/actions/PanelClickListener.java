/*
 * Three click actions exposed as shared instances and chosen by kind: hide AppState.panelView,
 * delete the last dialed digit, or hide AppState.dialogLayout.
 */
package app.contacts.actions;

import android.text.Editable;
import android.view.View;

import app.dialer.ui.DialerUtils;
import state.AppState;

import com.lw.hitechdialer.ContactDetailsActivity;

import java.util.Objects;

public final class PanelClickListener implements View.OnClickListener {

  /**
   * This shared instance is also attached to the No button of the delete confirmation overlay.
   */
  public static final PanelClickListener HIDE_CALL_PANEL =
      new PanelClickListener(/* kind= */ 0);

  public static final PanelClickListener BACKSPACE =
      new PanelClickListener(/* kind= */ 1);

  public static final PanelClickListener HIDE_FAVORITE_PANEL =
      new PanelClickListener(/* kind= */ 2);

  public final int kind;

  public PanelClickListener(int kind) {this.kind = kind;}

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      // kind 0 hides panelView; a null or already hidden panel is ignored.
      case 0: {
        int defaultValue = ContactDetailsActivity.DEFAULT_VALUE;

        View panel = AppState.panelView;
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
          AppState.panelView.setVisibility(View.GONE);
        }
        break;
      }

      case 1: {
        // Reads app.dialer.ui.DialerUtils.dialInput, which must be non-null when this runs.
        Editable text = DialerUtils.dialInput.getText();
        Objects.requireNonNull(text);
        String dialNumber = text.toString();
        // For example, "5551234" becomes "555123". An empty field is left unchanged, so substring
        // never receives an end index of -1.
        if (dialNumber.length() >= 1) {
          DialerUtils.dialInput.setText(dialNumber.substring(0, dialNumber.length() - 1));
        }
        break;
      }

      // kind 2 and any other value end up here.
      default: {
        View panel = AppState.dialogLayout;
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
          AppState.dialogLayout.setVisibility(View.GONE);
        }
        break;
      }
    }
  }
}
