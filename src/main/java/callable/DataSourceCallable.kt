package callable

import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import java.util.concurrent.Callable

/**
 * Runs one data-source read when called, picked by kind: 1 reads the category with its parent
 * chain (null for an unknown id, which fromCallable turns into an error).
 */
class DataSourceCallable<T>(
    private val dataSource: SmartCategoryDataSource,
    private val id: Long,
    private val kind: Int
) : Callable<T> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): T = when (kind) {
        1 -> dataSource.categoryWithParentsSync(id) as T
        else -> throw AssertionError(kind)
    }
}
