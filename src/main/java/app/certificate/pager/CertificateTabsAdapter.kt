/*
 * Supplies a view pager with one CertificateChildFragment per entry in tabs, handing each entry to
 * its fragment as a serializable argument under the key "object" and showing the entry's title as
 * the page title. Pages live in the child fragment manager, and only the current page's fragment
 * is resumed.
 */
package app.certificate.pager

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lorvotro.domain.entity.addetails.CertificateDetailTabObject
import com.lorvotro.presentation.ui.certificate.fragment.child.view.CertificateChildFragment

import javax.inject.Inject
import javax.inject.Named

class CertificateTabsAdapter @Inject constructor(
        @Named("BaseFragmentModule.childFragmentManager")
        childFragmentManager: FragmentManager,
        context: Context) : FragmentStatePagerAdapter(
        childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Assigning a new list refreshes nothing here. The pager sees the new count and pages only
     * once it is notified of the change.
     */
    var tabs: List<CertificateDetailTabObject> = emptyList()

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // getOrNull means a position outside tabs still yields a fragment, with a null "object"
        // argument, rather than throwing.
        val item = tabs.getOrNull(position)
        return CertificateChildFragment().apply {
            arguments = Bundle().apply {
                putSerializable("object", item)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs.getOrNull(position)?.title
    }
}
