/*
 * Groups the brand and model search screen's views, already found by the caller, as public final
 * fields. The constructor stores each argument as given, with no lookup or check. extraView is
 * itself a binding of an included layout rather than a view, and getRoot returns the LinearLayout
 * passed as root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ButtonLayoutBinding;

/**
 * The brand/model search screen: the bottom button, the chip bar (contentView holding detailView),
 * the child-fragment container and the searchable toolbar.
 */
public final class FragmentBrandsAndModelsSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final ButtonLayoutBinding extraView;
    public final View contentView;
    public final RecyclerView detailView;
    public final FrameLayout frameLayout;
    public final View toolbarView;

    public FragmentBrandsAndModelsSearchBinding(LinearLayout root, ButtonLayoutBinding extraView, View contentView,
            RecyclerView detailView, FrameLayout frameLayout, View toolbarView) {
        this.root = root;
        this.extraView = extraView;
        this.contentView = contentView;
        this.detailView = detailView;
        this.frameLayout = frameLayout;
        this.toolbarView = toolbarView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
