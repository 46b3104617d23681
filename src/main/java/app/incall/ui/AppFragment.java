package app.incall.ui;

import androidx.fragment.app.l_2;

/**
 * Declares no members and behaves exactly as its superclass.
 */
public class AppFragment extends l_2 {
}
