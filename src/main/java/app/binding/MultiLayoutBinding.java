/*
 * One mutable holder serves several layouts. The variant says which root type is stored, and the
 * seven Object slots, root through seventh, hold views or a nested ViewBinding whose meaning
 * changes from one constructor to another. The typed constructors fix the variant themselves (1,
 * 2, 3, 9 or 10), the general ones take it from the caller, and getRoot casts root to the type its
 * variant expects. Code reading a slot must cast it to the type the matching constructor stored.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;


import java.io.File;

public final class MultiLayoutBinding implements ViewBinding {
    // Selects which layout (or which provider set) this instance stands for.
    public final int variant;
    /**
     * These fields are public and non-final, so any caller can replace a slot after construction;
     * getRoot reads root each time it is called.
     */
    public Object root;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object second;
    public Object seventh;
    public Object third;

    public MultiLayoutBinding() {
        // No slot is set, so root stays null. Variant 14 falls into the default case, where
        // casting null succeeds, so getRoot returns null.
        variant = 14;
    }

    @Override
    public View getRoot() {
        // The cast must match what was stored; for example, a CardView stored under variant 2
        // makes getRoot throw ClassCastException. Variants 1 and 3 expect CardView, 5 and 9 expect
        // CoordinatorLayout, 6 expects RelativeLayout, and 0, 2, 4, 7, 8, 10 and every other value
        // expect ConstraintLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (CardView) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (CardView) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (CoordinatorLayout) root;
            case 6:
                return (RelativeLayout) root;
            case 7:
                return (ConstraintLayout) root;
            case 8:
                return (ConstraintLayout) root;
            case 9:
                return (CoordinatorLayout) root;
            case 10:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * root is a ConstraintLayout here, so the variant passed must be one whose getRoot case casts
     * to ConstraintLayout. The second slot stays untyped, while the others are fixed to View or a
     * text view.
     */
    public MultiLayoutBinding(ConstraintLayout layout, Object second, View third, View fifth, View sixth, View seventh,
            AppCompatTextView fourth, int variant) {
        this.variant = variant;
        root = layout;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fourth = fourth;
    }

    /**
     * Stores each argument in the slot of the same name without checking types, so the caller must
     * pair root with a variant whose getRoot cast accepts it.
     */
    public MultiLayoutBinding(Object root, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, int variant) {
        this.variant = variant;
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    public MultiLayoutBinding(CoordinatorLayout layout, AppBarLayout appBar, ViewBinding goodsBox,
            EpoxyRecyclerView list, EpoxyRecyclerView secondaryList, View overlay, SwipeRefreshLayout refreshLayout) {
        // Variant 9 matches the CoordinatorLayout cast in getRoot. In this layout fourth holds a
        // ViewBinding rather than a view, and third holds the overlay.
        variant = 9;
        root = layout;
        second = appBar;
        this.fourth = goodsBox;
        this.fifth = list;
        this.sixth = secondaryList;
        this.third = overlay;
        this.seventh = refreshLayout;
    }

    public MultiLayoutBinding(CardView card, AppCompatTextView fourth, MaterialCheckBox checkBox, AppCompatTextView fifth,
            AppCompatTextView sixth, AppCompatTextView seventh, AppCompatTextView third) {
        // Variant 3 expects a CardView root. Here second holds the check box, and the text views
        // fill third through seventh.
        variant = 3;
        root = card;
        this.fourth = fourth;
        second = checkBox;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.third = third;
    }

    public MultiLayoutBinding(ConstraintLayout layout, Group group, ContentLoadingProgressBar progressBar,
            EpoxyRecyclerView list, AppCompatButton button, AppCompatTextView textView, MaterialButton materialButton) {
        variant = 10;
        root = layout;
        second = group;
        this.third = progressBar;
        this.fifth = list;
        this.sixth = button;
        this.fourth = textView;
        this.seventh = materialButton;
    }

    public MultiLayoutBinding(CardView card, AppCompatTextView fourth, AppCompatTextView fifth, AppCompatTextView sixth,
            AppCompatImageView image, AppCompatTextView seventh, AppCompatTextView third) {
        variant = 1;
        root = card;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        second = image;
        this.seventh = seventh;
        this.third = third;
    }

    public MultiLayoutBinding(ConstraintLayout layout, AppCompatTextView fourth, AppCompatTextView fifth,
            AppCompatTextView sixth, View third, AppCompatTextView seventh, RecyclerView list) {
        variant = 2;
        root = layout;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.seventh = seventh;
        second = list;
    }
}
