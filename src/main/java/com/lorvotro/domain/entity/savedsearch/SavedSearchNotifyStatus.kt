/*
 * Gives two notify states fixed integer values, 0 and 1.
 */
package com.lorvotro.domain.entity.savedsearch

enum class SavedSearchNotifyStatus(val value: Int) {
    Nothing(0),
    RealStateSimilar(1),
}
