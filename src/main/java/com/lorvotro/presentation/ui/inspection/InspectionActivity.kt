/*
 * Hosts the inspection screen: on first creation it reads a long ad id under "object" and an
 * InspectionDetailsObject under "object1" from the launching intent, then places an
 * InspectionFragment built from them into the container. As a Navigator, it passes URL opening and
 * for-result fragment starts to router, and it can finish with an id returned under "object".
 */
package com.lorvotro.presentation.ui.inspection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.inspection.InspectionDetailsObject
import com.lorvotro.presentation.ui.inspection.fragment.view.InspectionFragment
import ed.IdRes
import ed.LayoutRes2
import fh.Navigator
import id.BaseActivity

class InspectionActivity :
    BaseActivity(),
    Navigator {

    override fun finishWithResult(objectId: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("object", objectId))
        finish()
    }

    override fun openUrl(url: String) {
        router.openUrl(this, url)
    }

    override fun openFragmentForResult(
        fragment: Fragment,
        requestCode: Int
    ) {
        router.startForResult(fragment, requestCode, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_general_fragment_holder)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            val adId = intent.getLongExtra("object", 0)
            val request =
                intent.getSerializableExtra("object1") as InspectionDetailsObject
            replaceFragment(
                IdRes.fragmentContainer,
                InspectionFragment.newInstance(adId, request)
            )
        }
    }
}
