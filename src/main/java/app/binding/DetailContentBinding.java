/*
 * Holds typed, final references to the views of a ConstraintLayout-rooted detail layout so callers
 * reach them without lookups. The constructor only copies its twenty-three arguments into fields
 * and checks none of them, so an argument passed as null stays null. The place-and-date row is
 * kept as its own PlaceDateBinding rather than as loose views, and getRoot hands back the layout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorvotro.presentation.common.widget.ExpandableTextView;

/**
 * Binds the included detail view of DetailCardBinding's profile layout: its texts, rating, lists,
 * groups and the nested place-and-date row. Built by DetailCardBinding.bind, which looks the views up.
 */
public final class DetailContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final PlaceDateBinding placeDate;

  public final ExpandableTextView single;

  public final AppCompatTextView firstLabel;

  public final AppCompatImageView singleDivider;

  public final AppCompatTextView time;

  public final AppCompatTextView adTime;

  public final AppCompatTextView store;

  public final AppCompatTextView categories;

  public final RatingBar sellerRating;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * in the layout, not only the group itself.
   */
  public final Group groupSellerRating;

  public final AppCompatTextView detailTitle;

  public final EpoxyRecyclerView firstRecycler;

  public final EpoxyRecyclerView secondRecycler;

  public final EpoxyRecyclerView thirdRecycler;

  public final View sellerDivider;

  public final Group group1;

  public final Group group2;

  public final Group group3;

  public final Group group4;

  /**
   * Several parameters share a type: four Views, six AppCompatTextViews, three EpoxyRecyclerViews
   * and four Groups. Arguments swapped between neighbours of the same type still compile, so the
   * caller must pass them in exactly this order.
   */
  public DetailContentBinding(ConstraintLayout rootView, View firstView, View secondView, View thirdView, PlaceDateBinding placeDate, ExpandableTextView single, AppCompatTextView firstLabel, AppCompatImageView singleDivider, AppCompatTextView time, AppCompatTextView adTime, AppCompatTextView store, AppCompatTextView categories, RatingBar sellerRating, Group groupSellerRating, AppCompatTextView detailTitle, EpoxyRecyclerView firstRecycler, EpoxyRecyclerView secondRecycler, EpoxyRecyclerView thirdRecycler, View sellerDivider, Group group1, Group group2, Group group3, Group group4) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.placeDate = placeDate;
    this.single = single;
    this.firstLabel = firstLabel;
    this.singleDivider = singleDivider;
    this.time = time;
    this.adTime = adTime;
    this.store = store;
    this.categories = categories;
    this.sellerRating = sellerRating;
    this.groupSellerRating = groupSellerRating;
    this.detailTitle = detailTitle;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.thirdRecycler = thirdRecycler;
    this.sellerDivider = sellerDivider;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
