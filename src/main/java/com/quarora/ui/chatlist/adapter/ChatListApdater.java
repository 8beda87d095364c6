/*
 * Renders each chat entry as a row with provider picture, prefixed order id, provider name and a
 * service label, and opens the inbox when a row is tapped. Rows read straight from the list
 * ChatFragment passes in, and the fragment's activity supplies preference access. A tap stores the
 * chosen chat's provider picture, request id and provider name in preferences. It then starts
 * InboxActivity with the chat type as an extra.
 */
package com.quarora.ui.chatlist.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.chatlist.ChatFragment;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.inbox.model.ChatList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatListApdater extends RecyclerView.Adapter<ChatListApdater.ViewHolder> {
    /**
     * The adapter holds this list as given, and both the item count and each row read from it
     * directly.
     */
    ArrayList<ChatList> chatLists;
    ChatFragment chatFragment;

    public ChatListApdater(ChatFragment chatFragment, ArrayList<ChatList> chatLists) {
        this.chatFragment = chatFragment;
        this.chatLists = chatLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // Rows are inflated against the parent without attaching, so the RecyclerView adds them
        // itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Exceptions thrown while starting the image load are printed and swallowed, so the text
        // fields below are still filled.
        try {
            // The picture URL is the image base from Global followed by the entry's provider_image
            // path.
            Picasso.get().load(Global.IMG_URL + chatLists.get(position).getProvider_image())
                    .into(viewHolder.img_profile);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shown order id is the ORDER_PREFIX preference string followed by the request id.
        // With a stored prefix of "ORD" and request id "15", the row reads "ORD15".
        viewHolder.tv_order_id.setText(PrefConnect.readString(chatFragment.getActivity(),"ORDER_PREFIX","")+chatLists.get(position).getRequest_id());
        viewHolder.tv_provider_name.setText(chatLists.get(position).getProvider_name());

        // Type codes "1" through "7" each pick a fixed label, and any other code leaves the label
        // text as it was.
        if (chatLists.get(position).getType().equals("1")){
            viewHolder.tv_service_type.setText("HALO FOOD");
        }else if (chatLists.get(position).getType().equals("2")){
            viewHolder.tv_service_type.setText("HALO GROCERY");
        }else if (chatLists.get(position).getType().equals("3")){
            viewHolder.tv_service_type.setText("HALO HANDYMAN");
        }else if (chatLists.get(position).getType().equals("4")){
            viewHolder.tv_service_type.setText("HALO TAXI");
        }else if (chatLists.get(position).getType().equals("5")){
            viewHolder.tv_service_type.setText("HALO COURIER");
        }else if (chatLists.get(position).getType().equals("6")){
            viewHolder.tv_service_type.setText("HALO CARGO");
        }else if (chatLists.get(position).getType().equals("7")){
            viewHolder.tv_service_type.setText("HALO MOTO");
        }

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen chat's picture, request id and provider name go to preferences under
                // these keys, while the type travels in the intent extra FROM_WHICH_TYPE.
                PrefConnect.writeString(chatFragment.getActivity(), "PROVIDER_IMG", chatLists.get(position).getProvider_image());
                PrefConnect.writeString(chatFragment.getActivity(), "CURRNTRQID", chatLists.get(position).getRequest_id());
                PrefConnect.writeString(chatFragment.getActivity(), "PROVIDER_NAME", chatLists.get(position).getProvider_name());

                Intent intent = new Intent(chatFragment.getActivity(), InboxActivity.class);
                intent.putExtra("FROM_WHICH_TYPE", chatLists.get(position).getType());
                chatFragment.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chatLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img_profile;
        AppCompatTextView tv_order_id, tv_service_type, tv_provider_name;
        LinearLayout linearLayout;

        /**
         * Views are looked up once per holder, so binding only sets content on cached references.
         */
        public ViewHolder(@NonNull View view) {
            super(view);

            img_profile = (CircleImageView) view.findViewById(R.id.img_profile);
            tv_order_id = (AppCompatTextView) view.findViewById(R.id.tv_order_id);
            tv_service_type = (AppCompatTextView) view.findViewById(R.id.tv_service_type);
            tv_provider_name = (AppCompatTextView) view.findViewById(R.id.tv_provider_name);

            linearLayout = (LinearLayout) view.findViewById(R.id.whole_layout);

        }
    }

}
