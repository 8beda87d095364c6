/*
 * Presenter that loads a request's chat history for the inbox screen. attachView stores the view
 * and fills apiInterface from the app component. getChatList then calls the API asynchronously and
 * reports back to the view. attachView must run first, because getChatList needs both the field
 * and getView.
 */
package com.quarora.ui.inbox.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.inbox.model.ChatHistory;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxImpl extends BasePresenter<InboxView> implements InboxPresenter
{
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(InboxView view) {
        super.attachView(view);
        // Injection comes after super.attachView, so apiInterface is set before any getChatList
        // call. The "auth" name selects which ApiInterface binding is supplied.
        DaggerAppComponent.create().inject(this);
    }


    @Override
    public void getChatList(String requestId, String serviceType) {
        getView().showProgress();
        apiInterface.getChat(requestId,serviceType).enqueue(new Callback<ChatHistory>() {
            @Override
            public void onResponse(Call<ChatHistory> call, Response<ChatHistory> response) {
                if (response.isSuccessful())
                {
                    getView().hideProgress();
                    // Only a success value equal to the string "true" passes the history to the
                    // view. Any other value just leaves the spinner hidden and shows nothing.
                    if (response.body().getSuccess().equals("true"))
                    {
                        getView().showHistoryChat(response.body());
                    }
                }
                else
                {
                    getView().hideProgress();
                }
            }

            @Override
            public void onFailure(Call<ChatHistory> call, Throwable t) {
                    getView().hideProgress();
            }
        });
    }
}
