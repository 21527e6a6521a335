/*
 * Connects CategoryActivity's search field, back button and clear button to its fields and
 * handlers, on top of the list and progress-bar bindings that the superclass constructor sets up
 * first. The constructor looks up each view by id and keeps it in a field. It then attaches a text
 * watcher or a debounced click listener that forwards to the activity. unbind detaches those same
 * listeners, drops the stored views and then lets the superclass clear its own fields. A second
 * unbind throws, because target is already null by then.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class CategoryActivity_ViewBinding extends ListActivity_ViewBinding {
    private CategoryActivity target;
    private View viewSearchText;
    private TextWatcher searchTextWatcher;
    private View viewBackButton;
    private View viewClearButton;

    @UiThread
    public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
        // The superclass binds the shared list views first, so CategoryActivity's list fields are
        // set before the search-specific ones.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_text, "field 'autoCompleteSearch' and method 'onSearchKeywordChanged'");
        target.autoCompleteSearch = Utils.castView(view, R.id.search_text, "field 'autoCompleteSearch'", AppCompatAutoCompleteTextView.class);
        // The view and the watcher instance are kept so unbind can remove exactly this watcher
        // from exactly this view.
        viewSearchText = view;
        // Only onTextChanged forwards to the activity, passing its four arguments unchanged; the
        // before and after callbacks are left empty.
        searchTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSearchKeywordChanged(s, start, before, count);
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
        viewBackButton = view;
        // A debounced listener collapses rapid repeated taps, so onBackButtonClick is not fired
        // several times by one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearButton, "method 'onClearSearchButtonClick'");
        viewClearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearSearchButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        // This guard makes unbind a one-shot operation: the first call nulls target and any later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoCompleteSearch = null;

        ((TextView)viewSearchText).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        viewSearchText = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
        viewClearButton.setOnClickListener(null);
        viewClearButton = null;

        // The superclass is unbound last, so its own fields are cleared after this class has
        // released its listeners.
        super.unbind();
    }
}
