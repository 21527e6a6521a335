/*
 * Runs a search when the keyboard's search action fires: it updates the toolbar text, passes the
 * current input text to the policy's toolbar listener, hides the keyboard and clears at most one
 * suggestion adapter.
 */
package com.lorvotro.presentation.common.toolbar.searchable.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.binding.FilterFormBinding
import com.lorvotro.presentation.common.extension.hideKeyboard

class SearchEditorActionListener(
    private val fragment: SearchableFragment,
    private val binding: FilterFormBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.updateToolbarText()
            fragment.policy.toolbarClickListener((binding.inputText as AppCompatAutoCompleteTextView).text.toString())
            (binding.inputText as AppCompatAutoCompleteTextView).hideKeyboard()
            // Back visibility is checked first, so when both flags are set only the category
            // suggestions are cleared; with neither set, nothing is cleared.
            if (fragment.policy.isBackVisible) {
                fragment.categorySuggestionAdapter.clear()
            } else if (fragment.policy.isSearchVisible) {
                fragment.locationSuggestionAdapter.clear()
            }
            return true
        }
        return false
    }
}
