/*
 * Holds the views of several different layouts in one ViewBinding: each variant-specific
 * constructor fixes variant and stores its views into the same ten Object fields, so the runtime
 * type of every field depends on which constructor ran. bind looks only at the root's class. A
 * CardView root gives the variant-1 instance. Any other root is treated as the detail screen: its
 * hierarchy is walked and nested PlaceDateBinding, DetailContentBinding and ViewBindingHolder
 * instances are built on the way to a variant-5 instance. getRoot switches on variant to cast root
 * back to the view type that constructor received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvotro.presentation.common.widget.ExpandableTextView;
import app.support.ViewBindingHolder;

/**
 * One class serves several layouts. variant records which constructor built the instance, and the
 * Object fields hold different types depending on it. Readers must cast each field according to
 * variant. The Play Core provider part the shrinker had merged in is in DetailCardLibInternals.
 */
public final class DetailCardBinding implements ViewBinding {
  // Selects which layout, or which provider set, this instance holds
  public final int variant;

  /**
   * Runtime type by variant: CardView for 1, ConstraintLayout for 0, 2, 3 and 5; getRoot expects a
   * NestedScrollView for 4.
   */
  @NonNull
  public final Object root;

  /**
   * In every variant-specific constructor this is an AppCompatTextView, the only field whose type
   * does not change between them.
   */
  @NonNull
  public final Object titleText;

  @NonNull
  public final Object subtitleText;

  @NonNull
  public final Object detailsText;

  @NonNull
  public final Object imageView;

  @NonNull
  public final Object iconView;

  @NonNull
  public final Object contentView;

  @NonNull
  public final Object footerView;

  @NonNull
  public final Object divider;

  /**
   * Holds a RecyclerView in variant 0, an image view in 1, a ProgressBar in 2, a plain View in 3
   * and the third action button in 5.
   */
  @NonNull
  public final Object listView;

  /**
   * Stores the arguments unchanged under whatever variant the caller passes, so a root whose type
   * does not fit that variant's cast only fails later, when getRoot throws ClassCastException.
   */
  public DetailCardBinding(Object root,
      Object titleText,
      Object subtitleText,
      Object detailsText,
      Object imageView,
      Object iconView,
      Object contentView,
      Object footerView,
      Object divider,
      Object listView,
      int variant) {
    this.variant = variant;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsText = detailsText;
    this.imageView = imageView;
    this.iconView = iconView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.divider = divider;
    this.listView = listView;
  }

  /**
   * Variant 2: listView holds a ProgressBar, contentView a LinearLayout, and imageView, iconView,
   * footerView and divider hold image views.
   */
  public DetailCardBinding(ConstraintLayout root,
      AppCompatImageView imageView,
      AppCompatImageView iconView,
      LinearLayout contentView,
      AppCompatImageView footerView,
      AppCompatImageView divider,
      ProgressBar listView,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      AppCompatTextView detailsText) {
    this.variant = 2;
    this.root = root;
    this.imageView = imageView;
    this.iconView = iconView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.divider = divider;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsText = detailsText;
  }

  /**
   * Variant 3: imageView and iconView hold text views, while divider, contentView, footerView and
   * listView are plain View references.
   */
  public DetailCardBinding(ConstraintLayout root,
      AppCompatTextView titleText,
      View divider,
      View contentView,
      View footerView,
      View listView,
      AppCompatTextView subtitleText,
      AppCompatTextView detailsText,
      AppCompatTextView imageView,
      AppCompatTextView iconView) {
    this.variant = 3;
    this.root = root;
    this.titleText = titleText;
    this.divider = divider;
    this.contentView = contentView;
    this.footerView = footerView;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.detailsText = detailsText;
    this.imageView = imageView;
    this.iconView = iconView;
  }

  /**
   * Variant 0: listView is a RecyclerView and imageView, iconView, contentView and footerView all
   * hold text views; endImage goes into no field.
   */
  public DetailCardBinding(ConstraintLayout root,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      View divider,
      RecyclerView listView,
      AppCompatTextView detailsText,
      AppCompatTextView imageView,
      AppCompatTextView iconView,
      AppCompatTextView contentView,
      AppCompatTextView footerView,
      AppCompatImageView endImage) {
    this.variant = 0;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.listView = listView;
    this.detailsText = detailsText;
    this.imageView = imageView;
    this.iconView = iconView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  /**
   * Variant 1, the one bind builds for a CardView root: contentView and listView hold image views
   * and footerView an image button.
   */
  public DetailCardBinding(CardView root,
      AppCompatImageView contentView,
      AppCompatImageButton footerView,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      View divider,
      AppCompatTextView detailsText,
      AppCompatImageView listView,
      AppCompatTextView imageView,
      AppCompatTextView iconView) {
    this.variant = 1;
    this.root = root;
    this.contentView = contentView;
    this.footerView = footerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.detailsText = detailsText;
    this.listView = listView;
    this.imageView = imageView;
    this.iconView = iconView;
  }

  /**
   * Variant 5, the detail screen: fields are filled by position, not by name. subtitleText holds
   * the AppBarLayout, detailsText the DetailContentBinding, imageView the EpoxyRecyclerView and
   * iconView the ViewBindingHolder. contentView holds the TabLayout, footerView, divider and
   * listView the three action buttons, and titleText the toolbar title.
   */
  public DetailCardBinding(ConstraintLayout root,
      AppBarLayout appBarLayout,
      DetailContentBinding contentBinding,
      EpoxyRecyclerView recyclerView,
      ViewBindingHolder toolbarBinding,
      TabLayout tabLayout,
      AppCompatImageButton actionRight,
      AppCompatImageButton actionRightSecond,
      AppCompatImageButton actionRightThird,
      AppCompatTextView toolbarTitle) {
    this.variant = 5;
    this.root = root;
    this.subtitleText = appBarLayout;
    this.detailsText = contentBinding;
    this.imageView = recyclerView;
    this.iconView = toolbarBinding;
    this.contentView = tabLayout;
    this.footerView = actionRight;
    this.divider = actionRightSecond;
    this.listView = actionRightThird;
    this.titleText = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 5 has no case and falls to default, which matches the ConstraintLayout its
    // constructor takes; a root of any other type throws ClassCastException at the cast.
    switch (variant) {
      case 0: {
        return (ConstraintLayout) root;
      }
      case 1: {
        return (CardView) root;
      }
      case 2: {
        return (ConstraintLayout) root;
      }
      case 3: {
        return (ConstraintLayout) root;
      }
      // No constructor fixes 4, so this case is reached only through the constructor that takes
      // variant as an argument.
      case 4: {
        return (NestedScrollView) root;
      }
      default: {
        return (ConstraintLayout) root;
      }
    }
  }

  /**
   * Chooses the layout by the root's class alone. Every non-CardView root must contain all of the
   * views looked up below, or a NullPointerException naming the first missing one is thrown.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // adapter_ad_item, the listing row (a CardView), builds the variant-1 instance.
    if (rootView instanceof CardView) {
      return new DetailCardBinding((CardView) rootView,
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdAvatarImageView),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdFavImageButton),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdLocationTextView),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdPriceTextView),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdDivider),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdDetailsTextView),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdShopImageView),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdSortInfoTextView),
          rootView.findViewById(com.lorvotro.presentation.R.id.adapterAdTitleTextView));
    }
    // Each lookup assigns id first, so after a break id still holds the ID that was not found and
    // the message names that view.
    int id;
    // View whose resources are used to name a missing ID
    View idParent = rootView;
    // Any lookup that returns null breaks out of this block to the throw at its end; reaching the
    // return means every required view was found.
    missingId: {
      id = 2131362540;
      AppBarLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = 2131363234;
      View detail_view = ViewBindings.findChildViewById(rootView, id);
      if (detail_view == null) {
        break missingId;
      }

      // The lookups from here on search inside the detail content view, so idParent moves with
      // them and supplies the resources used for the error message.
      idParent = detail_view;

      id = 2131362978;
      View first_view = ViewBindings.findChildViewById(detail_view, id);
      if (first_view == null) {
        break missingId;
      }

      id = 2131363081;
      View second_view = ViewBindings.findChildViewById(detail_view, id);
      if (second_view == null) {
        break missingId;
      }

      id = 2131363383;
      View third_view = ViewBindings.findChildViewById(detail_view, id);
      if (third_view == null) {
        break missingId;
      }

      id = 2131363804;
      View place_date_view = ViewBindings.findChildViewById(detail_view, id);
      if (place_date_view == null) {
        break missingId;
      }

      // The next three lookups are inside the place and date row, which is wrapped in a
      // PlaceDateBinding before the search returns to the detail content view.
      idParent = place_date_view;

      id = 2131363362;
      AppCompatTextView title = ViewBindings.findChildViewById(place_date_view, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363363;
      AppCompatImageView icon = ViewBindings.findChildViewById(place_date_view, id);
      if (icon == null) {
        break missingId;
      }

      // This cast runs before the last lookup, so a row of another type throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout place_date_layout = (LinearLayout) place_date_view;

      id = 2131363365;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(place_date_view, id);
      if (subtitle == null) {
        break missingId;
      }

      PlaceDateBinding extra_holder = new PlaceDateBinding(place_date_layout, title, icon, subtitle);

      idParent = detail_view;

      id = 2131363805;
      ExpandableTextView single = ViewBindings.findChildViewById(detail_view, id);
      if (single == null) {
        break missingId;
      }

      id = 2131363806;
      AppCompatTextView first_label = ViewBindings.findChildViewById(detail_view, id);
      if (first_label == null) {
        break missingId;
      }

      id = 2131363807;
      AppCompatImageView single_divider = ViewBindings.findChildViewById(detail_view, id);
      if (single_divider == null) {
        break missingId;
      }

      id = 2131363810;
      AppCompatTextView time = ViewBindings.findChildViewById(detail_view, id);
      if (time == null) {
        break missingId;
      }

      id = 2131363811;
      AppCompatTextView ad_time = ViewBindings.findChildViewById(detail_view, id);
      if (ad_time == null) {
        break missingId;
      }

      id = 2131363812;
      AppCompatTextView store = ViewBindings.findChildViewById(detail_view, id);
      if (store == null) {
        break missingId;
      }

      id = 2131363814;
      AppCompatTextView categories = ViewBindings.findChildViewById(detail_view, id);
      if (categories == null) {
        break missingId;
      }

      id = 2131363815;
      RatingBar seller_rating = ViewBindings.findChildViewById(detail_view, id);
      if (seller_rating == null) {
        break missingId;
      }

      id = 2131363816;
      Group group_seller_rating = ViewBindings.findChildViewById(detail_view, id);
      if (group_seller_rating == null) {
        break missingId;
      }

      id = 2131363818;
      AppCompatTextView detail_title = ViewBindings.findChildViewById(detail_view, id);
      if (detail_title == null) {
        break missingId;
      }

      id = 2131363819;
      EpoxyRecyclerView first_recycler = ViewBindings.findChildViewById(detail_view, id);
      if (first_recycler == null) {
        break missingId;
      }

      id = 2131363821;
      EpoxyRecyclerView second_recycler = ViewBindings.findChildViewById(detail_view, id);
      if (second_recycler == null) {
        break missingId;
      }

      id = 2131363822;
      EpoxyRecyclerView third_recycler = ViewBindings.findChildViewById(detail_view, id);
      if (third_recycler == null) {
        break missingId;
      }

      id = 2131363829;
      AppCompatTextView qr = ViewBindings.findChildViewById(detail_view, id);
      if (qr == null) {
        break missingId;
      }

      id = 2131363830;
      AppCompatTextView qr_icon = ViewBindings.findChildViewById(detail_view, id);
      if (qr_icon == null) {
        break missingId;
      }

      id = 2131363831;
      AppCompatTextView qr_icon_background = ViewBindings.findChildViewById(detail_view, id);
      if (qr_icon_background == null) {
        break missingId;
      }

      id = 2131363832;
      AppCompatTextView qr_title = ViewBindings.findChildViewById(detail_view, id);
      if (qr_title == null) {
        break missingId;
      }

      id = 2131363833;
      AppCompatButton report = ViewBindings.findChildViewById(detail_view, id);
      if (report == null) {
        break missingId;
      }

      id = 2131364088;
      View seller_divider = ViewBindings.findChildViewById(detail_view, id);
      if (seller_divider == null) {
        break missingId;
      }

      id = 2131364275;
      Group group1 = ViewBindings.findChildViewById(detail_view, id);
      if (group1 == null) {
        break missingId;
      }

      id = 2131364276;
      Group group2 = ViewBindings.findChildViewById(detail_view, id);
      if (group2 == null) {
        break missingId;
      }

      id = 2131364277;
      Group group3 = ViewBindings.findChildViewById(detail_view, id);
      if (group3 == null) {
        break missingId;
      }

      id = 2131364280;
      Group group4 = ViewBindings.findChildViewById(detail_view, id);
      if (group4 == null) {
        break missingId;
      }

      id = 2131364281;
      Barrier top = ViewBindings.findChildViewById(detail_view, id);
      if (top == null) {
        break missingId;
      }

      // Built only once all its children have been found; detail_view itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      DetailContentBinding detail_view_binding = new DetailContentBinding((ConstraintLayout) detail_view, first_view, second_view, third_view, extra_holder, single, first_label, single_divider, time, ad_time, store, categories, seller_rating, group_seller_rating, detail_title, first_recycler, second_recycler, third_recycler, seller_divider, group1, group2, group3, group4);

      // The remaining lookups search from the screen root again.
      idParent = rootView;

      id = 2131363235;
      EpoxyRecyclerView detail_list = ViewBindings.findChildViewById(rootView, id);
      if (detail_list == null) {
        break missingId;
      }

      id = 2131363808;
      CollapsingToolbarLayout detail_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (detail_toolbar == null) {
        break missingId;
      }

      id = 2131363813;
      CoordinatorLayout detail_parent = ViewBindings.findChildViewById(rootView, id);
      if (detail_parent == null) {
        break missingId;
      }

      id = 2131363817;
      View custom_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (custom_toolbar == null) {
        break missingId;
      }

      // The toolbar's input field is found inside custom_toolbar, which must be a LinearLayout for
      // the ViewBindingHolder cast below.
      idParent = custom_toolbar;

      id = 2131363926;
      AppCompatEditText system_input = ViewBindings.findChildViewById(custom_toolbar, id);
      if (system_input == null) {
        break missingId;
      }

      ViewBindingHolder viewBindingHolder = new ViewBindingHolder(15, (LinearLayout) custom_toolbar, system_input);

      idParent = rootView;

      id = 2131363820;
      TabLayout detail_tabs = ViewBindings.findChildViewById(rootView, id);
      if (detail_tabs == null) {
        break missingId;
      }

      id = 2131364208;
      Toolbar collapsing_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsing_toolbar == null) {
        break missingId;
      }

      id = 2131364212;
      AppCompatImageButton action_right = ViewBindings.findChildViewById(rootView, id);
      if (action_right == null) {
        break missingId;
      }

      id = 2131364217;
      AppCompatImageButton action_left = ViewBindings.findChildViewById(rootView, id);
      if (action_left == null) {
        break missingId;
      }

      id = 2131364241;
      AppCompatImageButton action_third = ViewBindings.findChildViewById(rootView, id);
      if (action_third == null) {
        break missingId;
      }

      id = 2131364244;
      AppCompatTextView toolbar_title = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here. The arguments follow the variant-5 constructor's
      // order, so action_right lands in footerView, action_left in divider and action_third in
      // listView.
      return new DetailCardBinding((ConstraintLayout) rootView, root, detail_view_binding, detail_list, viewBindingHolder, detail_tabs, action_right, action_left, action_third, toolbar_title);
    }
    // getResourceName turns the failing ID into its full resource name; an ID these resources do
    // not know makes it throw Resources.NotFoundException instead.
    String missingId = idParent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
