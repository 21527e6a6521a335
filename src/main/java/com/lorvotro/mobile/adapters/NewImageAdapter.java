/*
 * Fills a photo-picker grid with one cell for each NewOfferImageItem, followed by empty "add"
 * cells. The empty cells pad the last row while there are fewer images than the limit, and the
 * grid is capped at eight cells. When an image is bound, the icon's drawable level, the progress
 * bar and the icon's enabled and selected flags show its upload state. The picture comes from the
 * item's local path or small URL. A tap reaches the listener as an image click, or as an add click
 * on an empty cell. The setters and updateItem change the data and redraw the whole grid.
 */
package com.lorvotro.mobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.listeners.ImageListener;
import com.lorvotro.mobile.items.NewOfferImageItem;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class NewImageAdapter extends RecyclerView.Adapter<NewImageAdapter.ViewHolder> {

    /**
     * ViewHolder.onClick reads this list directly to tell image cells from empty cells.
     */
    ArrayList<NewOfferImageItem> items;
    ImageListener listener;

    private Context context;
    private int limit;
    private int columns;
    /**
     * Read from the card of each newly created holder. Bound image cells use it to get back the
     * elevation that empty cells set to zero.
     */
    private float cardElevation;

    public NewImageAdapter(Context context, ArrayList<NewOfferImageItem> objects, ImageListener listener, int limit, int columns) {
        this.items = objects;
        this.context = context;
        this.limit = limit;
        this.listener = listener;
        this.columns = columns;
    }

    public void setItems(ArrayList<NewOfferImageItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemsWithLimit(ArrayList<NewOfferImageItem> items, int limit) {
        this.items = items;
        this.limit = limit;
        notifyDataSetChanged();
    }

    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

    /**
     * The icon is enabled for empty cells and for images that have finished uploading or have
     * failed. It is disabled while an upload is pending. It is selected only for a finished or
     * failed image that is marked primary.
     */
    private static void applySelection(NewImageAdapter.ViewHolder holder, NewOfferImageItem item) {
        if (item != null) {
            if (item.isError() || item.isUploaded()) {
                if (item.isPrimary()) {
                    holder.mIcon.setEnabled(true);
                    holder.mIcon.setSelected(true);
                } else {
                    holder.mIcon.setEnabled(true);
                    holder.mIcon.setSelected(false);
                }
            } else {
                holder.mIcon.setEnabled(false);
                holder.mIcon.setSelected(false);
            }

        } else {
            holder.mIcon.setEnabled(true);
            holder.mIcon.setSelected(false);
        }
    }

    // Icon levels: 0 empty slot, 1 uploaded, 2 error, 3 uploading
    private static void setIconState(NewImageAdapter.ViewHolder holder, int state) {
        holder.mIcon.setImageLevel(state);
        holder.mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // fill up whole rows while more images can be added, at most 8 slots
        int itemCount = items.size() < limit ? (items.size() / columns + 1) * columns : items.size();
        return itemCount > 8 ? 8 : itemCount;
    }

    @Override
    public void onBindViewHolder(NewImageAdapter.ViewHolder holder, final int position) {
        // Positions past the end of the data are empty add cells.
        if (position >= items.size()) {
            setIconState(holder, 0);
            applySelection(holder, null);
            // An empty URI drops any picture that a recycled holder still shows.
            holder.mImage.setImageURI("");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Only the first slot gets a white card, but elevation is removed on every empty
                // slot. Both are skipped below Honeycomb.
                if (position == 0) {
                    holder.mImageCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
                }
                holder.mImageCard.setCardElevation(0);
            }
            setIconState(holder, 0);
            applySelection(holder, null);
        } else {
            NewOfferImageItem item = items.get(position);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                holder.mImageCard.setCardElevation(cardElevation);
            }
            // Every image starts in the uploading look with the spinner shown. The checks below
            // switch it to uploaded or error and hide the spinner, and error wins when both flags
            // are set.
            holder.mIcon.setImageLevel(3);
            holder.mProgressBar.setVisibility(View.VISIBLE);
            if (item.isUploaded()) {
                setIconState(holder, 1);
            }
            if (item.isError()) {
                setIconState(holder, 2);
            }

            applySelection(holder, item);
            // A local path is preferred over the small image URL.
            if (item.getLocalPath() != null) {
                uri = Uri.parse(item.getLocalPath());
            } else {
                uri = Uri.parse(item.getUrlSmall());
            }
            // A bare file path has no scheme, so it is given the file scheme so that the image
            // view loads it from disk.
            if (TextUtils.isEmpty(uri.getScheme())) {
                uri = uri.buildUpon().scheme("file").build();
            }
            holder.mImage.setImageURI(uri);
        }
    }

    @Override
    public NewImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_image, parent, false);
        NewImageAdapter.ViewHolder holder = new NewImageAdapter.ViewHolder(this, itemLayoutView);
        // Overwritten on every creation, so it holds the elevation of the most recently inflated
        // card.
        cardElevation = holder.mImageCard.getCardElevation();
        return holder;
    }

    /**
     * Out-of-range positions are ignored. Otherwise the item is updated in place and the whole
     * grid is redrawn.
     */
    public void updateItem(int position, long itemId, String url) {
        if (position >= items.size()) {
            return;
        }
        items.get(position).update(itemId, url);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.image)
            SimpleDraweeView mImage;
            @BindView(R.id.icon)
            AppCompatImageView mIcon;
            @BindView(R.id.progressBar)
            ProgressBar mProgressBar;
            @BindView(R.id.imageCard)
            CardView mImageCard;

            private NewImageAdapter adapter;

            public ViewHolder(NewImageAdapter adapter, View parent) {
                super(parent);
                this.adapter = adapter;
                ButterKnife.bind(this, parent);
                // The whole cell reacts to taps.
                parent.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A position at or past the item count means an empty add cell was tapped.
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
}
