package app.incall.ui;

/**
 * A screen a {@link BasePresenter} drives.
 */
public interface MvpView {
}
