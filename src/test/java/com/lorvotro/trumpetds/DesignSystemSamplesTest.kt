/*
 * Drives the input filter directly and renders sample composables. filter() builds a filter over
 * the class-level reported list and state, so each test reads what its own calls left there; JUnit
 * makes a new instance for each test, so both start empty. render returns a reader rather than a
 * list. Each call of that reader runs the main looper and walks the merged semantics tree again,
 * so a test can click and then read the updated tree.
 */
package com.lorvotro.trumpetds

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.lorvotro.trumpetds.ui.card.zaldeFenGroupTitlePreview2
import com.lorvotro.trumpetds.ui.card.zaldeFenGroupTitlePreview4
import com.lorvotro.trumpetds.ui.card.zaldeFenGroupTitlePreview6
import com.lorvotro.trumpetds.ui.input.InternalInputValueFilter
import com.lorvotro.trumpetds.ui.input.SingleLineInputLambda18
import com.lorvotro.trumpetds.ui.toggle.ToggleButtonLambda2
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The design system's input filter and its sample screens, rendered through a ComponentActivity. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemSamplesTest {

    /**
     * Collects each string the filter reports, in call order.
     */
    private val reported = mutableListOf<String>()
    /**
     * The filter writes this on every call, the selection included.
     */
    private val state = mutableStateOf(TextFieldValue())

    /**
     * prev is passed both as the previous field value and as the previous text. The returned
     * filter is then invoked with the new value, as if the user had made the edit.
     */
    private fun filter(prev: String, singleLine: Boolean) = InternalInputValueFilter(
        TextFieldValue(prev), singleLine, prev, { reported += it }, mutableStateOf(0L), state,
    )

    @Test
    fun inputFilterTurnsPersianDigitsAsciiAndReportsOnlyTextChanges() {
        // The two Persian digits become ASCII digits, so the report is "1234", and the cursor
        // stays at 4, after the last character.
        filter("12", singleLine = true)(TextFieldValue("12۳۴", TextRange(4)))
        assertEquals(listOf("1234"), reported)
        assertEquals(TextRange(4), state.value.selection)
        // A selection-only edit is kept in the state but not reported.
        filter("12", singleLine = true)(TextFieldValue("12", TextRange(1)))
        assertEquals(1, reported.size)
        assertEquals(TextRange(1), state.value.selection)
    }

    @Test
    fun multiLineWordPickedAfterANewlineReplacesTheLastWord() {
        // In multi-line mode the word after the newline replaces the unfinished last word, and the
        // newline moves to the end: "hello wor" followed by "world" is reported as "hello
        // world\n".
        filter("hello wor", singleLine = false)(TextFieldValue("hello wor\nworld"))
        filter("ab", singleLine = false)(TextFieldValue("ab\nc")) // one letter is no word: kept as typed
        // In single-line mode the same edit is reported unchanged, newline and all.
        filter("hello wor", singleLine = true)(TextFieldValue("hello wor\nworld"))
        assertEquals(listOf("hello world\n", "ab\nc", "hello wor\nworld"), reported)
    }

    /**
     * Uses the merged tree, unlike the render test, so a clickable node carries the texts of the
     * children it merges.
     */
    private fun render(content: @Composable () -> Unit): () -> List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TrumpetDSTheme(darkTheme = false, dynamicColor = false) { content() } }
        return {
            shadowOf(Looper.getMainLooper()).idle()
            val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            val nodes = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { nodes += n; n.children.forEach { walk(it) } }
            walk((composeView.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
            nodes
        }
    }

    private fun List<SemanticsNode>.texts() =
        flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun toggleSampleFlipsSwitchAndLabelTogether() {
        val nodes = render { ToggleButtonLambda2() }
        // Expects exactly one toggleable node, so comparing with a one-element list also checks
        // the count.
        fun switchState() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        assertEquals(listOf(ToggleableState.Off), switchState())
        // In the merged tree the first node holding the label is the clickable row, so invoking
        // its OnClick flips the switch.
        nodes().first { "Toggle: OFF" in listOf(it).texts() }.config[SemanticsActions.OnClick].action?.invoke()
        assertTrue(nodes().texts().toString(), "Toggle: ON" in nodes().texts())
        assertEquals(listOf(ToggleableState.On), switchState())
    }

    @Test
    fun groupTitleSamplesShowToggleTextByExpandState() {
        // Samples 2 and 4 each show a different one of the two toggle texts. Sample 6 shows no
        // text that starts with the first word both of them share.
        assertTrue("نمایش کمتر" in render { zaldeFenGroupTitlePreview2() }().texts())
        assertTrue("نمایش بیشتر" in render { zaldeFenGroupTitlePreview4() }().texts())
        val fixed = render { zaldeFenGroupTitlePreview6() }().texts()
        assertFalse(fixed.toString(), fixed.any { it.startsWith("نمایش") })
    }

    @Test
    fun controlledSingleLineSampleShowsWhatIsTyped() {
        val nodes = render { SingleLineInputLambda18() }
        // Types through the SetText action of the first editable node. The controlled sample must
        // write the value back, and exactly one field must then show it.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Tehran"))
        val edited = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertEquals(listOf("Tehran"), edited)
    }
}
