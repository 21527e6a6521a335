package com.lorvotro.presentation.common.toolbar.searchable.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ListArrayAdapter
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.common.view.MessageData
import io.reactivex.subjects.PublishSubject

/**
 * Base of the screens with the searchable toolbar (searchedEditText and actionButton in the screen's layout).
 * The graph sets policy to the screen itself; allTextChanges carries every text typed in the search field.
 */
abstract class SearchableFragment : BaseFragment() {

    lateinit var policy: ToolbarSearchablePolicy

    lateinit var categorySuggestionAdapter: ListArrayAdapter

    val allTextChanges: PublishSubject<String> = PublishSubject.create()

    abstract fun getSearchDelay(): Int
    abstract fun getFilterVisibility(): Int
    abstract fun getLogoVisibility(): Int
    abstract fun getLocationVisibility(): Int
    abstract fun getChatVisibility(): Int
    abstract fun getSearchBoxVisibility(): Int
    abstract fun getMenuVisibility(): Int
    abstract fun isSearchVisible(): Boolean
    abstract fun getSearchClickListener(): ((View) -> Unit)?
    abstract fun getSearchQueryListener(): ((String) -> Unit)?
    abstract fun getToMyChatsAction(): (() -> Unit)?

    /** ToolbarSearchablePolicy's names for the screen's clear, query and my-chats actions. */
    fun getClearClickListener() = getSearchClickListener()
    fun getSearchQuery() = getSearchQueryListener()
    fun getToMyChats() = getToMyChatsAction()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.searchedEditText)
            ?.doAfterTextChanged { allTextChanges.onNext(it?.toString().orEmpty()) }
    }

    fun clearSearchText() {
        view?.findViewById<EditText>(R.id.searchedEditText)?.setText("")
    }

    fun setActionButtonText(text: String?) {
        view?.findViewById<TextView>(R.id.actionButton)?.text = text
    }

    fun addCategorySuggestionItems(items: List<Any>?) {
        categorySuggestionAdapter.clear()
        items?.let { categorySuggestionAdapter.addAll(it) }
    }

    fun showMessage(message: MessageData, kind: Int) = showResultMessage(message, kind)
}
