/*
 * Shows one service provider's profile, received as a serialized ServiceProviderDetails under
 * "PROVIDER_DETAILS", with reviews both inline and in a full-screen dialog, and routes taps to the
 * dialer, the booking screen or the map. onCreate binds views with ButterKnife and injects the
 * presenter before attaching itself to it, then fills the provider field that onViewClicked and
 * showDialog read later. The progress methods forward to a ProgressDialog created in onCreate.
 */
package com.quarora.ui.handymanproviderdetails;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.confirmationHandyMan.ConfirmationHandyManActivity;
import com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity;
import com.quarora.ui.handymanproviderdetails.adapter.RatingAdapter;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsPresenter;
import com.quarora.ui.handymanproviderdetails.presenter.HandyManProviderDetailsView;
import com.quarora.ui.restarnt.model.ServiceProviderDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class HandyManProviderDetailsActivity extends AppCompatActivity implements HandyManProviderDetailsView {

    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.img_provider)
    CircleImageView imgProvider;
    @BindView(R.id.tv_distance)
    AppCompatTextView tvDistance;
    @BindView(R.id.tv_amt_hr)
    AppCompatTextView tvAmtHr;
    @BindView(R.id.tv_rating)
    AppCompatTextView tvRating;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    @BindView(R.id.restarant_layout)
    LinearLayout restarantLayout;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.tv_no_reviews_found)
    AppCompatTextView tvNoReviewsFound;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.tv_provider_name)
    AppCompatTextView tvProviderName;
    @BindView(R.id.tv_summary)
    AppCompatTextView tvSummary;
    @BindView(R.id.tv_see_all)
    AppCompatTextView tvSeeAll;
    /**
     * Set once in onCreate from the intent extra and stays null when that extra is absent; read by
     * the click handler and showDialog.
     */
    private ServiceProviderDetails provider;
    private Dialog dialog;
    /**
     * Reassigned by onCreate and by showDialog; each RatingAdapter gets a mode string, "normal"
     * for the inline list and "dialog" for the dialog list.
     */
    private RatingAdapter adapter;

    @Inject
    HandyManProviderDetailsPresenter providerDetailsPresenter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handy_man_provider_details);
        ButterKnife.bind(this);
        // Injection has to come before attachView below, because providerDetailsPresenter stays
        // null until the component fills it.
        DaggerAppComponent.create().inject(this);
        progressDialog = new ProgressDialog(this);
        providerDetailsPresenter.attachView(this);
        // The empty-reviews text starts visible and is hidden only when a provider with at least
        // one review arrives.
        tvNoReviewsFound.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            provider = (ServiceProviderDetails) getIntent().getSerializableExtra("PROVIDER_DETAILS");
        }

        if (provider != null) {
            tvSummary.setText(provider.getSummary());
            // Same two-decimal formatting as the provider list, so a rating of "3" shows as
            // "3.00"; the string must parse as a double.
            DecimalFormat precision = new DecimalFormat("0.00");
            String rating = precision.format(Double.parseDouble(provider.getRating()));
            tvRating.setText(rating);
            tvProviderName.setText(provider.getFname() + " " + provider.getLname());
            tvDistance.setText("Experience  : " + provider.getExperiance() + " Year(s)");
            tvAmtHr.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + provider.getRate_per_hour() + " / hr");
            // Picasso errors are caught so the review list below is still set up.
            try {
                Picasso.get().load(Global.IMG_URL + provider.getProfile_image()).fit().into(imgProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getReviews must return a non-null list; a non-empty one fills a vertical
            // RecyclerView, and an empty one shows the no-reviews text instead.
            if (provider.getReviews().size() > 0) {
                rvReviews.setVisibility(View.VISIBLE);
                tvNoReviewsFound.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvReviews.setLayoutManager(linearLayoutManager);
                adapter = new RatingAdapter(this, provider.getReviews(), "normal");
                rvReviews.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                rvReviews.setVisibility(View.GONE);
                tvNoReviewsFound.setVisibility(View.VISIBLE);
            }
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

    /**
     * One handler serves five views wired by the binding class, and the clicked view's id selects
     * the action.
     */
    @OnClick({R.id.call_layout, R.id.chat_layout, R.id.btn_next, R.id.back, R.id.tv_see_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_layout:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                if (provider != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + provider.getPhone()));
                    startActivity(intent);
                }

                break;
            case R.id.chat_layout:
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, ConfirmationHandyManActivity.class);
                // Only the provider id goes to the confirmation screen, under the key
                // "SEND_TIMING".
                intent.putExtra("SEND_TIMING",provider.getId());
                startActivity(intent);
                break;
            case R.id.back:
                // Back starts the map activity with a plain intent and does not call finish, so
                // this screen is not closed here.
                Intent mapIntent = new Intent(this, HandyManMapLocationActivity.class);
                startActivity(mapIntent);
                break;
            case R.id.tv_see_all:
                showDialog();
                break;
        }
    }

    /**
     * Builds a full-screen, non-cancelable dialog listing the provider's reviews; because
     * setCancelable(false) ignores the back key and outside taps, the dialog's own back icon is
     * what dismisses it. Each call creates a fresh Dialog and RatingAdapter and replaces both
     * fields.
     */
    public void showDialog() {
        dialog = new Dialog(this, R.style.SlideTheme);
        // Window features must be requested before setContentView; requesting one after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rating_dialog_seeall);
        // Setting the layout after the content is set stretches the dialog window to MATCH_PARENT
        // in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AppCompatImageView back = dialog.findViewById(R.id.back);
        RecyclerView rv_rating = dialog.findViewById(R.id.rv_rating);
        AppCompatTextView tv_no_reviews_found = dialog.findViewById(R.id.tv_no_reviews_found);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Same empty or non-empty split as in onCreate, applied to the views found inside the
        // dialog layout.
        if (provider.getReviews().size() > 0) {
            rv_rating.setVisibility(View.VISIBLE);
            tv_no_reviews_found.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_rating.setLayoutManager(linearLayoutManager);
            adapter = new RatingAdapter(this, provider.getReviews(), "dialog");
            rv_rating.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            rv_rating.setVisibility(View.GONE);
            tv_no_reviews_found.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
