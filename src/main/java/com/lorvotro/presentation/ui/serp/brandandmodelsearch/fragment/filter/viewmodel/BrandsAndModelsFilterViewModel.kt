package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandsAndModelsFilterObject
import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.common.view.BaseViewModel
import app.brandmodel.ui.BrandModelSelectItem
import com.lorvotro.presentation.adapter.ViewHolderBase
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BrandsAndModelsFilterViewModel @Inject constructor() : BaseViewModel() {
    val brands = MutableLiveData<List<DomainObject>>()
    val models = MutableLiveData<List<DomainObject>>()
    val selections = MutableLiveData<List<BrandsAndModelsFilterObject>>()

    /** Hash of the parent's selections last handed over; search keeps showing rows in that state. */
    var selectionsHash = 0

    /**
     * Each created holder's clicks set the clicked row's model's state; the rows of ticked models are then
     * handed on through selections, and the shown rows are redrawn.
     */
    fun observeClicks(holder: ViewHolderBase) {
        val disposable: Disposable = holder.observeClicks().subscribe { click ->
            if (click is BrandModelSelectItem) {
                val rows = rows()
                // The model's own state is what the search's apply button and the brand's models list read; the brand's
                // first model stands for all of it, so its row sets every model of the brand, and another model's row
                // leaves the brand to its ticked models.
                if (click.model == click.brand.models.first()) click.brand.models.forEach { it.state = click.checked } else {
                    click.model.state = click.checked
                    click.brand.models.first().state = false
                }
                selections.value = rows.filter { it.model.state }
                // The fragment keeps ticked only the rows its parent held before this click, so the rows take their
                // models' states again and are handed on to redraw their boxes.
                reset()
            }
        }
        addDisposable(disposable, null)
    }

    /** Shows the rows whose title holds every word of the query (all rows for a blank query). */
    fun search(query: String) {
        val words = query.trim().split("\\s+".toRegex()).filter { it.isNotEmpty() }
        models.value = rows().filter { row -> words.all { row.title.contains(it, ignoreCase = true) } }
            .onEach { it.emboldenMatches(query, null) }
    }

    /** Each row takes its model's state again (a whole brand ticks each of its models), and the shown rows are redrawn. */
    fun reset() {
        rows().forEach { it.state = it.model.state }
        models.refreshValue()
    }

    private fun rows(): List<BrandsAndModelsFilterObject> =
        brands.value.orEmpty().filterIsInstance<BrandsAndModelsFilterObject>()
}
