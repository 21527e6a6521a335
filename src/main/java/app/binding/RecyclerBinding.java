/*
 * Binds a ConstraintLayout root holding a RecyclerView, shared by several layouts told apart by
 * the caller-chosen variant; getRoot ignores the variant.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final ConstraintLayout rootView;

    public final RecyclerView listView;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView listView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        // Cases 0 to 3 and default all return rootView, so a new variant value needs no new branch
        // here to get the root.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }

}
