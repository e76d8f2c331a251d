/*
 * Renders a list of date strings as cards showing a weekday initial, the day, a short month name
 * and the year, and tracks one selected date. A click on a row records its date as selected,
 * redraws the old and new rows so their card colours swap, and passes the date to the listener set
 * with setOnItemListener. selectLastItem lets the caller preselect the final date and scroll to
 * it. Selection is held by value in selectedDate, so duplicate dates in the list all show as
 * selected.
 */
package com.lornenor.supertipsbet.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornenor.supertipsbet.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final Activity mActivity;
    /**
     * The caller's list is kept as is, not copied, so add() also changes the list the caller
     * holds.
     */
    private List<String> mDataset;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String date);
    }
    /**
     * Selection is kept by value rather than by position, so a date keeps its highlight when rows
     * are inserted before it.
     */
    private String selectedDate = "";
    /**
     * Position of the last clicked or preselected row; the click handler uses it to redraw that
     * row.
     */
    private int selectedPosition = -1;

    public DatesAdapter(Context context, List<String> datasets, RecyclerView recyclerView) {

        mContext = context;
        mActivity = (Activity) context;
        mDataset = datasets;
    }

    /**
     * Inserts at pos and notifies only that insertion, so existing rows are not rebound; pos must
     * lie in 0..size.
     */
    public void add(int pos, String item) {
        mDataset.add(pos, item);
        notifyItemInserted(pos);
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-null entry is a String, so it gets the date layout; only a null entry maps to
        // the loading layout.
        return mDataset.get(position) instanceof String ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    public class ViewHolderRow extends RecyclerView.ViewHolder {

        public TextView txtDayLetter;
        public TextView txtDay;
        public TextView txtMonth;
        public TextView txtYear;

        public ViewHolderRow(View itemView) {
            super(itemView);

            txtDayLetter = itemView.findViewById(R.id.txtDayLetter);
            txtDay = itemView.findViewById(R.id.txtDay);
            txtMonth = itemView.findViewById(R.id.txtMonth);
            txtYear = itemView.findViewById(R.id.txtYear);
        }

        /**
         * Positions are looked up at click time, as rows inserted through add() shift them. Clicking
         * the date that is already selected does nothing and does not notify the listener again.
         */
        public void bind(final String item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!Objects.equals(selectedDate, item)) {
                        // Looked up before selectedDate changes, giving the first row that holds
                        // the old date, or -1 when nothing was selected or that date is gone.
                        int previousSelectedPosition = mDataset.indexOf(selectedDate);
                        selectedDate = item;
                        selectedPosition = getBindingAdapterPosition();

                        // Skipping -1 avoids notifying a nonexistent row on the first selection.
                        if (previousSelectedPosition >= 0) {
                            notifyItemChanged(previousSelectedPosition);
                        }
                        notifyItemChanged(selectedPosition);

                        if(listener != null){
                            listener.onItemClick(item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderRow) {
            String data = mDataset.get(position);

            // Short month names come from the default locale, while the weekday letter below
            // always uses English.
            DateFormatSymbols dfs = new DateFormatSymbols();
            String[] months = dfs.getShortMonths();

            // dates are expected as yyyy-MM-dd
            String[] dateData = data.split("-");

            ViewHolderRow viewHolderRow = (ViewHolderRow) holder;
            // The month part is parsed as a number, so "03" becomes 3 and picks months[2]; the day
            // and year parts are shown as written, keeping leading zeros.
            viewHolderRow.txtDay.setText(dateData[2]);

            int monthNum = Integer.parseInt(dateData[1]);
            String monthName = months[monthNum - 1];
            viewHolderRow.txtMonth.setText(monthName);

            viewHolderRow.txtYear.setText(dateData[0]);

            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(data);
                // Only the first letter of the English weekday name is shown, so Tuesday and
                // Thursday both show T.
                char dayLetter = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date).charAt(0);
                viewHolderRow.txtDayLetter.setText("" + dayLetter);
            } catch (ParseException e) {
                Log.e("TAG", "onBindViewHolder: ", e);
            }

            CardView cardViewDate = viewHolderRow.itemView.findViewById(R.id.layoutParent);
            // The colour is set on every bind, in both branches, because a recycled card may still
            // carry the other colour.
            if (Objects.equals(selectedDate, data)) {
                cardViewDate.setCardBackgroundColor(mContext.getColor(R.color.second_color));
            } else {
                cardViewDate.setCardBackgroundColor(mContext.getColor(R.color.default_color));
            }

            // Each bind installs a fresh click listener that captures this row's date.
            viewHolderRow.bind(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View v;

        if (viewType == VIEW_TYPE_ITEM) {
            v = inflater.inflate(R.layout.item_date, parent, false);
            vh = new ViewHolderRow(v);
        } else {
            v = inflater.inflate(R.layout.item_loading, parent, false);
            vh = new ViewHolderLoading(v);
        }

        return vh;
    }

    private class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Selects the final entry and redraws every row, because the previously selected row's
     * position is not looked up here. It does nothing on a null or empty list and does not call
     * the listener.
     */
    public void selectLastItem(RecyclerView recyclerView) {
        if (mDataset != null && !mDataset.isEmpty()) {
            int lastPosition = mDataset.size() - 1;
            String lastItem = mDataset.get(lastPosition);

            selectedDate = lastItem;
            selectedPosition = lastPosition;
            notifyDataSetChanged();
            recyclerView.scrollToPosition(lastPosition);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, since the click handler
     * checks for null.
     */
    public void setOnItemListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
