/*
 * Shows a list of services as rows, each with a name, a description and an image, and turns a tap
 * on a row into a service choice. The adapter keeps the hosting activity, the item list and a
 * parallel array of drawable ids. The list sets the row count, and the array is read at the same
 * position, so it must be at least as long as the list. On a tap, the item's type string is passed
 * to PrefConnect under SERVICE_TYPE, and for most types the activity then starts the next screen.
 */
package com.quarora.ui.find.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarora.R;
import com.quarora.data.PrefConnect;
import com.quarora.ui.find.FindHomeResultActivity;
import com.quarora.ui.find.model.FindCabsModel;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.map.MapActivity;

import java.util.List;

public class FindSearchAdapter extends RecyclerView.Adapter<FindSearchAdapter.ViewHolder> {
    /**
     * Host that serves as the Context for PrefConnect and the Intents and also makes the
     * startActivity calls.
     */
    FindHomeResultActivity findHomeResultActivity;
    List<FindCabsModel> list;
    /**
     * Drawable resource ids matched to list items by index rather than stored in the model.
     */
    int[] img;

    public FindSearchAdapter(FindHomeResultActivity findHomeResultActivity, List<FindCabsModel> list, int[] img) {
        this.findHomeResultActivity = findHomeResultActivity;
        this.list = list;
        this.img = img;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent itself and the
        // inflater does not.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_search_items,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv_service_name.setText(list.get(position).getName());
        viewHolder.tv_description.setText(list.get(position).getDescription());

        // Throws ArrayIndexOutOfBoundsException if img is shorter than list; for example, three
        // images for four items fails at position 3.
        viewHolder.iv_cabs.setImageResource(img[position]);

        // The listener captures the position given at bind time, so a tap reads whatever item sits
        // at that index in list when the tap happens.
        viewHolder.order_layout.setOnClickListener(view -> {
            Log.e("Alex ", "onBindViewHolder:Type " +list.get(position).getType() );
            // A null type, or any string other than "1" through "7", makes the tap do nothing.
            if (list.get(position).getType()!=null){
                if (list.get(position).getType().equals("1")){
                    // Types "1" and "2" both open FoodHomeActivity; only the stored SERVICE_TYPE
                    // value tells them apart.
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","1");
                    Intent intent=new Intent(findHomeResultActivity, FoodHomeActivity.class);
                    findHomeResultActivity.startActivity(intent);
                }else if (list.get(position).getType().equals("2")){
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","2");
                    Intent intent=new Intent(findHomeResultActivity, FoodHomeActivity.class);
                    findHomeResultActivity.startActivity(intent);
                }else if (list.get(position).getType().equals("3")){
                    // Type "3" only records the preference and starts no screen.
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","3");
                }else if (list.get(position).getType().equals("4")){
                    // Types "4" through "7" all open MapActivity and again differ only in the
                    // stored value.
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","4");
                    Intent intent=new Intent(findHomeResultActivity, MapActivity.class);
                    findHomeResultActivity.startActivity(intent);
                }else if (list.get(position).getType().equals("5")){
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","5");
                    Intent intent=new Intent(findHomeResultActivity, MapActivity.class);
                    findHomeResultActivity.startActivity(intent);
                }else if (list.get(position).getType().equals("6")){
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","6");
                    Intent intent=new Intent(findHomeResultActivity, MapActivity.class);
                    findHomeResultActivity.startActivity(intent);
                }else if (list.get(position).getType().equals("7")){
                    PrefConnect.writeString(findHomeResultActivity,"SERVICE_TYPE","7");
                    Intent intent=new Intent(findHomeResultActivity, MapActivity.class);
                    findHomeResultActivity.startActivity(intent);
                }
            }



        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from list alone; img is not consulted here.
        return list.size();
    }

    /**
     * Non-static inner class holding a row's views, looked up once per inflated row and reused on
     * each rebind.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder {
        AppCompatImageView iv_cabs;
        AppCompatTextView tv_service_name,tv_description;
        LinearLayout order_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_cabs=itemView.findViewById(R.id.iv_cabs);
            tv_service_name=itemView.findViewById(R.id.tv_service_name);
            tv_description=itemView.findViewById(R.id.tv_description);
            order_layout=itemView.findViewById(R.id.order_layout);

        }
    }
}
