/*
 * Every method except returnFilterResult takes the fragment the move starts from, along with a
 * mode or the current choices that the next screen opens with.
 */
package filter

import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

/** The filter host's moves out of its screen (FilterActivity implements them). */
interface FilterNavigator {

    fun returnFilterResult(serpFilterObject: SerpFilterObject?)

    /**
     * The current province, city and id list may each be null.
     */
    fun openProvinceCityFilter(fragment: Fragment, mode: Int, provinceObject: ProvinceObject?, cityObject: CityObject?, list: List<Long>?)

    fun openBrandModelSelection(fragment: Fragment, categoryId: Long, selectedBrandsAndModelsObject: SelectedBrandsAndModelsObject?)

    fun navigateForResult(fragment: Fragment, mode: Int)

    fun navigateToLocationSelect(fragment: Fragment, mode: Int)
}
