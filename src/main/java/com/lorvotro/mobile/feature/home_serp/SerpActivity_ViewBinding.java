/*
 * Connects a SerpActivity to its views: the constructor finds eleven views by id and stores them
 * on the activity, registers a text watcher on the search field, and attaches debouncing click
 * listeners to eight views, each forwarding to one activity method. The fields of this class keep
 * the views that carry listeners, so unbind can detach exactly those listeners and the watcher.
 * Construction must precede unbind, and unbind works only once; after it, the activity's bound
 * fields are null.
 */
package com.lorvotro.mobile.feature.home_serp;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class SerpActivity_ViewBinding implements Unbinder {
    private SerpActivity target;
    /**
     * Views that carry a listener are kept here, apart from the activity's fields, because six of
     * them have no activity field and unbind needs each one to detach its listener.
     */
    private View searchTextView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener in unbind, which is
     * why it is held in a field.
     */
    private TextWatcher searchEtTextWatcher;
    private View searchEtView;
    private View fabView;
    private View selectLocationButtonView;
    private View filterButtonView;
    private View categoryButtonView;
    private View saveSearchButtonView;
    private View searchRightForwardButtonView;
    private View searchClearButtonView;

    @UiThread
    public SerpActivity_ViewBinding(SerpActivity activity) {
        // Uses the window's decor view as the lookup root, so every id must already be present in
        // the activity's window content; call it only after the content view is set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SerpActivity_ViewBinding(final SerpActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up untyped and then cast, so the same View instance can serve both as the
        // activity's TextView field and as the click target saved for unbind; castView throws
        // IllegalStateException if the view is not a TextView.
        View searchTextButton = Utils.findRequiredView(source, R.id.main_search_textview, "field 'mSearchText' and method 'OnSearchTextClick'");
        target.mSearchText = Utils.castView(searchTextButton, R.id.main_search_textview, "field 'mSearchText'", TextView.class);
        searchTextView = searchTextButton;
        searchTextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnSearchTextClick();
            }
        });
        target.mSelectedLocationName = Utils.findRequiredViewAsType(source, R.id.selectedLocationName, "field 'mSelectedLocationName'", TextView.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", RelativeLayout.class);
        View searchEtField = Utils.findRequiredView(source, R.id.search_text, "field 'mSearchEt' and method 'onSearchTextChanged'");
        target.mSearchEt = Utils.castView(searchEtField, R.id.search_text, "field 'mSearchEt'", AppCompatAutoCompleteTextView.class);
        searchEtView = searchEtField;
        // Only onTextChanged forwards to the activity, passing the current text on every edit; the
        // before and after callbacks do nothing.
        searchEtTextWatcher = new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                target.onSearchTextChanged(charSequence);
            }
        };
        ((TextView) searchEtField).addTextChangedListener(searchEtTextWatcher);
        // These lookups, and mMainToolbarHolder below, only fill fields; a missing or wrongly
        // typed view throws IllegalStateException naming the field in its message.
        target.mCategoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'mCategoryTitle'", TextView.class);
        target.mSaveSearchTitle = Utils.findRequiredViewAsType(source, R.id.saveSearchTitle, "field 'mSaveSearchTitle'", TextView.class);
        target.mFiltersCount = Utils.findRequiredViewAsType(source, R.id.filtersCount, "field 'mFiltersCount'", TextView.class);
        target.mSaveSearchIcon = Utils.findRequiredViewAsType(source, R.id.saveSearchIcon, "field 'mSaveSearchIcon'", AppCompatImageView.class);
        target.mMainToolbarHolder = Utils.findRequiredView(source, R.id.mainToolbarHolder, "field 'mMainToolbarHolder'");
        // mFab is typed as a plain View, so no cast is needed, and the same instance becomes the
        // saved click target.
        View fabButton = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick$app_PlayStoreRelease'");
        target.mFab = fabButton;
        fabView = fabButton;
        fabButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onFabClick();
            }
        });
        (selectLocationButtonView = Utils.findRequiredView(source, R.id.selectLocationButton, "method 'OnLocationButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnLocationButtonClick();
            }
        });
        (filterButtonView = Utils.findRequiredView(source, R.id.filterButton, "method 'OnFilterClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnFilterClicked();
            }
        });
        (categoryButtonView = Utils.findRequiredView(source, R.id.categoryButton, "method 'OnCategoryButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnCategoryButtonClick();
            }
        });
        (saveSearchButtonView = Utils.findRequiredView(source, R.id.saveSearchButton, "method 'OnSaveSearchClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnSaveSearchClicked();
            }
        });
        (searchRightForwardButtonView = Utils.findRequiredView(source, R.id.searchRightForwardButton, "method 'OnSearchBoxRightButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnSearchBoxRightButtonClick();
            }
        });
        (searchClearButtonView = Utils.findRequiredView(source, R.id.searchClearButton, "method 'OnSearchClearButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.OnSearchClearButtonClick();
            }
        });
    }

    @Override
    public final void unbind() {
        SerpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here is what makes a second unbind throw at the check above.
        this.target = null;
        target.mToolbar = null;
        target.mSearchText = null;
        target.mSelectedLocationName = null;
        target.mSearchLayout = null;
        target.mSearchEt = null;
        target.mCategoryTitle = null;
        target.mSaveSearchTitle = null;
        target.mFiltersCount = null;
        target.mSaveSearchIcon = null;
        target.mMainToolbarHolder = null;
        target.mFab = null;
        // Each listener and the watcher capture the activity, so detaching them stops the views
        // from calling into an activity whose fields are already null.
        searchTextView.setOnClickListener(null);
        searchTextView = null;
        ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
        // The watcher is removed just above, before this reference is dropped; reversing the order
        // would leave the watcher attached with no reference left to remove it.
        searchEtTextWatcher = null;
        searchEtView = null;
        fabView.setOnClickListener(null);
        fabView = null;
        selectLocationButtonView.setOnClickListener(null);
        selectLocationButtonView = null;
        filterButtonView.setOnClickListener(null);
        filterButtonView = null;
        categoryButtonView.setOnClickListener(null);
        categoryButtonView = null;
        saveSearchButtonView.setOnClickListener(null);
        saveSearchButtonView = null;
        searchRightForwardButtonView.setOnClickListener(null);
        searchRightForwardButtonView = null;
        searchClearButtonView.setOnClickListener(null);
        searchClearButtonView = null;
    }
}
