package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.widget.Filter;

/**
 * Ignores the constraint and reports the whole items list. publishResults does nothing, so
 * filtering never changes what the adapter holds or shows.
 */
final class CategorySuggestionArrayAdapter$1 extends Filter {

      CategorySuggestionArrayAdapter$1(CategorySuggestionArrayAdapter adapter) {
        this.adapter = adapter;
      }

      private CategorySuggestionArrayAdapter adapter;

      @Override
      protected final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = adapter.items;
        results.count = adapter.items.size();
        return results;
      }

      @Override
      protected final void publishResults(CharSequence constraint, FilterResults results) {

      }

    }
