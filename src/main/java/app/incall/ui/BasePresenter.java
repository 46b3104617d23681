package app.incall.ui;

import android.os.Bundle;

/**
 * @param <U> the screen this presenter drives; set between onUiReady and onDestroyView.
 */
public abstract class BasePresenter<U extends MvpView> {
    public U view;

    public void onUiReady(U ui) {
        view = ui;
    }

    public void onUiUnready(U ui) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
