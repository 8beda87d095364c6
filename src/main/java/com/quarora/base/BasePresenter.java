package com.quarora.base;

import com.google.gson.Gson;
import com.quarora.api.APIError;

import retrofit2.Response;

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

    /**
     * The server's reason for a refused call: the "error" field of its body, else the HTTP reason.
     */
    protected String errorMessage(Response<?> response) {
        try {
            return new Gson().fromJson(response.errorBody().charStream(), APIError.class).getError();
        } catch (Exception e) {
            return response.message();
        }
    }
}
