package com.lorvotro.promotion.presentation.bradavel

import zaldefen.AdditionalTextClicked
import zaldefen.ButtonAction
import zaldefen.CardClicked
import zaldefen.ModalResult
import zaldefen.NavigateToDeepLink
import zaldefen.NavigateToPaymentCheckout
import zaldefen.OpenListingInfo
import zaldefen.OpenOptionPicker
import zaldefen.OptionSelected
import zaldefen.ZaldeFenAction
import zaldefen.SetData
import zaldefen.ShowOrderDetailModal
import zaldefen.ShowSnackBarMessage
import zaldefen.UiAction
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.BuildFlavor
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.util.toAnnotatedString as toAnnotatedStringHtml
import com.lorvotro.promotion.api.BradaVelCheckoutLineItem
import com.lorvotro.promotion.api.BradaVelCheckoutSelection
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource
import com.lorvotro.trumpetds.ui.snackbar.DsSnackbarMode
import app.promotion.ZaldeFenPaymentRequest
import app.promotion.ZaldeFenPaymentResponse
import app.promotion.ZaldeFenSourceParser
import app.error.ErrorMapper
import event.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ProviderAttribute
import usecase.PaidFeatureGetRepository
import usecase.SendSelectedPaidFeature
import app.modal.ZaldeFenViewItem

/**
 * Holds the paid features screen state and turns [ZaldeFenAction]s into
 * state updates and one-off [UiAction] events.
 */
class BradaVelViewModel @Inject constructor(
    private val getBradaVelUseCase: PaidFeatureGetRepository,
    private val sendSelectedBradaVelUseCase: SendSelectedPaidFeature,
    private val bradaVelMessages: BradaVelMessaging,
    private val analytics: EventDispatcher
) : ViewModel() {

    /**
     * Fields 58 to 64 start null and are filled by SetData. Later loads and submits read them, and
     * a null listingId makes Submit and ListingInfo do nothing.
     */
    private var listingId: Long? = null
    private var categoryId: Int? = null
    private var listingToken: String? = null
    private var sourceName: String? = null
    private var promoCode: String? = null
    /**
     * Set when a collapsible card opens the option picker and dispatched only when an
     * OptionSelected result arrives. Any other modal result leaves it pending until the next card
     * click overwrites it.
     */
    private var pendingAnalyticsEvent: AnalyticsEvent? = null
    /**
     * Passed to bumpReplacementMessage. A load only overwrites it when bumpMessage is non-null, so
     * a later load without a template keeps the earlier one.
     */
    private var bumpMessageTemplate: String? = null

    /**
     * Every update replaces the whole BradaVelState, and collectors always see the latest value.
     */
    private val mutableState = MutableStateFlow(BradaVelState())
    val state: StateFlow<BradaVelState> = mutableState.asStateFlow()

    /**
     * This uses the default MutableSharedFlow with no replay and no buffer. Events emitted while
     * nothing collects are dropped, and emit suspends until collectors take the value, so every
     * emit below runs inside viewModelScope.launch.
     */
    private val mutableEvents = MutableSharedFlow<UiAction>()
    val events: SharedFlow<UiAction> = mutableEvents.asSharedFlow()

    /**
     * These keep their defaults of -1 and the direct flavor until SetData arrives. Both are
     * forwarded unchanged in the free request and the paid checkout selection.
     */
    private var bazaarVersionCode: Long = -1
    private var flavor = BuildFlavor.direct.toString()

    /**
     * Selection and deselection change state synchronously on the calling thread. Network calls
     * and event emissions are launched in viewModelScope, so they are cancelled when the view
     * model is cleared.
     */
    fun submitAction(zaldeFenAction: ZaldeFenAction) {
        when (zaldeFenAction) {
            is SetData -> {
                // All seven fields are stored before the reload starts, because
                // loadBradaVelFromRemote reads listingId, categoryId and sourceName.
                listingId = zaldeFenAction.path
                categoryId = zaldeFenAction.action
                listingToken = zaldeFenAction.feature
                sourceName = zaldeFenAction.zaldeFenSource
                bazaarVersionCode = zaldeFenAction.bazaarVersionCode
                promoCode = zaldeFenAction.bazaarVersionName
                flavor = zaldeFenAction.flavor

                // Each SetData starts its own reload, and a successful load replaces the whole
                // state, including any selections made so far.
                viewModelScope.launch {
                    refreshBradaVel()
                }
            }
            is ModalResult -> when (val result = zaldeFenAction.result) {
                is OptionSelected -> {
                    // Sends the deferred event from the card click now that the user has actually
                    // chosen an option, then clears it so it is sent at most once.
                    pendingAnalyticsEvent?.let {
                        analytics.dispatch(it)
                        pendingAnalyticsEvent = null
                    }

                    // The state is read once here. The result is computed from this snapshot and
                    // written back by plain assignment rather than update.
                    val previousState = mutableState.value
                    val featureId = result.featureUId
                    val selectedOptionId = result.selectedOptionId
                    val allFeatures = flattenFeatures(previousState)
                    // If the id is missing from the current state, clickedFeature is null and
                    // isClickedBump is false. Only the groups and the option map then change.
                    val clickedFeature = allFeatures.firstOrNull { it.uId == featureId }
                    val isClickedBump = clickedFeature?.isBump == true

                    // Only bumps conflict with each other. The first other selected bump is kept
                    // for the replacement snackbar.
                    val conflictingBump = if (isClickedBump) {
                        allFeatures.firstOrNull { 
                            it.isBump && it.isSelected && it.uId != featureId
                        }
                    } else null

                    // Holds the clicked id plus every other selected bump. For example, clicking
                    // bump B while bump A is selected gives {B, A}.
                    val updatedFeatureIds = mutableSetOf(featureId)
                    if (isClickedBump) {
                        allFeatures.filter { it.isBump && it.isSelected && it.uId != featureId }
                            .forEach { updatedFeatureIds.add(it.uId) }
                    }

                    // The groups are rebuilt through mapFeatureGroups using the clicked id, its
                    // bump flag and the chosen option.
                    val updatedGroups = previousState.featureGroups.mapFeatureGroups(
                        OptionSelectionGroupTransform(featureId, isClickedBump, selectedOptionId)
                    )
                    // Adding a pair to a map replaces any earlier option for the same feature. For
                    // example, {f1=o1} + (f1 to o2) gives {f1=o2}.
                    val updatedOptions = previousState.selectedOptions + (featureId to selectedOptionId)
                    
                    // The total is computed from the updated groups and options, and only then is
                    // withBumpConflictResolved applied to that copy.
                    val finalState = previousState.copy(
                        featureGroups = updatedGroups,
                        selectedOptions = updatedOptions,
                        totalAmount = calculateTotalPrice(updatedGroups, updatedOptions)
                    ).let { withBumpConflictResolved(it, updatedFeatureIds) }
                    
                    // A replacement exists only when a different bump was already selected. In
                    // that case the snackbar names both titles.
                    val bumpReplacement = if (conflictingBump != null && clickedFeature != null && clickedFeature.isBump) {
                        BumpReplacement(previous = conflictingBump, new = clickedFeature)
                    } else null
                    
                    val result = OptionSelectionResult(finalState, bumpReplacement)
                    mutableState.value = result.state

                    // The state is written before this launch, so the new selection is in place
                    // when the message is emitted. The template may be null if no load supplied
                    // one.
                    result.bumpReplacement?.let {
                        viewModelScope.launch {
                            val message = bradaVelMessages.bumpReplacementMessage(
                                it.previous.title,
                                it.new.title,
                                bumpMessageTemplate
                            )

                            mutableEvents.emit(ShowSnackBarMessage(message, DsSnackbarMode.Info))
                        }
                    }
                }
                else -> {}
            }

            is CardClicked -> {
                val featureId = zaldeFenAction.featureUId
                val groupId = zaldeFenAction.groupId
                val clickedFeature = findGroupAndFeature(mutableState.value, groupId, featureId)

                // If the group and feature pair is not found in the current state, the click is
                // ignored.
                if (clickedFeature != null) {
                    val (group, feature) = clickedFeature
                    // A non-collapsible group holds the mandatory choice. Tapping its selected
                    // card only shows a snackbar, so a card click cannot clear it. Tapping another
                    // card selects that one through applyMandatorySelection.
                    if (!group.collapsible) {
                        if (feature.isSelected) {
                            viewModelScope.launch {
                                mutableEvents.emit(ShowSnackBarMessage("این گزینه الزامی است", DsSnackbarMode.Info))
                            }
                        } else {
                            analytics.dispatch(AnalyticsEvent(feature.title, 9))
                            mutableState.update { applyMandatorySelection(it, featureId, groupId) }
                        }
                    } else if (feature.isSelected) {
                        analytics.dispatch(AnalyticsEvent(feature.title, 4))
                        applyDeselection(featureId)
                    } else {
                        pendingAnalyticsEvent = AnalyticsEvent(feature.title, 9)
                        openOptionPicker(feature)
                    }
                }
            }

            is AdditionalTextClicked -> {
                // Reopens the picker for collapsible groups whether or not the feature is
                // selected. Unlike a card click, it does not set pendingAnalyticsEvent.
                val featureId = zaldeFenAction.featureUId
                val groupId = zaldeFenAction.groupId
                val clickedFeature = findGroupAndFeature(mutableState.value, groupId, featureId)
                if (clickedFeature != null) {
                    val (group, feature) = clickedFeature
                    if (group.collapsible) {
                        openOptionPicker(feature)
                    }
                }
            }

            ButtonAction.Submit -> {
                val snapshot = mutableState.value
                // Submit does nothing when hasSelectedFeature reports no selection.
                if (!hasSelectedFeature(snapshot)) return
                // A total of zero or less takes the free path, which sends the request to the
                // server here. For example, a totalAmount of 0 is dispatched as "free". A positive
                // total goes to the checkout screen instead.
                val isFree = snapshot.totalAmount <= 0
                analytics.dispatch(AnalyticsEvent(if (isFree) "free" else "paid", 10))

                if (isFree) {
                    viewModelScope.launch {
                        // isSubmitting stays true for the whole request. The finally block clears
                        // it whether the call returns, throws, or stops early because listingId is
                        // null.
                        mutableState.update { it.copy(isSubmitting = true) }
                        try {
                            val id = listingId ?: return@launch

                            // The state is re-read after isSubmitting is set, so the request uses
                            // the selections current at this point.
                            val snapshot = mutableState.value
                            val selectedOptionIds = snapshot.selectedOptions

                            // Add-ons are the selected features of collapsible groups. Bumps are
                            // split off, and only the first selected bump is sent.
                            val addOnFeatures = snapshot.featureGroups
                                .filter { it.header.collapsible }
                                .flatMap { it.features }
                                .filter { it.isSelected }

                            val regularFeatures = addOnFeatures.filter { !it.isBump }

                            // Passing the option map makes each line item carry the resolved
                            // option's id, or the feature id when no option resolves.
                            val services = regularFeatures.map { it.toCheckoutLineItem(selectedOptionIds) }

                            val bumpFeature = addOnFeatures.firstOrNull { it.isBump }
                            val bump = bumpFeature?.toCheckoutLineItem(selectedOptionIds)

                            // The mandatory item is the first selected feature in the first
                            // non-collapsible group. It is null when there is no such group or
                            // nothing in it is selected.
                            val selectedMandatoryFeature = snapshot.featureGroups
                                .firstOrNull { !it.header.collapsible }
                                ?.features
                                ?.firstOrNull { it.isSelected }

                            // Here the mandatory feature's own id is sent. It is not resolved
                            // through the selected option the way add-ons are.
                            val autoCategoryId = selectedMandatoryFeature?.id?.toLong()

                            // callbackParam is set only when listingToken is non-empty. promoCode
                            // holds SetData's bazaarVersionName.
                            val request = ZaldeFenPaymentRequest(
                                zaldeFenIds = ArrayList(services.map { it.id.toLong() }),
                                bumpItemId = bump?.id,
                                mandatoryId = autoCategoryId,
                                callbackParam = if (listingToken.isNotNullOrEmpty()) "marketplace://listings/$id" else null,
                                externalServicesVersionCode = bazaarVersionCode,
                                externalServicesVersionName = promoCode,
                                flavor = flavor
                            )

                            val response = sendSelectedBradaVelUseCase(id, request)
                            handleFreePurchaseResponse(response)
                        } finally {
                            mutableState.update { it.copy(isSubmitting = false) }
                        }
                    }
                } else {
                    // The paid path builds the same split of services, bump and mandatory item as
                    // full line items and hands them to checkout. Nothing is sent to the server
                    // from here.
                    viewModelScope.launch {
                        listingId?.let { id ->
                            val currentState = mutableState.value
                            val selectedOptionIds = currentState.selectedOptions

                            val addOnFeatures = currentState.featureGroups
                                .filter { it.header.collapsible }
                                .flatMap { it.features }
                                .filter { it.isSelected }

                            val regularFeatures = addOnFeatures.filter { !it.isBump }
                            val regularServices = regularFeatures.map { it.toCheckoutLineItem(selectedOptionIds) }

                            val bumpFeature = addOnFeatures.firstOrNull { it.isBump }
                            val bump = bumpFeature?.toCheckoutLineItem(selectedOptionIds)

                            val selectedMandatoryFeature = currentState.featureGroups
                                .firstOrNull { !it.header.collapsible }
                                ?.features
                                ?.firstOrNull { it.isSelected }

                            // With no option map, the mandatory line item keeps the feature's own
                            // id and parses the feature's own price.
                            val category = selectedMandatoryFeature?.toCheckoutLineItem()

                            val selection = BradaVelCheckoutSelection(
                                listingId = id,
                                zaldeFenItems = regularServices,
                                bumpItem = bump,
                                mandatoryItem = category,
                                callbackParam = if (listingToken.isNotNullOrEmpty()) "marketplace://listings/$id" else null,
                                externalServicesVersionCode = bazaarVersionCode,
                                externalServicesVersionName = promoCode,
                                flavor = flavor,
                                totalPrice = currentState.totalAmount.toDouble(),
                                vatPercent = currentState.vatPercent
                            )
                            mutableEvents.emit(NavigateToPaymentCheckout(selection))
                        }
                    }
                }
            }
            ButtonAction.ListingInfo -> {
                // This event is dispatched even when listingId is null and no navigation follows.
                analytics.dispatch(ProviderAttribute(0))
                listingId?.let { id ->
                    viewModelScope.launch {
                        mutableEvents.emit(OpenListingInfo(id))
                    }
                }
            }
            ButtonAction.BnplPackages -> {
                // Uses the button URL from bnplInfo when it is present and not blank. Otherwise it
                // falls back to DEFAULT_BNPL_PACKAGES_ROUTE.
                val route = mutableState.value.bnplInfo?.buttonUrl?.takeIf { it.isNotBlank() }
                    ?: DEFAULT_BNPL_PACKAGES_ROUTE
                viewModelScope.launch {
                    mutableEvents.emit(NavigateToDeepLink(route))
                }
            }
            else -> {}
        }
    }

    private fun openOptionPicker(feature: ZaldeFenViewItem) {
        // Dispatched on every picker open, including opens from AdditionalTextClicked.
        analytics.dispatch(AnalyticsEvent(feature.title, 8))
        // The preselected option is chosen in this order: the stored choice, then the default
        // option, then the first option, then an empty string. For example, with nothing stored
        // and options [a, b (default)], the result is b.
        val selectedId = mutableState.value.selectedOptions[feature.uId]
            ?: feature.modal.options.firstOrNull { it.isDefault }?.uId
            ?: feature.modal.options.firstOrNull()?.uId
            .orEmpty()
        viewModelScope.launch {
            mutableEvents.emit(
                OpenOptionPicker(
                    featureUId = feature.uId,
                    sheetTitle = feature.modal.sheetTitle,
                    modal = feature.modal,
                    selectedOptionId = selectedId
                )
            )
        }
    }

    /**
     * Only the feature's selection changes here. Its entry in selectedOptions is kept, so
     * reopening the picker preselects the last choice. The total is recomputed from the updated
     * groups.
     */
    private fun applyDeselection(featureId: String) {
        mutableState.update { state ->
            val updatedGroups = state.featureGroups.mapFeatureGroups(DeselectionGroupTransform(featureId))
            val newState = state.copy(
                featureGroups = updatedGroups,
                totalAmount = calculateTotalPrice(updatedGroups, state.selectedOptions)
            )
            withBumpConflictResolved(newState, setOf(featureId))
        }
    }

    /**
     * On success the whole state is replaced by the freshly loaded one. On any Throwable, the
     * mapped user message is logged to analytics and shown in a snackbar.
     */
    private suspend fun refreshBradaVel() {
        try {
            val newState = loadBradaVelFromRemote()
            mutableState.value = newState
        } catch (throwable: Throwable) {
            val errorMessage = ErrorMapper.getUserMessage(ErrorMapper.toErrorThrowable("", throwable))
            analytics.dispatch(AnalyticsEvent(errorMessage, 6))
            mutableEvents.emit(ShowSnackBarMessage(errorMessage))
        }
    }

    private suspend fun handleFreePurchaseResponse(response: ZaldeFenPaymentResponse) {
        // Only the type "withoutPayment" is treated as a completed free purchase. Any other type
        // shows the response message if it is non-empty and stops without reloading.
        if (response.type != PURCHASE_WITHOUT_PAYMENT_TYPE) {
            response.message?.takeIf { it.isNotEmpty() }?.let {
                mutableEvents.emit(ShowSnackBarMessage(it))
            }
            return
        }

        // The reload runs before the order modal is emitted, so the screen already shows the
        // server's updated state when the modal appears.
        refreshBradaVel()
        response.modal?.let {
            mutableEvents.emit(ShowOrderDetailModal(it))
        }
    }

    private suspend fun loadBradaVelFromRemote(): BradaVelState {
        // If SetData has not run yet, the fallbacks are listing -1 and category 0. The id is sent
        // as a string.
        val id = listingId ?: -1
        val categoryIdValue = categoryId ?: 0

        val bradaVel = getBradaVelUseCase.getBradaVel(
            id.toString(),
            categoryIdValue,
            ZaldeFenSourceParser.parse(sourceName)
        )
        
        bradaVel.bumpMessage?.let { bumpMessageTemplate = it }

        val groups = bradaVel.groups.map { it.toViewItem() }

        // Each item's default option is the first one marked default, or else its first option.
        // Items without options are left out of the map. If item ids repeat, toMap keeps the last
        // pair.
        val defaultSelectedOptionIds = bradaVel.groups
            .flatMap { it.items }
            .mapNotNull { item ->
                val option = item.modalDetails.selectionOptions.firstOrNull { it.default }
                    ?: item.modalDetails.selectionOptions.firstOrNull()
                option?.let { item.uId to it.uId }
            }
            .toMap()

        // The total is computed before applyDefaultSelections runs. After that, bump conflicts are
        // resolved with a null id set.
        return BradaVelState(
            noticeViewItem = bradaVel.notice?.toViewItem(),
            listingInfo = bradaVel.listingInfo?.toViewItem(),
            bnplInfo = bradaVel.promotionDetails?.toViewItem(),
            featureGroups = groups,
            selectedOptions = defaultSelectedOptionIds,
            totalAmount = calculateTotalPrice(
                groups,
                defaultSelectedOptionIds
            ),
            vatPercent = bradaVel.vatPercent
        ).let { defaults ->
            withBumpConflictResolved(
                applyDefaultSelections(defaults),
                null
            )
        }
    }

    companion object {
        private const val PURCHASE_WITHOUT_PAYMENT_TYPE = "withoutPayment"
        private const val DEFAULT_BNPL_PACKAGES_ROUTE = "https://marketplace.example/session/paid-features/packages-purchase"
    }
}

private fun ZaldeFenViewItem.toCheckoutLineItem(
    selectedOptionIds: Map<String, String>? = null
): BradaVelCheckoutLineItem {
    // An option is resolved only when a map is supplied. The mandatory item in the paid path
    // passes none.
    val resolvedSelectedOption = if (selectedOptionIds != null) resolveSelectedOption(selectedOptionIds) else null
    
    // A positive remaining count makes the selected option free of charge.
    val includedInPackage = resolvedSelectedOption != null && resolvedSelectedOption.remaining > 0
    // When the option is included in a package, the price is 0. Otherwise the option's price is
    // used, or the feature's price when no option resolves, and parsePriceDigits parses it. For
    // example, a remaining count of 2 gives 0, while a count of 0 gives the parsed option price.
    val updatedPrice = if (includedInPackage) 0 else parsePriceDigits(
        price = resolvedSelectedOption?.price ?: price
    )
    // The option title is rendered from HTML to plain text and wrapped as " (text)". An empty or
    // missing title adds nothing, so a title of "Gold" with option "3 days" becomes "Gold (3
    // days)".
    val detailSuffix = resolvedSelectedOption
        ?.title
        ?.toAnnotatedStringHtml()
        ?.text
        ?.takeIf { it.isNotEmpty() }
        ?.let { " ($it)" }
        .orEmpty()

    // The resolved option's id takes precedence over the feature's own id.
    val finalId = resolvedSelectedOption?.id ?: id

    return BradaVelCheckoutLineItem(
        id = finalId,
        title = "$title$detailSuffix",
        price = updatedPrice.toLong(),
        bumpType = if (isBump) resolvedSelectedOption?.key?.takeIf { it.isNotEmpty() } ?: key else null
    )
}
