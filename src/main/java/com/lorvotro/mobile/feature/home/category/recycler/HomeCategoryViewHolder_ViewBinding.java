/*
 * Binds a home category row: the constructor puts the image and title views on the holder and
 * makes the home_category view call clicked() through a debouncing listener. unbind clears the two
 * fields and that listener, and throws if it is called a second time.
 */
package com.lorvotro.mobile.feature.home.category.recycler;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public final class HomeCategoryViewHolder_ViewBinding implements Unbinder {
    private HomeCategoryViewHolder viewHolder;
    private View categoryView;

    @UiThread
    public HomeCategoryViewHolder_ViewBinding(final HomeCategoryViewHolder holder, View view) {
        this.viewHolder = holder;
        holder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", SimpleDraweeView.class);
        holder.mTitleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitleView'", TextView.class);
        (categoryView = Utils.findRequiredView(view, R.id.home_category, "method 'clicked$app_PlayStoreRelease'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                holder.clicked();
            }
        });
    }

    @Override
    public final void unbind() {
        HomeCategoryViewHolder holder = this.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        holder.mImageView = null;
        holder.mTitleView = null;
        // The anonymous listener captures the holder, so detaching it drops the view's reference
        // to the holder and later clicks no longer reach it.
        categoryView.setOnClickListener(null);
        categoryView = null;
    }
}
