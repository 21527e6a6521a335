package gm

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/** What the support host does for its screens: sign-in, calls, the message form and closing. */
interface SupportView {
    fun launchRegister(launcher: ActivityResultLauncher<Intent>, fragment: Fragment, from: String)

    fun callPhone(phoneNumber: String)

    fun closeScreen()

    fun showMessageFragment()
}
