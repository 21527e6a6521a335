/*
 * Extracts a listing's expiration date as is, which may be null.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal object ExpirationDateMapper : (AdDetailsObject) -> String? {

    override fun invoke(p1: AdDetailsObject): String? {
        return p1.expirationDate
    }
}
