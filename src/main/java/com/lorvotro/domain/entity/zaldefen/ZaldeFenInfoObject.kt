/*
 * Domain object holding a list of info content objects and a nullable action; it implements both
 * DomainObject and Serializable.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.common.InfoContentObject
import java.io.Serializable

data class ZaldeFenInfoObject(val content: List<InfoContentObject>,
                                 val action: String?) : DomainObject, Serializable {

    /**
     * Compile-time string constants, reachable through the class name without an instance.
     */
    companion object {
        const val IMAGE = "image"
        const val TITLE = "title"
        const val ITEM = "item"
    }

}
