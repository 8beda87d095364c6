// Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (ShimmerRecyclerView library, not
// served): a RecyclerView that can show grey placeholder rows while its data loads. The adapter and
// layout manager the code sets are kept; hideShimmerAdapter puts them back.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 6;

    /**
     * Each placeholder row is a plain, static grey view with no shimmer animation, unlike the
     * ShimmerRecyclerView library, whose placeholder rows animate a shimmer.
     */
    private final Adapter<ViewHolder> shimmerAdapter = new Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, parent.getResources().getDisplayMetrics());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, height / 8, 0, height / 8);
            row.setLayoutParams(params);
            row.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every placeholder row looks the same.
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    };
    private LayoutManager shimmerLayoutManager;
    private Adapter actualAdapter;
    private LayoutManager actualLayoutManager;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showShimmerAdapter() {
        if (shimmerLayoutManager == null) shimmerLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(shimmerLayoutManager);
        setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        setLayoutManager(actualLayoutManager);
        setAdapter(actualAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout != shimmerLayoutManager) actualLayoutManager = layout;
        super.setLayoutManager(layout);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter != shimmerAdapter) actualAdapter = adapter;
        super.setAdapter(adapter);
    }
}
