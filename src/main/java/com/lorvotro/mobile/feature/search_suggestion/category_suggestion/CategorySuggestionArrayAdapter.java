/*
 * Shows category suggestions in an ArrayAdapter list, one inflated suggestion_row_item per model,
 * and passes search requests to the shared SuggestionRepository instance. getView reuses recycled
 * rows through a SearchViewHolder stored in the view tag. The holder's bind fills in the icon, the
 * title and a parent-category description from the model. getFilter returns a Filter whose result
 * is the adapter's whole item list, whatever text it is given. After each notifyDataSetChanged the
 * adapter keeps a copy of the items in snapshot.
 */
package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CategorySuggestionArrayAdapter extends ArrayAdapter<CategorySuggestionModel> {

    private final static Logger logger = LoggerFactory.getLogger(CategorySuggestionArrayAdapter.class);

    private final SuggestionRepository repository = SuggestionRepository.getInstance();

    /**
     * This is the same list object given to the superclass constructor, and the filter and
     * snapshot read it directly.
     */
    final List<CategorySuggestionModel> items;
    private List<CategorySuggestionModel> snapshot;

    /**
     * Set once at construction and passed unchanged to every repository.search call.
     */
    private final boolean includeRemote;

    public CategorySuggestionArrayAdapter(@NonNull Context context, @NonNull List<CategorySuggestionModel> items, boolean includeRemote) {
        super(context, 0, items);
        this.items = items;
        this.includeRemote = includeRemote;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CategorySuggestionArrayAdapter.SearchViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated without attaching
        // it to parent. Its holder is cached in the tag so that later reuse of this row skips the
        // view lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.suggestion_row_item, parent, false);
            holder = new CategorySuggestionArrayAdapter.SearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was inflated by the branch above, so its tag holds the holder cast
            // here.
            holder = (CategorySuggestionArrayAdapter.SearchViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Each call makes a new filter. It ignores the constraint and reports every current item,
        // so with five items the count is 5 for any typed text.
        return new AllItemsFilter(this);
    }

    /**
     * Returns the repository's stream for key under the given category ids. The check expression
     * is false only when both ids are nonzero: level1=5, level2=7 gives false^false||false, while
     * level1=0, level2=7 gives true.
     */
    public final Flowable<CategorySuggestionModel> searchCategories(@NonNull String key, long level1, long level2) {
        // the two category ids must not both be set
        logger.check((level1 == 0) ^ (level2 == 0) || level1 == 0);
        return repository.search(key, level1, level2, includeRemote);
    }

    @Override
    public void notifyDataSetChanged() {
        // The superclass is told first. Then snapshot is replaced by a new copy of items, so later
        // edits to items leave the copy from this refresh unchanged.
        super.notifyDataSetChanged();
        snapshot = new ArrayList<>();
        snapshot.addAll(items);
    }

    static final class AllItemsFilter extends Filter {

          AllItemsFilter(CategorySuggestionArrayAdapter adapter) {
            this.adapter = adapter;
          }

          private CategorySuggestionArrayAdapter adapter;

          @Override
          protected final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The live items list itself goes into the results, not a copy.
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
          private CategorySuggestionModel item;
          private final View rowView;

          SearchViewHolder(View view){
            rowView = view;
            ButterKnife.bind(this, rowView);
          }

          final void bind(CategorySuggestionModel item){
            this.item = item;
            // The icon comes from the model's iconRes and is tinted with the Gray color using
            // SRC_ATOP, which keeps the drawable's shape and replaces its colour.
            iconView.setImageResource(item.iconRes);
            iconView.getDrawable().setColorFilter(rowView.getContext().getResources().getColor(R.color.Gray), PorterDuff.Mode.SRC_ATOP);
            String title = null;
            String description = null;
            // the description lists the parent categories of the suggested one
            switch (item.getType()){
              // Type 1 gets no description. Type 2 shows its level-1 title when that category is
              // present. Type 3 is empty when both parents are null, shows only the level-2 title
              // when level 1 is null, and otherwise uses the two-tier string.
              case 1:
                title = item.getLevel1Category().getCategoryTitle();
                description = "";
                break;
              case 2:
                title = item.getLevel2Category().getCategoryTitle();
                if (item.getLevel1Category() == null) description = ""; else description = item.getLevel1Category().getCategoryTitle();
                break;
              case 3:
                title = item.getLevel3Category().getCategoryTitle();
                // For example, a level 2 titled B and a level 1 titled A pass B and then A as the
                // two format arguments of item_description_two_tier.
                if (item.getLevel1Category() == null && item.getLevel2Category() == null) description = ""; else if (item.getLevel1Category() == null) description = item.getLevel2Category().getCategoryTitle(); else description = rowView.getResources().getString(R.string.item_description_two_tier, item.getLevel2Category().getCategoryTitle(), item.getLevel1Category().getCategoryTitle());
                break;
              // Any other type leaves title and description null, so the description is hidden and
              // the title text is set to empty.
              default:
                break;
            }
            // TextUtils.isEmpty treats null and the empty string the same way, so in both cases
            // the view is GONE and takes up no space.
            boolean descriptionIsEmpty = TextUtils.isEmpty(description);
            if (descriptionIsEmpty){
              descriptionView.setVisibility(View.GONE);
            } else {
              descriptionView.setVisibility(View.VISIBLE);
              descriptionView.setText(description);
            }
            titleView.setText(title);
            // The computed title is written back into the model, so the bound item carries the
            // text shown in its row.
            item.title = title;
          }

          public final CategorySuggestionModel getBoundItem(){
            return item;
          }
        }
}
