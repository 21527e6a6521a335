/*
 * Wires MainActivity's views, click handlers and a text watcher to the layout rooted at source,
 * and later tears them down. The constructor looks up each view by id and stores it in an activity
 * field. It also keeps its own references to the four views that get listeners, so unbind can
 * detach exactly those listeners. Each listener class holds the activity and forwards one event to
 * a single activity method. The constructor also copies three resource values into activity
 * fields, must run on the UI thread before the activity reads any of these fields, and unbind may
 * run only once.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * activity as searchView.
   */
  private View viewSearchBox;

  private View viewSearchText;

  /**
   * Held so the same watcher instance can be handed to removeTextChangedListener, which removes by
   * identity.
   */
  private TextWatcher searchTextWatcher;

  private View viewSearchClear;

  private View viewSearchForward;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is absent from source, quoting
    // the description string in the message, so a layout missing any of these views fails here
    // rather than later through a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click handler; the local view is reused for every
    // view that also needs a listener.
    view = Utils.findRequiredView(source, R.id.search_box_layout, "field 'searchView' and method 'onSearchItemClick'");
    target.searchView = view;
    viewSearchBox = view;
    // A click on the search box calls onSearchItemClick on the activity, debounced so a burst of
    // rapid clicks fires once.
    view.setOnClickListener(new SearchBoxClickListener(this, target));
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFilterIcon = Utils.findRequiredView(source, R.id.filter_top_header, "field 'mFilterIcon'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mFilterLayout = Utils.findRequiredView(source, R.id.filter_layout, "field 'mFilterLayout'");
    target.mFilterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'mFilterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'mSearchEt' and method 'onSearchTextChanged'");
    // The view is found as a plain View and then cast with castView, so a wrong view type reports
    // the field name and id instead of a bare ClassCastException.
    target.mSearchEt = Utils.castView(view, R.id.search_text, "field 'mSearchEt'", AppCompatAutoCompleteTextView.class);
    viewSearchText = view;
    searchTextWatcher = new SearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.main_search_textview, "field 'mSearchText'", TextView.class);
    target.mSaveSearchBtn = Utils.findRequiredView(source, R.id.btn_save_search, "field 'mSaveSearchBtn'");
    target.mSaveSearchIcon = Utils.findRequiredViewAsType(source, R.id.icon_save_search, "field 'mSaveSearchIcon'", ImageView.class);
    target.mNavigationDrawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'mNavigationDrawer'", DrawerLayout.class);
    target.tvFilterTopCount = Utils.findRequiredViewAsType(source, R.id.filter_count_top, "field 'tvFilterTopCount'", TextView.class);
    target.tvFilterTopTitle = Utils.findRequiredViewAsType(source, R.id.filter_header_top_title, "field 'tvFilterTopTitle'", TextView.class);
    target.ivFilterTopIcon = Utils.findRequiredViewAsType(source, R.id.filter_header_top_icon, "field 'ivFilterTopIcon'", ImageView.class);
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    // These two buttons have no activity field; only the listener binding keeps a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.searchClearButton, "method 'onSearchBoxClearButtonClick'");
    viewSearchClear = view;
    view.setOnClickListener(new SearchClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.searchRightForwardButton, "method 'onSearchRightForwardButtonClick'");
    viewSearchForward = view;
    view.setOnClickListener(new SearchForwardClickListener(this, target));

    // Resources come from the context of source, so values follow its configuration such as screen
    // density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimension returns a float pixel value converted from the unit declared in the resource.
    target.mToolbarElevation = res.getDimension(R.dimen.toolbar_elevation);
    // getDimensionPixelSize rounds to a whole number of pixels, and a nonzero size never rounds
    // down to zero.
    target.drawerMaxWidthPixel = res.getDimensionPixelSize(R.dimen.navigation_drawer_width);
    target.mDrawerCloseDelay = res.getInteger(R.integer.drawer_close_delay);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its activity reference; the local copy is
    // still used below.
    this.target = null;

    target.mTitle = null;
    target.searchView = null;
    target.mToolbar = null;
    target.mFilterIcon = null;
    target.mSearchLayout = null;
    target.mFilterLayout = null;
    target.mFilterText = null;
    target.mSearchEt = null;
    target.mSearchText = null;
    target.mSaveSearchBtn = null;
    target.mSaveSearchIcon = null;
    target.mNavigationDrawer = null;
    target.tvFilterTopCount = null;
    target.tvFilterTopTitle = null;
    target.ivFilterTopIcon = null;
    target.mMainLayout = null;

    // Listeners are detached through the kept view references, so views that outlive the activity
    // no longer call into it.
    viewSearchBox.setOnClickListener(null);
    viewSearchBox = null;
    ((TextView) viewSearchText).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    viewSearchText = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchForward.setOnClickListener(null);
    viewSearchForward = null;
  }

  /**
   * Routes a click on the search box to onSearchItemClick; the binding argument is not stored.
   */
  static final class SearchBoxClickListener extends DebouncingOnClickListener {
    private MainActivity target;

    SearchBoxClickListener(MainActivity_ViewBinding binding, MainActivity target) {
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.onSearchItemClick();
    }
  }

  /**
   * Only onTextChanged forwards anything, and since text already holds the full new content,
   * start, before and count are dropped.
   */
  static final class SearchTextWatcher implements TextWatcher {
    private MainActivity target;

    SearchTextWatcher(MainActivity_ViewBinding binding, MainActivity target) {
      this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
      target.onSearchTextChanged(text);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
  }

  /**
   * Routes a click on the clear button to onSearchBoxClearButtonClick.
   */
  static final class SearchClearClickListener extends DebouncingOnClickListener {
    private MainActivity target;

    SearchClearClickListener(MainActivity_ViewBinding binding, MainActivity target) {
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.onSearchBoxClearButtonClick();
    }
  }

  /**
   * Routes a click on the forward button to onSearchRightForwardButtonClick.
   */
  static final class SearchForwardClickListener extends DebouncingOnClickListener {
    private MainActivity target;

    SearchForwardClickListener(MainActivity_ViewBinding binding, MainActivity target) {
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.onSearchRightForwardButtonClick();
    }
  }
}
