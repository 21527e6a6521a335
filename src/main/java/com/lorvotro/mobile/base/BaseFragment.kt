/*
 * Base for fragments. It makes a fragment's toolbar the host activity's action bar, with the up
 * arrow shown and the toolbar's own title kept, and sends icon clicks to the activity's back
 * handling. It also caches views by id from the fragment's view and empties the cache in
 * onDestroyView, so a recreated view is never served old references.
 */
package com.lorvotro.mobile.base

import androidx.appcompat.widget.Toolbar
import android.view.View
import dagger.android.support.DaggerFragment
import java.util.HashMap

abstract class BaseFragment : DaggerFragment() {

    private var viewCache: HashMap<Int, View?>? = null

    protected fun setupToolbar(toolbar: Toolbar) {
        // Read before setSupportActionBar so the toolbar's own title can be applied to the action
        // bar afterward.
        val title = toolbar.title
        // If the host is not a BaseActivity, the whole setup is skipped and the toolbar stays
        // unattached.
        val baseActivity = activity as? BaseActivity

        baseActivity?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.title = title

            toolbar.setNavigationOnClickListener(FragmentBackClickListener(it))
        }
    }

    internal class FragmentBackClickListener(private val activity: BaseActivity)
        : View.OnClickListener {

        override fun onClick(view: View?) {
            activity.onBackPressed()
        }
    }

    // Looks a view up by id once and keeps it until the view is destroyed
    open fun findViewCached(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var v = viewCache!![id]
        if (v == null) {
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            val view = view ?: return null
            v = view.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
