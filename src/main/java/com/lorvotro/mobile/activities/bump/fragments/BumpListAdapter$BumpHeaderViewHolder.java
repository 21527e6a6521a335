package com.lorvotro.mobile.activities.bump.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

/**
 * Holds the header's message view, found by the txt_message id when the holder is created.
 */
class BumpListAdapter$BumpHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_message)
    TextView message;


    BumpListAdapter$BumpHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }

}
