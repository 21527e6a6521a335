/*
 * Groups a consultant's profile, ad list and list title, each defaulting to null so that any part
 * may be left out.
 */
package com.lorvotro.domain.entity.consultant

import com.lorvotro.domain.entity.AdObject

data class ConsultantObject(
        val profile: ConsultantProfileObject? = null,
        val serpList: List<AdObject>? = null,
        val serpTitle: ConsultantSerpTitleObject? = null
)
