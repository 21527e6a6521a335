/*
 * Hosts the post-ad flow in a single fragment container and routes the navigation requests its
 * fragments make to the shared navigator. Every navigator call passes the same constant 101. Two
 * routes open another screen and then finish this activity. Extras on the starting intent are
 * handed to the first fragment, and back presses log an analytics event based on the "object"
 * extra.
 */
package com.lorvotro.presentation.ui.postad

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.presentation.ui.bradavel.BradaVelActivity
import com.lorvotro.presentation.ui.postad.fragment.main.view.PostAdFragment
import ed.IdRes
import ed.LayoutRes2
import g4.ifTrue
import id.BaseActivity
import qj.PostAdFragmentNavigation
import qj.PostAdNavigation
import rj.ExitedPostListingEvent
import rj.InactiveAdEvent

class PostAdActivity : BaseActivity(), PostAdNavigation, PostAdFragmentNavigation {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_general_fragment_holder)
        // Only a fresh start adds the fragment, so a recreated activity does not add a second copy
        // on top of the one the fragment manager restores.
        if (savedInstanceState == null) {
            setFragment(IdRes.fragmentContainer, PostAdFragment().apply {
                // The intent's extras become the fragment's arguments unchanged.
                arguments = intent.extras
                retainInstance = true
            })
        }
    }

    override fun addFragmentForResult(fragment: Fragment, requestCode: Int) {
        navigator.addFragment(fragment, 101, requestCode = requestCode)
    }

    /**
     * Only the id is needed: it is also wrapped as the single SummaryObject passed along.
     */
    override fun openSummary(adId: Long) {
        navigator.openAdSummary(this, 101, adId,
                summaryObjects = arrayOf(SummaryObject(adId)))
        // Finishing after navigating removes this screen from the back stack, so back from the
        // summary does not return to the post form.
        finish()
    }

    override fun showFragment(requestCode: Int?, fragment: Fragment, containerId: Int) {
        navigator.showFragment(fragment, 101, requestCode, containerId)
    }

    /**
     * The ad id goes under "object" and the sell plan under "object1"; the activity then finishes,
     * as in openSummary.
     */
    override fun openBradaVel(adId: Long, sellPlan: Int) {
        startActivity(Intent(this, BradaVelActivity::class.java).apply {
            putExtra(
                "object",
                adId
            )
            putExtra(
                "object1",
                sellPlan
            )
        })
        finish()
    }

    override fun goBack() {
        navigator.navigateBack(this)
    }

    override fun showFragmentWithResult(fragment: Fragment, requestCode: Int) {
        navigator.showFragmentForResult(fragment, 101,
                requestCode = requestCode)
    }

    override fun showPostListingFragment(fragment: Fragment, containerId: Int) {
        navigator.showScreenFragment(
                fragment,
                containerId,
                "Post Listing")
    }

    override fun onBackPressed() {
        // A missing "object" extra reads as 0, so it is not greater than 0. A positive id passes
        // InactiveAdEvent through ifTrue; when ifTrue yields null, the Elvis falls back to
        // ExitedPostListingEvent.
        analyticsTracker().track((intent.getLongExtra(
                "object",
                0) > 0).ifTrue {
            InactiveAdEvent()
        } ?: ExitedPostListingEvent())
        // The event is tracked before the default back handling runs.
        super.onBackPressed()
    }
}
