package com.lorvotro.mobile.presenter;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.interfaces.OfferFormHost;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a category's attributes from the greenDAO category table for the post form (used by
 * its caller, NewOfferFragment): the form shows its loading state, then gets the attributes as its
 * fields, or an error when the category is not in the table.
 */
public class CategoryAttributeMapper {

    private final OfferFormHost host;

    public CategoryAttributeMapper(OfferFormHost host) {
        this.host = host;
    }

    /**
     * @param categoryId        the category picked
     * @param offerId           the listing edited, 0 for a new one (its values come with the form's own prefill)
     * @param viewComponent     the view the fields are laid out for, set on each attribute
     * @param refreshAttributes handed on to the form with the attributes
     */
    public void loadAttributes(int categoryId, int offerId, int viewComponent, boolean refreshAttributes) {
        host.showLoading();
        Single.fromCallable(() -> attributesOf(categoryId, viewComponent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attributes -> host.showAttributes(attributes, refreshAttributes),
                        error -> {
                            host.hideLoading();
                            host.onError(error.getMessage());
                        });
    }

    private static List<CategoryAttribute> attributesOf(int categoryId, int viewComponent) {
        CategoryModel category = Lorvotro.getDaoSession().getCategoryModelDao().load((long) categoryId);
        if (category == null) {
            throw new IllegalArgumentException("No category " + categoryId);
        }
        List<CategoryAttribute> attributes = category.getAttributes() == null
                ? new ArrayList<>()
                : CategoryAttribute.getFromCategoryAttributeModel(category.getAttributes());
        for (CategoryAttribute attribute : attributes) {
            attribute.setAttributeViewComponent(viewComponent);
        }
        return attributes;
    }
}
