/*
 * Shows a paged list of saved searches in a RecyclerView and reports row taps, delete taps and
 * requests for the next page to a SaveSearchListener. The adapter owns the item list: addItems
 * appends a page, removeItem drops one row, and clearItems swaps in an empty list.
 * onBindViewHolder fills each row and, when it binds the last row, asks the listener for more. The
 * nested holder reads the adapter's items and listener directly to turn a click into a listener
 * call for the clicked item.
 */
package com.lorvotro.mobile.activities.saveSearchList.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvotro.mobile.items.mv3.SaveSearchDto;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

import java.util.ArrayList;
import java.util.List;

public final class SaveSearchRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so the holder can fetch the item at a clicked position. clearItems replaces
     * the list instead of emptying it.
     */
    List<SaveSearchDto> items;
    /**
     * May be null; every call site checks it before use.
     */
    SaveSearchListener listener;
    /**
     * Starts true and is cleared the first time the last row is bound with a listener set, which
     * stops further onLoadMore calls from binding.
     */
    private boolean loadMoreEnabled = true;

    public SaveSearchRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<SaveSearchDto>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.cell_save_search_list_item, parent, false);
        return new SaveSearchViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaveSearchViewHolder itemViewHolder = (SaveSearchViewHolder) holder;
        SaveSearchDto item = items.get(position);
        // When the title is empty, the info moves into the title and the info line is blanked, so a
        // row never shows the same text twice.
        if (!TextUtils.isEmpty(item.getTitle())) {
            itemViewHolder.mTitle.setText(item.getTitle());
        } else {
            itemViewHolder.mTitle.setText(item.getInfo());
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            itemViewHolder.mInfo.setText(item.getInfo());
        } else {
            itemViewHolder.mInfo.setText("");
        }
        // The filter-count badge shows only for a positive count. Zero hides the holder with GONE,
        // so it takes no space.
        if (item.getOtherFilters() > 0){
            itemViewHolder.mOtherFiltersHolder.setVisibility(View.VISIBLE);
            itemViewHolder.mOtherFiltersCount.setText(String.valueOf(item.getOtherFilters()));
        } else {
            itemViewHolder.mOtherFiltersHolder.setVisibility(View.GONE);
        }
        // The notified indicator is always hidden with INVISIBLE, which keeps its space in the row
        // layout.
        itemViewHolder.mNotifiedIndicator.setVisibility(View.INVISIBLE);
        // The holder is the click listener for both the delete button and the whole row; onClick
        // tells them apart by view id.
        itemViewHolder.mDeteleButton.setOnClickListener(itemViewHolder);
        itemViewHolder.itemView.setOnClickListener(itemViewHolder);

        // Request the next page once, when the last item gets bound
        if (loadMoreEnabled && position == items.size() - 1 && listener != null) {
            // With 20 items, binding position 19 fires this. If the listener is still null the
            // flag stays true, so a later bind of the last row can still fire.
            loadMoreEnabled = false;
            listener.onLoadMore();
        }
    }

    public void setListener(SaveSearchListener listener) {
        this.listener = listener;
    }

    public void removeItem(final int position){
        // An out-of-range position throws in items.remove before the notify call, so the exception
        // is only logged and nothing changes.
        try {
            items.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addItems(List<SaveSearchDto> items) {
        int startPosition = this.items.size();
        this.items.addAll(items);
        // Rebinds the old last row, then announces the new rows. With 10 items and 5 added,
        // startPosition is 10, row 9 is refreshed and rows 10 to 14 are inserted.
        notifyItemChanged(startPosition - 1);
        notifyItemRangeInserted(startPosition, this.items.size() - startPosition);
    }

    public void clearItems() {
        items = new ArrayList<SaveSearchDto>();
        // Every position changes at once, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, bound by ButterKnife from the field annotations. It keeps its adapter
     * so a click can reach the current items and listener.
     */
    static class SaveSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_delete)
        AppCompatImageView mDeteleButton;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_info)
        TextView mInfo;

        @BindView(R.id.tv_otherFiltersCount)
        TextView mOtherFiltersCount;
        @BindView(R.id.view_otherFiltersHolder)
        View mOtherFiltersHolder;
        @BindView(R.id.view_notifiedIndicator)
        View mNotifiedIndicator;

        private SaveSearchRecyclerAdapter adapter;

        SaveSearchViewHolder(SaveSearchRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // Tints the delete icon with the n700 color using SRC_ATOP, which keeps the icon's
            // shape and replaces its color.
            mDeteleButton.getDrawable().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.n700), PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reflects earlier removals. NO_POSITION means the row has no
            // current adapter position, so the click is dropped.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            switch (view.getId()) {
                // Delete reports the item together with its position; any other click on the row
                // reports only the item.
                case R.id.btn_delete:
                    if (adapter.listener != null) {
                        adapter.listener.onDeleteClick(adapter.items.get(position), position);
                    }
                    break;
                default:
                    if (adapter.listener != null) {
                        adapter.listener.onItemClick(adapter.items.get(position));
                    }
                    break;
            }
        }
    }

}
