/*
 * Renders menu entries as rows with an uppercase name, an optional bracketed description and the
 * same icon on both sides, loaded through Glide. Null entries are shown as indeterminate progress
 * rows. The constructor attaches a scroll listener to the given RecyclerView that calls onLoadMore
 * once the last visible row is within visibleThreshold of the end, then blocks further calls until
 * setLoaded is called. Item clicks go to the listener set with setOnItemListener.
 */
package com.lornenor.supertipsbet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornenor.supertipsbet.R;
import com.lornenor.supertipsbet.entity.MenuItem;

import java.util.List;
import java.util.Locale;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private Activity mactivity;
    private List<MenuItem> mDataset;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private OnItemClickListener listener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set from the moment a load is requested until setLoaded, so repeated scroll events do not
     * fire onLoadMore again.
     */
    private boolean isLoading;
    /**
     * Rows from the end at which loading starts: with 20 items, scrolling until position 15 is the
     * last visible row gives 20 <= 15 + 5, which triggers a load.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;


    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public MenuAdapter(Context context, List<MenuItem> datasets, RecyclerView recyclerView) {

        mcontext = context;
        mactivity = (Activity) context;
        mDataset = datasets;

        // The RecyclerView must already have a LinearLayoutManager set; the cast is done once here
        // and reused on every scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // request more items once the list is scrolled close to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // isLoading is set even when no listener is registered, so loading stays
                    // blocked until setLoaded either way.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Inserts at pos and notifies only that insertion; a null item becomes a progress row.
     */
    public void add(int pos, MenuItem item) {
        mDataset.add(pos, item);
        notifyItemInserted(pos);
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries act as loading placeholders; every other entry is a menu row.
        return mDataset.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public class ViewHolderRow extends RecyclerView.ViewHolder {

        public TextView txtMenu;
        public ImageView imgMenuIconLeft;
        public ImageView imgMenuIconRight;
        public TextView txtDescription;
        public LinearLayout llMenuNameContent;

        public ViewHolderRow(View itemView) {
            super(itemView);

            txtMenu = itemView.findViewById(R.id.txtMenu);
            imgMenuIconLeft = itemView.findViewById(R.id.imgMenuIconLeft);
            imgMenuIconRight = itemView.findViewById(R.id.imgMenuIconRight);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            llMenuNameContent = itemView.findViewById(R.id.llMenuNameContent);
        }

        /**
         * The listener is passed in at bind time, so rows bound before setOnItemListener keep the
         * earlier value until they are rebound.
         */
        public void bind(final MenuItem item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderRow) {
            MenuItem data = mDataset.get(position);

            ViewHolderRow viewHolderRow = (ViewHolderRow) holder;
            // Locale.US keeps the uppercasing independent of the device language.
            viewHolderRow.txtMenu.setText(data.getMenuName().toUpperCase(Locale.US));

            ViewGroup.MarginLayoutParams paramsMenuName = (ViewGroup.MarginLayoutParams) viewHolderRow.txtMenu.getLayoutParams();
            // 16 dp converted to pixels, so 32 px at density 2.0. It is set on every bind because
            // both branches below rely on it.
            paramsMenuName.topMargin = (int) (16 * mcontext.getResources().getDisplayMetrics().density);

            // A non-empty description is shown in brackets and turns the name orange. The margins
            // then split into 8 dp below the name and 16 dp below the description.
            // getMenuDescription must not return null.
            if (data.getMenuDescription().length() > 0) {
                String menuDesc = "( " + data.getMenuDescription() + " )";
                viewHolderRow.txtDescription.setText(menuDesc);
                viewHolderRow.txtDescription.setVisibility(View.VISIBLE);

                viewHolderRow.txtMenu.setTextColor(ContextCompat.getColor(mcontext, R.color.orange));
                paramsMenuName.bottomMargin = (int) (8 * mcontext.getResources().getDisplayMetrics().density);
                viewHolderRow.txtMenu.setLayoutParams(paramsMenuName);

                ViewGroup.MarginLayoutParams paramsMenuDesc = (ViewGroup.MarginLayoutParams) viewHolderRow.txtDescription.getLayoutParams();
                paramsMenuDesc.bottomMargin = (int) (16 * mcontext.getResources().getDisplayMetrics().density);
                viewHolderRow.txtDescription.setLayoutParams(paramsMenuDesc);

                // Both texts are measured with unspecified specs to get their natural heights
                // before layout, so the container height can be computed now.
                viewHolderRow.txtMenu.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolderRow.txtDescription.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                // the container is sized to fit the name, the description and their margins
                ViewGroup.LayoutParams params = viewHolderRow.llMenuNameContent.getLayoutParams();
                // At density 2.0, a 40 px name and a 30 px description give 40 + 30 + 32 + 16 + 32
                // = 150 px.
                params.height = viewHolderRow.txtMenu.getMeasuredHeight() + viewHolderRow.txtDescription.getMeasuredHeight() +
                        paramsMenuName.topMargin + paramsMenuName.bottomMargin + paramsMenuDesc.bottomMargin;
                viewHolderRow.llMenuNameContent.setLayoutParams(params);
            } else {
                // Without a description it is hidden, and the container height is the name height
                // plus two 16 dp margins, for example 40 + 32 + 32 = 104 px at density 2.0.
                viewHolderRow.txtDescription.setVisibility(View.GONE);

                paramsMenuName.bottomMargin = (int) (16 * mcontext.getResources().getDisplayMetrics().density);
                viewHolderRow.txtMenu.setLayoutParams(paramsMenuName);

                viewHolderRow.txtMenu.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                ViewGroup.LayoutParams params = viewHolderRow.llMenuNameContent.getLayoutParams();
                params.height = viewHolderRow.txtMenu.getMeasuredHeight() + paramsMenuName.topMargin +
                        paramsMenuName.bottomMargin;
                viewHolderRow.llMenuNameContent.setLayoutParams(params);
            }

            // The same icon is loaded into both image views.
            Glide.with(mcontext).load(data.getIcon()).into(viewHolderRow.imgMenuIconLeft);
            Glide.with(mcontext).load(data.getIcon()).into(viewHolderRow.imgMenuIconRight);

            viewHolderRow.bind(mDataset.get(position), listener);

        } else if (holder instanceof ViewHolderLoading) {
            ViewHolderLoading viewHolderLoading = (ViewHolderLoading) holder;
            // Loading rows only need their bar set to indeterminate.
            viewHolderLoading.progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v;

        if (viewType == VIEW_TYPE_ITEM) {
            v = LayoutInflater.from(mactivity).inflate(R.layout.item_menu, parent, false);
            vh = new ViewHolderRow(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            v = LayoutInflater.from(mactivity).inflate(R.layout.item_loading, parent, false);
            vh = new ViewHolderLoading(v);
        }

        return vh;
    }

    /**
     * The item must be in the list; indexOf matches by equals, so only the first equal entry is
     * removed.
     */
    public void remove(MenuItem data) {
        int position = mDataset.indexOf(data);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called after each load finishes, otherwise onLoadMore never fires again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    private class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
