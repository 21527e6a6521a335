package level2

import category.CategoryItem2
import com.lorvotro.domain.entity.category.CategoryObject

/** A click on a second-level category row: the built row item [CategoryItem2]. */
typealias CategoryClickAction = CategoryItem2

/** The clicked category. */
val CategoryItem2.category: CategoryObject
    get() = data
