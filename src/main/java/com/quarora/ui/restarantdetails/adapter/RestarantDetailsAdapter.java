/*
 * Shows a restaurant's menu as a single scrolling list of category headers, each followed by that
 * category's food rows. The constructor flattens the nested category and product data into one
 * list, and that list drives getItemViewType, getItemCount and binding. For food rows, binding
 * reads the local cart database to choose between an Add button and a quantity stepper. Add, plus
 * and minus taps are passed back to RestarantDetailsActivity; only the minus step that removes the
 * last unit deletes from the database here. A stored provider id setting decides whether an item
 * from this restaurant may be added to the cart.
 */
package com.quarora.ui.restarantdetails.adapter;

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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.restarantdetails.RestarantDetailsActivity;
import com.quarora.ui.restarantdetails.localdb.CartDetails;
import com.quarora.ui.restarantdetails.localdb.CartDetailsDao;
import com.quarora.ui.restarantdetails.model.FoodDetails;

import java.util.ArrayList;
import java.util.List;

public class RestarantDetailsAdapter extends RecyclerView.Adapter <RestarantDetailsAdapter.ViewHolder> {
    /**
     * Row type codes. onCreateViewHolder accepts only these two values, so every row's viewType
     * must be 0 or 1.
     */
    private int HEADER_VIEWTYPE = 0,FOOD_VIEWTYPE = 1;
    /**
     * The flattened list of header and food rows built in the constructor; positions in the
     * RecyclerView index straight into it.
     */
    public ArrayList<FoodDetails> foodDetailsArrayList = new ArrayList<>();
    RestarantDetailsActivity restarantDetailsActivity;
    /**
     * Set at field initialisation, so it refers to the same list object as foodDetailsArrayList,
     * not to a copy.
     */
    public ArrayList<FoodDetails> food = foodDetailsArrayList;
    /**
     * The highest position animated so far. Starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    // Flattens each category into a header row followed by its product rows.
    public RestarantDetailsAdapter(ArrayList<FoodDetails> foodDetailsArrayList, RestarantDetailsActivity restarantDetailsActivity) {
        this.restarantDetailsActivity = restarantDetailsActivity;
        for (int i = 0; i < foodDetailsArrayList.size(); i++) {
            FoodDetails headerFoodDetails = new FoodDetails();
            headerFoodDetails.setCategory_id(foodDetailsArrayList.get(i).getCategory_id());
            headerFoodDetails.setCategory(foodDetailsArrayList.get(i).getCategory());
            headerFoodDetails.setImage(foodDetailsArrayList.get(i).getImage());
            // Header rows keep the category's own viewType and are not set to HEADER_VIEWTYPE. The
            // incoming category objects must therefore already carry 0, or creating the holder
            // throws.
            headerFoodDetails.setViewType(foodDetailsArrayList.get(i).getViewType());
            headerFoodDetails.setProvider_admin_id(foodDetailsArrayList.get(i).getProvider_admin_id());
            this.foodDetailsArrayList.add(headerFoodDetails);
            Log.e("Kim ", "RestarantDetailsAdapter: "+foodDetailsArrayList.get(i).getProvider_admin_id() );
            // getProduct() is read for every category, so each category needs a non-null product
            // list; an empty list yields a header with no food rows.
            for (int j = 0; j < foodDetailsArrayList.get(i).getProduct().size(); j++) {
                FoodDetails foodDetails = new FoodDetails();
                foodDetails.setItem_id(foodDetailsArrayList.get(i).getProduct().get(j).getItem_id());
                foodDetails.setItem_name(foodDetailsArrayList.get(i).getProduct().get(j).getItem_name());
                foodDetails.setImage(foodDetailsArrayList.get(i).getProduct().get(j).getImage());
                foodDetails.setPrice(foodDetailsArrayList.get(i).getProduct().get(j).getPrice());
                foodDetails.setViewType(FOOD_VIEWTYPE);
                foodDetails.setQuantity(foodDetailsArrayList.get(i).getProduct().get(j).getQuantity());
                foodDetails.setDescription(foodDetailsArrayList.get(i).getProduct().get(j).getDescription());
                foodDetails.setTax(foodDetailsArrayList.get(i).getProduct().get(j).getTax());
                foodDetails.setProvider_admin_id(foodDetailsArrayList.get(i).getProduct().get(j).getProvider_admin_id());
                this.foodDetailsArrayList.add(foodDetails);
            }
            Log.e("Kim ", "RestarantDetailsAdapter:AdminId "+this.foodDetailsArrayList );
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("Kim ", "onCreateViewHolder: "+viewType );
        // Both layouts use the same ViewHolder class; the views missing from the inflated layout
        // stay null in the holder.
        if (viewType == HEADER_VIEWTYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_title_items, parent, false);
            return new RestarantDetailsAdapter.ViewHolder(view);
        } else if (viewType == FOOD_VIEWTYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.restarant_individual_content_items, parent, false);
            return new RestarantDetailsAdapter.ViewHolder(view);
        } else {
            // Any other viewType value ends here, for example a category whose viewType was never
            // set to 0 or 1.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodDetails foodDetails = foodDetailsArrayList.get(position);
        if (foodDetails.getViewType() == FOOD_VIEWTYPE) {
            CartDetails cartDetails;
            // loadAll reads every cart row just to log and test the count. It runs on each bind,
            // so the cost grows with the cart size.
            Log.e("TAG", "onBindViewHolder:restaurant details adapter" + App.getInstance().cartDetailsDao.loadAll().size());
            List<CartDetails> cartDetailsList = new ArrayList<>();
            // The item-id query runs only when the cart is not empty; otherwise the list stays
            // empty and the row shows the Add button.
            if (App.getInstance().cartDetailsDao.loadAll().size() > 0) {
                cartDetailsList = App.getInstance().cartDetailsDao.queryBuilder().where(CartDetailsDao.Properties.Item_id.eq(foodDetailsArrayList.get(position).getItem_id())).list();
            }
            if (cartDetailsList.size() > 0) {
                // If several cart rows share this item id, only the first one's quantity is shown.
                cartDetails = cartDetailsList.get(0);
                holder.btn_add.setVisibility(View.GONE);
                holder.add_card_view_items.setVisibility(View.VISIBLE);
                holder.tv_cart_count.setText(String.valueOf(cartDetails.getQuantity()));
            } else {
                // Builds an unsaved CartDetails from the menu row. The text fields and the minus
                // and plus handlers below can then read the same object whether or not the item is
                // in the cart.
                cartDetails = new CartDetails(foodDetails.getItem_id(), foodDetails.getItem_name(),
                        foodDetails.getDescription(), foodDetails.getImage(),
                        PrefConnect.readString(restarantDetailsActivity, "RESTARANT_NAME", ""),
                        foodDetails.getQuantity(), foodDetails.getPrice(), foodDetails.getTax(),foodDetails.getProvider_admin_id());
                holder.btn_add.setVisibility(View.VISIBLE);
                holder.add_card_view_items.setVisibility(View.GONE);
            }
            // Any exception raised while setting up the image load is printed, and the row still
            // binds its text and buttons.
            try {
                Picasso.get()
                        .load(Global.HOST + "/app/public/uploads/" + foodDetails.getImage())
                        .placeholder(restarantDetailsActivity.getResources().getDrawable(R.drawable.place_holder))
                        .fit()
                        .into(holder.img_food);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Name and price come from the cart row when one exists, so a stored cart entry
            // overrides the menu values in display.
            holder.tv_restarant_name.setText(cartDetails.getItem_name());
            holder.tv_description.setText(foodDetails.getDescription());
            // The price is prefixed with the stored currency setting; if none is stored it starts
            // with an empty string and a space.
            holder.tv_price.setText(PrefConnect.readString(restarantDetailsActivity, "CURRENCY", "") + " " + cartDetails.getPrice());
            holder.btn_add.setOnClickListener(view -> {

                Log.e("Kim ", "onClick:ProviderId: "+PrefConnect.readString(restarantDetailsActivity, "PROVIDER_ADMIN_ID_RES", "") );
                Log.e("Kim ", "onClick:food "+foodDetails.getProvider_admin_id() );
                // The cart belongs to one provider at a time. An empty stored id means the cart
                // has no owner yet, so the item is added with quantity 1.
                if (PrefConnect.readString(restarantDetailsActivity, "PROVIDER_ADMIN_ID_RES", "").isEmpty()){
                    restarantDetailsActivity.addInitialItemCart(foodDetails.getItem_name(), foodDetails.getDescription(), foodDetails.getItem_id(), foodDetails.getPrice(), foodDetails.getImage(), foodDetails.getTax(),foodDetails.getProvider_admin_id(), 1);
                }else if (PrefConnect.readString(restarantDetailsActivity, "PROVIDER_ADMIN_ID_RES", "").equalsIgnoreCase(foodDetails.getProvider_admin_id())){
                    restarantDetailsActivity.addInitialItemCart(foodDetails.getItem_name(), foodDetails.getDescription(), foodDetails.getItem_id(), foodDetails.getPrice(), foodDetails.getImage(), foodDetails.getTax(),foodDetails.getProvider_admin_id(), 1);
                }else if (!PrefConnect.readString(restarantDetailsActivity, "PROVIDER_ADMIN_ID_RES", "").equalsIgnoreCase(foodDetails.getProvider_admin_id())){
                    restarantDetailsActivity.restarauntMisMatch();
                }

            });
            // An effectively final copy of cartDetails, needed because the listeners below capture
            // it.
            CartDetails finalCartDetails = cartDetails;
            holder.iv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity and position are those captured when the row was bound. A tap
                    // before the next rebind still sees the old values.
                    if (finalCartDetails.getQuantity() == 1) {
                        // All cart rows with this item id are deleted in one transaction. The list
                        // is then refreshed so the row goes back to showing Add, and the activity
                        // is told about the removal.
                        List<CartDetails> cartDetailsList = App.getInstance().cartDetailsDao.queryBuilder().where(CartDetailsDao.Properties.Item_id.eq(foodDetailsArrayList.get(position).getItem_id())).list();
                        App.getInstance().cartDetailsDao.deleteInTx(cartDetailsList);
                        notifyDataSetChanged();
                        restarantDetailsActivity.removeDb(foodDetails.getItem_id());
                    } else {
                        // Example: a quantity of 3 sends "2" with code 2. The activity receives
                        // the new total as a string, not the change, and updates the database
                        // itself.
                        restarantDetailsActivity.getIncDecCartDetails(foodDetails.getItem_id(), foodDetails.getDescription(),
                                foodDetails.getImage(), String.valueOf(finalCartDetails.getQuantity() - 1),
                                2, foodDetails.getItem_name(),foodDetails.getProvider_admin_id(), foodDetails.getPrice(), foodDetails.getTax());
                    }
                }
            });
            holder.iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a quantity of 3 sends "4" with code 1. For an item not in the cart,
                    // the quantity comes from the menu row's own getQuantity value.
                    restarantDetailsActivity.getIncDecCartDetails(foodDetails.getItem_id(), foodDetails.getDescription(),
                            foodDetails.getImage(), String.valueOf(finalCartDetails.getQuantity() + 1),
                            1, foodDetails.getItem_name(),foodDetails.getProvider_admin_id(), foodDetails.getPrice(), foodDetails.getTax());
                }
            });
        } else {
            // Header rows only set their title. Header holders have no buttons, so none of the
            // food-row code above may run for them.
            holder.header.setText(foodDetails.getCategory());
        }
    }

    /**
     * Animates a row only the first time a position beyond lastPosition appears. Scrolling back up
     * over rows already animated starts nothing new.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            Log.e("Kim ", "setAnimation: "+position );
            Animation animation = AnimationUtils.loadAnimation(restarantDetailsActivity, R.anim.txt_anim);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            // Keeps the animation's end state after it finishes, so the row does not snap back to
            // its starting look.
            animation.setFillAfter(true);
            lastPosition = position;
            view.setAnimation(animation);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The viewType stored on each flattened row decides which layout onCreateViewHolder
        // inflates.
        return foodDetailsArrayList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return foodDetailsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        AppCompatImageView img_food;
        @Nullable
        LinearLayout restarant_layout;
        @Nullable
        AppCompatTextView tv_restarant_name;
        @Nullable
        AppCompatTextView tv_description;
        @Nullable
        AppCompatTextView tv_price;
        @Nullable
        AppCompatButton btn_add;
        @Nullable
        AppCompatImageView iv_edit_cart;
        @Nullable
        CardView add_card_view_items;
        @Nullable
        AppCompatImageView iv_minus;
        @Nullable
        AppCompatImageView iv_plus;
        @Nullable
        AppCompatTextView tv_cart_count;
        @Nullable
        AppCompatTextView header;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_food = itemView.findViewById(R.id.img_food);
            restarant_layout = itemView.findViewById(R.id.restarant_layout);
            tv_restarant_name = itemView.findViewById(R.id.tv_restarant_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_price = itemView.findViewById(R.id.tv_price);
            btn_add = itemView.findViewById(R.id.btn_add);
            iv_edit_cart = itemView.findViewById(R.id.iv_edit_cart);
            add_card_view_items = itemView.findViewById(R.id.add_card_view_items);
            iv_minus = itemView.findViewById(R.id.iv_minus);
            iv_plus = itemView.findViewById(R.id.iv_plus);
            tv_cart_count = itemView.findViewById(R.id.tv_cart_count);
            header = itemView.findViewById(R.id.header);
        }
    }
}
