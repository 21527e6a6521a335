/*
 * Binds the single text view of a message row to SerpOfferMessageViewHolder and sends its taps to
 * messageClicked. The same view serves as both the field and the click target, and unbind clears
 * both once.
 */
package com.lorvotro.mobile.feature.serp.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class SerpOfferMessageViewHolder_ViewBinding implements Unbinder {
    private SerpOfferMessageViewHolder target;
    private View endTextView;

    @UiThread
    public SerpOfferMessageViewHolder_ViewBinding(final SerpOfferMessageViewHolder serpOfferMessageViewHolder, View view) {
        this.target = serpOfferMessageViewHolder;
        // One lookup serves both the field and the listener; castView then checks that the found
        // view is a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.text, "field 'mEndTextView' and method 'messageClicked$app_PlayStoreRelease'");
        serpOfferMessageViewHolder.mEndTextView = Utils.castView(findRequiredView, R.id.text, "field 'mEndTextView'", TextView.class);
        this.endTextView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                serpOfferMessageViewHolder.messageClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        SerpOfferMessageViewHolder serpOfferMessageViewHolder = this.target;
        if (serpOfferMessageViewHolder == null) {
            // Reaching here with a null target means the bindings were cleared already, so
            // repeated unbind calls fail loudly.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        serpOfferMessageViewHolder.mEndTextView = null;
        // Detaching the listener before dropping the view releases the listener's hold on the
        // holder.
        this.endTextView.setOnClickListener(null);
        this.endTextView = null;
    }
}
