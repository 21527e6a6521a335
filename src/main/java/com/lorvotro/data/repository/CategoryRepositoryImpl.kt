package com.lorvotro.data.repository

import com.microsoft.clarity.cf.f
import com.microsoft.clarity.dd.a
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.hs.z
import com.microsoft.clarity.ye.s
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.category.CategorySuggestionObject

class CategoryRepositoryImpl(
        private val dataSource: a
                            ) : f {
    override fun b(categoryId: Long): z<List<DomainObject>> {
        return dataSource.b(categoryId).o {
            // A null brand name becomes "" and null models become an empty list, so each raw brand
            // gives exactly one BrandObject in the same order.
            val response = it.map { brandRaw ->
                BrandObject(
                        com.microsoft.clarity.oe.a.i(brandRaw.a),
                        name = brandRaw.b
                           ?: "",
                        models = brandRaw.c?.map { modelRaw ->
                            ModelObject(
                                    modelRaw.a,
                                    modelRaw.b_3
                                       )
                        }
                           ?: listOf()
                )
            }
            val list = arrayListOf<DomainObject>().let { arrayList ->
                arrayList.addAll(response)
                // The line goes right after the last flagged brand that is followed by an unflagged one
                var lineBreakPosition = 0
                // Indexes match the raw list because response keeps its size and order. Example:
                // flags [true, true, false, false] give position 2, so the result is B0, B1, Line,
                // B2, B3.
                it.forEachIndexed { index, rawBrands ->
                    if (rawBrands.a.n && !it[index + 1].a.n) {
                        lineBreakPosition = index + 1
                    }
                }
                // With no flagged brand followed by an unflagged one, the position stays 0 and the
                // line goes first.
                arrayList.add(lineBreakPosition, LineObject())
                arrayList
            }
            return@o list
        }
    }

    override fun c(
        searchQuery: String,
        type: Int,
        categoryId: Long?
                                       ): q<List<CategorySuggestionObject>> =
            q.fromCallable(
                    s(this, searchQuery, type, categoryId))

    override fun d(categoryId: Long, level: Int): com.microsoft.clarity.hs.f<CategoryObjectList> =
            dataSource.d(categoryId, level).j { fallableCategoryRawList ->
                CategoryObjectList(categories = fallableCategoryRawList
                        .map { com.microsoft.clarity.oe.a.i(it) })
            }
}
