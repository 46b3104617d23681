/*
 * Base Fragment that owns a presenter and forwards lifecycle events to it. The presenter restores
 * state in onCreate, receives getMvpView() in onActivityCreated and onDestroyView, and saves state
 * in onSaveInstanceState. The fragment's hidden flag goes into the same Bundle, so a fragment that
 * was hidden is hidden again after recreation.
 */
package app.incall.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * @param <T> see {@code T} in {@link BasePresenter};
 * @param <U> see {@code U} in {@link BasePresenter};
 */
public abstract class PresenterFragment<T extends BasePresenter<U>, U extends MvpView> extends Fragment {
    /**
     * createPresenter() runs while the base class is being constructed, before a subclass's field
     * initializers and constructor body, so it cannot rely on subclass fields.
     */
    public T presenter = createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenter.onRestoreInstanceState(savedInstanceState);
            if (savedInstanceState.getBoolean("key_fragment_hidden")) {
                getFragmentManager().beginTransaction().hide(this).commit();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onUiReady(getMvpView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onUiUnready(getMvpView());
        // Dropping the view after onUiUnready keeps the presenter from holding on to the destroyed
        // view.
        presenter.view = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
        outState.putBoolean("key_fragment_hidden", isHidden());
    }

    @Override
    public final void onAttach(Activity activity) {
        // The host activity must implement FragmentAttachListener, or the cast below throws
        // ClassCastException.
        super.onAttach(activity);
        ((FragmentAttachListener) activity).onFragmentAttached(this);
    }

    public abstract U getMvpView();

    public abstract T createPresenter();
}
