/*
 * Lists one tier's categories behind a leading row for the parent. Positions are shifted by one:
 * getItemCount adds the extra row, and onBindViewHolder rebuilds position 0 from the constructor's
 * id and title on every bind, while each position p above 0 shows submitted item p - 1.
 */
package com.lorvotro.mobile.feature.category.tier

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.category.Category

/**
 * The categories of one tier under their parent: the first row picks the parent itself ("all of"
 * its [title]), the others each category of the submitted list. A tap hands the row's category to
 * [onCategoryClick].
 */
class CategoryAdapter(private val title: String?,
                      private val categoryId: Long,
                      private val onCategoryClick: (Category) -> Unit)
    : ListAdapter<Category, CategoryAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.requireViewById(R.id.category_title)
    }

    /**
     * The extra row is always counted, so an empty submitted list still shows one row.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = if (position == 0) {
            Category(categoryId, title)
        } else {
            // Example: position 3 binds index 2, the third submitted category.
            getItem(position - 1)
        }
        holder.titleView.text = if (position == 0) {
            // A null title leaves only the prefix and its trailing space.
            holder.itemView.context.getString(R.string.all_of_categories) + " " + (title ?: "")
        } else {
            category.title
        }
        // The listener captures this bind's category, so a recycled row reports what it now shows.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
        }
    }
}
