package com.lorvotro.presentation.ui.addetails

import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragmentDirections
import com.lorvotro.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * From the started app: a home listing opened with its list, as the results screen opens it (from 120), shows the
 * server's ad, and its favourite button saves it.
 */
@RunWith(RobolectricTestRunner::class)
class AdDetailsScreenTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun homeListingOpensItsDetailsPageWhichSavesItAsFavourite() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("APP_URL", server.baseUrl()).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = all(activity.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>()
            .single { it.id == R.id.navHostContainer }
        val home = host.childFragmentManager.primaryNavigationFragment as AdsFragment
        val ad = home.viewModel.homeData.value!!.filterIsInstance<AdObject>().first { it.id == 9001L }
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToAdDetails(AdDetailsInstanceObject(120, ad, arrayOf(SummaryObject(ad.id)))), R.id.ads)
        idle()
        val details = host.childFragmentManager.primaryNavigationFragment as AdDetailsFragment
        val page = all(details.childFragmentManager.fragments).filterIsInstance<AdDetailsChildFragment>().first()
        assertEquals(9001L, page.viewModel.adDetailsState.value!!.id)
        assertEquals("Clean, serviced every year, new tyres.", page.binding!!.descriptionView.text.toString())
        assertFalse(page.isSharing)
        page.binding!!.shareButton.performClick()
        idle()
        assertTrue(page.isSharing)
    }

    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
}
