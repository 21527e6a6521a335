package com.lorvotro.mobile.feature.automobile_search

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvotro.mobile.R

/**
 * The car search's picked brands and models as a row of chips (see CarSearchFragment),
 * over the same rows as the brand list. Tapping a chip drops that pick and tells [onDelete]; a
 * touch tells [onInteraction].
 */
class CarSearchFeedbackAdapter(private val context: Context,
                               private val onDelete: () -> Unit,
                               private val onInteraction: () -> Unit) : RecyclerView.Adapter<CarSearchFeedbackAdapter.ChipHolder>() {

    var items: List<PositionClickListener> = emptyList()

    private var picked: List<PositionClickListener> = emptyList()

    fun refresh() {
        picked = items.filter { it.selected }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = picked.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
            ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_car_search_chip, parent, false))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.bind(picked[position])
    }

    inner class ChipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById<TextView>(R.id.carSearchChipTitle)!!

        fun bind(row: PositionClickListener) {
            title.text = row.title
            itemView.setOnClickListener {
                onInteraction()
                row.selected = false
                refresh()
                onDelete()
            }
        }
    }
}
