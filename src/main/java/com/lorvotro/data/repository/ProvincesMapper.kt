package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject

object ProvincesMapper : (List<ProvinceEntity>) -> List<com.lorvotro.domain.entity.DomainObject> {

    override fun invoke(it: List<ProvinceEntity>): List<com.lorvotro.domain.entity.DomainObject> {
        val domains: MutableList<com.lorvotro.domain.entity.DomainObject> = mutableListOf()
        domains += it.map { it.toProvinceObject() }

        // The separator goes right after the last pinned entry that is followed by an unpinned one
        var posLatestSearches = 0
        // With two or fewer items the separator stays at index 0, above every entry.
        if (it.count() > 2) {
            it.forEachIndexed { index, item ->
                if (item.isTop && it.getOrNull(index + 1)?.isTop == false) {
                    posLatestSearches = index + 1
                }
            }
        }

        // The result always has one more element than the input. Example: flags isTop = [true, true,
        // false, false] put the separator at index 2.
        domains.add(posLatestSearches, LineObject())

        return domains
    }
}
