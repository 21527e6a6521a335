package com.lorvotro.presentation.common.toolbar.searchable.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.binding.ToolbarBinding
import app.binding.FilterFormBinding
import app.topfilter.TopFilterSpinnerAdapter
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

    lateinit var locationSuggestionAdapter: ListArrayAdapter

    val allTextChanges: PublishSubject<String> = PublishSubject.create()

    /** True each time the search field is opened for typing. */
    val actionSubject: PublishSubject<Boolean> = PublishSubject.create()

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
        // A toolbar_container shows the screen's title and, where the policy makes it visible, a back button that
        // navigates up; its other slots stay gone.
        view.findViewById<View>(R.id.toolbar_container)?.let(ToolbarBinding::bind)?.run {
            (backButton.parent as ViewGroup).children.forEach { it.isVisible = it == hintText || it == hintText.parent?.parent }
            (hintText.parent as ViewGroup).children.forEach { it.isVisible = it == hintText }
            backButton.isVisible = policy.isBackVisible
            backButton.setImageResource(R.drawable.ic_heading_back)
            backButton.setOnClickListener { findNavController().navigateUp() }
            policy.titleRes?.let { hintText.setText(it) }
        }
        val input = view.findViewById<EditText>(R.id.searchedEditText) ?: return
        input.doAfterTextChanged { allTextChanges.onNext(it?.toString().orEmpty()) }
        // The field lists the screen's category suggestions; the keyboard's search key submits the text, and the
        // action button opens the location picker.
        if (input is AutoCompleteTextView && ::categorySuggestionAdapter.isInitialized) input.setAdapter(categorySuggestionAdapter)
        // A screen without suggestions of its own (the pickers) gets an empty list for the search key's clear.
        if (!::categorySuggestionAdapter.isInitialized) categorySuggestionAdapter = TopFilterSpinnerAdapter(view.context) {}
        val toolbar = FilterFormBinding(null, null, null, null, null, null, null, null, null, null, null, null,
            input as? AppCompatAutoCompleteTextView, null)
        input.setOnEditorActionListener(SearchEditorActionListener(this, toolbar))
        view.findViewById<View>(R.id.actionButton)?.setOnClickListener(SearchBarClickListener(this, toolbar, 1))
    }

    /** The submitted text stays in the field, with the suggestions closed. */
    fun updateToolbarText() {
        view?.findViewById<AutoCompleteTextView>(R.id.searchedEditText)?.dismissDropDown()
    }

    /** The field leaves typing mode: suggestions closed and focus released. */
    fun updateToolbarLayout() {
        view?.findViewById<EditText>(R.id.searchedEditText)?.run {
            (this as? AutoCompleteTextView)?.dismissDropDown()
            clearFocus()
        }
    }

    /** Opens the suggestions under the search field. */
    fun showSuggestionGroup() {
        view?.findViewById<AutoCompleteTextView>(R.id.searchedEditText)?.showDropDown()
    }

    fun clearSearchText() {
        view?.findViewById<EditText>(R.id.searchedEditText)?.setText("")
    }

    /** The location button's text: the searchable toolbar's actionButton, or the shops toolbar's primary button. */
    fun setActionButtonText(text: String?) {
        (view?.findViewById<TextView>(R.id.actionButton) ?: view?.findViewById(R.id.shopsSerpPrimaryButton))?.text = text
    }

    fun addCategorySuggestionItems(items: List<Any>?) {
        categorySuggestionAdapter.clear()
        items?.let { categorySuggestionAdapter.addAll(it) }
    }

    fun showMessage(message: MessageData, duration: Int) = showResultMessage(message, duration)
}
