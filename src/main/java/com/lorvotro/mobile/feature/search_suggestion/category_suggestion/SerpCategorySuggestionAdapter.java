/*
 * Lists CategorySuggestItem entries in an ArrayAdapter, each in a suggestion_row_item row with a
 * fixed search icon, the item's title, and its subtitle when it has one. getView recycles rows by
 * caching a SearchViewHolder in each row's tag. The holder binds the item at the requested
 * position and keeps it for getBoundItem. getFilter returns a Filter that reports the whole items
 * list for any constraint.
 */
package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.CategorySuggestItem;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class SerpCategorySuggestionAdapter extends ArrayAdapter<CategorySuggestItem> {
    /**
     * This is the same list object given to the superclass, and getView and the filter read it
     * directly.
     */
    List<CategorySuggestItem> items;

    public SerpCategorySuggestionAdapter(Context context, List<CategorySuggestItem> items) {
        super(context, 0, items);
        this.items = items;
    }

    @Override
    @NonNull
    public final View getView(int position, @Nullable View convertView, @NonNull
                             ViewGroup parent) {
        SerpCategorySuggestionAdapter.SearchViewHolder holder;
        if(convertView == null) {
            // Rows are inflated without attaching them to parent. The holder is cached in the tag
            // so that a recycled row reuses the views it has already found.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_row_item, parent, false);
            holder = new SerpCategorySuggestionAdapter.SearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SerpCategorySuggestionAdapter.SearchViewHolder) convertView.getTag();
        }

        // This reads items directly instead of calling getItem, so position must be less than
        // items.size().
        holder.bind(items.get(position));

        return convertView;

    }

    @Override
    @NonNull
    public final Filter getFilter() {
        return new AllItemsFilter(this);
    }

    static final class AllItemsFilter extends Filter {

          private SerpCategorySuggestionAdapter adapter;

          AllItemsFilter(SerpCategorySuggestionAdapter adapter) {
            this.adapter = adapter;
          }

          @Override
          protected final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Every constraint gives the full live list: with three items the count is 3, whether
            // the text is empty or not.
            results.values = adapter.items;
            results.count = adapter.items.size();
            return results;
          }

          @Override
          protected final void publishResults(CharSequence constraint, FilterResults results) {

          }

        }

    public static class SearchViewHolder {
          @BindView(R.id.description) TextView descriptionView;
          @BindView(R.id.icon) AppCompatImageView iconView;
          @BindView(R.id.title) TextView titleView;
          private CategorySuggestItem item;
          private final View rowView;

          SearchViewHolder(View view){
            rowView = view;
            ButterKnife.bind(this, view);
          }

          final void bind(CategorySuggestItem item){
            // Every row gets the same grey search icon, whatever the item is.
            iconView.setImageResource(R.drawable.ic_search_grey_24dp);
            titleView.setText(item.getTitle());
            // A null or empty subtitle hides the description as GONE. Otherwise the description is
            // shown with the subtitle text.
            boolean subtitleTitleIsEmpty = TextUtils.isEmpty(item.getSubtitle());
            if (subtitleTitleIsEmpty){
              descriptionView.setVisibility(View.GONE);
            } else {
              descriptionView.setVisibility(View.VISIBLE);
              descriptionView.setText(item.getSubtitle());
            }
            // The item is stored only after the views are filled in, and getBoundItem returns it.
            this.item = item;
          }

          public final CategorySuggestItem getBoundItem(){
            return item;
          }
        }
}
