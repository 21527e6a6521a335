/*
 * Builds one CertificateDetailsFragment per tab model for a view pager. Both the page and its
 * title go through getTabModel, which counts positions from the end of the list, so each page
 * always matches its title.
 */
package com.lorvotro.mobile.feature.details.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailTabModel
import com.lorvotro.mobile.feature.details.view.CertificateDetailsFragment

class CertificateDetailsPagerAdapter(fm: FragmentManager,
                                     private val data: List<OfferDetailsCertificateDetailTabModel>) : FragmentPagerAdapter(fm) {

    init {
        Injector.getInstance()
    }

    // Tabs are shown in reverse order
    private fun getTabModel(position: Int): OfferDetailsCertificateDetailTabModel {
        // With three models, position 0 reads data[2] and position 2 reads data[0]. Because count
        // is data.size, every position from 0 to count - 1 stays in range.
        return data[count - position - 1]
    }

    override fun getItem(position: Int): Fragment {
        return CertificateDetailsFragment.newInstance(getTabModel(position))
    }

    override fun getCount() = data.size

    override fun getPageTitle(position: Int) = getTabModel(position).title

}
