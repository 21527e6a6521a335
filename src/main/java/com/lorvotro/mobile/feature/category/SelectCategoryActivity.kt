/*
 * Hosts the category selection screen. It inflates its layout, sets up the toolbar and replaces
 * the navigation icon with a forward arrow.
 */
package com.lorvotro.mobile.feature.category

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.lorvotro.mobile.R
import com.lorvotro.mobile.base.BaseActivity
import androidx.appcompat.widget.Toolbar

class SelectCategoryActivity : BaseActivity() {

    override val layoutId: Int get() = R.id.categoryHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_category)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setupToolbar(toolbar, true)
        // Assigned after setupToolbar, so it takes the place of any navigation icon that call
        // sets.
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_forward_black_24dp)
    }

    companion object
}
