package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment
import com.lorvotro.promotion.api.BradaVelChildFragment

/**
 * The two pages of the views-growth screen: the business packages for the listing's category and
 * place first, then the listing's paid features. Each page gets the arguments its fragment reads.
 */
class TabPagerAdapter(
    fragment: Fragment,
    private val viewGrowthObject: ViewGrowthObject,
    private val zaldeFenSource: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) {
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
