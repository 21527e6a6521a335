package com.lorvotro.mobile.activities.bump.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

/**
 * items view holder
 */
public class BumpListAdapter$BumpItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lets the click listener and the last-row check reach the adapter's items and presenter.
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

    /**
     * The adapter is stored before binding. ButterKnife then fills the view fields from the item
     * layout.
     */
    BumpListAdapter$BumpItemViewHolder(BumpListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

}
