package listener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.debug.fragment.view.DebugFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsFragment

/**
 * kind picks the branch and fixes the type owner must have. 16: the debug screen's messaging
 * token; a received token becomes the screen's device id, which it shows. 19: My ads' tab titles;
 * the pager puts the inactive ads first, then the active ones.
 */
class TokenCompleteListener(private val owner: Any, private val kind: Int) : OnCompleteListener<String>,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onComplete(task: Task<String>) {
        when (kind) {
            16 -> if (task.isSuccessful) (owner as DebugFragment).viewModel.deviceId.value = task.result
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            19 -> tab.text = (owner as MyAdsFragment).getString(if (position == 0) R.string.deactive else R.string.active)
        }
    }
}
