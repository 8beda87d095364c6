/*
 * Shows the user's chat list. On view creation it binds the views, injects and attaches the
 * presenter, and requests the list at once. The presenter answers through the view interface in
 * one of two ways: a history that switches between the list and the empty-state layout, or a
 * failure message shown as a snackbar. The presenter must be injected and attached before the
 * request goes out, so the calls in onCreateView must stay in this order.
 */
package com.quarora.ui.chatlist;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.chatlist.adapter.ChatListApdater;
import com.quarora.ui.chatlist.presenter.ChatListPresenter;
import com.quarora.ui.chatlist.presenter.ChatListView;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.inbox.model.ChatHistory;

import javax.inject.Inject;

public class ChatFragment extends Fragment implements ChatListView {

    @Inject
    ChatListPresenter presenter;
    Activity activity;
    Unbinder unbinder;
    @BindView(R.id.rv_chat_list)
    ShimmerRecyclerView rvChatList;
    @BindView(R.id.no_chat_found)
    LinearLayout noChatFound;
    private ChatListApdater adapter;
    ProgressDialog progressUtils;

    public ChatFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding fills rvChatList and noChatFound from the inflated layout, and both answer
        // callbacks below rely on them.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();

        // Injection sets presenter, and attachView on the next line would hit a null field without
        // it.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressUtils = new ProgressDialog(activity);
        // Because the request is made here, each new view of the fragment loads the list again.
        callListApi();
        return view;
    }

    private void callListApi() {
        presenter.getChatList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getChatHistory(ChatHistory chatHistory) {
        // The list shows only when success is exactly the string "true" and at least one detail
        // exists. A "true" with zero details, or any other success value, shows the empty state
        // instead.
        if (chatHistory.getSuccess().equals("true") && chatHistory.getDetails().size()>0){
            rvChatList.setVisibility(View.VISIBLE);
            noChatFound.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvChatList.setLayoutManager(layoutManager);
            // Each successful answer builds a fresh layout manager and adapter over the returned
            // details, replacing whatever the list held before.
            adapter = new ChatListApdater(this, chatHistory.getDetails());
            rvChatList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            rvChatList.setVisibility(View.GONE);
            noChatFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failure(String message) {
        // The message is anchored to the list view, so it appears even when the list itself is
        // hidden.
        Global.snack_bar(rvChatList, message, Snackbar.LENGTH_LONG, activity, "unknown");
    }
}
