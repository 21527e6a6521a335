package com.lorvotro.mobile.category;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeModelDao;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the stored definitions (type and options) of an offer's attributes.
 */
public class CategoryAttributeMapper {

    /** The definitions of {@code attributes} found in the attribute table, in their order. */
    public List<CategoryAttribute> map(List<Attribute> attributes) {
        CategoryAttributeModelDao dao = Lorvotro.getDaoSession().getCategoryAttributeModelDao();
        List<CategoryAttributeModel> models = new ArrayList<>();
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                CategoryAttributeModel model = attribute.getAttributeID() == null
                        ? null : dao.load(attribute.getAttributeID().longValue());
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return CategoryAttribute.getFromCategoryAttributeModel(models);
    }
}
