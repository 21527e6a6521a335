package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.CategorySuggestItem;

import java.util.List;

/**
 * Like the category adapter, but rows come straight from items by position and every row gets the
 * same search icon.
 */
public final class SerpCategorySuggestionAdapter extends ArrayAdapter<CategorySuggestItem> {
    List<CategorySuggestItem> items;

    public SerpCategorySuggestionAdapter(Context context, List<CategorySuggestItem> items) {
        // Resource 0 is never used, since getView inflates suggestion_row_item itself.
        super(context, 0, items);
        this.items = items;
    }

    @Override
    @NonNull
    public final View getView(int position, @Nullable View convertView, @NonNull
                             ViewGroup parent) {
        SerpCategorySuggestionAdapter$SearchViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_row_item, parent, false);
            holder = new SerpCategorySuggestionAdapter$SearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SerpCategorySuggestionAdapter$SearchViewHolder) convertView.getTag();
        }

        // Reads the list passed in directly rather than going through getItem.
        holder.bind(items.get(position));

        return convertView;

    }

    @Override
    @NonNull
    public final Filter getFilter() {
        return new SerpCategorySuggestionAdapter$1(this);
    }
}
