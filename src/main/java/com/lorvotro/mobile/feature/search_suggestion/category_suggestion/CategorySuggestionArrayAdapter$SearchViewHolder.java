package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

/**
 * Holds one row's views. Rows are reused, so bind must reset every view, including the
 * description's visibility in both directions.
 */
public class CategorySuggestionArrayAdapter$SearchViewHolder {
      @BindView(R.id.description) TextView descriptionView;
      @BindView(R.id.icon) AppCompatImageView iconView;
      @BindView(R.id.title) TextView titleView;
      private CategorySuggestionModel item;
      private final View rowView;

      CategorySuggestionArrayAdapter$SearchViewHolder(View view){
        rowView = view;
        ButterKnife.bind(this, rowView);
      }

      final void bind(CategorySuggestionModel item){
        this.item = item;
        // The tint is set after the new image, so it applies to the drawable just loaded.
        iconView.setImageResource(item.iconRes);
        iconView.getDrawable().setColorFilter(rowView.getContext().getResources().getColor(R.color.Gray), PorterDuff.Mode.SRC_ATOP);
        String title = null;
        String description = null;
        // the description lists the parent categories of the suggested one
        switch (item.getType()){
          // The type picks the deepest category level. Any other type leaves title and description
          // null.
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
            // For level3 "X" under level2 "B" under level1 "A", the two-tier string gets "B" then
            // "A", nearest parent first.
            if (item.getLevel1Category() == null && item.getLevel2Category() == null) description = ""; else if (item.getLevel1Category() == null) description = item.getLevel2Category().getCategoryTitle(); else description = rowView.getResources().getString(R.string.item_description_two_tier, item.getLevel2Category().getCategoryTitle(), item.getLevel1Category().getCategoryTitle());
            break;
          default:
            break;
        }
        // True for null from the default case as well as for "".
        boolean descriptionIsEmpty = TextUtils.isEmpty(description);
        if (descriptionIsEmpty){
          descriptionView.setVisibility(View.GONE);
        } else {
          descriptionView.setVisibility(View.VISIBLE);
          descriptionView.setText(description);
        }
        titleView.setText(title);
        // Writes the shown title back into the model, so getBoundItem returns it with the title
        // set.
        item.title = title;
      }

      public final CategorySuggestionModel getBoundItem(){
        return item;
      }
    }
