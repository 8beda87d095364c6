/*
 * Binds each entry of the order list to a row of the restaurant item layout, showing name,
 * description, currency-prefixed price, quantity and image. For every row it queries the local
 * cart table by item id: a match shows the quantity stepper, no match shows the add button
 * instead. A plus tap, or a minus tap above quantity 1, is passed to the activity's
 * getIncDecCartDetails with the new quantity and an action code. A minus tap at quantity 1 deletes
 * the item's cart rows here, refreshes the list and calls the activity's removeDb. The adapter
 * keeps the same list reference it was given, so the activity's later changes show after a notify.
 */
package com.quarora.ui.confirmationfood.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.confirmationfood.ConfirmationDetailsActivity;
import com.quarora.ui.restarantdetails.localdb.CartDetails;
import com.quarora.ui.restarantdetails.localdb.CartDetailsDao;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationFoodAdapter extends RecyclerView.Adapter<ConfirmationFoodAdapter.ViewHolder> {


    /**
     * Supplies the preference context, the resources for the placeholder image and the cart
     * callbacks that the tap handlers call.
     */
    ConfirmationDetailsActivity confirmationDetailsActivity;
    /**
     * Indexed by adapter position; every displayed value and every value sent on a tap is read
     * from here, not from the cart table.
     */
    List<CartDetails> finalOrderItems;
    int count = 0;

    /**
     * A null list throws here, because its size is logged at once.
     */
    public ConfirmationFoodAdapter(ConfirmationDetailsActivity confirmationDetailsActivity, List<CartDetails> finalOrderItems)
    {
        this.confirmationDetailsActivity=confirmationDetailsActivity;
        this.finalOrderItems = finalOrderItems;
        Log.e("Debug ", "ConfirmationFoodAdapter: "+finalOrderItems.size() );
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so the parent's layout params apply while RecyclerView itself
        // attaches the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.restarant_individual_content_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Rows are recycled, so both visibilities are reset on every bind before the cart lookup
        // decides which control shows.
        holder.btn_add.setVisibility(View.GONE);
        holder.add_card_view_items.setVisibility(View.VISIBLE);
        List<CartDetails> cartDetails = new ArrayList<>();
        // When the cart table is empty the query is skipped and the empty list leads to the
        // add-button branch.
        if(App.getInstance().cartDetailsDao.loadAll().size()>0) {
            // Several rows may share an item id; only the first is used below.
            cartDetails = App.getInstance().cartDetailsDao.queryBuilder().where(CartDetailsDao.Properties.Item_id.eq(finalOrderItems.get(position).getItem_id())).list();
        }

        if(cartDetails.size()>0)
        {
            CartDetails cartdetails = cartDetails.get(0);
            holder.btn_add.setVisibility(View.GONE);
            holder.add_card_view_items.setVisibility(View.VISIBLE);
            // This text is replaced at the end of binding by the order list's quantity, so that is
            // the value that stays shown.
            holder.tv_cart_count.setText(String.valueOf(cartdetails.getQuantity()));
        }
        else
        {
            new CartDetails(finalOrderItems.get(position).getItem_id(),finalOrderItems.get(position).getItem_name(),finalOrderItems.get(position).getItem_des(),finalOrderItems.get(position).getItem_image(),
                    PrefConnect.readString(confirmationDetailsActivity,"RESTARANT_NAME",""),finalOrderItems.get(position).getQuantity(),finalOrderItems.get(position).getPrice(),finalOrderItems.get(position).getTax(),
                    finalOrderItems.get(position).getProvider_admin_id());
            // With no cart row for the item, the add button replaces the stepper.
            holder.btn_add.setVisibility(View.VISIBLE);
            holder.add_card_view_items.setVisibility(View.GONE);
        }

        // Failures while building the image request are printed and do not stop the rest of the
        // row from binding; fit() scales the image to the view's size.
        try {
            Picasso.get().load(Global.IMG_URL + finalOrderItems.get(position).getItem_image())
                    .placeholder(confirmationDetailsActivity.getResources().getDrawable(R.drawable.place_holder))
                    .fit()

                    .into(holder.img_food);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The handler uses the position captured at bind time. Example: quantity 3 sends "2" with
        // action code 2; quantity 1 takes the delete path instead.
        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalOrderItems.get(position).getQuantity()==1)
                {
                    List<CartDetails> cartDetails = App.getInstance().cartDetailsDao.queryBuilder().where(CartDetailsDao.Properties.Item_id.eq(finalOrderItems.get(position).getItem_id())).list();
                    // Deletes every cart row with this item id in one transaction.
                    App.getInstance().cartDetailsDao.deleteInTx(cartDetails);
                    notifyDataSetChanged();
                    // The item id is read from the order list at the captured position after the
                    // notify.
                    confirmationDetailsActivity.removeDb(finalOrderItems.get(position).getItem_id());
                }else
                {
                    confirmationDetailsActivity.getIncDecCartDetails(finalOrderItems.get(position).getItem_id(),finalOrderItems.get(position).getItem_des(),finalOrderItems.get(position).getItem_image(),
                            String.valueOf(finalOrderItems.get(position).getQuantity()-1),2,finalOrderItems.get(position).getItem_name(),finalOrderItems.get(position).getProvider_admin_id(),finalOrderItems.get(position).getPrice()
                            ,finalOrderItems.get(position).getTax());

                }
            }
        });

        holder.iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: quantity 3 sends "4" with action code 1; the quantity travels as a
                // String.
                confirmationDetailsActivity.getIncDecCartDetails(finalOrderItems.get(position).getItem_id(),finalOrderItems.get(position).getItem_des(),finalOrderItems.get(position).getItem_image(),
                        String.valueOf(finalOrderItems.get(position).getQuantity()+1),1,finalOrderItems.get(position).getItem_name(),finalOrderItems.get(position).getProvider_admin_id(),finalOrderItems.get(position).getPrice()
                        ,finalOrderItems.get(position).getTax());

            }
        });

        holder.tv_restarant_name.setText(finalOrderItems.get(position).getItem_name());
        holder.tv_description.setText(finalOrderItems.get(position).getItem_des());
        // Currency preference, a space, then the price: with currency "USD" and price 5 the text
        // is "USD 5"; with no stored currency the text starts with a space.
        holder.tv_price.setText(PrefConnect.readString(confirmationDetailsActivity,"CURRENCY","")+" "+finalOrderItems.get(position).getPrice());
        holder.tv_cart_count.setText(String.valueOf(finalOrderItems.get(position).getQuantity()));

    }

    @Override
    public int getItemCount() {
        // Row count follows the order list, which must stay non-null.
        return finalOrderItems.size();
    }

    /**
     * Looks up the row's views once per inflated layout; each cast assumes the id names a widget
     * of that type, and a different type throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        AppCompatButton btn_add;
        CardView add_card_view_items;
        @Nullable
        LinearLayout restarant_layout;
        @Nullable
        AppCompatImageView img_food;
        @Nullable
        AppCompatImageView iv_plus;
        @Nullable
        AppCompatImageView iv_minus;
        @Nullable
        AppCompatTextView tv_restarant_name;
        @Nullable
        AppCompatTextView tv_description;
        @Nullable
        AppCompatTextView tv_price;
        @Nullable
        AppCompatTextView tv_cart_count;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_add = (AppCompatButton) itemView.findViewById(R.id.btn_add);
            add_card_view_items = (CardView) itemView.findViewById(R.id.add_card_view_items);
            restarant_layout = (LinearLayout) itemView.findViewById(R.id.restarant_layout);
            img_food = (AppCompatImageView) itemView.findViewById(R.id.img_food);
            iv_plus = (AppCompatImageView) itemView.findViewById(R.id.iv_plus);
            iv_minus = (AppCompatImageView) itemView.findViewById(R.id.iv_minus);
            tv_restarant_name = (AppCompatTextView) itemView.findViewById(R.id.tv_restarant_name);
            tv_description = (AppCompatTextView) itemView.findViewById(R.id.tv_description);
            tv_price = (AppCompatTextView) itemView.findViewById(R.id.tv_price);
            tv_cart_count = (AppCompatTextView) itemView.findViewById(R.id.tv_cart_count);
        }
    }



}
