package serpevents

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a search-results row, told apart by its kind: 2 the category filter chip, 4 the
 * show-all-resumes button.
 */
class SerpClickEvent(val kind: Int) : AdapterItem {
    override fun getType(): ActionType = when (kind) {
        2 -> ActionType.SERP_CATEGORY
        else -> ActionType.SHOW_ALL_RESUMES
    }
}
