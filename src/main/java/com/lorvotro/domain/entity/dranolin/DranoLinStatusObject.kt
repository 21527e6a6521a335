/*
 * Describes a status record where every field is nullable except status and isDeliverable. A
 * shared disabled instance supplies a non-null default.
 */
package com.lorvotro.domain.entity.dranolin

import com.lorvotro.domain.entity.NpsObject

data class DranoLinStatusObject(
    val id: String?,
    val revenue: Long?,
    val price: Long?,
    val icon: String?,
    val status: SecureStatus,
    val title: String?,
    val description: String?,
    val buttons: List<DranoLinStatusButtonObject>?,
    val isDeliverable: Boolean,
    val npsObject: NpsObject?
) {

    companion object {
        /**
         * Uses blank strings, zero amounts and an empty button list, with status STATE_DISABLED
         * and isDeliverable false. The same instance is returned each time it is read.
         */
        val disabled: DranoLinStatusObject = DranoLinStatusObject(
            "",
            0L,
            0L,
            "",
            SecureStatus.STATE_DISABLED,
            "",
            "",
            emptyList(),
            false,
            null
        )
    }
}
