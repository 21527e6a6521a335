package com.lorvotro.mobile.feature.bradaVel

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.bradaVel.recycler.data.BumpData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.BumpTitleItemData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.ZaldeFenGroupTitleItemData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.ZaldeFenItemData
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.utils.PriceFormatter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The paid-features list (see BradaVelFragment): the bumps' title and bumps, then each
 * group's title and its paid features; a row's type is its layout. Checking or unchecking a bump or
 * a paid feature, and a paid feature's "more info", go out on the list's event stream, which
 * [onEvents] is handed once, when the adapter is made. The screen keeps the rows' picked flags.
 */
class BradaVelAdapter(onEvents: (Observable<BradaVelEvent>) -> Unit) :
        RecyclerView.Adapter<BradaVelAdapter.RowHolder>() {

    private val events = PublishSubject.create<BradaVelEvent>()

    val items = mutableListOf<BaseRecyclerData>()

    init {
        onEvents(events)
    }

    fun setItems(items: List<BaseRecyclerData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView? = itemView.findViewById(R.id.paidFeatureRowTitle)
        private val description: TextView? = itemView.findViewById(R.id.paidFeatureRowDescription)
        private val price: TextView? = itemView.findViewById(R.id.paidFeatureRowPrice)
        private val moreInfo: TextView? = itemView.findViewById(R.id.paidFeatureRowMoreInfo)
        private val check: CheckBox? = itemView.findViewById(R.id.paidFeatureRowCheck)

        fun bind(item: BaseRecyclerData) {
            when (item) {
                is BumpTitleItemData -> title?.text = item.title
                is ZaldeFenGroupTitleItemData -> title?.text = item.title
                is BumpData -> {
                    val bump = item.bumpModel
                    title?.text = bump?.title
                    showPrice(bump?.price?.toLong())
                    bindCheck(bump?.isSelected == true) { events.onNext(BumpSelectedEvent(item, it)) }
                }
                is ZaldeFenItemData -> {
                    val model = item.model
                    title?.text = model.title
                    description?.text = model.description
                    showPrice(model.price)
                    moreInfo?.visibility = if (model.moreInfo != null) View.VISIBLE else View.GONE
                    moreInfo?.setOnClickListener { events.onNext(CertificateRequestEvent(item)) }
                    bindCheck(model.isSelected) { events.onNext(ZaldeFenItemEvent(item, it)) }
                }
            }
        }

        private fun showPrice(amount: Long?) {
            price?.text = amount?.let {
                String.format(itemView.resources.getString(R.string.toman),
                        PriceFormatter.format(it.toString()).replace(",", "،"))
            }
        }

        /** The box shows [checked]; a tap on it or on the row reports the new state. */
        private fun bindCheck(checked: Boolean, report: (Boolean) -> Unit) {
            check?.setOnCheckedChangeListener(null)
            check?.isChecked = checked
            check?.setOnCheckedChangeListener { _, isChecked -> report(isChecked) }
            itemView.setOnClickListener { check?.toggle() }
        }
    }
}
