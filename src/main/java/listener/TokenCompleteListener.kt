package listener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lorvotro.presentation.ui.debug.fragment.view.DebugFragment

/**
 * kind picks the branch and fixes the type owner must have. 16: the debug screen's messaging
 * token; a received token becomes the screen's device id, which it shows.
 */
class TokenCompleteListener(private val owner: Any, private val kind: Int) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        when (kind) {
            16 -> if (task.isSuccessful) (owner as DebugFragment).viewModel.deviceId.value = task.result
        }
    }
}
