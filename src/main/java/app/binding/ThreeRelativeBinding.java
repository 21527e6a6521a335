/*
 * Binds a LinearLayout root and three RelativeLayouts for a caller-chosen variant; getRoot returns
 * that LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeRelativeBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    /**
     * The root, stored as holder even though the constructor names it rootView.
     */
    public final LinearLayout holder;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final RelativeLayout thirdLayout;

    public ThreeRelativeBinding(LinearLayout rootView, RelativeLayout firstLayout,
                                RelativeLayout secondLayout, RelativeLayout thirdLayout, int variant) {
        this.variant = variant;
        this.holder = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return holder, so the variant never changes the root.
        switch (variant) {
            case 0:
                return holder;
            default:
                return holder;
        }
    }


}
