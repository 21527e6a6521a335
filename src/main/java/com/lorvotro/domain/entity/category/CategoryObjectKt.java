/*
 * Null-safe category classifiers that test a CategoryObject against fixed category ids through
 * isSubcategoryOf; every method returns false for null.
 */
package com.lorvotro.domain.entity.category;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryObjectKt {
    public static final boolean isCarCategory(CategoryObject categoryObject) {
        return categoryObject != null && categoryObject.isSubcategoryOf(43627L);
    }

    // A general category is one that belongs to none of the listed special categories.
    public static final boolean isGeneralCategory(CategoryObject categoryObject) {
        // Null returns false here too, so a null category is never treated as general.
        if (categoryObject == null) {
            return false;
        }
        // 43603 is also the id tested by isRealEstateCategory, so any real-estate category is
        // never general.
        List categoryIds = CollectionsKt.listOf(new Long[]{43626L, 43603L, 43618L, 43633L});
        if (!(categoryIds instanceof Collection) || !categoryIds.isEmpty()) {
            Iterator it = categoryIds.iterator();
            // Stops at the first id the category falls under and returns false; only when none
            // match does it reach true.
            while (it.hasNext()) {
                if (categoryObject.isSubcategoryOf(((Number) it.next()).longValue())) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static final boolean isMobileCategory(CategoryObject categoryObject) {
        return categoryObject != null && categoryObject.isSubcategoryOf(43597L);
    }

    public static final boolean isRealEstateCategory(CategoryObject categoryObject) {
        return categoryObject != null && categoryObject.isSubcategoryOf(43603L);
    }
}
