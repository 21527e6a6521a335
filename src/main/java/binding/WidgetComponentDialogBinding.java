/*
 * Inflates or binds the component bottom sheet, always through bind. bind fetches the apply
 * button, the content container and the description, and throws if any of them is missing. getRoot
 * returns the root cast to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;

/**
 * The component bottom sheet: a title, the attribute views in llContent and the apply button.
 */
public final class WidgetComponentDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton componentDialogApply;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final AppCompatTextView tvDialogDescription;

    private WidgetComponentDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton componentDialogApply,
            @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvDialogDescription) {
        this.rootView = rootView;
        this.componentDialogApply = componentDialogApply;
        this.llContent = llContent;
        this.tvDialogDescription = tvDialogDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The attribute views' container, under the name the apply click reads. */
    @NonNull
    public LinearLayout getComponentDialogAttributes() {
        return llContent;
    }

    @NonNull
    public static WidgetComponentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the sheet's own root rather than the parent,
        // and bind needs that root. The parent still supplies layout params, and the root is added
        // to it by hand afterwards. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.widget_component_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetComponentDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the first missing
        // view, in the order apply, content, description. For example, if llContent is absent, the
        // message names R.id.llContent and the description is never looked up.
        missingId: {
            id = R.id.componentDialogApply;
            MaterialButton componentDialogApply = ViewBindings.findChildViewById(rootView, id);
            if (componentDialogApply == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvDialogDescription;
            AppCompatTextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; otherwise this cast throws
            // ClassCastException even though all three children were found.
            return new WidgetComponentDialogBinding((LinearLayout) rootView, componentDialogApply, llContent,
                    tvDialogDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
