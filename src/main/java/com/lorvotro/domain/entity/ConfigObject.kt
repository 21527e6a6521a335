/*
 * Groups optional config sections, each defaulting to null so any may be absent.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.galvelio.GalveLio

data class ConfigObject(
    val listing: ListingObject? = null,
    val features: FeatureObject? = null,
    val galveLio: List<GalveLio.Config>? = null,
    val notifications: List<NotificationObject>? = null,
    val contact: ContactObject? = null,
)
