package com.lorvotro.mobile.feature.allShops

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.allShops.recycler.data.ShopItemData
import com.lorvotro.mobile.feature.details.actions.Action
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The all-shops list (see AllShopsFragment): a row per shop with its logo, name, place
 * and listings count. A tap goes out as a [ShopClickEvent] on the list's event stream, which
 * [onEvents] is handed once, when the adapter is made.
 */
class AllShopsAdapter(onEvents: (Observable<Action>) -> Unit) : RecyclerView.Adapter<AllShopsAdapter.ShopHolder>() {

    private val events = PublishSubject.create<Action>()
    private val items = mutableListOf<ShopItemData>()

    /** Whether the last page is in. */
    var complete = false
        private set

    init {
        onEvents(events)
    }

    /** Appends a page of shops; [last] says it is the list's last page. */
    fun addShops(shops: List<ShopModel>, last: Boolean) {
        val start = items.size
        items.addAll(shops.map { ShopItemData(it) })
        complete = last
        notifyItemRangeInserted(start, shops.size)
    }

    fun clear() {
        items.clear()
        complete = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHolder =
            ShopHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ShopHolder, position: Int) {
        holder.bind(items[position].model)
    }

    inner class ShopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val logo: ImageView? = itemView.findViewById(R.id.shopViewLogo)
        private val name: TextView? = itemView.findViewById(R.id.shopViewName)
        private val location: TextView? = itemView.findViewById(R.id.shopViewLocation)
        private val count: TextView? = itemView.findViewById(R.id.shopViewAdCount)

        fun bind(shop: ShopModel) {
            name?.text = shop.shopName
            location?.text = shop.location
            count?.text = shop.adCount?.toString()
            logo?.let { if (shop.shopLogo.isNotEmpty()) n.a(it, shop.shopLogo) }
            itemView.setOnClickListener { events.onNext(ShopClickEvent(shop)) }
        }
    }
}
