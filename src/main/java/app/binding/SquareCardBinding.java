/*
 * Binds a FrameLayout root with a card, a square image and two text views. The caller picks the
 * variant, and getRoot returns the frame, not the card, in every case.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.common.widget.SquareImageView;

public final class SquareCardBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final FrameLayout rootView;

    public final CardView cardView;

    public final SquareImageView imageView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    /**
     * Arguments are positional, and titleView and subtitleView share a type, so swapping them
     * still compiles.
     */
    public SquareCardBinding(FrameLayout rootView, CardView cardView,
                             SquareImageView imageView, AppCompatTextView titleView,
                             AppCompatTextView subtitleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        // All three branches return rootView; callers that need the card must use cardView.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }
}
