package com.lorvotro.presentation.ui.profile.details.view

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import action2.ProfileDetailsSearchAction
import action2.ProfileDetailsTabAction
import app.binding.DetailCardBinding
import app.binding.ListingDetailBinding
import app.support.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.TabObject
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KFunction

/**
 * Handles tab selection and search text of the profile details screen and emits them through [actionSubject].
 */
class ProfileDetailsViewHelper(
    val item: ProfileDetailsObject,
    val call: KFunction<*>,
    val observeActions: (Any) -> Unit
) : TextWatcher {
    /**
     * A PublishSubject only delivers to current subscribers, so actions emitted before
     * subscription are lost.
     */
    val actionSubject: PublishSubject<Any> = PublishSubject.create()
    var viewBindingHolder: ViewBindingHolder? = null
    var detailCardBinding: DetailCardBinding? = null
    var listingDetailBinding: ListingDetailBinding? = null
    lateinit var binding: ProfileDetailsBinding
    lateinit var infoBinding: ProfileDetailsBinding.Info
    lateinit var searchBinding: ProfileDetailsBinding.Search

    val profileDetails: ProfileDetailsObject
        get() = item

    /**
     * A [ProfileDetailsAction] collapses the app bar so the search field and the list get the
     * screen; every other action goes to the view model through [actionSubject].
     */
    fun onActionClicked(action: Any) {
        if (action is ProfileDetailsAction) {
            action.appBar.setExpanded(false, true)
        } else {
            actionSubject.onNext(action)
        }
    }

    /** Focusing the search field collapses the app bar as a click on it does. */
    fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) binding.appBar.setExpanded(false, true)
    }

    /** "Done" on the keyboard closes it; the query itself is sent while typing. */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        (view.context.getSystemService(InputMethodManager::class.java))?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
        return true
    }

    /**
     * Used when a tab is selected by user.
     */
    fun onTabSelected(
        tab: TabLayout.Tab?,
        profileSearch: View
    ) {
        // A null tab or a tag that is not a TabObject is ignored. Nothing is emitted and search
        // visibility stays as it was.
        val tag = tab?.tag
        if (tag is TabObject) {
            val tabObject: TabObject = tag

            // The search field is shown only for searchable tabs.
            profileSearch.setVisibleOrGone(tabObject.searchable)

            actionSubject.onNext(ProfileDetailsTabAction(tabObject))
        }
    }

    /** Hands an item's Epoxy model to [call], as the models builders do; the older profile page's builders call it so. */
    @Suppress("UNCHECKED_CAST")
    fun modelCallback(model: EpoxyModel<*>) = (call as (EpoxyModel<*>) -> Unit).invoke(model)

    /** [onTabSelected] under the name the older profile page's tab listener calls. */
    fun selectTab(tab: TabLayout.Tab?, profileSearch: View) = onTabSelected(tab, profileSearch)

    /**
     * Used when search field is altered by user.
     */
    override fun afterTextChanged(s: Editable?) {
        // Null text is sent as an empty string, so the search action always carries a non-null
        // query.
        actionSubject.onNext(ProfileDetailsSearchAction(s?.toString().orEmpty()))
    }

    /**
     * Only afterTextChanged emits; this callback and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
