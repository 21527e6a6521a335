/*
 * Binds the province-selection screen from its root view with one findViewById per field. The ids
 * differ from the field names, for example provinceChipsScrollView becomes chipsScrollView and
 * provinceConfirmButton becomes confirmButton. getRoot returns the view passed to bind.
 */
package bindings;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.lorvotro.presentation.R;

/**
 * Binding of fragment_province (ProvinceSelectFragment): the province list, the chip strip of
 * picked locations and the confirm card with its button.
 */
public final class FragmentProvinceSelectBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView provinceSelectList;

    @NonNull
    public final HorizontalScrollView chipsScrollView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final View chipsCard;

    @NonNull
    public final MaterialButton confirmButton;

    private FragmentProvinceSelectBinding(@NonNull View root, @NonNull RecyclerView provinceSelectList,
            @NonNull HorizontalScrollView chipsScrollView, @NonNull ChipGroup chipGroup, @NonNull View chipsCard,
            @NonNull MaterialButton confirmButton) {
        this.root = root;
        this.provinceSelectList = provinceSelectList;
        this.chipsScrollView = chipsScrollView;
        this.chipGroup = chipGroup;
        this.chipsCard = chipsCard;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProvinceSelectBinding bind(@NonNull View root) {
        // No presence check is made here: each field holds whatever findViewById returns. The
        // inferred generic type casts each result to the constructor's parameter type, so a view
        // of another class under one of these ids throws ClassCastException.
        return new FragmentProvinceSelectBinding(root, root.findViewById(R.id.provinceSelectList),
                root.findViewById(R.id.provinceChipsScrollView), root.findViewById(R.id.provinceChipGroup),
                root.findViewById(R.id.provinceChipsCard), root.findViewById(R.id.provinceConfirmButton));
    }
}
