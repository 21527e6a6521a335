/*
 * Implements CategoryDataSource over four DAOs, mostly by passing calls straight through.
 * brandsWithModels turns each category found by categoryDao.n into a b. That b's model list starts
 * with an entry built from the category itself, followed by the options of the category's first
 * attribute that is not excluded. The search method c keeps matched categories by a per-tab flag.
 * When a parent id is given, it keeps only those whose chain of r links reaches that id. The
 * chains are filled in by the recursive method e before the walk.
 */
package com.lorvotro.data.datasource.category

import com.microsoft.clarity.d7.e3
import com.microsoft.clarity.dd.CategoryDataSource
import com.microsoft.clarity.hs.f
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.hs.z
import com.microsoft.clarity.la.r
import com.microsoft.clarity.ne.f0
import com.microsoft.clarity.ne.h
import com.microsoft.clarity.ne.j
import com.microsoft.clarity.ne.t
import com.microsoft.clarity.qe.b
import com.microsoft.clarity.re.g
import com.microsoft.clarity.re.m
import com.lorvotro.data.extension.toSingleResult

class SmartCategoryDataSource(
    val categoryDao: t,
    val attributeDao: h,
    val excludedAttributeDao: f0,
    val attributeOptionDao: j
) : CategoryDataSource {

    override fun brandsWithModels(categoryId: Long): z<List<b>> {
        return categoryDao.n(categoryId).k { categories ->
            q.just(categories).flatMapIterable { it }.map { category ->
                val attributes = ArrayList<g>().apply {
                    // Exclusions are looked up for the outer categoryId, not for each category, so
                    // one exclusion list applies to every category in the result.
                    val excludedIds = excludedAttributeDao.c(categoryId)
                    var attributes = attributeDao.f(category.a_4)
                    // Drop the attributes excluded for this category
                    attributes = attributes.filterNot { excludedIds.contains(it.a_4) }
                    addAll(attributes)
                }
                // Only the first remaining attribute is kept, and it is null when none exist or
                // all are excluded.
                Aggregator(com.microsoft.clarity.qe.b(category), attributes.firstOrNull())
            }.map { aggregator ->
                aggregator.brand.apply {
                    this.b = aggregator.attribute?.k
                    val models = ArrayList<com.microsoft.clarity.re.h>().apply {
                        // With a null attribute, the list holds only the category entry added
                        // below.
                        aggregator.attribute?.let {
                            addAll(attributeOptionDao.c(it.a_4))
                        }
                        val categoryModel = aggregator.brand.a.run {
                            com.microsoft.clarity.re.h(a_4, c, false, false)
                        }
                        // Inserted at index 0 after the options, so the category entry always
                        // comes first: options [X, Y] become [category, X, Y].
                        add(0, categoryModel)
                    }
                    this.c = models
                }
            }.toList().toSingleResult()
        }.toSingleResult()
    }

    override fun j(id: Long): m? {
        return categoryDao.h(id)
    }

    override fun f(id: Long): m? {
        return categoryDao.c(id)
    }

    override fun g(id: Long): List<m> {
        return categoryDao.l(id)
    }

    override fun a(id: Long): z<m> {
        return z.m(com.microsoft.clarity.dd.c(this, id))
    }

    override fun k(id: Long?): z<m> {
        return z.m(com.microsoft.clarity.dd.d(this, id))
            .toSingleResult()
    }

    override fun e(id: Long?): m? {
        id?.run {
            return categoryDao.c(id)?.apply {
                val parentId: Long = j
                // The lambda recurses into e with the parent id, so the whole ancestry is loaded
                // one level per call, guarded by parentId > 0.
                r = e3.h(parentId > 0L) { this@SmartCategoryDataSource.e(parentId) }
            }
        }
        // A null id returns null without querying the DAO.
        return null
    }

    override fun h(categoryId: Long?): com.microsoft.clarity.re.h? {
        return attributeOptionDao.d(categoryId)
    }

    override fun i(categoryId: Long): com.microsoft.clarity.re.j {
        return categoryDao.d(categoryId)
    }

    override fun childCategories(categoryId: Long, tabIndex: Int): f<List<m>> {
        return when (tabIndex) {
            // Tabs 100 and 104 share one query, and any other tab is delegated to d with tab 100.
            100, 104 -> categoryDao.f(categoryId)
            101 -> categoryDao.m(categoryId)
            102 -> categoryDao.i(categoryId)
            else -> d(categoryId, 100)
        }
    }

    override fun c(query: String, tabIndex: Int, parentCategory: Long?): List<m> {
        val categories = ArrayList<m>()
        val queryArg = com.microsoft.clarity.g0.a.a(query, '%')
        // As wildcard patterns, "% ph%" matches "ph" at the start of any word after a space, as in
        // "smart phone".
        val secondQuery = "% $query%"
        categoryDao.e(queryArg, secondQuery).run {
            filter { category ->
                if (when (tabIndex) {
                        // Unknown tabs use flag q, the same as tabs 100 and 104.
                        100, 104 -> category.q
                        101 -> category.p_2
                        102 -> category.o
                        else -> category.q
                    }
                ) {
                    parentCategory?.let { parentId ->
                        // Walk up from the category itself looking for the requested parent
                        if (r.e(category.j) > 0L) {
                            // The parent chain is loaded before the walk, so the loop can climb
                            // past the first level.
                            e(category.j)?.let { category.r = it }
                        }
                        var current: m? = category
                        var hasParent = false
                        while (current != null) {
                            // The walk starts at the category itself, so a category whose own id
                            // equals parentCategory also passes.
                            if (current.a_4 == parentId) {
                                hasParent = true
                                break
                            }
                            current = current.r
                        }
                        hasParent
                    } ?: true
                } else {
                    false
                }
            }.forEach {
                // Parents are attached again for every kept category, repeating the lookup already
                // made during filtering.
                if (r.e(it.j) > 0L) {
                    val parent = e(it.j)
                    if (parent != null) {
                        it.r = parent
                    }
                }
                categories.add(it)
            }
        }
        return categories
    }

    /**
     * Carries a brand built from a category and its first kept attribute into the second mapping
     * step.
     */
    data class Aggregator(val brand: b, val attribute: g?)
}
