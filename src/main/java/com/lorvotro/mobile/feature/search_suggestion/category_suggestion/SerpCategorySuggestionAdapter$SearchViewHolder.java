package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.CategorySuggestItem;

/**
 * Rows are reused, so bind sets the icon, title and description visibility every time.
 */
public class SerpCategorySuggestionAdapter$SearchViewHolder {
      @BindView(R.id.description) TextView descriptionView;
      @BindView(R.id.icon) AppCompatImageView iconView;
      @BindView(R.id.title) TextView titleView;
      private CategorySuggestItem item;
      private final View rowView;

      SerpCategorySuggestionAdapter$SearchViewHolder(View view){
        rowView = view;
        ButterKnife.bind(this, view);
      }

      final void bind(CategorySuggestItem item){
        iconView.setImageResource(R.drawable.ic_search_grey_24dp);
        titleView.setText(item.getTitle());
        boolean subtitleTitleIsEmpty = TextUtils.isEmpty(item.getSubtitle());
        if (subtitleTitleIsEmpty){
          descriptionView.setVisibility(View.GONE);
        } else {
          descriptionView.setVisibility(View.VISIBLE);
          descriptionView.setText(item.getSubtitle());
        }
        // Set last, so getBoundItem returns null until bind has run once.
        this.item = item;
      }

      public final CategorySuggestItem getBoundItem(){
        return item;
      }
    }
