/*
 * One certificate tab with a title, its entries and an event name; Serializable so the parcel can
 * write it.
 */
package com.lorvotro.domain.entity.addetails

import java.io.Serializable

data class CertificateDetailTabObject(
        val title: String,
        val data: List<CertificateDetailTabDataObject>,
        val eventName: String
) : Serializable
