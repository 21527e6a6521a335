/*
 * Binds an already inflated saved-search layout, so the caller supplies the root. bind looks up
 * the toolbar container, empty state, refresh layout and recycler in that order and stops at the
 * first one missing. The toolbar container is wrapped through ToolbarBinding.bind, so its children
 * are reached through a nested binding rather than fields here.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding;

import com.lorvotro.presentation.R;

/**
 * Binding of fragment_saved_search (SavedSearchFragment): toolbar, pull-to-refresh list and empty state.
 */
public final class FragmentSavedSearchBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View emptyStateView;

    @NonNull
    public final SwipeRefreshLayout loadingIndicator;

    @NonNull
    public final RecyclerView fragmentSavedSearchRecycler;

    private FragmentSavedSearchBinding(@NonNull View root, @NonNull ToolbarBinding toolbar, @NonNull View emptyStateView,
            @NonNull SwipeRefreshLayout loadingIndicator, @NonNull RecyclerView fragmentSavedSearchRecycler) {
        this.root = root;
        this.toolbar = toolbar;
        this.emptyStateView = emptyStateView;
        this.loadingIndicator = loadingIndicator;
        this.fragmentSavedSearchRecycler = fragmentSavedSearchRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSavedSearchBinding bind(@NonNull View root) {
        // id tracks the lookup in progress so the exception below reports whichever of the four
        // views is absent.
        int id = R.id.toolbar_container;
        View toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.emptyStateView;
            View emptyStateView = ViewBindings.findChildViewById(root, id);
            if (emptyStateView != null) {
                id = R.id.loadingIndicator;
                // findChildViewById is generic, and the result type comes from this assignment, so
                // a view with this id but a different class fails with ClassCastException rather
                // than the missing-view message.
                SwipeRefreshLayout loadingIndicator = ViewBindings.findChildViewById(root, id);
                if (loadingIndicator != null) {
                    id = R.id.fragmentSavedSearchRecycler;
                    RecyclerView recycler = ViewBindings.findChildViewById(root, id);
                    if (recycler != null) {
                        // ToolbarBinding.bind runs after all four lookups succeed, so no nested
                        // toolbar binding is built for a layout that then fails.
                        return new FragmentSavedSearchBinding(root, ToolbarBinding.bind(toolbar), emptyStateView,
                                loadingIndicator, recycler);
                    }
                }
            }
        }
        // Reached on the first null lookup; the resource name comes from the id set just before
        // that lookup.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
