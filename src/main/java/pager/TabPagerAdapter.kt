package pager

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment
import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment
import com.lorvotro.presentation.ui.mypackages.deactive.view.MyDeactivePackagesFragment
import com.lorvotro.promotion.api.BradaVelChildFragment

class TabPagerAdapter(fragment: Fragment,private val tabType:Int) : FragmentStateAdapter(fragment) {

    private var viewGrowthObject: ViewGrowthObject? = null
    private var zaldeFenSource: String? = null

    /** Tab type 1, the my-packages pages. */
    constructor(fragment: Fragment) : this(fragment, 1)

    /** A page's tab; title is its string resource. */
    class Item(val title: Int)

    /** The my-packages tabs in the pages' order: expired first, then active; other types have none. */
    fun getItem(position: Int): Item? = if (tabType != 1) null
        else Item(if (position == 0) R.string.my_packages_expired else R.string.my_packages_active)

    /**
     * Tells the pager and its tabs to read the pages again; a range change, since a whole-set change
     * makes FragmentStateAdapter rebind a page still in place, which it refuses.
     */
    fun updateDataSet() = notifyItemRangeChanged(0, itemCount)

    /**
     * Tab type 2, the views-growth screen: the business packages for the listing's category and
     * place first, then the listing's paid features.
     */
    constructor(fragment: Fragment, viewGrowthObject: ViewGrowthObject, zaldeFenSource: String?) : this(fragment, 2) {
        this.viewGrowthObject = viewGrowthObject
        this.zaldeFenSource = zaldeFenSource
    }

    /**
     * Both branches return 2, so every tab type has exactly two pages; createFragment handles
     * positions 0 and 1.
     */
    override fun getItemCount(): Int {
        when(tabType){
            0->{
                return 2
            }
            else->{
                return 2
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        when(tabType) {
            0 -> {
                // Position 0 is the inactive list and any other position the active one.
                return if (position == 0){
                    MyAdsChildFragment().apply {
                        arguments = Bundle().apply { putString("PAGE_TYPE", "inactive") }
                    }
                }else{
                    MyAdsChildFragment().apply {
                        arguments = Bundle().apply { putString("PAGE_TYPE", "active") }
                    }
                }
            }
            2 -> {
                val viewGrowthObject = viewGrowthObject!!
                return if (position == 0) {
                    PackagesFragment().apply {
                        arguments = bundleOf("KEY_VIEW_GROWTH_OBJECT" to viewGrowthObject)
                    }
                } else {
                    BradaVelChildFragment().apply {
                        arguments = bundleOf(
                            "adId" to viewGrowthObject.adId,
                            "action" to (viewGrowthObject.action ?: 0),
                            "feature" to viewGrowthObject.feature,
                            "zaldeFenSource" to zaldeFenSource
                        )
                    }
                }
            }
            else -> {
                // Order mirrors the ads tab: position 0 is deactive packages, then active
                // packages.
                return if (position == 0) {
                    MyDeactivePackagesFragment()
                } else {
                    MyActivePackagesFragment()
                }
            }
        }
    }
}
