package categorypath

import com.lorvotro.core.common.data.db.entity.CategoryEntity

/**
 * The titles from the root category down to [category] itself, following parentCategory.
 */
fun categoryTitlePath(category: CategoryEntity): List<String> {
    val titles = ArrayList<String>()
    var current: CategoryEntity? = category
    while (current != null) {
        titles.add(0, current.title)
        current = current.parentCategory
    }
    return titles
}
