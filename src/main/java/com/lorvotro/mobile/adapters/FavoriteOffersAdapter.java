/*
 * Shows favourite offers in a RecyclerView, one item_offer row per FavoriteModel.
 * onCreateViewHolder inflates the row and builds a ViewHolder, which ButterKnife fills with its
 * views. onBindViewHolder then writes the model's title, styled attributes text, last two
 * locations with the modification date, shop logo and thumbnail into those views. A tap on a row
 * goes from the holder back through the adapter's listener with the row position. The list is held
 * by reference and replaced wholesale through setItems.
 */
package com.lorvotro.mobile.adapters;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.logic.FavoriteModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class FavoriteOffersAdapter
        extends RecyclerView.Adapter {

    /**
     * Read by ViewHolder.onClick on every tap; it may be null, and taps are then ignored.
     */
    CategoryClickListener listener;
    private List<FavoriteModel> items;

    public FavoriteOffersAdapter(List<FavoriteModel> items,
                                 CategoryClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<FavoriteModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps the final two entries of values, in order, by dropping entries from the front. For [A,
     * B, C] it returns [B, C]; shorter arrays come back whole, and null yields null.
     */
    private static List<String> takeLastTwo(String[] values) {
        if (values == null) {
            return null;
        }

        List<String> list = new ArrayList<>(Arrays.asList(values));
        while (list.size() > 2) {
            list.remove(0);
        }
        return list;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getListingID();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_offer,
                parent,
                false);

        return new FavoriteOffersAdapter.ViewHolder(this, v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        FavoriteOffersAdapter.ViewHolder vh = (FavoriteOffersAdapter.ViewHolder) holder;
        FavoriteModel model = items.get(position);

        if (model != null) {
            // Attributes text containing a line break gets the taller row height. The test runs on
            // the untrimmed text, so a trailing newline alone also selects it.
            if (model.getAttributes() != null && model.getAttributes().contains("\n")) {

                vh.offerLayout.getLayoutParams().height = vh.offerLayout.getResources().getDimensionPixelSize(R.dimen.offer_item_more_lines_height);
                // Writing the modified params back through setLayoutParams is what makes the view
                // request a new layout at the new height.
                vh.offerLayout.setLayoutParams(vh.offerLayout.getLayoutParams());
            } else {

                vh.offerLayout.getLayoutParams().height = vh.offerLayout.getResources().getDimensionPixelSize(R.dimen.offer_item_height);
                vh.offerLayout.setLayoutParams(vh.offerLayout.getLayoutParams());
            }
            vh.mTitle.setText(model.getTitle().trim());
            if (!TextUtils.isEmpty(model.getAttributes())) {
                TextView mPrice = vh.mPrice;
                String s = model.getAttributes().trim();
                // Each run of characters other than digits and commas is drawn at 70% size so the
                // numbers stand out. For "1,200 USD" the single match covers " USD" (offsets 5 to
                // 9), and "1,200" keeps full size.
                Pattern pattern = Pattern.compile("[^0-9,]+");
                SpannableString str = new SpannableString(s);
                Matcher m = pattern.matcher(s);
                while (m.find()) {
                    str.setSpan(new RelativeSizeSpan(0.7f), m.start(), m.end(), 0);
                }
                mPrice.setText(str);
            } else vh.mPrice.setText("");
            // Locations are limited to the last two and joined with the comma string resource plus
            // a space. For [X, Y, Z] this gives Y and Z joined, then " / " and the last-modified
            // date. A null locations array leaves just " / " and the date.
            vh.mDate.setText(TextUtils.join(vh.mDate.getContext().getString(R.string.comma) + " ",
                    takeLastTwo(model.getLocations() != null ? model.getLocations() : new String[0]))
                    + " / " + model.getLastModifiedDate());

            if (!TextUtils.isEmpty(model.getShopLogoUrl())) {
                // Both branches set visibility because a recycled row may still show the previous
                // offer's logo frame.
                vh.mShopLogoLayout.setVisibility(View.VISIBLE);
                vh.mShopLogo.setImageURI(model.getShopLogoUrl());
            } else {
                vh.mShopLogoLayout.setVisibility(View.GONE);
            }

            Uri uri = Uri.parse(model.getThumbImageURL());
            vh.mImage.setImageURI(uri);

        }
    }

        static class ViewHolder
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

            public ViewHolder(FavoriteOffersAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (adapter.listener == null) {
                    return;
                }

                // getLayoutPosition reports the position as currently laid out, which can lag
                // behind adapter changes not yet applied.
                int position = getLayoutPosition();

                adapter.listener.onItemClick(position);
            }
        }
}
