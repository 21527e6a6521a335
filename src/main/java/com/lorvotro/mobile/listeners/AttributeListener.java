package com.lorvotro.mobile.listeners;

import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import java.util.List;

/**
 * Told of a category's attributes to show for an offer. sourceType says which screen asked (1000: the
 * offer page); hasDetails whether the offer carries attribute values.
 */
public interface AttributeListener {
    void showAttributes(List<CategoryAttribute> attributes, int sourceType, boolean hasDetails);
}
