package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion list whose rows come from the items list passed in. Its filter never narrows that
 * list, so what shows is whatever the caller puts into items before notifying.
 */
public class CategorySuggestionArrayAdapter extends ArrayAdapter<CategorySuggestionModel> {

    private final static Logger logger = LoggerFactory.getLogger(CategorySuggestionArrayAdapter.class);

    private final SuggestionRepository repository = SuggestionRepository.getInstance();

    final List<CategorySuggestionModel> items;
    private List<CategorySuggestionModel> snapshot;

    private final boolean includeRemote;

    public CategorySuggestionArrayAdapter(@NonNull Context context, @NonNull List<CategorySuggestionModel> items, boolean includeRemote) {
        // The base class never inflates resource id 0, because getView below builds every row
        // itself.
        super(context, 0, items);
        this.items = items;
        this.includeRemote = includeRemote;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CategorySuggestionArrayAdapter$SearchViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.suggestion_row_item, parent, false);
            holder = new CategorySuggestionArrayAdapter$SearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategorySuggestionArrayAdapter$SearchViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new CategorySuggestionArrayAdapter$1(this);
    }

    public final Flowable<CategorySuggestionModel> searchCategories(@NonNull String key, long level1, long level2) {
        // the two category ids must not both be set
        logger.check((level1 == 0) ^ (level2 == 0) || level1 == 0);
        return repository.search(key, level1, level2, includeRemote);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // A fresh copy is made on every notify, so later edits to items leave it unchanged.
        snapshot = new ArrayList<>();
        snapshot.addAll(items);
    }
}
