@file:JvmName("FragmentTransactions")

package i5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts the fragment in the container in place of the one it holds, as BaseActivity.replaceFragment does. */
fun FragmentManager.replaceFragment(container: Int, fragment: Fragment, addToBackStack: Boolean) {
    val transaction = beginTransaction().replace(container, fragment)
    if (addToBackStack) transaction.addToBackStack(null)
    transaction.commit()
}

/** Shows the fragment over the container's current one, which is hidden and kept, as BaseActivity.showFragment does. */
fun FragmentManager.showFragment(container: Int, fragment: Fragment, addToBackStack: Boolean) {
    val transaction = beginTransaction()
    findFragmentById(container)?.let { transaction.hide(it) }
    transaction.add(container, fragment)
    if (addToBackStack) transaction.addToBackStack(null)
    transaction.commit()
}
