package com.lorvotro.mobile.feature.automobile_search

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.lorvotro.domain.entity.carsearch.CarObject
import com.lorvotro.mobile.R

/**
 * The car search's brand and model list (see CarSearchFragment): the brands whose title
 * (or one of whose models' titles) holds the typed text, each picked brand followed by its models.
 * Picking a row tells [onSelectionChanged], and [showSearchButton] whether anything is picked; a
 * touch on a row tells [onInteraction].
 */
class CarCategoryAdapter(private val context: Context,
                         private val onSelectionChanged: () -> Unit,
                         private val showSearchButton: (Boolean) -> Unit,
                         private val onInteraction: () -> Unit) : RecyclerView.Adapter<CarCategoryAdapter.CarHolder>() {

    /** Every brand and model, brands each followed by their models. */
    var items: List<PositionClickListener> = emptyList()

    private var query = ""
    private var shown: List<PositionClickListener> = emptyList()

    /** Brands picked with no model of theirs picked (the whole brand is searched). */
    val selectedBrands: List<Long>
        get() = items.filter { it.level == CarObject.Level.First && it.selected && modelsOf(it).none { model -> model.selected } }
                .map { it.id }

    /** The picked models' ids by their brand's query key. */
    val selectedModels: Map<String, List<Long>>
        get() = items.filter { it.level == CarObject.Level.Second && it.selected }
                .groupBy({ it.parent?.get()?.queryKey.orEmpty() }, { it.id })

    /** The first picked brand's title. */
    val selectedTitle: String?
        get() = items.firstOrNull { it.level == CarObject.Level.First && it.selected }?.title

    /** The first picked model's title. */
    val selectedSubtitle: String?
        get() = items.firstOrNull { it.level == CarObject.Level.Second && it.selected }?.title

    fun filter(query: String) {
        this.query = query.trim()
        refresh()
    }

    fun refresh() {
        shown = items.filter { row ->
            val brand = if (row.level == CarObject.Level.First) row else row.parent?.get()
            if (row.level == CarObject.Level.First) matches(row) || modelsOf(row).any { matches(it) }
            else brand?.selected == true
        }
        showSearchButton(items.any { it.selected })
        notifyDataSetChanged()
    }

    private fun matches(row: PositionClickListener) = query.isEmpty() || row.title.contains(query, ignoreCase = true)

    private fun modelsOf(brand: PositionClickListener) = items.filter { it.parent?.get() === brand }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarHolder =
            CarHolder(LayoutInflater.from(context).inflate(R.layout.item_car_search_category, parent, false))

    override fun onBindViewHolder(holder: CarHolder, position: Int) {
        holder.bind(shown[position])
    }

    inner class CarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val check: CheckBox = itemView.findViewById<CheckBox>(R.id.carSearchRowCheck)!!

        fun bind(row: PositionClickListener) {
            check.setOnCheckedChangeListener(null)
            check.text = row.title
            check.isChecked = row.selected
            check.setOnCheckedChangeListener { _, checked ->
                onInteraction()
                row.selected = checked
                // A dropped brand drops its models too.
                if (!checked && row.level == CarObject.Level.First) modelsOf(row).forEach { it.selected = false }
                onSelectionChanged()
                itemView.post { refresh() }
            }
        }
    }
}
