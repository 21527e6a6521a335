package com.lorvotro.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

/**
 * The whole row is clickable and reports its layout position.
 */
public class RelatedOffersAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image)
        SimpleDraweeView mImage;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.title)
        TextView mTitle;

        private RelatedOffersAdapter adapter;

        public RelatedOffersAdapter$ViewHolder(RelatedOffersAdapter adapter, View parent) {
            super(parent);
            this.adapter = adapter;
            ButterKnife.bind(this, parent);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No click is reported while the listener is null.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(getLayoutPosition());
            }
        }
    }
