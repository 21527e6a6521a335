/*
 * Raw Comparator that picks one of several orderings from the int given at construction and
 * compares two items by a single field through ComparisonsKt.compareValues, which orders
 * Comparable values and puts null before non-null. Each case casts both arguments to one item
 * type, so an instance must only sort collections of the type its key expects, or compare throws
 * ClassCastException.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import java.util.Comparator;

import attributes.AttributeViewItem;
import kotlin.comparisons.ComparisonsKt;
import app.listing.model.AttributeDetails;
import app.postlisting.attribute.AttributeItem;
import app.postlisting.attribute.FilledAttributeItem;
import app.postlisting.attribute.FilledStaticAttributeItem;
import app.postlisting.attribute.ImageUploadItem;
import app.postlisting.attribute.StaticAttributeItem;

public final class FieldComparator implements Comparator {
    // Selects which field is compared; cases 4 and the default sort in descending order.
    public final int $sortKey;

    public FieldComparator(int i) {
        this.$sortKey = i;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.$sortKey) {
            case 0:
                return ComparisonsKt.compareValues(((StaticAttributeItem) t).getId(), ((StaticAttributeItem) t2).getId());
            case 1:
                return ComparisonsKt.compareValues(((FilledStaticAttributeItem) t).getId(), ((FilledStaticAttributeItem) t2).getId());
            case 2:
                return ComparisonsKt.compareValues(((AttributeItem) t).getId(), ((AttributeItem) t2).getId());
            case 3:
                return ComparisonsKt.compareValues(((FilledAttributeItem) t).getId(), ((FilledAttributeItem) t2).getId());
            case 4:
                return ComparisonsKt.compareValues(((StaticAttributeItem) t2).getDependedAttribute(), ((StaticAttributeItem) t).getDependedAttribute());
            case 5:
                return ComparisonsKt.compareValues(((AttributeViewItem) t).getSectionOrder(), ((AttributeViewItem) t2).getSectionOrder());
            case 6:
                return ComparisonsKt.compareValues(((AttributeDetails) t).getFormGroupOrder(), ((AttributeDetails) t2).getFormGroupOrder());
            case 7:
                // Same comparison as case 5, so keys 5 and 7 both sort AttributeViewItem by
                // getSectionOrder ascending.
                return ComparisonsKt.compareValues(((AttributeViewItem) t).getSectionOrder(), ((AttributeViewItem) t2).getSectionOrder());
            default:
                // Any key outside 0 to 7 lands here; with t2 passed before t, a true isPrimary
                // sorts ahead of false, so a primary image comes first.
                return ComparisonsKt.compareValues(((ImageUploadItem) t2).isPrimary(), ((ImageUploadItem) t).isPrimary());
        }
    }
}
