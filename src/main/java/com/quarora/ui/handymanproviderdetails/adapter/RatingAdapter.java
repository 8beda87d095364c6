/*
 * Binds review entries into rows of a RecyclerView. Each row shows the reviewer's picture, which
 * Picasso loads from Global.IMG_URL joined with the entry's picture path, along with the worker
 * rating, the name and the comment text. The type string chosen at construction decides the row
 * count: "dialog" shows the whole list, and any other value shows at most five entries.
 */
package com.quarora.ui.handymanproviderdetails.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.ui.handymanproviderdetails.HandyManProviderDetailsActivity;
import com.quarora.ui.restarnt.model.ReviewsList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder> {
    HandyManProviderDetailsActivity handyManProviderDetailsActivity;
    ArrayList<ReviewsList> reviewsListArrayList;
    String type;

    /**
     * Keeps the given list reference rather than copying it. type must be non-null because
     * getItemCount calls equals on it.
     */
    public RatingAdapter(HandyManProviderDetailsActivity handyManProviderDetailsActivity, ArrayList<ReviewsList> reviewsListArrayList, String type) {
        this.handyManProviderDetailsActivity = handyManProviderDetailsActivity;
        this.reviewsListArrayList = reviewsListArrayList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reviews_layout_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Marks each holder as not reusable, so a row never shows another position's picture or
        // text, at the cost of inflating a fresh row for each position bound.
        holder.setIsRecyclable(false);
        // A failure to start the image load is caught and printed, so the rating, name and comment
        // below are still set.
        try {
            Picasso.get().load(Global.IMG_URL + reviewsListArrayList.get(position).getProfile_pic()).fit().into(holder.img_user_profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Nive ", "onBindViewHolder:Image " + Global.IMG_URL + reviewsListArrayList.get(position).getProfile_pic());
        holder.tv_rating_val.setText(reviewsListArrayList.get(position).getWorker_rating());
        holder.tv_user_name.setText(reviewsListArrayList.get(position).getName());
        // A null comment shows the fixed text "No Comments", while an empty string is shown as it
        // is, leaving the field blank.
        if (reviewsListArrayList.get(position).getUser_comments()!=null){
            holder.tv_comments.setText(reviewsListArrayList.get(position).getUser_comments());
        }else {
            holder.tv_comments.setText("No Comments");
        }

    }

    /**
     * Worked cases: with 8 reviews, "dialog" gives 8 rows and any other type gives 5. With 3
     * reviews, both give 3.
     */
    @Override
    public int getItemCount() {
        // Outside the dialog at most five reviews are shown
        if (type.equals("dialog")) {
            return reviewsListArrayList.size();
        } else if (reviewsListArrayList.size() > 5) {
            return 5;
        } else {
            return reviewsListArrayList.size();
        }
    }

    /**
     * Looks up the picture view and the three text views once per inflated row, so binding only
     * sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img_user_profile;
        AppCompatTextView tv_user_name, tv_rating_val, tv_comments;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_user_profile = itemView.findViewById(R.id.img_user_profile);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_rating_val = itemView.findViewById(R.id.tv_rating_val);
            tv_comments = itemView.findViewById(R.id.tv_comments);
        }
    }
}
