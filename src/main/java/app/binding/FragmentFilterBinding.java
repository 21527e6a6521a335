/*
 * Gives the filter screen typed access to the views of fragment_filter. inflate creates the layout
 * and hands its root to bind. bind finds each child by id with findViewById, casts it, and passes
 * the sixteen references to the private constructor. The root itself must be a LinearLayout.
 * Nothing is checked, so a view missing from the layout leaves its field null, and callers must
 * allow for that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;
import com.lorvotro.presentation.common.widget.components.SpinnerComponent;
import com.lorvotro.presentation.common.widget.components.TextViewComponent;

/**
 * Binding of fragment_filter: the category, brand, location, district and sort rows, the list the
 * attribute views are added to, the with-image switch and the result button with its progress; the created-at
 * spinner, the single filter list and the chat-allowed switch.
 */
public final class FragmentFilterBinding implements ViewBinding {

    /**
     * All fields are public and final, set once through bind and never reassigned.
     */
    public final LinearLayout rootView;
    public final NestedScrollView scrollView;
    public final TextViewComponent categoryFilter;
    public final TextViewComponent brandFilter;
    public final TextViewComponent locationFilter;
    public final TextViewComponent districtFilter;
    public final SpinnerComponent sortFilter;
    public final LinearLayout multiFilterList;
    public final LinearLayout withImageContainer;
    public final SwitchCompat withImageSwitch;
    public final Button fragmentFilterButton;
    public final ProgressBar fragmentFilterButtonProgress;
    public final SpinnerComponent createdAtFilter;
    public final LinearLayout singleFilterList;
    public final LinearLayout chatFilterContainer;
    public final SwitchCompat chatFilterSwitch;

    /**
     * Private, so bind is the only way to create an instance; the constructor only stores the
     * references it is given.
     */
    private FragmentFilterBinding(LinearLayout rootView, NestedScrollView scrollView,
                                  TextViewComponent categoryFilter, TextViewComponent brandFilter,
                                  TextViewComponent locationFilter, TextViewComponent districtFilter,
                                  SpinnerComponent sortFilter, LinearLayout multiFilterList,
                                  LinearLayout withImageContainer, SwitchCompat withImageSwitch,
                                  Button fragmentFilterButton, ProgressBar fragmentFilterButtonProgress,
                                  SpinnerComponent createdAtFilter, LinearLayout singleFilterList,
                                  LinearLayout chatFilterContainer, SwitchCompat chatFilterSwitch) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.categoryFilter = categoryFilter;
        this.brandFilter = brandFilter;
        this.locationFilter = locationFilter;
        this.districtFilter = districtFilter;
        this.sortFilter = sortFilter;
        this.multiFilterList = multiFilterList;
        this.withImageContainer = withImageContainer;
        this.withImageSwitch = withImageSwitch;
        this.fragmentFilterButton = fragmentFilterButton;
        this.fragmentFilterButtonProgress = fragmentFilterButtonProgress;
        this.createdAtFilter = createdAtFilter;
        this.singleFilterList = singleFilterList;
        this.chatFilterContainer = chatFilterContainer;
        this.chatFilterSwitch = chatFilterSwitch;
    }

    /**
     * Returns the root as LinearLayout rather than View, sparing callers a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false but a non-null parent still lets the parent supply
        // the root's layout params, while adding the root to the parent is left to the next step.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; with true and a null parent,
            // this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View view) {
        // A missing id makes findViewById return null, and casting null succeeds, so the field
        // simply ends up null; a view of another type throws ClassCastException here instead. The
        // argument order must match the constructor. sortFilter and createdAtFilter share a type,
        // as do the two SwitchCompats and several LinearLayouts, so a swap between them still
        // compiles.
        return new FragmentFilterBinding((LinearLayout) view,
                (NestedScrollView) view.findViewById(R.id.scrollView),
                (TextViewComponent) view.findViewById(R.id.categoryFilter),
                (TextViewComponent) view.findViewById(R.id.brandFilter),
                (TextViewComponent) view.findViewById(R.id.locationFilter),
                (TextViewComponent) view.findViewById(R.id.districtFilter),
                (SpinnerComponent) view.findViewById(R.id.sortFilter),
                (LinearLayout) view.findViewById(R.id.multiFilterList),
                (LinearLayout) view.findViewById(R.id.withImageContainer),
                (SwitchCompat) view.findViewById(R.id.withImageSwitch),
                (Button) view.findViewById(R.id.fragmentFilterButton),
                (ProgressBar) view.findViewById(R.id.fragmentFilterButtonProgress),
                (SpinnerComponent) view.findViewById(R.id.createdAtFilter),
                (LinearLayout) view.findViewById(R.id.singleFilterList),
                (LinearLayout) view.findViewById(R.id.chatFilterContainer),
                (SwitchCompat) view.findViewById(R.id.chatFilterSwitch));
    }
}
