/*
 * Base for activities that name a navigation host view. It looks up the NavController from that id
 * the first time it is needed, and the action bar's up action navigates through it. A toolbar's
 * navigation icon instead calls the activity's back handling. A lazily created map from id to view
 * lets later lookups skip findViewById.
 */
package com.lorvotro.mobile.base

import androidx.appcompat.widget.Toolbar
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.android.support.DaggerAppCompatActivity
import java.util.HashMap

abstract class BaseActivity : DaggerAppCompatActivity() {

    // Id of the view that hosts the navigation graph
    abstract val layoutId: Int

    /**
     * Not resolved until the first navigate-up, so layoutId must name a view that hosts a
     * navigation graph by then.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, layoutId)
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    protected fun setupToolbar(toolbar: Toolbar,
                               showBackButton: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
        // The icon goes through onBackPressed, not navController, so it follows the activity's
        // back handling.
        toolbar.setNavigationOnClickListener(ActivityBackClickListener(this))
    }

    internal class ActivityBackClickListener(private val activity: BaseActivity)
        : View.OnClickListener {

        override fun onClick(view: View?) {
            activity.onBackPressed()
        }
    }

    // Looks a view up by id once and keeps it for later calls
    open fun findViewCached(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var v = viewCache!![id]
        // A null entry, whether absent or stored after a failed lookup, triggers a new
        // findViewById, so missing ids are searched again on each call.
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
