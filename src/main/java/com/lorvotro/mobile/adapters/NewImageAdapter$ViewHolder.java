package com.lorvotro.mobile.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

/**
 * The whole slot is clickable, and the click is routed by the slot's position.
 */
class NewImageAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image)
        SimpleDraweeView mImage;
        @BindView(R.id.icon)
        AppCompatImageView mIcon;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.imageCard)
        CardView mImageCard;

        private NewImageAdapter adapter;

        public NewImageAdapter$ViewHolder(NewImageAdapter adapter, View parent) {
            super(parent);
            this.adapter = adapter;
            ButterKnife.bind(this, parent);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Slots inside the item list report an image click. The rest are empty slots and ask
            // to add a photo. Nothing is sent without a listener.
            final int position = getLayoutPosition();
            if (adapter.listener != null) {
                if (position < adapter.items.size()) {
                    adapter.listener.onImageClick(position);
                } else {
                    adapter.listener.onAddClick();
                }
            }
        }
    }
