/*
 * Binds MainFragment's views, click handlers and resource values to a root view, and undoes the
 * view and listener part on unbind. The constructor looks up each required view by id and assigns
 * it straight into the fragment's fields. It then attaches one listener per clickable view and
 * reads a dimension and three integers from the root view's resources. The four clickable views
 * are also kept here so unbind can detach their listeners after it clears the fragment fields. A
 * binding can be unbound only once; a second call throws.
 */
package com.lorvotro.mobile.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.SwipeLayout;
import com.lorvotro.mobile.widgets.SearchBarLayout;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private MainFragment target;

  /**
   * Clickable views are held here because the filter, category and save-search buttons have no
   * fragment field, and unbind still needs all four to remove their listeners.
   */
  private View fabView;

  private View filterButtonView;

  private View categoryButtonView;

  private View saveSearchButtonView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // quoted text names the field or method in that error message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchBarLayout = Utils.findRequiredViewAsType(source, R.id.searchBarLayout, "field 'mSearchBarLayout'", SearchBarLayout.class);
    target.mFilterToolbar = Utils.findRequiredViewAsType(source, R.id.filterToolbar, "field 'mFilterToolbar'", Toolbar.class);
    target.mCategoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'mCategoryTitle'", TextView.class);
    target.mSaveSearchTitle = Utils.findRequiredViewAsType(source, R.id.saveSearchTitle, "field 'mSaveSearchTitle'", TextView.class);
    target.mFiltersCount = Utils.findRequiredViewAsType(source, R.id.filtersCount, "field 'mFiltersCount'", TextView.class);
    target.mSaveSearchIcon = Utils.findRequiredViewAsType(source, R.id.saveSearchIcon, "field 'mSaveSearchIcon'", AppCompatImageView.class);
    // The FAB is taken as a plain View, so it needs no cast, and the one instance serves as both
    // the fragment field and the click target.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
    target.mFab = view;
    fabView = view;
    view.setOnClickListener(new FabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterClicked'");
    filterButtonView = view;
    view.setOnClickListener(new FilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.categoryButton, "method 'onCategoryButtonClick'");
    categoryButtonView = view;
    view.setOnClickListener(new CategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.saveSearchButton, "method 'onSaveSearchClicked'");
    saveSearchButtonView = view;
    view.setOnClickListener(new SaveSearchClickListener(this, target));

    // Resource values are read once here and are not reset in unbind, so the fragment keeps them
    // after its views are cleared.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.mToolbarElevation = resources.getDimension(R.dimen.toolbar_elevation);
    target.mColumns = resources.getInteger(R.integer.grid_column);
    target.mGalleryColumns = resources.getInteger(R.integer.gallery_column);
    target.mVehicleId = resources.getInteger(R.integer.vehicle_id);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Clearing target before anything else makes a later unbind fail here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mSearchBarLayout = null;
    target.mFilterToolbar = null;
    target.mCategoryTitle = null;
    target.mSaveSearchTitle = null;
    target.mFiltersCount = null;
    target.mSaveSearchIcon = null;
    target.mFab = null;

    // Removing the listeners drops the references to the fragment that the views would otherwise
    // keep through them.
    fabView.setOnClickListener(null);
    fabView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    categoryButtonView.setOnClickListener(null);
    categoryButtonView = null;
    saveSearchButtonView.setOnClickListener(null);
    saveSearchButtonView = null;
  }

  /**
   * DebouncingOnClickListener drops clicks that arrive before it re-enables on the next
   * main-thread pass, so a fast double tap calls onFabClick once; the other three listeners work
   * the same way for their handlers.
   */
  static final class FabClickListener extends DebouncingOnClickListener {
    private MainFragment_ViewBinding binding;

    private MainFragment fragment;

    FabClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onFabClick();
    }
  }

  static final class FilterClickListener extends DebouncingOnClickListener {
    private MainFragment_ViewBinding binding;

    private MainFragment fragment;

    FilterClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onFilterClicked();
    }
  }

  static final class CategoryClickListener extends DebouncingOnClickListener {
    private MainFragment_ViewBinding binding;

    private MainFragment fragment;

    CategoryClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onCategoryButtonClick();
    }
  }

  static final class SaveSearchClickListener extends DebouncingOnClickListener {
    private MainFragment_ViewBinding binding;

    private MainFragment fragment;

    SaveSearchClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onSaveSearchClicked();
    }
  }
}
