/*
 * Holds the ads screen's views, including two included-layout bindings for the searchable toolbar
 * and the location slot. bind first checks that every required id can be found, including three
 * inside the toolbar. It then looks each view up again and builds the binding. The toolbar's input
 * row is taken from the toolbar binding rather than looked up separately.
 */
package com.lorvotro.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_ads: the app bar with the searchable toolbar, the location slot and the category
 * strip, the home list under its pull-to-refresh, and the back-to-top button. toolbarInput is the
 * toolbar's input row.
 */
public final class FragmentAdsBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout adsAppBar;

  public final ToolbarSearchableBinding toolbar;

  public final ToolbarInputBinding toolbarInput;

  public final LocationInputBinding locationInput;

  public final EpoxyRecyclerView fragmentHomeHeaderRecycler;

  public final SwipeRefreshLayout adsSwipeRefresh;

  public final EpoxyRecyclerView fragmentHomeAdRecyclerView;

  public final FloatingActionButton scrollTopFab;

  /**
   * The constructor is private; bind and inflate are the ways in.
   */
  private FragmentAdsBinding(CoordinatorLayout rootView, AppBarLayout adsAppBar,
      ToolbarSearchableBinding toolbar, LocationInputBinding locationInput,
      EpoxyRecyclerView fragmentHomeHeaderRecycler, SwipeRefreshLayout adsSwipeRefresh,
      EpoxyRecyclerView fragmentHomeAdRecyclerView, FloatingActionButton scrollTopFab) {
    this.rootView = rootView;
    this.adsAppBar = adsAppBar;
    this.toolbar = toolbar;
    // Copied from the toolbar binding, so both fields refer to the same input row binding object.
    this.toolbarInput = toolbar.toolbarInput;
    this.locationInput = locationInput;
    this.fragmentHomeHeaderRecycler = fragmentHomeHeaderRecycler;
    this.adsSwipeRefresh = adsSwipeRefresh;
    this.fragmentHomeAdRecyclerView = fragmentHomeAdRecyclerView;
    this.scrollTopFab = scrollTopFab;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentAdsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAdsBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.adsAppBar, R.id.toolbar, R.id.toolbarInput, R.id.searchedEditText,
        R.id.actionButton, R.id.locationInput, R.id.fragmentHomeHeaderRecycler,
        R.id.adsSwipeRefresh, R.id.fragmentHomeAdRecyclerView, R.id.scrollTopFab};
    for (int id : ids) {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
      }
    }
    // Each view is found a second time with findViewById, which also matches the root, so the
    // check above means none of these lookups returns null. The casts assume the layout's types.
    return new FragmentAdsBinding((CoordinatorLayout) root,
        (AppBarLayout) root.findViewById(R.id.adsAppBar),
        ToolbarSearchableBinding.bind(root.findViewById(R.id.toolbar)),
        LocationInputBinding.bind(root.findViewById(R.id.locationInput)),
        (EpoxyRecyclerView) root.findViewById(R.id.fragmentHomeHeaderRecycler),
        (SwipeRefreshLayout) root.findViewById(R.id.adsSwipeRefresh),
        (EpoxyRecyclerView) root.findViewById(R.id.fragmentHomeAdRecyclerView),
        (FloatingActionButton) root.findViewById(R.id.scrollTopFab));
  }
}
