package com.lorvotro.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

/**
 * Holder for one favorite offer row. A click anywhere on the row reports the row's layout position
 * to the adapter's listener.
 */
class FavoriteOffersAdapter$ViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.offerImage)
    SimpleDraweeView mImage;

    @BindView(R.id.offerTitle)
    TextView mTitle;

    @BindView(R.id.offerPrice)
    TextView mPrice;

    @BindView(R.id.offerLocationDate)
    TextView mDate;

    @BindView(R.id.item_offer_layout)
    ViewGroup offerLayout;

    @BindView(R.id.shopLogoLayout)
    FrameLayout mShopLogoLayout;

    @BindView(R.id.shopLogo)
    SimpleDraweeView mShopLogo;
    private FavoriteOffersAdapter adapter;

    public FavoriteOffersAdapter$ViewHolder(FavoriteOffersAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so a null listener means clicks are
        // ignored.
        if (adapter.listener == null) {
            return;
        }

        int position = getLayoutPosition();

        adapter.listener.onItemClick(position);
    }
}
