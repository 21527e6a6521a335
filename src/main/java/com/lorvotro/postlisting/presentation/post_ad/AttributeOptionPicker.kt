/*
 * Shows a bottom sheet listing attribute options and reports the one the user taps. The title,
 * attribute id and options come from a navigation Bundle, with the options stored as a Gson JSON
 * string. Tapping an option calls onResult with the attribute id and that option, then pops the
 * back stack. Dismissing the sheet also pops the back stack, without calling onResult. The preview
 * hosts the picker as a navigation dialog in a right-to-left layout.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import app.postlisting.attribute.AttributeOptionItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvotro.trumpetds.ui.modal.BottomSheetContent
import com.lorvotro.trumpetds.ui.modal.OptionItem
import dimens.Dimens
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
fun AttributeOptionPicker(
    arguments: Bundle,
    navController: NavHostController,
    onResult: (AttributeOptionResult) -> Unit,
) {
    // The anonymous subclass keeps the full List<AttributeOptionItem> type, so Gson can build the
    // right element type despite type erasure.
    val optionListTypeToken = object : TypeToken<List<AttributeOptionItem>>() {}
    // The title is required, and the `!!` throws if the Bundle has no "title" entry.
    val title = arguments.getString("title")!!
    // The id may be null here, but the `!!` at selection time requires it to be present once an
    // option is tapped.
    val attributeId = arguments.getString("attributeId")
    val options = Gson().fromJson<List<AttributeOptionItem>>(arguments.getString("attributeOptions"), optionListTypeToken.type)

    BottomSheetContent(title, { navController.popBackStack() }) {
        LazyColumn {
            options.forEachIndexed { idx, option ->
                item(key = option.id) {
                    OptionItem(option.title, {
                        // The result is sent before the pop, so the caller receives it while this
                        // destination is still on the stack.
                        onResult(AttributeOptionResult(attributeId!!, option))
                        navController.popBackStack()
                    })
                    // This draws dividers only between rows: with two options, only the row at idx
                    // 0 gets one.
                    if (idx < options.size - 1) {
                        Divider(
                            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                            color = LocalDSColorScheme.current.greyLightScheme.color,
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun AttributeOptionPickerPreview() {
    val controller = rememberNavController()
    // The preview forces a right-to-left layout around the themed picker.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            NavHost(navController = controller, startDestination = "option_selection") {
                dialog("option_selection") {
                    val args = Bundle()
                    args.putString("title", "نقدی|اقساطی")
                    args.putString("attributeId", "-1")
                    args.putString("attributeOptions", Gson().toJson(listOf(
                        AttributeOptionItem(-1, "نقدی"),
                        AttributeOptionItem(-2, "اقساطی"),
                    )))
                    AttributeOptionPicker(args, controller) {}
                }
            }
        }
    }
}
