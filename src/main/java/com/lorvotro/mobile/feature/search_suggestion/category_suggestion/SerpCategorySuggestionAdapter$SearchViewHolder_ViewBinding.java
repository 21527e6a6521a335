/*
 * Connects a SerpCategorySuggestionAdapter row holder to the views of its row and later lets go of
 * them. The constructor finds the icon, title and description views in the source view by id and
 * stores them on the holder. unbind sets those three holder fields back to null. After that the
 * binding drops its holder, so unbind works only once.
 */
package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SerpCategorySuggestionAdapter$SearchViewHolder_ViewBinding implements Unbinder {
      private SerpCategorySuggestionAdapter.SearchViewHolder target;

      @UiThread
      public SerpCategorySuggestionAdapter$SearchViewHolder_ViewBinding(SerpCategorySuggestionAdapter.SearchViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: if the view is missing or is of another class, ButterKnife
        // throws here, and the quoted field name shows which binding failed.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", AppCompatImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
      }

      @CallSuper
      @Override
      public void unbind() {
        SerpCategorySuggestionAdapter.SearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a second unbind finds it null at the
        // check above and throws instead of clearing again.
        this.target = null;

        target.iconView = null;
        target.titleView = null;
        target.descriptionView = null;
      }
    }
