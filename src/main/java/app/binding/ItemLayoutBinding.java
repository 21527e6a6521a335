/*
 * Holds the views of one list row layout: a ConstraintLayout root, a View and two text views, plus
 * an int given at construction. The constructor only stores its arguments, and getRoot hands back
 * the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding implements ViewBinding {
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final View checkedPosition;
    public final AppCompatTextView name;
    public final AppCompatTextView mobileNumber;

    /**
     * The last argument, named swipeRefreshLayout, is an int and is stored as layoutType.
     */
    public ItemLayoutBinding(ConstraintLayout constraintLayout, View checkedPosition, AppCompatTextView name, AppCompatTextView mobileNumber, int swipeRefreshLayout) {
        this.layoutType = swipeRefreshLayout;
        this.rootLayout = constraintLayout;
        this.checkedPosition = checkedPosition;
        this.name = name;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final View getRoot() {
        int type = layoutType;
        ConstraintLayout constraintLayout = rootLayout;
        // Both branches return rootLayout, so layoutType never changes the result.
        switch (type) {
            case 0:
                return constraintLayout;
            default:
                return constraintLayout;
        }
    }
}
