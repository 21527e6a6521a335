/*
 * A hand-written view binding for the shop page. bind looks up every child view by id once and
 * keeps it in a field, and getRoot returns the view it was bound to.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.R

/**
 * The shop page (shop_details_fragment): its header (back button, name, counts, avatar, cover, share and
 * search buttons), the tabs, the list and the progress holder.
 */
class ShopDetailsFragmentBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each lookup is forced non-null, so binding to a view that lacks any of these ids throws a
     * NullPointerException while the binding is being constructed.
     */
    val backButton: View = rootView.findViewById<View>(R.id.backButton)!!
    val subtitleText: TextView = rootView.findViewById<TextView>(R.id.subtitleText)!!
    val countText: View = rootView.findViewById<View>(R.id.countText)!!
    val headerView: View = rootView.findViewById<View>(R.id.headerView)!!
    val searchView: View = rootView.findViewById<View>(R.id.searchView)!!
    val inputView: TextView = rootView.findViewById<TextView>(R.id.inputView)!!
    val titleText: TextView = rootView.findViewById<TextView>(R.id.titleText)!!
    /**
     * The avatar and cover are typed as AppCompatImageView, so the matching views in the layout
     * must be of that type.
     */
    val avatarView: AppCompatImageView = rootView.findViewById<AppCompatImageView>(R.id.avatarView)!!
    val shopDetailsCover: AppCompatImageView = rootView.findViewById<AppCompatImageView>(R.id.shopDetailsCover)!!
    val shopDetailsTabLayout: TabLayout = rootView.findViewById<TabLayout>(R.id.shopDetailsTabLayout)!!
    val shopDetailsRecyclerView: EpoxyRecyclerView = rootView.findViewById<EpoxyRecyclerView>(R.id.shopDetailsRecyclerView)!!
    val shopDetailsProgressHolder: View = rootView.findViewById<View>(R.id.shopDetailsProgressHolder)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * This is the only way to create a binding, because the constructor is private. It does
         * not inflate anything, so the caller must pass a layout that is already inflated.
         */
        fun bind(view: View) = ShopDetailsFragmentBinding(view)
    }
}
