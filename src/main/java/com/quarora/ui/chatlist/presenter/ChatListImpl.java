/*
 * Fetches the chat history for the attached view through the API interface bound under the name
 * "auth" and reports the outcome back to that view. attachView both stores the view and injects
 * apiInterface, so getChatList works only after attachView. Each outcome hides progress before
 * passing on its result, whether it is a success, a non-2xx response or a transport failure.
 */
package com.quarora.ui.chatlist.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.inbox.model.ChatHistory;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatListImpl extends BasePresenter<ChatListView> implements ChatListPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ChatListView view) {
        super.attachView(view);
        // Injection happens here rather than at construction, so apiInterface stays null until a
        // view is attached.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getChatList() {
        // Progress is shown before the call goes out, and hidden on every answer.
        getView().showProgress();
        // The request runs asynchronously, and getChatList returns before either callback fires.
        apiInterface.getChatList()
                .enqueue(new Callback<ChatHistory>() {
                    @Override
                    public void onResponse(Call<ChatHistory> call, Response<ChatHistory> response) {
                        // Non-2xx responses reach the view as a failure with the server's reason.
                        if (response.isSuccessful()){
                            getView().hideProgress();
                            getView().getChatHistory(response.body());
                        } else {
                            getView().hideProgress();
                            getView().failure(errorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatHistory> call, Throwable t) {
                        // Transport errors, such as having no connection, arrive here, and the
                        // throwable's message becomes the failure text.
                        getView().hideProgress();
                        getView().failure(t.getMessage());
                    }
                });
    }
}
