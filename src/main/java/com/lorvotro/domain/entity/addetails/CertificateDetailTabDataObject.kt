/*
 * Marker for tab entries; extending Serializable lets whole tabs go through writeSerializable.
 */
package com.lorvotro.domain.entity.addetails

import java.io.Serializable

interface CertificateDetailTabDataObject : Serializable
