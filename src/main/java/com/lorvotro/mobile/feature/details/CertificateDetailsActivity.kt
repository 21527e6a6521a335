/*
 * Fills a certificate details screen from a parcelable model passed in the launching intent's
 * extras under the key "data". onCreate shows or hides the title, description and collapsing
 * toolbar depending on what the model holds. It then binds the model's data list to a pager with
 * tabs, reports each selected page to Analytics and preselects the last tab. Finally it wires the
 * toolbar's navigation button to back navigation.
 */
package com.lorvotro.mobile.feature.details

import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.components.TabLayout
import com.lorvotro.mobile.feature.details.adapter.CertificateDetailsPagerAdapter
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailModel
import com.lorvotro.mobile.widgets.RtlToolbar

class CertificateDetailsActivity : AppCompatActivity() {

    /**
     * Stays null when the intent has no extras or the bundle has no parcelable under "data"; the
     * whole detail setup below then does nothing.
     */
    private var certificateDetail: OfferDetailsCertificateDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certificate_details)

        val intent = intent
        val bundle = intent.extras
        // Without extras the detail setup is skipped entirely, and only the toolbar navigation
        // below is configured.
        if (bundle != null) {
            certificateDetail = bundle
                    .getParcelable<OfferDetailsCertificateDetailModel>("data")
            val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
            collapsingToolbar!!.visibility = View.VISIBLE
            // Becomes true only once the last tab is found and selected; if the model is null it
            // stays false and the collapsing toolbar is hidden at the end.
            var isCollapsingToolbarVisible = false
            certificateDetail?.let { certificateDetailsData ->
                val titleTextView = findViewById<TextView>(R.id.certificateDetailsTitleTextView)
                if (certificateDetailsData.title.isEmpty()) {
                    titleTextView!!.visibility = View.GONE
                } else {
                    titleTextView!!.visibility = View.VISIBLE
                    titleTextView!!.text = certificateDetailsData.title
                }
                val descriptionTextView = findViewById<TextView>(R.id.certificateDetailsDescriptionTextView)
                if (certificateDetailsData.comment.isEmpty()) {
                    descriptionTextView!!.visibility = View.GONE
                } else {
                    descriptionTextView!!.visibility = View.VISIBLE
                    descriptionTextView!!.text = certificateDetailsData.comment
                }
                // Both text fields are gone here, so the header is hidden. The check after the let
                // block can still hide it even when one of them has text.
                if (certificateDetailsData.title.isEmpty() && certificateDetailsData.comment.isEmpty()) {
                    findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!.visibility = View.GONE
                }


                val certificateDetailsViewPager = findViewById<ViewPager>(R.id.certificateDetailsViewPager)
                certificateDetailsViewPager!!.adapter = CertificateDetailsPagerAdapter(supportFragmentManager,
                        certificateDetailsData.data)
                certificateDetailsViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Page positions run in reverse order of the data list
                        if (position < certificateDetailsData.data.size)
                            Analytics.trackEvent("OfferView",
                                    "Certified", certificateDetailsData
                                    .data[certificateDetailsData.data.size - position - 1].title)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

                findViewById<TabLayout>(R.id.certificateDetailsTabLayout)!!.setupWithViewPager(findViewById(R.id
                        .certificateDetailsViewPager))

                // Tab index size - 1 is the last page, which maps back to data[0]. When getTabAt
                // returns null, the Elvis operator yields false.
                isCollapsingToolbarVisible = (findViewById<TabLayout>(R.id.certificateDetailsTabLayout)!!
                        .getTabAt(certificateDetailsData.data.size - 1))?.run {
                    select()
                    true
                } ?: false

            }

            // Runs after the let block, so a missing last tab hides the header even when the title
            // or comment was shown.
            if (!isCollapsingToolbarVisible) {
                findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!.visibility = View.GONE
            }

        }
        val toolbar = findViewById<RtlToolbar>(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_right_arrow)
        // Tapping the navigation icon behaves like the system back button.
        findViewById<RtlToolbar>(R.id.toolbar)?.setNavigationOnClickListener(BackClickListener(this))

    }

    /**
     * Holds a strong reference to the activity, so the listener lives only as long as the toolbar
     * that owns it.
     */
    private class BackClickListener(private val activity: CertificateDetailsActivity) : View.OnClickListener {

        override fun onClick(v: View?) {
            activity.onBackPressed()
        }

    }
}
