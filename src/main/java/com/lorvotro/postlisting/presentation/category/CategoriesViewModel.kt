/*
 * Drives a category picker: it holds the current selection, loads that selection's subcategories,
 * serves debounced search suggestions and signals when a leaf is picked. UI actions enter through
 * handleAction, which updates selectedCategory, resets the search, and then either finishes or
 * calls loadCategories. Loaded lists and suggestions are written into one CategoriesState flow.
 * Search text passes through a debounced shared flow collected from init, so each query starts a
 * suggestion request scoped to the selected category. Two jobs track the in-flight list and
 * suggestion requests and are cancelled before being replaced, so stale results cannot overwrite
 * newer ones.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.domain.usecase.GetCategorySuggestionUseCase
import com.lorvotro.core.common.domain.usecase.GetSubCategoriesUseCase
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.api.model.mapToPresentation
import analytics.event.EventProperty
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FlowPreview
@OptIn(ExperimentalCoroutinesApi::class)
internal class CategoriesViewModel @Inject constructor(
    private val getSubCategoriesUseCase: GetSubCategoriesUseCase,
    private val getCategorySuggestionUseCase: GetCategorySuggestionUseCase,
    private val analytics: EventDispatcher
) : ViewModel() {

    /**
     * Every update replaces this value, either through copy or with a fresh CategoriesState.
     */
    private val mutableState = MutableStateFlow(CategoriesState())
    val state = mutableState.asStateFlow()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails, and a slow collector sees only the
     * newest finish signal.
     */
    private val mutableFinishEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val finishEvents = mutableFinishEvents.asSharedFlow()
    private val mutableSearchText = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val searchText = mutableSearchText.asSharedFlow()
    /**
     * Category whose children are shown; null means the root list.
     */
    private var selectedCategory: CategoryItem? = null
    private var suggestionJob: Job? = null
    private var categoriesJob: Job? = null

    init {
        // Selecting null dispatches no analytics event and loads the root list with parent id 0.
        handleAction(CategorySelected(null))
        searchText
            .debounce(250L)
            .onEach {
                // Cancels the previous query's request so its late results cannot replace newer
                // suggestions.
                suggestionJob?.cancel()
                if (it.isNotNullOrEmpty()) {
                    suggestionJob = getCategorySuggestionUseCase.repository.categorySuggestions(
                        searchQuery = it,
                        from = POST_AD_CATEGORIES,
                        parentId = selectedCategory?.id
                    ).onEach { categories ->
                        mutableState.value = mutableState.value.copy(
                            categorySuggestions = categories.map { category -> category.mapToPresentation() }
                        )
                    }
                        .launchIn(viewModelScope)
                } else {
                    // Empty text clears the suggestions, including the reset emitted after a
                    // selection.
                    mutableState.value = mutableState.value.copy(categorySuggestions = null)
                }
            }
            .launchIn(viewModelScope)
    }

    fun handleAction(categoriesAction: CategoriesAction) {
        when (categoriesAction) {
            is CategorySelected -> {
                selectedCategory = categoriesAction.category
                mutableState.value = mutableState.value.copy(
                    categorySuggestions = null, searchText = ""
                )
                // Pushes the reset through the debounced flow so that a pending query cannot bring
                // suggestions back.
                mutableSearchText.tryEmit("")
                suggestionJob?.cancel()
                // one analytics event per category level
                when (selectedCategory?.level) {
                    // Levels 1 to 3 each dispatch one event with the category name and a
                    // level-specific code. Any other level, or no selection, dispatches nothing.
                    // The !! holds because a matched level means selectedCategory is set.
                    1 ->
                        EventProperty(
                            selectedCategory!!.name, 24
                        )
                    2 ->
                        EventProperty(
                            selectedCategory!!.name, 25
                        )
                    3 ->
                        EventProperty(
                            selectedCategory!!.name, 26
                        )
                    else -> null
                }?.run {
                    analytics.dispatch(this)
                }
                // Choosing a category without children ends the selection: pending loads stop, the
                // state is reset to hold only the choice, and finish is signalled.
                if (selectedCategory != null && !selectedCategory!!.hasChildren) {
                    categoriesJob?.cancel()
                    mutableState.value = CategoriesState(parentCategory = selectedCategory)
                    mutableFinishEvents.tryEmit(true)
                } else loadCategories(selectedCategory?.id ?: 0)
            }
            is CategoryNoOpAction -> {
                // Goes up one level: the selection becomes the previous one's parent, and the list
                // containing the previous category is reloaded. With no selection, nothing
                // happens.
                selectedCategory?.let { category ->
                    selectedCategory = category.parentCategory
                    mutableState.value = mutableState.value.copy(
                        categorySuggestions = null, searchText = ""
                    )
                    mutableSearchText.tryEmit("")
                    suggestionJob?.cancel()
                    loadCategories(category.parentId)
                }
            }
            is SearchTextChanged -> {
                // Text is stored at once for the field; suggestions follow only after the
                // debounce.
                mutableState.value = mutableState.value.copy(searchText = categoriesAction.searchText)
                mutableSearchText.tryEmit(categoriesAction.searchText)
            }
        }
    }

    private fun loadCategories(parentId: Long) {
        // Drops the previous parent's load so its emissions cannot overwrite this list.
        categoriesJob?.cancel()
        categoriesJob = getSubCategoriesUseCase.repository.categories(
            parent = parentId,
            from = POST_AD_CATEGORIES
        ).onEach { categories ->
            if (categories.isEmpty() && parentId > 0) {
                mutableState.value = CategoriesState(parentCategory = selectedCategory)
                mutableFinishEvents.tryEmit(true)
            } else {
                mutableState.value = mutableState.value.copy(
                    categories = categories.map {
                        // Each item records the current selection as its parent, which going up a
                        // level reads back.
                        it.mapToPresentation(parentCategory = selectedCategory)
                    },
                    parentCategory = selectedCategory,
                    level = categories.firstOrNull()?.run {
                        depth
                    } ?: mutableState.value.level
                )
            }
        }
            .launchIn(viewModelScope)
    }
}

/**
 * The category source's mode for CategoryViewType.POST_AD: the categories shown when posting.
 */
private const val POST_AD_CATEGORIES = 101
