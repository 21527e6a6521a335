/*
 * Feeds LocationListAdapter a mixed list through addItems, then binds the two province rows with
 * the adapter's own view types.
 */
package app.location.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The province screen's list: addItems keeps the domain rows; a province row shows its arrow only when cities can be picked. */
@RunWith(RobolectricTestRunner::class)
class LocationListAdapterTest {

    @Test
    fun provinceRowsBindNameAndCityArrow() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val adapter = LocationListAdapter(context, 104) {}
        // There are four inputs but itemCount is 3: the plain string is dropped, leaving the
        // header at 0, Qom at 1 and Fars at 2.
        adapter.addItems(listOf(LocationHeaderObject(null, true, "All"), ProvinceObject(4, "Qom", "q", false),
            "no row", ProvinceObject(5, "Fars", "f", true)))
        assertEquals(3, adapter.itemCount)
        val parent = FrameLayout(context)
        // Qom, built with false as its last argument, expects a hidden arrow; Fars, built with
        // true, expects a visible one.
        listOf(1 to View.GONE, 2 to View.VISIBLE).forEach { (position, arrow) ->
            val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)) as ProvinceViewHolder
            adapter.onBindViewHolder(row, position)
            // The name is read back from the adapter's own item at that position, so binding is
            // checked against the stored object.
            val province = adapter.items[position] as ProvinceObject
            assertEquals(province.name, (row.binding.primaryView as TextView).text.toString())
            assertEquals(arrow, (row.binding.secondaryView as View).visibility)
            // The tertiary view stays hidden on both rows.
            assertEquals(View.GONE, (row.binding.tertiaryView as View).visibility)
        }
    }
}
