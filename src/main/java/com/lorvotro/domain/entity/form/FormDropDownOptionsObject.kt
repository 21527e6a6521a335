/*
 * A single drop-down choice, made of a nullable display title and a nullable id.
 */
package com.lorvotro.domain.entity.form

import com.lorvotro.domain.entity.DomainObject

data class FormDropDownOptionsObject(val title: String?, val id: Long?) : DomainObject {
    override fun toString(): String {
        return "FormDropDownOptionsObject(title=$title, id=$id)"
    }
}
