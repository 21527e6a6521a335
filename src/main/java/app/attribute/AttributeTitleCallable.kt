/*
 * Runs a lookup on a Callable, choosing the owner's type and query by the type code.
 */
package app.attribute

import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import java.util.concurrent.Callable

class AttributeTitleCallable(
    private val owner: Any,
    private val optionId: Long,
    private val type: Int
) : Callable<Any?> {

    /**
     * Type 0 casts owner to AttributeFilterRepository and builds a title; any other type casts it
     * to SmartCategoryDataSource and returns the selected category. A mismatched owner throws
     * ClassCastException.
     */
    override fun call(): Any? {
        return when (type) {
            0 -> {
                val repository = owner as AttributeFilterRepository
                val option = repository.attributeOptionDao.getAttributeOptionSync(optionId)
                val category = repository.categoryDao.selectByAttributeOptionSync(optionId)
                if (category != null) {
                    "${category.title} ${option?.title}"
                } else {
                    // Without a category, the option title is returned alone, or an empty string
                    // when no option exists.
                    option?.title ?: ""
                }
            }
            else -> {
                val dataSource = owner as SmartCategoryDataSource
                dataSource.categoryDao.select(optionId)
            }
        }
    }
}
