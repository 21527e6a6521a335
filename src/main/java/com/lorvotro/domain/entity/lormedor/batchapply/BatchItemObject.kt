/*
 * Holds one batch item's counts and selection state, and moves the quota of a related item when
 * this one is toggled. onSelect flips isSelected first. updateRemaining then reads that new state
 * and this item's featureSlug to decrement or restore counters on the item passed in. When that
 * item has more than one group entry, it uses the per-feature counters.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class BatchItemObject(
    var count: Int?,
    val enabled: Boolean?,
    var featureSlug: String?,
    val featureSubtitle: String?,
    val featureTitle: String?,
    val featureType: String?,
    var remaining: Int?,
    val trumpetSlug: String?,
    val trumpetType: String?,
    val image: String?,
    var groupByFeatureType: List<BatchItemDetailObject>? = null,
    var totalRemaining: Int? = null,
    var parentId: Long? = null,
    var isSelected: Boolean = false
) : DomainObject, Serializable {

    /**
     * True only with two or more group entries; a single entry still counts as flat and uses
     * remaining.
     */
    fun hasSubItems(): Boolean = groupByFeatureType?.size.orZero() > 1

    /**
     * Call this before updateRemaining, since the direction of the count change depends on the
     * flipped flag; deselecting also clears every sub-entry's selected flag.
     */
    fun onSelect() {
        this.isSelected = !isSelected
        if (!isSelected)
            groupByFeatureType?.forEach {
                it.selected = false
            }
    }

    /**
     * Selecting takes one from remaining only while it is above zero, so it never goes negative;
     * deselecting always adds one, e.g. 2 → select → 1 → deselect → 2.
     */
    private fun updateTotalRemaining(batchItem: BatchItemObject) {
        if (isSelected) {
            if (batchItem.remaining.orZero() > 0)
                batchItem.remaining = batchItem.remaining.orZero() - 1
        } else
            batchItem.remaining = batchItem.remaining.orZero() + 1
    }

    /**
     * On select, nothing changes unless totalRemaining is above zero; then the total and each
     * entry whose featureSlug equals this item's drop by one, each floored at zero. Deselect adds
     * one to both without any check.
     */
    private fun updateSubItemsRemaining(batchItem: BatchItemObject) {
        if (isSelected) {
            if (batchItem.totalRemaining.orZero() > 0) {
                batchItem.totalRemaining = batchItem.totalRemaining.orZero() - 1
                batchItem.groupByFeatureType?.forEach {
                    if (it.featureSlug == featureSlug) {
                        if (it.remaining.orZero() > 0)
                            it.remaining = it.remaining.orZero() - 1
                    }
                }
            }
        } else {
            batchItem.totalRemaining = batchItem.totalRemaining.orZero() + 1
            batchItem.groupByFeatureType?.forEach {
                if (it.featureSlug == featureSlug) {
                    it.remaining = it.remaining.orZero() + 1
                }
            }
        }
    }

    /**
     * Mutates the argument, not this object.
     */
    fun updateRemaining(batchItem: BatchItemObject) {
        if (batchItem.hasSubItems())
            updateSubItemsRemaining(batchItem)
        else
            updateTotalRemaining(batchItem)
    }
}
