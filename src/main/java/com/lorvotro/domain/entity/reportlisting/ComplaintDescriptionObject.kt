/*
 * Holds one mutable free-text complaint comment, starting as an empty string.
 */
package com.lorvotro.domain.entity.reportlisting

import com.lorvotro.domain.entity.DomainObject

class ComplaintDescriptionObject : DomainObject {
    var comment = ""
}
