/*
 * Feeds a vertical RecyclerView from a list of BumpListRow: one header row followed by bump item
 * rows. Position 0 always gets view type 1 and a header holder showing the row's header text.
 * Every other position gets type 2 and an item holder showing title, description and a price
 * button. The buy button's listener reaches the presenter through the holder's adapter reference.
 * Depending on the item's bump status, it either reports the item as selected to the presenter's
 * view or shows the status message.
 */
package com.lorvotro.mobile.activities.bump.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.BumpItem;
import com.lorvotro.mobile.utils.QueryStringUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class BumpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row 0 must be the header row; bump items start at position 1.
     */
    private List<BumpListRow> items;
    private LayoutInflater inflater;

    /**
     * Package-visible so ItemClickListener can read it through holder.adapter.
     */
    BumpListPresenter presenter;

    public BumpListAdapter(Context context, List<BumpListRow> items, BumpListPresenter presenter) {
        this.context = context;
        this.items = items;
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
    }

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only position 0 yields type 1, so exactly one header holder is inflated per list.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.bump_list_header_layout, parent, false);
            return new BumpListAdapter.BumpHeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.bump_list_item_layout, parent, false);
            return new BumpListAdapter.BumpItemViewHolder(this, view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 1) {
            BumpListAdapter.BumpHeaderViewHolder vh = (BumpListAdapter.BumpHeaderViewHolder) holder;
            // Row 0 is read directly, since only position 0 reaches this branch.
            BumpListRow data = items.get(0);
            vh.message.setText(data.getHeaderText());
        } else {
            BumpListAdapter.BumpItemViewHolder vh = (BumpListAdapter.BumpItemViewHolder) holder;
            // The item index matches the list index because the header occupies row 0; for
            // example, position 3 shows the third bump item.
            BumpItem data = items.get(position).getBumpItem();
            vh.mTxtTitle.setText(QueryStringUtils.format(data.getTitle()));
            vh.mTxtDescription.setText(QueryStringUtils.format(data.getDescription()));
            vh.mBtnBuy.setText(data.getPrice());
            // A fresh listener is attached on every bind so a recycled holder never acts on the
            // item it showed before.
            vh.mBtnBuy.setOnClickListener(new BumpListAdapter.BumpItemViewHolder.ItemClickListener(vh, data));
            // The divider is hidden only on the last row, and the else branch must restore it
            // because holders are recycled. For example, with 5 rows, position 4 hides it and
            // position 2 shows it.
            if (vh.getAdapterPosition() == vh.adapter.items.size() - 1) {
                vh.mEndViewLine.setVisibility(View.GONE);
            } else {
                vh.mEndViewLine.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter installs its own linear layout manager when attached, so the hosting
        // RecyclerView needs none.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    // The first row is the header (type 1), all others are bump items (type 2)
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;
    }

    /**
     * items view holder
     */
    public static class BumpItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Back reference used by the divider check in onBindViewHolder and by the click listener
         * to reach the presenter.
         */
        final BumpListAdapter adapter;
        @BindView(R.id.txt_title)
        TextView mTxtTitle;

        @BindView(R.id.txt_description)
        TextView mTxtDescription;

        @BindView(R.id.btn_buy)
        Button mBtnBuy;

        @BindView(R.id.endViewLine)
        View mEndViewLine;

        BumpItemViewHolder(BumpListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Handles clicks on the buy button of a bump item.
         */
        static final class ItemClickListener implements View.OnClickListener {

            private BumpItemViewHolder holder;

            private BumpItem item;

            ItemClickListener(BumpItemViewHolder holder, BumpItem item) {
                this.holder = holder;
                this.item = item;
            }

            @Override
            public final void onClick(View v) {
                BumpListPresenter presenter = holder.adapter.presenter;
                // checking items status bump and items message
                if (item.getBumpStatus().isEnable() && (item.getBumpStatus().getMessage() == null || (item.getBumpStatus().getMessage() != null && item.getBumpStatus().getMessage().contentEquals("")))) {
                    // With no view attached to the presenter, the click is dropped.
                    if (presenter.getView() != null) {
                        ((BumpListView) presenter.getView()).onBumpSelected(item);
                    }
                } else {
                    if (presenter.getView() != null) {
                        ((BumpListView) presenter.getView()).showMessage(item.getBumpStatus().getMessage());
                    }
                }
            }
        }
    }

    /**
     * Holds the header row's single message TextView, which is bound from row 0's header text.
     */
    static class BumpHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_message)
        TextView message;


        BumpHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
