/*
 * Inflates the city-select layout detached, adds it to the parent only when asked and a parent
 * exists, then looks up each child by id with findViewById and hands them to the private
 * constructor in declaration order. The search card is looked up once and passed to w_2 along with
 * a CardBinding wrapped around that same view. CardBinding keeps the view it is given and returns
 * it as its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.common.reflect.w_2;
import com.lorvotro.presentation.R;

/**
 * Binding of fragment_city_select (CitySelectFragment): the search card, the city list, the chip
 * strip of picked locations and the confirm card with its button.
 */
public final class FragmentCitySelectBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final w_2 searchCard;

    @NonNull
    public final RecyclerView citySelectList;

    @NonNull
    public final HorizontalScrollView chipScrollView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final View cardContainer;

    @NonNull
    public final MaterialButton actionButton;

    private FragmentCitySelectBinding(@NonNull View root, @NonNull w_2 searchCard, @NonNull RecyclerView citySelectList,
            @NonNull HorizontalScrollView chipScrollView, @NonNull ChipGroup chipGroup, @NonNull View cardContainer,
            @NonNull MaterialButton actionButton) {
        this.root = root;
        this.searchCard = searchCard;
        this.citySelectList = citySelectList;
        this.chipScrollView = chipScrollView;
        this.chipGroup = chipGroup;
        this.cardContainer = cardContainer;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, and
        // adding the view afterwards keeps inflation the same whether or not a parent is given.
        View root = inflater.inflate(R.layout.fragment_city_select, parent, false);
        // A null parent is skipped here even when attachToParent is true, so no exception is
        // raised; the root is simply left unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The card view is found once and reused three times: twice as w_2 arguments and once
        // inside the CardBinding.
        View searchCard = root.findViewById(R.id.citySearchCard);
        // Arguments must follow the constructor's order: list, chip scroll view, chip group, card
        // container, action button.
        return new FragmentCitySelectBinding(root, new w_2(searchCard, 0, searchCard, new CardBinding(searchCard)),
                root.findViewById(R.id.citySelectList), root.findViewById(R.id.cityChipScrollView),
                root.findViewById(R.id.cityChipGroup), root.findViewById(R.id.cityCardContainer),
                root.findViewById(R.id.cityActionButton));
    }

    /** The search card as a binding of its own, so its root can be hidden. */
    public static final class CardBinding implements ViewBinding {
        private final View root;

        /**
         * Package-private, so code outside this package cannot build a CardBinding directly;
         * inflate above builds one around the search card view.
         */
        CardBinding(View root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }
}
