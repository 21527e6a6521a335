package com.lorvotro.mobile.repository;

import android.content.Context;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeModelDao;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The post screen's attribute lookup: an offer's filled attributes as the form's fields, each with
 * its stored definition (type, options) from the attribute table and the offer's value.
 */
public class CategoryAttributeMapper {

    public CategoryAttributeMapper(Context context) {
    }

    /** The form fields of {@code attributes}, in their order; attributes the table lacks are left out. */
    public List<CategoryAttribute> mapAttributes(List<Attribute> attributes) {
        CategoryAttributeModelDao dao = Lorvotro.getDaoSession().getCategoryAttributeModelDao();
        List<CategoryAttributeModel> models = new ArrayList<>();
        List<String> values = new ArrayList<>();
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                CategoryAttributeModel model = attribute.getAttributeID() == null
                        ? null : dao.load(attribute.getAttributeID().longValue());
                if (model != null) {
                    models.add(model);
                    values.add(attribute.getAttributeValue());
                }
            }
        }
        return CategoryAttribute.getFromCategoryAttributeModel(models, values);
    }
}
