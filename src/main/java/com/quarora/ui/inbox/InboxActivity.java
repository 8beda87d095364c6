/*
 * Builds the chat screen from stored preferences and shows the chat returned by the presenter.
 * onCreate injects and attaches the presenter first, fills the header with provider name, order id
 * and image, resolves the service type, then calls getChatList. The presenter later calls back
 * into showProgress, hideProgress and showHistoryChat. The RecyclerView and the empty-state text
 * switch visibility so that only one of them shows.
 */
package com.quarora.ui.inbox;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.inbox.adapter.InboxChatAdapter;
import com.quarora.ui.inbox.model.ChatHistory;
import com.quarora.ui.inbox.presenter.InboxPresenter;
import com.quarora.ui.inbox.presenter.InboxView;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

/**
 * Chat history of one order (pref CURRNTRQID) with its provider. The service type comes from the
 * chat list's FROM_WHICH_TYPE extra, or from pref SERVICE_TYPE when opened from the ride screen.
 */
public class InboxActivity extends AppCompatActivity implements InboxView {

    @Inject
    InboxPresenter presenter;
    ProgressDialog progressDialog;
    RecyclerView rvChat;
    AppCompatTextView tvNoChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        // Injection must come before attachView; until then presenter is null and the next call
        // would throw.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressDialog = new ProgressDialog(this);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> finish());
        rvChat = findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        tvNoChat = findViewById(R.id.tv_no_chat);

        // The same requestId builds the visible order id and is sent to getChatList, so both refer
        // to one order; with ORDER_PREFIX "ORD" and id "57" the header reads "ORD57".
        String requestId = PrefConnect.readString(this, "CURRNTRQID", "");
        ((AppCompatTextView) findViewById(R.id.tv_provider_name)).setText(PrefConnect.readString(this, "PROVIDER_NAME", ""));
        ((AppCompatTextView) findViewById(R.id.tv_order_id)).setText(PrefConnect.readString(this, "ORDER_PREFIX", "") + requestId);
        String image = PrefConnect.readString(this, "PROVIDER_IMG", "");
        // An empty image name skips Picasso entirely and leaves the view as laid out; exceptions
        // thrown while starting the load are caught and printed, so onCreate continues.
        if (!image.isEmpty()) {
            try {
                Picasso.get().load(Global.IMG_URL + image).placeholder(R.drawable.default_profile)
                        .into((CircleImageView) findViewById(R.id.img_provider));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String serviceType = getIntent().getStringExtra("FROM_WHICH_TYPE");
        // getStringExtra returns null when the extra is absent, which triggers the fallback to the
        // stored service type; an empty-string extra is kept as is.
        if (serviceType == null) {
            serviceType = PrefConnect.readString(this, "SERVICE_TYPE", "");
        }
        presenter.getChatList(requestId, serviceType);
    }

    @Override
    public void showHistoryChat(ChatHistory chatList) {
        // A null or empty details list shows the no-chat text instead of the list. Otherwise a new
        // adapter replaces any previous one and the list jumps to the last message; for example,
        // with 12 messages it scrolls to position 11.
        if (chatList.getDetails() != null && chatList.getDetails().size() > 0) {
            tvNoChat.setVisibility(View.GONE);
            rvChat.setVisibility(View.VISIBLE);
            rvChat.setAdapter(new InboxChatAdapter(chatList.getDetails()));
            rvChat.scrollToPosition(chatList.getDetails().size() - 1);
        } else {
            rvChat.setVisibility(View.GONE);
            tvNoChat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }
}
