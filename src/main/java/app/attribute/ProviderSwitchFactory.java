package app.attribute;

import com.lorvotro.core.common.data.category.SmartCategoryDataSource;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao;
import com.lorvotro.core.common.data.db.dao.SortOptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory of the two category sources built from five DAOs: kind 0 the filter attributes
 * (sort options, categories, attributes, options, excluded attributes), kind 1 the category data
 * source (categories, attributes, excluded attributes, options, placeholders). The providers are
 * positional, in each constructor's order.
 */
public final class ProviderSwitchFactory implements Factory<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final int kind;

    public ProviderSwitchFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new AttributeFilterRepository((SortOptionDao) first.get(), (CategoryDao) second.get(), (AttributeDao) third.get(), (AttributeOptionDao) fourth.get(), (ExcludedAttributeRelationDao) fifth.get());
            default:
                return new SmartCategoryDataSource((CategoryDao) first.get(), (AttributeDao) second.get(), (ExcludedAttributeRelationDao) third.get(), (AttributeOptionDao) fourth.get(), (PlaceHolderDao) fifth.get());
        }
    }
}
