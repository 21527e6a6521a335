/*
 * Helpers that pass values between navigation back stack entries through each entry's
 * SavedStateHandle, and that navigate only when the current destination matches an expected id. A
 * screen writes a value on its own entry (current) or on the screen below it (previous), and the
 * other screen reads or observes that key. The observe helpers return the handle's LiveData and
 * remove the key when the calling fragment's view is destroyed, so the same value is not delivered
 * again. The login and web view helpers store their arguments on the current entry before opening
 * a deep link. navigateWithFallback tries a NavController action first and falls back to a pending
 * intent built from the navigation graph.
 */
package com.lorvotro.presentation.common.extension

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.R
import util.isNotNullOrEmpty
import java.io.Serializable

fun Fragment.setCurrentBackStackValue(key: String, value: Serializable) {
    findNavController().currentBackStackEntry?.savedStateHandle?.set(key, value)
}

fun Fragment.setBackStackValueAt(id: Int, key: String, value: Any?) {
    // getBackStackEntry throws IllegalArgumentException when id is not on the back stack, and
    // nothing here catches it.
    findNavController().getBackStackEntry(id).savedStateHandle.set(key, value)
}

fun Fragment.getCurrentBackStackValue(key: String): Any? {
    // Any exception, such as the fragment having no NavController, gives null, which looks the
    // same as a missing key.
    return try {
        findNavController().currentBackStackEntry?.savedStateHandle?.get<Any>(key)
    } catch (e: Exception) {
        null
    }
}

fun Fragment.observeCurrentBackStackValue(key: String): MutableLiveData<Any>? {
    // Uses viewLifecycleOwner, so this must be called between onCreateView and onDestroyView. Each
    // call registers one more cleanup observer.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeCurrentBackStackValue(key)
        }
    })

    // Returns null when there is no current entry, but the cleanup observer is still registered.
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}

fun Fragment.observePreviousBackStackValue(key: String): MutableLiveData<Any>? {
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            removePreviousBackStackValue(key)
        }
    })

    // Observes the entry below this one, which is where a screen further up writes its result with
    // setPreviousBackStackValue.
    return findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData(key)
}

fun Fragment.getPreviousBackStackValue(key: String): Any? {
    return try {
        findNavController().previousBackStackEntry?.savedStateHandle?.get<Any>(key)
    } catch (e: Exception) {
        null
    }
}

fun Fragment.setPreviousBackStackValue(key: String, value: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun Fragment.removeCurrentBackStackValue(key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

fun Fragment.removePreviousBackStackValue(key: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

fun Fragment.navigateToLogin(shouldNavigate: Boolean, screen: String, requestCode: Int, destinationId: Int) {
    if (shouldNavigate) {
        // The Int is boxed, so it satisfies the Serializable parameter.
        setCurrentBackStackValue("requestCode", requestCode)
        setCurrentBackStackValue("source", screen)
        // Both values are written even when the destination check below fails, so they stay on the
        // entry.
        navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/loginFragment")
    }
}

fun Fragment.openWebView(id: Int, url: String?) {
    // For a null or empty url, nothing is stored and no navigation happens.
    if (url.isNotNullOrEmpty()) {
        setCurrentBackStackValue("url", url)
        setCurrentBackStackValue("showUrl", true)
        navigateToDeepLinkIfAt(id, "android-app://com.lorvotro.mobile/webViewFragment")
    }
}

fun Fragment.navigateToDeepLinkIfAt(id: Int, uri: String) {
    // Blocks a second navigation from repeated taps, because after the first navigate the current
    // destination id no longer equals id.
    if (findNavController().currentDestination?.id == id)
        findNavController()
            .navigate(Uri.parse(uri))
}

/** The same, called with the fragment as an argument (the listing page's action router). */
fun navigateToDeepLinkIfAt(destinationId: Int, fragment: Fragment, uri: String) =
    fragment.navigateToDeepLinkIfAt(destinationId, uri)

fun Fragment.navigateIfCurrent(navDirections: NavDirections, id: Int) {
    if (findNavController().currentDestination?.id == id)
        findNavController()
            .navigate(navDirections)
}

/** The same, called with the fragment as an argument. */
@JvmName("navigateIfCurrentOf")
fun navigateIfCurrent(fragment: Fragment, navDirections: NavDirections, id: Int) =
    fragment.navigateIfCurrent(navDirections, id)


fun navigateWithFallback(
    navController: NavController?,
    context: Context,
    actionId: Int,
    deepLinkRes: Int,
    bundle: Bundle?
) {
    // The catch covers navigate throwing, for example when actionId is not reachable from the
    // current destination. In that case the deep link is opened instead.
    try {
        if (navController != null)
            navController.navigate(actionId, bundle)
        else {
            launchDeepLinkPendingIntent(context, deepLinkRes, bundle)
        }
    } catch (ex: Exception) {
        launchDeepLinkPendingIntent(context, deepLinkRes, bundle)
    }
}

fun launchDeepLinkPendingIntent(context: Context, deepLinkRes: Int, bundle: Bundle?) {
    try {
        NavDeepLinkBuilder(context)
            .setGraph(R.navigation.shey_nav_graph)
            .setDestination(deepLinkRes)
            .setArguments(bundle)
            .createPendingIntent()
            .send()
    } catch (ex: Exception) {
        // Failures are only printed. The caller is not told that navigation did not happen.
        ex.printStackTrace()
    }
}
