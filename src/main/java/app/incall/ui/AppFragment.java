/*
 * Empty AndroidX Fragment subclass that adds no state or behavior of its own.
 */
package app.incall.ui;

import androidx.fragment.app.Fragment;

public class AppFragment extends Fragment {
}
