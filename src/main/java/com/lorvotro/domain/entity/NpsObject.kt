/*
 * Score range and question for an NPS prompt, without the listingId that NpsDialogObject carries.
 */
package com.lorvotro.domain.entity

data class NpsObject(
        val maxScore: Int?,
        val minScore: Int?,
        val question: String?
)
