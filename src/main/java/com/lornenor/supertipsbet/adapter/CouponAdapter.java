/*
 * Binds a mixed list of Coupon, Match and null entries to three row layouts, choosing the layout
 * from each entry's runtime type, and raises a load-more event when the user scrolls close to the
 * end. The list is held by reference and never copied, so the caller changes its own list (for
 * example, appending a null to show a loading row) and then notifies the adapter. The scroll
 * listener needs a LinearLayoutManager on the RecyclerView before this adapter is built, and
 * isLoading holds back further events once one has fired.
 */
package com.lornenor.supertipsbet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.R;
import com.lornenor.supertipsbet.entity.Coupon;
import com.lornenor.supertipsbet.entity.Match;

import java.util.List;

/**
 * Shows coupons, each followed by its matches, with null entries shown as loading rows, and asks
 * for more entries as the user nears the end of the list.
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept only as a source for the LayoutInflater in onCreateViewHolder.
     */
    private Activity mactivity;
    private List<Object> mDataset;
    /**
     * The three view types must differ, because onCreateViewHolder maps each number back to a
     * layout.
     */
    private final int VIEW_TYPE_COUPON = 0;
    private final int VIEW_TYPE_MATCH = 1;
    private final int VIEW_TYPE_LOADING = 2;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * This is how many rows before the end the load event fires. With 30 entries and the last
     * visible position at 25, 30 <= 25 + 5 holds and it fires; at position 24, 30 <= 29 fails.
     */
    private int visibleThreshold = 5;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public CouponAdapter(Context context, List<Object> datasets, RecyclerView recyclerView) {
        // The cast needs an Activity; any other Context throws ClassCastException here.
        mactivity = (Activity) context;
        mDataset = datasets;

        // The manager is fetched once, at construction. If none is set yet, this is null and the
        // first scroll throws NullPointerException; a manager that does not extend
        // LinearLayoutManager fails the cast.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getItemCount on the layout manager counts the adapter's entries, including null
                // loading rows, so a trailing loading row also counts toward the end.
                if (!isLoading && linearLayoutManager.getItemCount() <= linearLayoutManager.findLastVisibleItemPosition() + visibleThreshold) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // The flag is set after the event so that the many onScrolled calls during one
                    // fling do not raise the event again.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, and no load event follows from layout alone.
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mDataset.get(position);
        if (data instanceof Coupon) {
            return VIEW_TYPE_COUPON;
        }
        // Any entry that is neither Coupon nor Match, null included, becomes a loading row.
        return data instanceof Match ? VIEW_TYPE_MATCH : VIEW_TYPE_LOADING;
    }

    public class ViewHolderCoupon extends RecyclerView.ViewHolder {
        public TextView txtCouponName;
        public TextView txtCouponDate;
        public TextView txtCouponInformation;

        public ViewHolderCoupon(View itemView) {
            super(itemView);
            txtCouponName = itemView.findViewById(R.id.txtCouponName);
            txtCouponDate = itemView.findViewById(R.id.txtCouponDate);
            txtCouponInformation = itemView.findViewById(R.id.txtCouponInformation);
        }
    }

    public class ViewHolderMatch extends RecyclerView.ViewHolder {
        public TextView txtHomeTeam;
        public TextView txtAwayTeam;
        public TextView txtTip;
        public TextView txtOdds;
        public TextView txtResult;

        public ViewHolderMatch(View itemView) {
            super(itemView);
            txtHomeTeam = itemView.findViewById(R.id.txtHomeTeam);
            txtAwayTeam = itemView.findViewById(R.id.txtAwayTeam);
            txtTip = itemView.findViewById(R.id.txtTip);
            txtOdds = itemView.findViewById(R.id.txtOdds);
            txtResult = itemView.findViewById(R.id.txtResult);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is picked by holder class, which onCreateViewHolder chose from
        // getItemViewType for the same position, so each cast below matches the entry there.
        if (holder instanceof ViewHolderCoupon) {
            Coupon coupon = (Coupon) mDataset.get(position);
            ViewHolderCoupon viewHolderCoupon = (ViewHolderCoupon) holder;
            viewHolderCoupon.txtCouponName.setText(coupon.getName());
            viewHolderCoupon.txtCouponDate.setText(coupon.getDate());
            viewHolderCoupon.txtCouponInformation.setText(coupon.getInformation());
        } else if (holder instanceof ViewHolderMatch) {
            Match match = (Match) mDataset.get(position);
            ViewHolderMatch viewHolderMatch = (ViewHolderMatch) holder;
            viewHolderMatch.txtHomeTeam.setText(match.getHomeTeam());
            viewHolderMatch.txtAwayTeam.setText(match.getAwayTeam());
            viewHolderMatch.txtTip.setText(match.getTip());
            viewHolderMatch.txtOdds.setText(match.getOdds());
            viewHolderMatch.txtResult.setText(match.getResult());
        } else if (holder instanceof ViewHolderLoading) {
            ((ViewHolderLoading) holder).progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mactivity);
        if (viewType == VIEW_TYPE_COUPON) {
            return new ViewHolderCoupon(inflater.inflate(R.layout.item_coupon, parent, false));
        } else if (viewType == VIEW_TYPE_MATCH) {
            return new ViewHolderMatch(inflater.inflate(R.layout.item_match, parent, false));
        }
        // Every view type other than coupon and match, meaning only VIEW_TYPE_LOADING here, gets
        // the progress row.
        return new ViewHolderLoading(inflater.inflate(R.layout.item_loading, parent, false));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * This class is private, so outside code never sees this holder; it is built only in
     * onCreateViewHolder.
     */
    private class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
