/*
 * Gives code that fills one my-ads row typed access to that row's views. Unlike bindings that
 * receive their views, the private constructor takes the row root and looks up each child by id
 * itself; bind only calls it. The three bump views are grouped in a nested BumpLayout holder.
 * Several field names do not match their ids, so go by the id when tracing a field to the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;

/**
 * Binding of R.layout.layout_my_item, one row of the my-ads list: the ad card with its status bar,
 * the actions row (bump, edit, delete), the activation row and the statistics panel.
 */
public final class ItemMyadsListBinding implements ViewBinding {

    /** The bump row: its root, tick icon and text. */
    public static final class BumpLayout {
        public final LinearLayout root;
        public final AppCompatImageView icon;
        public final AppCompatTextView text;

        /**
         * Package-private, so only code in app.binding can create a BumpLayout.
         */
        BumpLayout(LinearLayout root, AppCompatImageView icon, AppCompatTextView text) {
            this.root = root;
            this.icon = icon;
            this.text = text;
        }
    }

    public final CardView rootView;
    public final View appBar;
    public final AppCompatTextView myAdStatus;
    public final ConstraintLayout titleLayout;
    public final AppCompatImageView myAdImage;
    public final AppCompatTextView titleView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView shareButton;
    public final AppCompatButton myAdGoToDetailsButton;
    public final AppCompatButton myAdSecureActivateButton;
    public final LinearLayout myAdActionsLayout;
    public final BumpLayout bumpLayout;
    public final LinearLayout locationLayout;
    public final AppCompatImageView locationView;
    public final LinearLayout addressLayout;
    public final AppCompatButton myAdStatisticsButton;
    public final LinearLayout myAdActivateLayout;
    public final AppCompatButton secondaryButton;
    public final LinearLayout myAdStatisticsLayout;
    public final AppCompatTextView statisticsTitleView;
    public final LinearLayout myAdViewCountLayout;
    public final AppCompatTextView totalView;
    public final LinearLayout myAdInPageLayout;
    public final AppCompatTextView pageNumberView;

    private ItemMyadsListBinding(View view) {
        // The row root must be a CardView, or this cast throws ClassCastException.
        rootView = (CardView) view;
        // Each generic findViewById result is cast to its field's type on assignment, so a wrong
        // view type throws ClassCastException, while a missing id leaves the field null.
        appBar = view.findViewById(R.id.myAdStatusBar);
        myAdStatus = view.findViewById(R.id.myAdStatusText);
        titleLayout = view.findViewById(R.id.myAdTitleLayout);
        myAdImage = view.findViewById(R.id.myAdRowImage);
        titleView = view.findViewById(R.id.myAdRowTitle);
        priceView = view.findViewById(R.id.myAdRowPrice);
        // shareButton is bound to myAdRowInfo, not to a share id.
        shareButton = view.findViewById(R.id.myAdRowInfo);
        myAdGoToDetailsButton = view.findViewById(R.id.myAdRowDetails);
        myAdSecureActivateButton = view.findViewById(R.id.myAdRowSecureActivate);
        myAdActionsLayout = view.findViewById(R.id.myAdRowActions);
        bumpLayout = new BumpLayout((LinearLayout) view.findViewById(R.id.myAdRowBump),
                (AppCompatImageView) view.findViewById(R.id.myAdRowBumpIcon),
                (AppCompatTextView) view.findViewById(R.id.myAdRowBumpText));
        // These three field names differ from their ids: locationLayout is myAdRowPromote,
        // locationView is myAdRowStatisticsIcon and addressLayout is myAdRowEdit.
        locationLayout = view.findViewById(R.id.myAdRowPromote);
        locationView = view.findViewById(R.id.myAdRowStatisticsIcon);
        addressLayout = view.findViewById(R.id.myAdRowEdit);
        myAdStatisticsButton = view.findViewById(R.id.myAdRowStatisticsButton);
        myAdActivateLayout = view.findViewById(R.id.myAdRowActivateLayout);
        // secondaryButton is bound to myAdRowActivate.
        secondaryButton = view.findViewById(R.id.myAdRowActivate);
        myAdStatisticsLayout = view.findViewById(R.id.myAdRowStatistics);
        statisticsTitleView = view.findViewById(R.id.myAdRowStatisticsTitle);
        myAdViewCountLayout = view.findViewById(R.id.myAdRowViewCount);
        totalView = view.findViewById(R.id.myAdRowViewCountText);
        myAdInPageLayout = view.findViewById(R.id.myAdRowPage);
        pageNumberView = view.findViewById(R.id.myAdRowPageText);
    }

    /**
     * Does no null check of its own; view must be non-null because the constructor calls
     * findViewById on it.
     */
    @NonNull
    public static ItemMyadsListBinding bind(@NonNull View view) {
        return new ItemMyadsListBinding(view);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
