package com.quarora.base;

/**
 * Holds the attached view for every presenter. getView() throws when no view is attached.
 */
public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        if (view == null) {
            throw new ViewInteractorNotAttachedException();
        }
        return view;
    }
}
