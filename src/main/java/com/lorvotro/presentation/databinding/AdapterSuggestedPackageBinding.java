/*
 * Holds a package card's views and provides required, the lookup that several other bindings here
 * import. bind passes the root and each child found by required straight into the private
 * constructor. The first missing id throws, because Java evaluates the arguments left to right.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds adapter_suggested_package: a package on sale with its name, prices, discount badge, check
 * mark, border and feature list.
 */
public final class AdapterSuggestedPackageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View prineViaBorderView;

  public final AppCompatImageView prineViaCheckImageView;

  public final RecyclerView prineViaItemsRecyclerView;

  public final AppCompatTextView prineViaNameTextView;

  public final AppCompatTextView prineViaOffTextView;

  public final AppCompatTextView prineViaOldPriceTextView;

  public final AppCompatTextView prineViaPriceTextView;

  /**
   * The constructor is private, so bind is the only way to build the card's binding.
   */
  private AdapterSuggestedPackageBinding(FrameLayout rootView, View prineViaBorderView,
      AppCompatImageView prineViaCheckImageView, RecyclerView prineViaItemsRecyclerView,
      AppCompatTextView prineViaNameTextView, AppCompatTextView prineViaOffTextView,
      AppCompatTextView prineViaOldPriceTextView, AppCompatTextView prineViaPriceTextView) {
    this.rootView = rootView;
    this.prineViaBorderView = prineViaBorderView;
    this.prineViaCheckImageView = prineViaCheckImageView;
    this.prineViaItemsRecyclerView = prineViaItemsRecyclerView;
    this.prineViaNameTextView = prineViaNameTextView;
    this.prineViaOffTextView = prineViaOffTextView;
    this.prineViaOldPriceTextView = prineViaOldPriceTextView;
    this.prineViaPriceTextView = prineViaPriceTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterSuggestedPackageBinding bind(View root) {
    // The root must be a FrameLayout or this cast throws ClassCastException; the border is kept as
    // a plain View.
    return new AdapterSuggestedPackageBinding((FrameLayout) root,
        required(root, R.id.prineViaBorderView),
        required(root, R.id.prineViaCheckImageView),
        required(root, R.id.prineViaItemsRecyclerView),
        required(root, R.id.prineViaNameTextView),
        required(root, R.id.prineViaOffTextView),
        required(root, R.id.prineViaOldPriceTextView),
        required(root, R.id.prineViaPriceTextView));
  }

  /**
   * The cast to T is unchecked and erased to View, so no check happens here. A wrong view type
   * shows up as a ClassCastException where the caller assigns the result to a typed field or
   * parameter.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> T required(View root, int id) {
    // findViewById matches the root itself as well as its descendants.
    View view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
