/*
 * Binds either food styles or grocery products into rows of the food_style_items layout, and opens
 * RestarantActivity when a row is tapped. The constructor that was used decides which list is
 * shown. The food constructor sets service_type and the grocery one leaves it null, and both
 * onBindViewHolder and getItemCount branch on that. A second flag, dialog, picks which of the two
 * card views in the layout is visible, with "0" selecting the dialog card. Each tap stores the
 * chosen item's name and id through PrefConnect and passes the name as an intent extra before
 * starting the activity.
 */
package com.quarora.ui.foodhome.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.foodhome.model.FoodList;
import com.quarora.ui.foodhome.model.ProductList;
import com.quarora.ui.restarnt.RestarantActivity;

import java.util.ArrayList;

public class FoodStyleAdapter extends RecyclerView.Adapter<FoodStyleAdapter.ViewHolder> {

    /**
     * Each model's image value is appended to this prefix to form the load URL. For example, an
     * image value "x.jpg" becomes IMG_URL + "x.jpg".
     */
    private static final String IMAGE_BASE_URL = Global.IMG_URL;
    /**
     * Key for both the PrefConnect entry and the intent extra that hold the tapped name. Food taps
     * write it to both, while grocery taps write it only to the extra.
     */
    private static final String FOOD_NAME = "FOOD_NAME";
    /**
     * Holds the tapped item's id: the style id for food rows and the product id for grocery rows.
     * The same key therefore carries different ids depending on the mode.
     */
    private static final String FOOD_STYLE_ID = "FOOD_STYLE_ID";
    /**
     * Written only by grocery taps, holding the product name. Food taps leave whatever value it
     * already had.
     */
    private static final String FOOD_NAME_GROCERY = "FOOD_NAME_GROCERY";

    /**
     * Used as the Context for PrefConnect writes, for resources such as the placeholder drawable,
     * and for starting the next activity.
     */
    FoodHomeActivity foodHomeActivity;
    ArrayList<FoodList> foodLists;
    ArrayList<ProductList> groceryList;
    // service_type is only set for food styles; when null the adapter shows grocery products
    String service_type, dialog;

    /**
     * Food-style mode, where a non-null service_type makes binding and counting read foodLists.
     * The dialog argument must be non-null, because binding calls equals on it.
     */
    public FoodStyleAdapter(FoodHomeActivity foodHomeActivity, ArrayList<FoodList> foodLists, String service_type, String dialog) {
        this.foodHomeActivity = foodHomeActivity;
        this.service_type = service_type;
        this.foodLists = foodLists;
        this.dialog = dialog;
    }

    /**
     * Grocery mode: service_type stays null, so every count and bind reads groceryList instead.
     * foodLists stays null and is not read on those paths.
     */
    public FoodStyleAdapter(FoodHomeActivity foodHomeActivity, ArrayList<ProductList> groceryList, String dialog) {
        this.foodHomeActivity = foodHomeActivity;
        this.groceryList = groceryList;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both modes. It holds both card variants, and binding hides whichever
        // one is not used.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_style_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all rows share one view type and are created from the same
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The holder is excluded from recycling, so a row scrolled back into view gets a holder
        // from onCreateViewHolder. It does not reuse one that still carries another row's image or
        // listener.
        holder.setIsRecyclable(false);
        // Mode check: a non-null service_type means foodLists is bound, and null means groceryList
        // is bound.
        if (service_type != null) {
            // "0" selects the dialog card, and any other value selects the regular card. Both
            // visibilities are set on every bind so that exactly one card shows.
            if (dialog.equals("0")) {
                holder.items_card_view_dialog.setVisibility(View.VISIBLE);
                holder.items_card_view.setVisibility(View.GONE);
                holder.tv_name_dialog.setText(foodLists.get(position).getStyle());
                // Picasso shows the placeholder until the image arrives, and fit() scales it to
                // the ImageView's size. A setup failure is only printed; the name is already set,
                // so the row still appears.
                try {
                    Picasso.get().load(IMAGE_BASE_URL + foodLists.get(position).getImage())
                            .placeholder(foodHomeActivity.getResources().getDrawable(R.drawable.place_holder)).fit()
                            .into(holder.img_food_dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener uses the position captured at bind time. A tap stores the style
                // name and id, copies the name into the FOOD_NAME extra, and then starts
                // RestarantActivity.
                holder.items_card_view_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(foodHomeActivity, RestarantActivity.class);
                        // service_type is non-null on this path, so the style name and id from
                        // foodLists are what get stored.
                        if (service_type != null) {
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME, foodLists.get(position).getStyle());
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, foodLists.get(position).getId());
                            intent.putExtra(FOOD_NAME, foodLists.get(position).getStyle());
                        } else {
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, groceryList.get(position).getId());
                            intent.putExtra(FOOD_NAME, groceryList.get(position).getProduct());
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME_GROCERY, groceryList.get(position).getProduct());
                        }
                        foodHomeActivity.startActivity(intent);
                    }
                });
            } else {
                holder.items_card_view_dialog.setVisibility(View.GONE);
                holder.items_card_view.setVisibility(View.VISIBLE);
                // The regular card shows the style name in tv_food_name instead of the dialog
                // card's text view.
                holder.tv_food_name.setText(foodLists.get(position).getStyle());
                try {

                    Picasso.get().load(IMAGE_BASE_URL + foodLists.get(position).getImage())
                            .placeholder(foodHomeActivity.getResources().getDrawable(R.drawable.place_holder)).fit()
                            .into(holder.img_food);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Logs the full image URL of every regular food row at error level, which makes
                // each requested path visible in logcat.
                Log.e("Debug ", "onBindViewHolder:Food " + IMAGE_BASE_URL + foodLists.get(position).getImage());

                // Gives the same tap behaviour as the dialog card: it stores the style name and id
                // and opens RestarantActivity.
                holder.items_card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(foodHomeActivity, RestarantActivity.class);
                        if (service_type != null) {
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME, foodLists.get(position).getStyle());
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, foodLists.get(position).getId());
                            intent.putExtra(FOOD_NAME, foodLists.get(position).getStyle());
                        } else {
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, groceryList.get(position).getId());
                            intent.putExtra(FOOD_NAME, groceryList.get(position).getProduct());
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME_GROCERY, groceryList.get(position).getProduct());
                        }
                        foodHomeActivity.startActivity(intent);
                    }
                });
            }
        } else {
            // Grocery mode uses the same dialog choice, filling the chosen card with the product
            // name and image.
            if (dialog.equals("0")) {
                holder.tv_name_dialog.setText(groceryList.get(position).getProduct());
                holder.items_card_view_dialog.setVisibility(View.VISIBLE);
                holder.items_card_view.setVisibility(View.GONE);
                try {
                    Picasso.get().load(IMAGE_BASE_URL + groceryList.get(position).getImage())
                            .placeholder(foodHomeActivity.getResources().getDrawable(R.drawable.place_holder)).fit()
                            .into(holder.img_food_dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A grocery tap stores the product id under FOOD_STYLE_ID and the product name
                // under FOOD_NAME_GROCERY, and passes the name as the FOOD_NAME extra. The
                // FOOD_NAME preference from any earlier food tap stays as it was.
                holder.items_card_view_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(foodHomeActivity, RestarantActivity.class);
                        if (service_type != null) {
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME, foodLists.get(position).getStyle());
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, foodLists.get(position).getId());
                            intent.putExtra(FOOD_NAME, foodLists.get(position).getStyle());
                        } else {
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, groceryList.get(position).getId());
                            intent.putExtra(FOOD_NAME, groceryList.get(position).getProduct());
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME_GROCERY, groceryList.get(position).getProduct());
                        }
                        foodHomeActivity.startActivity(intent);
                    }
                });
            } else {
                holder.items_card_view_dialog.setVisibility(View.GONE);
                holder.items_card_view.setVisibility(View.VISIBLE);
                // The regular grocery card shows the product name in tv_food_name.
                holder.tv_food_name.setText(groceryList.get(position).getProduct());
                try {
                    Picasso.get().load(IMAGE_BASE_URL + groceryList.get(position).getImage())
                            .placeholder(foodHomeActivity.getResources().getDrawable(R.drawable.place_holder)).fit()
                            .into(holder.img_food);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.items_card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(foodHomeActivity, RestarantActivity.class);
                        if (service_type != null) {
                            // Performs the same writes as the other food listeners in a different
                            // order, so the stored values and the extra end up identical.
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, foodLists.get(position).getId());
                            intent.putExtra(FOOD_NAME, foodLists.get(position).getStyle());
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME, foodLists.get(position).getStyle());

                        } else {
                            PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, groceryList.get(position).getId());
                            intent.putExtra(FOOD_NAME, groceryList.get(position).getProduct());
                            PrefConnect.writeString(foodHomeActivity, FOOD_NAME_GROCERY, groceryList.get(position).getProduct());

                        }
                        foodHomeActivity.startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counting follows the same mode flag as binding. The list given to whichever constructor
        // was used must therefore be non-null.
        if (service_type != null) {
            return foodLists.size();
        } else {
            return groceryList.size();
        }
    }

    /**
     * Holds both card variants of food_style_items. Each view is looked up once when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView img_food, img_food_dialog;
        AppCompatTextView tv_name_dialog, tv_food_name;
        CardView items_card_view, items_card_view_dialog;
        LinearLayout bottom_layout_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_food = itemView.findViewById(R.id.img_food);
            img_food_dialog = itemView.findViewById(R.id.img_food_dialog);
            tv_name_dialog = itemView.findViewById(R.id.tv_name_dialog);
            tv_food_name = itemView.findViewById(R.id.tv_food_name);
            items_card_view = itemView.findViewById(R.id.items_card_view);
            items_card_view_dialog = itemView.findViewById(R.id.items_card_view_dialog);
            bottom_layout_text = itemView.findViewById(R.id.bottom_layout_text);
        }
    }
}
