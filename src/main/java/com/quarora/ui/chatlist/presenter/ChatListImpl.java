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

/**
 * Fetches the chat list and passes it to the attached view.
 */
public class ChatListImpl extends BasePresenter<ChatListView> implements ChatListPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ChatListView view) {
        super.attachView(view);
        // Injection repeats on every attach, replacing apiInterface each time.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getChatList() {
        // Progress is shown before the call goes out. hideProgress is called only in the
        // successful-response branch.
        getView().showProgress();
        apiInterface.getChatList()
                .enqueue(new Callback<ChatHistory>() {
                    @Override
                    public void onResponse(Call<ChatHistory> call, Response<ChatHistory> response) {
                        // Non-2xx responses reach neither hideProgress nor getChatHistory.
                        if (response.isSuccessful()){
                            getView().hideProgress();
                            getView().getChatHistory(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatHistory> call, Throwable t) {

                    }
                });
    }
}
