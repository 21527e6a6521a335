/*
 * Carries title, icon, description, link and button label for an ad's secure activation request,
 * with every field nullable.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class SecureActivationRequestObject(
        val title: String?,
        val icon: String?,
        val adId: Long?,
        val description: String?,
        val url: String?,
        val buttonTitle: String?

) : DomainObject
