/*
 * Turns the saved searches into tappable chips, each bound to the search it shows. The list is
 * replaced by assigning items, which does not refresh the rows itself.
 */
package com.lorvotro.mobile.feature.automobile_search

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvotro.mobile.R

/**
 * The car searches made before, as a row of chips showing their summary (used by
 * CarSearchFragment). A tap hands the search to [onClick]; a touch tells [onInteraction].
 */
class RecentSearchAdapter(private val context: Context,
                          private val onClick: (RecentSearchObject) -> Unit,
                          private val onInteraction: () -> Unit) : RecyclerView.Adapter<RecentSearchAdapter.SearchHolder>() {

    /**
     * After assigning, the caller must notify the adapter, or the rows keep showing the old list.
     */
    var items: List<RecentSearchObject> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder =
            SearchHolder(LayoutInflater.from(context).inflate(R.layout.item_car_search_chip, parent, false))

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a holder fail at creation if the chip layout has no title view.
         */
        private val title: TextView = itemView.findViewById<TextView>(R.id.carSearchChipTitle)!!

        fun bind(search: RecentSearchObject) {
            title.text = search.query
            // Set again on each bind, so a recycled chip hands on the search it now shows.
            itemView.setOnClickListener {
                // The touch is reported first, then the search is handed on.
                onInteraction()
                onClick(search)
            }
        }
    }
}
