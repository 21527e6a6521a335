/*
 * Supplies three tabs of offer lists to a view pager. Each tab is a UserOffersFragment created
 * with a status string, and the tab titles are read from string resources that are supplied by
 * injection.
 */
package com.lorvotro.mobile.feature.profile.adapter.viewpager

import android.content.res.Resources
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.fragments.UserOffersFragment

import javax.inject.Inject

class OffersListPagerAdapter(private val fm: FragmentManager) : FragmentPagerAdapter(fm) {

    @Inject
    lateinit var mResources: Resources

    /**
     * The injector fills mResources while the adapter is being constructed, so getPageTitle can
     * run as soon as the adapter exists.
     */
    init {
        Injector.getInstance().component().inject(this)
    }

    /**
     * Positions 0, 1 and 2 give the inactive, active and all lists. Any other position also gets
     * the all list.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> UserOffersFragment.newInstance("inactive")
            1 -> UserOffersFragment.newInstance("active")
            2 -> UserOffersFragment.newInstance("all")
            else -> UserOffersFragment.newInstance("all")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> mResources.getString(R.string.deactive)
            1 -> mResources.getString(R.string.active)
            2 -> mResources.getString(R.string.all)
            else -> mResources.getString(R.string.allCategories)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
