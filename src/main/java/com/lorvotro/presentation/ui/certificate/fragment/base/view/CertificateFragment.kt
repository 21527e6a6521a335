/*
 * Shows a certificate's detail pages in a tabbed ViewPager, with the toolbar title taken from the
 * navigation argument and only the close button and title visible. The view binding lives from
 * onCreateView to onDestroyView. onViewStateRestored, which runs between them, fills the injected
 * pager adapter with the argument's pages in reverse order and links the tab layout. It also tags
 * each tab with its page's event name for analytics and opens on the last tab. Every toolbar click
 * listener delegates to a ToolbarActionablePolicy helper.
 */
package com.lorvotro.presentation.ui.certificate.fragment.base.view

import analytics.event.EventProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.certificate.pager.CertificateTabsAdapter
import certificateviewmodel.CertificateViewModel
import com.lorvotro.presentation.common.extension.addOnTabSelectedAction
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.databinding.FragmentCertificateBinding
import javax.inject.Inject
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class CertificateFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var pagerAdapter: CertificateTabsAdapter

    /**
     * Non-null only while the view exists; the !! uses in onViewStateRestored rely on onCreateView
     * having set it first.
     */
    private var binding: FragmentCertificateBinding? = null

    private val navArgs by navArgs<CertificateFragmentArgs>()

    override fun getScreenName(): String = "certificate"

    override val actionClickListener get() = getActionableActionClickListener()

    override val clearFormClickListener get() = getActionableClearFormClickListener()

    override val closeClickListener get() = getActionableCloseClickListener()

    override val helpClickListener get() = getActionableHelpClickListener()

    override val moreClickListener get() = getActionableMoreClickListener()

    override val notNowClickListener get() = getActionableNotNowClickListener()

    override val openGalleryClickListener get() = getActionableOpenGalleryClickListener()

    override val settingsClickListener get() = getActionableSettingsClickListener()

    override val shareClickListener get() = getActionableShareClickListener()

    override val actionButtonVisibility get() = View.GONE

    override val clearFormVisibility get() = View.GONE

    override val helpVisibility get() = View.GONE

    override val closeVisibility get() = View.VISIBLE

    override val moreVisibility get() = View.GONE

    override val titleVisibility get() = View.VISIBLE

    override val shareVisibility get() = View.GONE

    /**
     * No resource title here; the toolbar text is set from the certificate in onViewStateRestored
     * instead.
     */
    override val title: Int? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates or fetches the CertificateViewModel scoped to this fragment through the injected
        // factory; the instance is not kept in a field here.
        ViewModelProvider(this, factory).get(CertificateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCertificateBinding.inflate(inflater, container, false).apply {
            // Kept in a field so onViewStateRestored can reach the pager and tab layout.
            binding = this
        }.root
    }

    /**
     * Adapter, tabs, tab tags, title and analytics listener are set up on every call. The starting
     * page is set only when there is no saved state, so a restored pager keeps its page.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val certificateDetails = navArgs.certificateDetailObject
        // With no certificate argument, the adapter keeps whatever tabs it had and the title is
        // not set.
        certificateDetails?.let { certificate ->
            pagerAdapter.tabs = certificate.data.asReversed()

            toolbar.title = certificate.title
        }

        binding!!.certificateViewPager.adapter = pagerAdapter
        binding!!.certificateTabLayout.setupWithViewPager(binding!!.certificateViewPager)

        binding!!.certificateTabLayout.addOnTabSelectedAction { tab ->
            analytics?.dispatch(EventProperty(tab?.tag.toString(), 27, false, false))
        }

        // Tags follow the same reversed order the adapter got, so tab i gets the event name of
        // page i. setupWithViewPager has just rebuilt the tabs, so they are tagged on every call.
        navArgs.certificateDetailObject?.let { certificate ->
            certificate.data?.reversed()?.forEachIndexed { index, certificateDetailTabObject ->
                binding!!.certificateTabLayout.getTabAt(index)?.tag = certificateDetailTabObject.eventName
            }
        }

        if (savedInstanceState == null) {
            // open on the last tab
            with(binding!!.certificateViewPager) {
                // Pages are reversed, so the last page is the first entry of the argument's data:
                // data [A, B, C] gives pages [C, B, A], count 3, item 2, page A.
                setCurrentItem(adapter!!.count - 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        binding = null
    }

}
