package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment
import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment
import com.lorvotro.presentation.ui.mypackages.deactive.view.MyDeactivePackagesFragment

class TabPagerAdapter(fragment: Fragment,private val tabType:Int) : FragmentStateAdapter(fragment) {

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
