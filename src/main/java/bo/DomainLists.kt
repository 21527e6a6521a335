@file:JvmName("DomainLists")

package bo

import com.lorvotro.domain.entity.DomainObject

/** The entries as a list of the domain type the adapters take (a copy, in the same order). */
fun List<DomainObject>.toDomainList(): List<DomainObject> = toList()
