package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import java.util.List;

/**
 * The post-a-listing screen as its form sees it: shows a category's attributes, clearing the
 * form's earlier ones when forceClear.
 */
public interface ListingCallback {

    void showAttributes(List<CategoryAttribute> attributes, boolean forceClear);
}
