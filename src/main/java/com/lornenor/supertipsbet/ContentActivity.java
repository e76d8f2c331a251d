/*
 * Shows one menu's tips as a scrolling list. onCreate resolves the menu from the "selectedIndex"
 * extra. bindData then fetches a page through the Retrofit client, flattens the first category's
 * coupons and their matches into one list for CouponAdapter, and shows optional header and footer
 * link buttons and a notice. The shared ProgressDialog must be created in onCreate before any
 * bindData call; it is dismissed when a response or failure arrives, and again in onDestroy if
 * still showing.
 */
package com.lornenor.supertipsbet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.adapter.CouponAdapter;
import com.lornenor.supertipsbet.api.ApiClient;
import com.lornenor.supertipsbet.api.ApiInterface;
import com.lornenor.supertipsbet.entity.AppResult;
import com.lornenor.supertipsbet.entity.Category;
import com.lornenor.supertipsbet.entity.Coupon;
import com.lornenor.supertipsbet.entity.MenuItem;
import com.talvolio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentActivity extends AppCompatActivity {


    ProgressDialog progressDialog;
    /**
     * Page number sent with each request; nothing in this class changes it, so it stays 0.
     */
    int currentPage = 0;

    MenuItem selectedMenu;
    /**
     * Coupons of the first category from the most recent non-empty response.
     */
    List<Coupon> couponDataSource;


    CouponAdapter mAdapter;

    private RecyclerView mRecyclerView;
    Button btnHeader;
    Button btnFooter;
    TextView txtNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        Bundle extras = getIntent().getExtras();
        // Without extras, no menu, dialog or button listeners are set up, so the screen stays
        // empty.
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent. The menu name here becomes both the
            // title and the key sent to the API.
            selectedMenu = MenuItem.GetByMenuId(extras.getInt("selectedIndex"));
            setTitle(selectedMenu.getMenuName());

            // The dialog must exist before bindData, which shows it immediately.
            progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            bindData(true);


            Button btnOldTips = findViewById(R.id.btnOldTips);
            btnOldTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindData(false);
                }
            });


            Button btnTodayTips = findViewById(R.id.btnTodayTips);
            btnTodayTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindData(true);
                }
            });
        }
    }

    /**
     * Each call sends a fresh request and, on success, builds a new adapter from scratch, so
     * switching between today's and old tips replaces the list rather than appending to it.
     */
    public void bindData(boolean todayTips) {
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AppResult> call = apiInterface.getDataWithPage(selectedMenu.getMenuName(), todayTips, currentPage);
        call.enqueue(new Callback<AppResult>() {
            @Override
            public void onResponse(@NonNull Call<AppResult> call, Response<AppResult> response) {
                // Only the first category is used. A missing body or an empty category list just
                // closes the dialog and leaves the previous content on screen.
                if (response.body() != null && response.body().getCategoryList() != null && response.body().getCategoryList().size() >= 1) {
                    final Category currentCategory = response.body().getCategoryList().get(0);
                    couponDataSource = currentCategory.getCouponList();

                    System.out.println("finished");
                    // Coupons and their matches share one list in order. For example, coupons with
                    // 3 and 2 matches give 7 rows: c1, m, m, m, c2, m, m.
                    List<Object> listData = new ArrayList<>();
                    for (Coupon c : currentCategory.getCouponList()) {
                        listData.add(c);
                        listData.addAll(c.getMatchList());
                    }


                    // The layout manager and adapter are replaced on every successful response.
                    mRecyclerView = findViewById(R.id.recyclerView);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ContentActivity.this, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setHasFixedSize(true);


                    // data to populate the RecyclerView with
                    mAdapter = new CouponAdapter(ContentActivity.this, listData, mRecyclerView);
                    mRecyclerView.setAdapter(mAdapter);

                    progressDialog.dismiss();

                    // The listener body is empty, so reaching the end of the list loads nothing
                    // more.
                    mAdapter.setOnLoadMoreListener(new CouponAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                        }
                    });

                    btnHeader = findViewById(R.id.btnHeader);
                    btnFooter = findViewById(R.id.btnFooter);
                    txtNotification = findViewById(R.id.txtNotification);

                    // Boolean.parseBoolean is true only for "true" in any case; null or any other
                    // text hides the header.
                    boolean headerVisible = Boolean.parseBoolean(currentCategory.getHeaderIsVisible());
                    if (headerVisible) {
                        btnHeader.setText(Html.fromHtml(getButtonColorText(currentCategory.getHeaderText())));
                        btnHeader.setVisibility(View.VISIBLE);

                        btnHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // currentCategory is final so the click handler opens the URL of
                                // the response that built this button.
                                Uri webpage = Uri.parse(currentCategory.getHeaderUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                startActivity(intent);
                            }
                        });

                        // Anchors the list below the header so the two do not overlap in the
                        // RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                        params.addRule(RelativeLayout.BELOW, R.id.btnHeader);
                        mRecyclerView.setLayoutParams(params);
                    } else {
                        btnHeader.setVisibility(View.GONE);
                    }

                    boolean footerVisible = Boolean.parseBoolean(currentCategory.getFooterIsVisible());
                    if (footerVisible) {
                        btnFooter.setText(Html.fromHtml(getButtonColorText(currentCategory.getFooterText())));
                        btnFooter.setVisibility(View.VISIBLE);

                        btnFooter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Uri webpage = Uri.parse(currentCategory.getFooterUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                startActivity(intent);
                            }
                        });
                    } else {
                        btnFooter.setVisibility(View.GONE);
                    }

                    // With a header, the notice goes below the header and the list below the
                    // notice. Without one, only the list is moved below the notice.
                    if (currentCategory.getInformation().length() > 0) {
                        txtNotification.setText(currentCategory.getInformation());
                        txtNotification.setVisibility(View.VISIBLE);
                        if (headerVisible) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtNotification.getLayoutParams();
                            params.addRule(RelativeLayout.BELOW, R.id.btnHeader);
                            txtNotification.setLayoutParams(params);

                            params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                            params.addRule(RelativeLayout.BELOW, R.id.txtNotification);
                            mRecyclerView.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                            params.addRule(RelativeLayout.BELOW, R.id.txtNotification);
                            mRecyclerView.setLayoutParams(params);
                        }
                    } else {
                        txtNotification.setVisibility(View.GONE);
                    }


                } else
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<AppResult> call, @NonNull Throwable t) {
                progressDialog.dismiss();

            }
        });
    }


    /**
     * Turns button text into HTML for Html.fromHtml. The text is split on the literal marker
     * "[SATIR]": the first part is shown red, the second blue on a new line, and anything after a
     * second marker is dropped. For example, "A[SATIR]B" gives red A, a line break, then blue B,
     * while "A[SATIR]" splits to just ["A"] because trailing empty parts are discarded.
     */
    String getButtonColorText(String str) {
        String[] split = str.split("\\[SATIR]");
        String returnStr = "<font color=\"red\">" + split[0] + "</font>";
        if (split.length > 1)
            returnStr += "<br/><font color=\"blue\">" + split[1] + "</font>";
        return returnStr;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the action bar's up arrow act like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if a request is still pending, so it is not left attached to a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
