/*
 * Holds the four children of a location suggestion row, found by id in bind. All fields are plain
 * View with no casts, so callers cast to whatever widget type they need. A missing id leaves its
 * field null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;

/**
 * Binding of adapter_location_suggestion: the name and type texts, the action menu and the
 * check box of a location suggestion row.
 */
public final class LocationListRowBinding implements ViewBinding {

    public final View rootView;
    public final View locationName;
    public final View locationType;
    public final View actionMenu;
    public final View radioButton;

    private LocationListRowBinding(View rootView, View locationName, View locationType,
                                   View actionMenu, View radioButton) {
        this.rootView = rootView;
        this.locationName = locationName;
        this.locationType = locationType;
        this.actionMenu = actionMenu;
        this.radioButton = radioButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationListRowBinding bind(@NonNull View view) {
        // The given view itself is passed as the root, so only the four children are looked up.
        return new LocationListRowBinding(view, view.findViewById(R.id.locationName),
                view.findViewById(R.id.locationType), view.findViewById(R.id.actionMenu),
                view.findViewById(R.id.radioButton));
    }
}
