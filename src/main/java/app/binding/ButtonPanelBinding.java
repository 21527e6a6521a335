/*
 * Binds the account screen. inflate builds the view tree, finds each child by id, wraps the
 * profile views and the theme row in two nested holders, and passes all twenty parts in one
 * constructor call. The constructor's argument order is what ties each id to a field, and the
 * field names do not follow the id names, so keep the mapping noted on the fields when editing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.support.ViewBindingHolder;

import com.lorvotro.presentation.R;

public final class ButtonPanelBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Set from myAccountVersion.
     */
    public final AppCompatTextView titleView;

    public final ViewBindingHolder headerHolder;

    public final View topDivider;

    public final ProgressBar progressBar;

    /**
     * Set from myAccountNotifications; firstButton gets myAccountMyAds and secondButton
     * myAccountMyPayments.
     */
    public final AppCompatButton thirdButton;

    public final AppCompatButton firstButton;

    /**
     * Set from myAccountEditProfileRow.
     */
    public final LinearLayout actionRow;

    public final AppCompatButton secondButton;

    /**
     * Set from myAccountMyShop.
     */
    public final AppCompatButton fourthButton;

    /**
     * Declared as a plain View and set from myAccountNotificationsBadge, not from a divider id.
     */
    public final View bottomDivider;

    public final View middleDivider;

    /**
     * Set from myAccountMyPackages.
     */
    public final AppCompatButton fifthButton;

    /**
     * Wraps the profile block: its root plus the avatar, login button, nickname and mobile views.
     */
    public final MyAccountProfileBinding footerHolder;

    public final View lowerDivider;

    /**
     * Set from myAccountDranoLin; seventhButton is myAccountFeedback and eighthButton
     * myAccountSettings.
     */
    public final AppCompatButton sixthButton;

    public final AppCompatButton seventhButton;

    public final View footerDivider;

    public final AppCompatButton eighthButton;

    /**
     * Set from myAccountDivider, while the other dividers come from their matching ids.
     */
    public final View dividerView;

    /**
     * Takes the children by position, so swapping two arguments of the same type compiles and
     * silently rebinds the fields.
     */
    public ButtonPanelBinding(ConstraintLayout rootLayout,
                              AppCompatTextView titleView, ViewBindingHolder headerHolder,
                              View topDivider, ProgressBar progressBar,
                              AppCompatButton thirdButton, AppCompatButton firstButton,
                              LinearLayout actionRow, AppCompatButton secondButton,
                              AppCompatButton fourthButton,
                              View bottomDivider, View middleDivider,
                              AppCompatButton fifthButton, MyAccountProfileBinding footerHolder,
                              View lowerDivider, AppCompatButton sixthButton,
                              AppCompatButton seventhButton, View footerDivider,
                              AppCompatButton eighthButton, View dividerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.headerHolder = headerHolder;
        this.topDivider = topDivider;
        this.progressBar = progressBar;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.actionRow = actionRow;
        this.secondButton = secondButton;
        this.fourthButton = fourthButton;
        this.bottomDivider = bottomDivider;
        this.middleDivider = middleDivider;
        this.fifthButton = fifthButton;
        this.footerHolder = footerHolder;
        this.lowerDivider = lowerDivider;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.footerDivider = footerDivider;
        this.eighthButton = eighthButton;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.fragment_my_account. The header holder is kind 3: its root is the theme
     * row and its secondary the dark-mode switch.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
        // With a null parent, attaching is skipped even when attachToParent is true, instead of
        // throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // findViewById results are cast without null checks, so a missing id leaves a null field
        // rather than an error, and only a wrong view type throws.
        MyAccountProfileBinding footer = new MyAccountProfileBinding(
                (ConstraintLayout) root.findViewById(R.id.myAccountProfile),
                (AppCompatImageView) root.findViewById(R.id.myAccountAvatar),
                (AppCompatButton) root.findViewById(R.id.myAccountLogin),
                (AppCompatTextView) root.findViewById(R.id.myAccountNickname),
                (AppCompatTextView) root.findViewById(R.id.myAccountMobile));
        ViewBindingHolder header = new ViewBindingHolder(3,
                (ConstraintLayout) root.findViewById(R.id.myAccountThemeRow),
                (SwitchCompat) root.findViewById(R.id.myAccountDarkMode));
        // The inflated root itself is cast to ConstraintLayout, so the layout's top element must
        // be one.
        return new ButtonPanelBinding((ConstraintLayout) root,
                (AppCompatTextView) root.findViewById(R.id.myAccountVersion), header,
                root.findViewById(R.id.myAccountTopDivider),
                (ProgressBar) root.findViewById(R.id.myAccountLoading),
                (AppCompatButton) root.findViewById(R.id.myAccountNotifications),
                (AppCompatButton) root.findViewById(R.id.myAccountMyAds),
                (LinearLayout) root.findViewById(R.id.myAccountEditProfileRow),
                (AppCompatButton) root.findViewById(R.id.myAccountMyPayments),
                (AppCompatButton) root.findViewById(R.id.myAccountMyShop),
                root.findViewById(R.id.myAccountNotificationsBadge),
                root.findViewById(R.id.myAccountMiddleDivider),
                (AppCompatButton) root.findViewById(R.id.myAccountMyPackages), footer,
                root.findViewById(R.id.myAccountLowerDivider),
                (AppCompatButton) root.findViewById(R.id.myAccountDranoLin),
                (AppCompatButton) root.findViewById(R.id.myAccountFeedback),
                root.findViewById(R.id.myAccountFooterDivider),
                (AppCompatButton) root.findViewById(R.id.myAccountSettings),
                root.findViewById(R.id.myAccountDivider));
    }
}
