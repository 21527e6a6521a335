/*
 * Marker domain type with no state, only implementing DomainObject.
 */
package com.lorvotro.domain.entity.reportlisting

import com.lorvotro.domain.entity.DomainObject

class ReportListingHeaderObject : DomainObject
