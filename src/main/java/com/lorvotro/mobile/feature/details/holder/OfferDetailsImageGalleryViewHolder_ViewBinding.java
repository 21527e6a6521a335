/*
 * Wires an offer-details gallery holder to its layout: the constructor looks up the image and
 * progress views by id and stores them on the holder, and attaches a debouncing click listener to
 * the gallery container that calls the holder's onClickImageGallery. unbind reverses this, nulling
 * the holder's view fields and detaching the listener. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public final class OfferDetailsImageGalleryViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how a second unbind is detected
     * and rejected.
     */
    private OfferDetailsImageGalleryViewHolder viewHolder;
    private View galleryLayoutView;

    @UiThread
    public OfferDetailsImageGalleryViewHolder_ViewBinding(final OfferDetailsImageGalleryViewHolder holder, View view) {
        this.viewHolder = holder;
        holder.mImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", SimpleDraweeView.class);
        holder.mProgress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgress'", ImageView.class);
        (galleryLayoutView = Utils.findRequiredView(view, R.id.gallery_image_layout, "method 'onClickImageGallery$app_PlayStoreRelease'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                holder.onClickImageGallery();
            }
        });
    }

    @Override
    public final void unbind() {
        OfferDetailsImageGalleryViewHolder holder = this.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        holder.mImage = null;
        holder.mProgress = null;
        galleryLayoutView.setOnClickListener(null);
        galleryLayoutView = null;
    }
}
