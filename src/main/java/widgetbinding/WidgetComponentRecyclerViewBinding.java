/*
 * A view binding for a layout whose root is itself a RecyclerView. inflate builds the view,
 * optionally attaches it, and wraps it so that rootView and componentList are the same object.
 */
package widgetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;

/**
 * The list of a ComponentRecyclerView; the layout is the RecyclerView itself.
 */
public final class WidgetComponentRecyclerViewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView componentList;

    private WidgetComponentRecyclerViewBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        this.componentList = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then adds the root by hand. attachToParent true needs a non-null
        // parent, and the cast below needs the layout's root to be a RecyclerView.
        View root = inflater.inflate(R.layout.widget_component_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WidgetComponentRecyclerViewBinding((RecyclerView) root);
    }
}
