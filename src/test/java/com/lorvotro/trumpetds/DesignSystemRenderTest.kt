/*
 * Renders design-system composables in a new Robolectric activity and checks them only through the
 * semantics tree. render sets the themed content, runs the main looper and returns what nodes()
 * collects. nodes() reads the activity that render last set, so a test can call it again after a
 * click or a navigation to see the new tree. Clicks go through each node's OnClick semantics
 * action, not through touch events, and texts() flattens every node's Text entries into one list
 * for the assertions to search.
 */
package com.lorvotro.trumpetds

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.lorvotro.core.common.presentation.util.toAnnotatedString as toCoreAnnotatedString
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.card.PromotionCard
import com.lorvotro.trumpetds.ui.card.ZaldeFenCard
import com.lorvotro.trumpetds.ui.input.SingleLineInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorvotro.trumpetds.ui.modal.BottomSheetDestinationContentColumn
import com.lorvotro.trumpetds.ui.modal.BottomSheetEntry
import com.lorvotro.trumpetds.ui.modal.BottomSheetHeader
import com.lorvotro.trumpetds.ui.modal.ModalCallbacks
import com.lorvotro.trumpetds.ui.modal.ModalRegistry
import com.lorvotro.trumpetds.ui.modal.NavigationBottomSheet
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renders design-system components in TrumpetDSTheme and reads their semantics tree (no ui-test here). */
@RunWith(RobolectricTestRunner::class)
class DesignSystemRenderTest {

    /**
     * Set by each render call and read by nodes(), so nodes() works only after a render and always
     * sees the most recent activity.
     */
    private lateinit var activity: ComponentActivity

    /**
     * Each call builds a new activity, so a second render in the same test replaces the first. The
     * Column stacks several components into one tree, and idling the main looper lets composition
     * finish before the tree is read.
     */
    private fun render(content: @Composable () -> Unit): List<SemanticsNode> {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TrumpetDSTheme(darkTheme = false, dynamicColor = false) { Column { content() } } }
        shadowOf(Looper.getMainLooper()).idle()
        return nodes()
    }

    private fun nodes(): List<SemanticsNode> {
        // Expects setContent to have put one view under the content frame, and that view's first
        // child to be the Compose root that implements RootForTest; any other layout makes these
        // casts throw.
        val composeView = (activity.findViewById<ViewGroup>(android.R.id.content)!!).getChildAt(0) as ViewGroup
        // The unmerged tree keeps each text on its own node rather than folding it into a
        // clickable ancestor. That is why the click test below searches a clickable node's
        // descendants for the title.
        val root = (composeView.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val nodes = mutableListOf<SemanticsNode>()
        // Depth-first, parent before children, so the list starts with the root and always holds
        // at least that one node.
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach { walk(it) } }
        walk(root)
        return nodes
    }

    /**
     * A node without a Text property adds nothing, and a node with several text entries adds each
     * of them.
     */
    private fun List<SemanticsNode>.texts() =
        flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun cardsButtonsAndSheetHeaderShowTheirTexts() {
        val texts = render {
            BottomSheetHeader(title = "Sheet title", onClose = {})
            PromotionCard(isSnappPay = true, title = "Promo", description = "Pay later", buttonText = "Buy")
            FilledButton(text = "Send", onClick = {})
            ZaldeFenCard(
                title = AnnotatedString("Feature"), price = AnnotatedString("495,000"),
                description = AnnotatedString("Top of the list"), additionalText = AnnotatedString("3 days"),
            )
        }.texts()
        // Checks only that each text is present, not their order or count; on failure the message
        // prints the whole list.
        listOf("Sheet title", "Promo", "Pay later", "Buy", "Send", "Feature", "495,000", "Top of the list", "3 days")
            .forEach { assertTrue("$it in $texts", texts.contains(it)) }
    }

    @Test
    fun zaldeFenCardClickTogglesUnlessMandatoryOrDisabled() {
        val reported = mutableListOf<Pair<String, Boolean>>()
        val nodes = render {
            // Each pair is (isMandatory, isEnabled). Free is optional and enabled, mandatory is
            // enabled but required, and disabled is optional and turned off; all three start
            // unchecked.
            listOf("free" to (false to true), "mandatory" to (true to true), "disabled" to (false to false)).forEach { (name, flags) ->
                ZaldeFenCard(
                    title = AnnotatedString(name), price = AnnotatedString("1"), description = AnnotatedString("d"),
                    isChecked = false, onClick = { reported += name to it },
                    isMandatory = flags.first, isEnabled = flags.second,
                )
            }
        }
        // Each card's clickable column merges its texts; click the first clickable that holds the title.
        listOf("free", "mandatory", "disabled").forEach { name ->
            nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                generateSequence(listOf(n)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
                    .any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true } }
                .config[SemanticsActions.OnClick].action?.invoke()
        }
        // The lookup above takes each clickable node and walks its subtree level by level, and
        // generateSequence stops at the first empty level. Some clickable node must hold each
        // name, or first throws. Only the free card reports, with true as its new checked value;
        // the clicks on the other two cards add nothing.
        assertEquals(listOf("free" to true), reported)
    }

    @Test
    fun singleLineInputShowsErrorTextOnlyInErrorState() {
        val error = render {
            SingleLineInput(value = "", onValueChange = {}, label = "Price", isError = true,
                errorText = "Required", helperText = "In toman")
        }.texts()
        assertTrue(error.toString(), error.contains("Required"))
        // In error state the error text takes the helper text's place, so the helper must be
        // absent.
        assertFalse(error.toString(), error.contains("In toman"))
        val helper = render {
            SingleLineInput(value = "", onValueChange = {}, label = "Price", errorText = "Required", helperText = "In toman")
        }.texts()
        // Without isError the helper text shows even though errorText is set, and the label stays
        // visible.
        assertTrue(helper.toString(), helper.contains("In toman") && helper.contains("Price"))
    }

    @Test
    fun sheetDestinationColumnComposes() {
        // Calling the returned composable inside render composes it. The walk always lists the
        // root, so this assertion holds whenever composition finishes without throwing. The empty
        // ModalCallbacks object compiles only because the interface has no abstract members.
        assertFalse(render { BottomSheetDestinationContentColumn(object : ModalCallbacks {}, {})() }.isEmpty())
    }

    @Test
    fun sheetEntryStaysOpenUntilDismissedAndThenClearsItsRegistration() {
        // Assigned from inside the composition so that the test can drive navigation afterwards.
        lateinit var nav: NavHostController
        render {
            nav = rememberNavController()
            NavHost(nav, startDestination = "list") {
                composable("list") {}
                // BottomSheetEntry returns content that takes the sheet destination's back-stack
                // entry.
                composable("sheet") { BottomSheetEntry(nav, NavigationBottomSheet.sheetShape)(it) }
            }
        }
        // Registers an entry for this controller before the sheet opens, so the last assertion can
        // show that dismissal removes it.
        ModalRegistry.modalsByOwner[nav] = "pending"
        nav.navigate("sheet")
        // Navigation, and the recomposition it starts, settle only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sheet", nav.currentDestination?.route)
        // Tapping the scrim dismisses the sheet.
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action?.invoke()
        // After the scrim click the back stack must pop back to list, and this controller's key
        // must be gone from the registry.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("list", nav.currentDestination?.route)
        assertFalse(ModalRegistry.modalsByOwner.containsKey(nav))
    }

    @Test
    fun htmlStylesKeepTheirOwnRangesWhereTheyOverlap() {
        // The inner plain span closes the colour inside the bold run, so the two ranges cross.
        val html = "<span style=\"color:#ff0000\">ab<b>cd<span>ef</span>gh</b>ij</span>kl"
        // Both converters must give the same spans in the same order. The text is "abcdefghijkl".
        // The colour runs from 0 to 6 ("abcdef"), ending where the first closing span tag sits,
        // and bold runs from 2 to 8 ("cdefgh"). Each span keeps its whole range across the shared
        // 2 to 6 rather than being split there, the colour span carries no font weight, and "ij"
        // is left uncoloured.
        listOf(html.toAnnotatedString(), html.toCoreAnnotatedString()).forEach { text ->
            assertEquals(listOf(Triple(0, 6, null), Triple(2, 8, FontWeight.Bold)),
                text.spanStyles.map { Triple(it.start, it.end, it.item.fontWeight) })
        }
    }
}
