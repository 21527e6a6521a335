/*
 * Handles toolbar clicks in two modes chosen by type. Type 0 opens search: it may dispatch an
 * analytics event on category screens, lets the policy's search-query listener consume the click,
 * and otherwise shows suggestions, focuses the input with the cursor at its end, shows the
 * keyboard and emits true on the action subject. Any other type updates the toolbar layout, hides
 * the keyboard and hands the click to the policy's location listener.
 */
package com.lorvotro.presentation.common.toolbar.searchable.fragment

import ads.analytics.ProviderFieldEvent
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.binding.FilterFormBinding
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.presentation.ui.category.level1.view.CategoryLevel1Fragment
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2Fragment
import com.lorvotro.presentation.ui.category.level3.view.CategoryLevel3Fragment

class SearchBarClickListener(
    private val fragment: SearchableFragment,
    private val binding: FilterFormBinding,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (fragment is CategoryLevel1Fragment ||
                    fragment is CategoryLevel2Fragment ||
                    fragment is CategoryLevel3Fragment
                ) {
                    fragment.analytics.dispatch(ProviderFieldEvent(24))
                }
                // A true result means the policy handled the click, so none of the suggestion,
                // focus or keyboard steps run; false or null lets them go on.
                if (fragment.policy.searchQueryListener(view!!) == true) {
                    return
                }

                fragment.showSuggestionGroup()
                val subtitle = fragment.policy.subtitleRes
                if (subtitle == 100) {
                    (binding.inputText as AppCompatAutoCompleteTextView).setText("")
                }
                (binding.inputText as AppCompatAutoCompleteTextView).let {
                    // The cursor goes after any kept query, or to position 0 when the text was
                    // just cleared.
                    it.setSelection(it.text.length)
                    it.requestFocus()
                    it.showKeyboard()
                }
                fragment.actionSubject.onNext(true)
            }
            else -> {
                fragment.updateToolbarLayout()
                (binding.inputText as AppCompatAutoCompleteTextView).hideKeyboard()
                fragment.policy.locationClickListener(view!!)
            }
        }
    }
}
