/*
 * Binds a list of chat messages to rows inflated from inbox_chat_item, one row per list element in
 * list order. Each row shows the message text and its created_at string unchanged, and the row's
 * LinearLayout gravity decides the side. The adapter keeps the caller's list reference rather than
 * a copy, so changing that list without notifying the adapter leaves the rows stale.
 */
package com.quarora.ui.inbox.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarora.R;
import com.quarora.ui.inbox.model.ChatList;

import java.util.ArrayList;

/**
 * One row per chat message: the user's own messages on the right, the provider's on the left.
 */
public class InboxChatAdapter extends RecyclerView.Adapter<InboxChatAdapter.ViewHolder> {
    ArrayList<ChatList> messages;

    public InboxChatAdapter(ArrayList<ChatList> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inbox_chat_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ChatList message = messages.get(position);
        viewHolder.tv_message.setText(message.getMessage());
        viewHolder.tv_time.setText(message.getCreated_at());
        // Only an exact, case-sensitive "user" sender goes to the end side; "provider", null or
        // any other value falls to the start side. Writing the constant first avoids a null
        // dereference when the sender is missing.
        viewHolder.whole_layout.setGravity("user".equals(message.getSender()) ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_message, tv_time;
        LinearLayout whole_layout;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_message = view.findViewById(R.id.tv_message);
            tv_time = view.findViewById(R.id.tv_time);
            whole_layout = view.findViewById(R.id.whole_layout);
        }
    }
}
