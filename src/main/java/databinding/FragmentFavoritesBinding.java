/*
 * Inflates the favorites layout and binds its two required children. inflate always hands the new
 * root to bind, which looks up each view in turn and throws on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvotro.presentation.R;

/**
 * Binding of fragment_favorites (FavoritesFragment): the two entries of the favorites hub.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View extraView;

    @NonNull
    public final View footerView;

    private FragmentFavoritesBinding(@NonNull View root, @NonNull View extraView, @NonNull View footerView) {
        this.root = root;
        this.extraView = extraView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        // Unlike the city-select binding, parent is not checked for null, so attachToParent true
        // with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View root) {
        // id is reassigned before each lookup so the exception below names the view that was
        // actually missing; for example, if the extra view is found but the footer is not, the
        // message names favoritesFooterView.
        int id = R.id.favoritesExtraView;
        View extraView = ViewBindings.findChildViewById(root, id);
        if (extraView != null) {
            id = R.id.favoritesFooterView;
            View footerView = ViewBindings.findChildViewById(root, id);
            if (footerView != null) {
                return new FragmentFavoritesBinding(root, extraView, footerView);
            }
        }
        // Reached when either lookup returns null; getResourceName turns the int id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
