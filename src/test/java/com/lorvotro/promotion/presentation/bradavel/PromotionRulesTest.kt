/*
 * Tests the pure selection rules behind the paid-features page on hand-built view items. The cases
 * cover applying a mandatory choice to one group, resolving a clash between a fixed group's bump
 * and an optional group's bump, leaving other fixed groups alone, and turning page callbacks into
 * ZaldeFenAction values. Every feature is built with price "0", so a changed price can only come
 * from one of its options.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.ui.graphics.Color
import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenModalViewItem
import app.modal.ZaldeFenSelectionOptionViewItem
import app.modal.ZaldeFenTitleViewItem
import app.modal.ZaldeFenViewItem
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zaldefen.AdditionalTextClicked
import zaldefen.ButtonAction
import zaldefen.CardClicked
import zaldefen.ZaldeFenAction

@RunWith(RobolectricTestRunner::class)
class PromotionRulesTest {

    /**
     * price is a String here; isDefault marks the option whose price a newly selected feature
     * takes.
     */
    private fun option(uId: String, price: String, isDefault: Boolean) =
        ZaldeFenSelectionOptionViewItem(uId, 0, uId, "", price, isDefault)

    /**
     * Each feature starts enabled, with a modal listing the given options.
     */
    private fun feature(uId: String, selected: Boolean, vararg options: ZaldeFenSelectionOptionViewItem) =
        ZaldeFenViewItem(uId, 0, uId, "", "0", isSelected = selected, isEnabled = true,
            modal = ZaldeFenModalViewItem("", "", "", "", "", options.toList()))

    /**
     * The title's fifth argument is false here; the bump case builds its optional group by hand
     * with true there.
     */
    private fun group(id: String, vararg features: ZaldeFenViewItem) =
        ZaldeFenGroupUiModel(ZaldeFenTitleViewItem(id, id, "", Color.Black, false, false), features.toList())

    @Test
    fun mandatorySelectionPicksOneFeatureOfTheTargetGroupWithItsDefaultOption() {
        // Group g1 holds a selected a and an unselected b whose options are o1 at 10 and o2, the
        // default, at 20.
        val target = group("g1", feature("a", true), feature("b", false, option("o1", "10", false), option("o2", "20", true)))
        val other = group("g2", feature("c", true))
        // The map from feature uId to chosen option uId that the transform writes back into; it
        // starts empty.
        val selected = Ref.ObjectRef<Map<String, String>>().apply { element = emptyMap() }
        val transform = MandatorySelectionGroupTransform("g1", "b", BradaVelState(), selected)

        // A group other than g1 comes back as the very same instance, not a copy.
        assertSame(other, transform(other))
        val (a, b) = transform(target).features
        assertFalse(a.isSelected)
        assertTrue(b.isSelected)
        // b takes its default option's price: "20" replaces the built "0".
        assertEquals("20", b.price)
        // The choice is written back as b → o2.
        assertEquals(mapOf("b" to "o2"), selected.element)
    }

    @Test
    fun anOptionalBumpClearsTheFixedGroupsBumpAndItsGroupGetsAFeatureAgainShownForcedUnselected() {
        // Fixed group g1 has its default bump a selected; optional group g2 has bump c selected.
        val fixed = group("g1", feature("a", true).copy(isBump = true, isDefault = true), feature("b", false))
        val optional = ZaldeFenGroupUiModel(ZaldeFenTitleViewItem("g2", "g2", "", Color.Black, true, false), listOf(feature("c", true).copy(isBump = true)))

        val (a, b) = withBumpConflictResolved(BradaVelState(featureGroups = listOf(fixed, optional)), null).featureGroups[0].features
        // a ends up both unselected and disabled because the optional bump c is selected.
        assertFalse(a.isSelected || a.isEnabled)
        assertTrue(b.isSelected)
        // b is selected so the group keeps a choice, yet it is shown as FORCE_UNSELECTED.
        assertEquals(FeatureItemDisplayState.FORCE_UNSELECTED, b.displayState)
    }

    @Test
    fun choosingInASecondFixedGroupKeepsTheFirstGroupsSelectionShown() {
        val first = group("g1", feature("a", true), feature("b", false))
        val second = group("g2", feature("c", false), feature("d", false))

        // Choosing d in g2 must leave g1 untouched.
        val (a, b) = applyMandatorySelection(BradaVelState(featureGroups = listOf(first, second)), "d", "g2").featureGroups[0].features
        assertTrue(a.isSelected)
        assertEquals(FeatureItemDisplayState.DEFAULT, a.displayState)
        // a keeps its selection, and both g1 features keep the DEFAULT display state.
        assertEquals(FeatureItemDisplayState.DEFAULT, b.displayState)
    }

    @Test
    fun pageCallbacksReachTheViewModelAsActionsWithTheFeatureBeforeItsGroup() {
        val sent = mutableListOf<ZaldeFenAction>()
        // Each page callback is forwarded through the given lambda.
        val actions = BradaVelActions { sent.add(it) }
        val b = feature("b", false)

        actions.onFeatureCheckedChange("g1", b, true)
        actions.onFeatureInfoClick(null, b)
        actions.onPayClick()

        // The checkbox becomes CardClicked with the feature uId before the group id, the info
        // click becomes AdditionalTextClicked with an empty second field, and pay becomes Submit.
        assertEquals(listOf(CardClicked("b", "g1"), AdditionalTextClicked("b", ""), ButtonAction.Submit), sent)
    }
}
