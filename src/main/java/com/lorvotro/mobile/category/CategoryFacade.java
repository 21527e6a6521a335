package com.lorvotro.mobile.category;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;
import com.lorvotro.mobile.items.mv3.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' access to a category's stored attribute definitions.
 */
public class CategoryFacade {

    /** The attributes of the filter's category; none when it has no known category. */
    public List<CategoryAttribute> getCategoryAttributes(FilterItem filterItem) {
        if (filterItem.getCategory() == null || filterItem.getCategory().getId() == null) {
            return new ArrayList<>();
        }
        CategoryModel category = Lorvotro.getDaoSession().getCategoryModelDao()
                .load(filterItem.getCategory().getId().longValue());
        if (category == null) {
            return new ArrayList<>();
        }
        return CategoryAttribute.getFromCategoryAttributeModel(category.getAttributes());
    }
}
