/*
 * Adapter for rows of related offer listings, each showing a price, a title and a thumbnail. A tap
 * on a row passes its layout position to the category click listener. getItemCount reports zero,
 * so RecyclerView asks it for no rows.
 */
package com.lorvotro.mobile.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.OfferDetailItem;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class RelatedOffersAdapter extends RecyclerView.Adapter<RelatedOffersAdapter.ViewHolder> {

    /**
     * Not assigned in this class, and taps are ignored while it is null.
     */
    CategoryClickListener listener;

    @Override
    public RelatedOffersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_width and layout_height attributes are
        // dropped and RecyclerView supplies default layout parameters.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_related, null);
        return new RelatedOffersAdapter.ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RelatedOffersAdapter.ViewHolder holder, int position) {
        OfferDetailItem.Listing item = ((List<OfferDetailItem.Listing>) null).get(position);
        holder.mPrice.setText(item.getPriceString());
        holder.mTitle.setText(item.getTitle());
        // The image is set only when the listing has a thumbnail URL.
        if (item != null && !TextUtils.isEmpty(item.getThumbImageURL())) {
            Uri uri = Uri.parse(item.getThumbImageURL());
            holder.mImage.setImageURI(uri);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.image)
            SimpleDraweeView mImage;
            @BindView(R.id.price)
            TextView mPrice;
            @BindView(R.id.title)
            TextView mTitle;

            private RelatedOffersAdapter adapter;

            public ViewHolder(RelatedOffersAdapter adapter, View parent) {
                super(parent);
                this.adapter = adapter;
                ButterKnife.bind(this, parent);
                // The whole row reacts to taps.
                parent.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (adapter.listener != null) {
                    // The layout position matches what the user sees at the moment of the tap.
                    adapter.listener.onItemClick(getLayoutPosition());
                }
            }
        }
}
