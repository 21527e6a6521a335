/*
 * Serializable NPS prompt for one listing; default() sets a score range of 0 to 10 and a fixed
 * question.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class NpsDialogObject(
        val maxScore: Int?,
        val minScore: Int?,
        val question: String?,
        val listingId: Long
) : Serializable {
    companion object {
        fun default(listingId: Long) = NpsDialogObject(10, 0, "چقدر مایلید که اپ نمونه را به دوست یا همکارتان پیشنهاد دهید؟", listingId)
    }
}
