package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.widget.Filter;

/**
 * Returns items whole whatever the constraint. publishResults is empty, so a filter pass leaves
 * the adapter and its rows as they were.
 */
final class SerpCategorySuggestionAdapter$1 extends Filter {

      private SerpCategorySuggestionAdapter adapter;

      SerpCategorySuggestionAdapter$1(SerpCategorySuggestionAdapter adapter) {
        this.adapter = adapter;
      }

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
