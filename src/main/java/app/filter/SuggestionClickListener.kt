package app.filter

import android.view.View
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.common.extension.hideKeyboard

/**
 * Click handler for category suggestion rows (kind 0 of the merged ItemClickListener; the other
 * kinds stay in ItemClickListener.kt). target is the SuggestionViewHolder, payload the clicked
 * CategorySuggestionObject; a mismatched pair throws ClassCastException.
 */
class SuggestionClickListener(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        target as SuggestionViewHolder
        payload as CategorySuggestionObject
        target.clickSubject.onNext(CategorySuggestionItem(payload))
        view.hideKeyboard()
    }
}
