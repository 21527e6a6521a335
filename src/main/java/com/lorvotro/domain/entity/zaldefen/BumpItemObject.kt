/*
 * Holds one priced bump option with optional discount and stock, plus a mutable selection flag.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class BumpItemObject(val id: Int, val title:String,
                          val description:String,
                          val price: Long, val analyticsKey: String,
                          val bumpType: String?,
                          var selected:Boolean=false,
                          val discount: String?,
                          val oldPrice: Long?,
                          val enabled: Boolean?,
                          val remaining: Int?) : DomainObject, Serializable {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var bumpId: Int=0
}
