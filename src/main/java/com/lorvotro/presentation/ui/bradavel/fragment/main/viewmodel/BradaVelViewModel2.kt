/*
 * Holds the state of a page where a listing's features and bumps are chosen, priced and submitted.
 * updateItems loads the groups and publishes them in zaldeFenGroupsLiveData. observeClicks routes
 * each UI action to updateItemSelection, updateOptionSelection or updateAllBumpState, which change
 * the shared group objects in place and re-post the list. Those three keep selectedItemsMap of
 * priced entries, and every change ends in updatePaymentReceipt, which sums that map into
 * totalPrice. submitSelectedItems sends what buildSelectedZaldeFen assembles and answers through
 * successLiveData or errorLiveData, while analytics events are dispatched at once or queued for
 * sendAnalytics. inject should run before updateItems, because the request falls back to
 * listingId, which is -1 until set.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.BumpActivationAction
import app.adapter.BumpNothingItem
import app.adapter.ZaldeFenBumpAction
import app.adapter.ZaldeFenBumpItemAction
import app.zaldefen.PostAdEvent
import app.zaldefen.ZaldeFenOptionAction
import presentation.zaldefen.adapter.ZaldeFenCheckItem
import analytics.bump.ItemPriceEvent
import analytics.bump.TypedEvent
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.common.util.BuildFlavor
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.domain.entity.zaldefen.MandatoryItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenNoticeObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.PaymentReceiptObject
import com.lorvotro.domain.entity.zaldefen.SelectedZaldeFenObject
import com.lorvotro.presentation.common.view.BaseViewModel
import analytics.event.EventProperty
import io.reactivex.Observable
import analytics.events2.AnalyticsPropertyResolver
import app.injection.GetBradaVelUseCase
import app.injection.SendSelectedBradaVelUseCase
import util.isNotNullOrEmpty
import javax.inject.Inject

class BradaVelViewModel2 @Inject constructor(
	private val getBradaVelUseCase: GetBradaVelUseCase,
	private val sendSelectedBradaVelUseCase: SendSelectedBradaVelUseCase
) : BaseViewModel() {
	/**
	 * Every chosen feature, free or paid, kept as a set, so a second add of an equal item keeps
	 * only one entry.
	 */
	val selectedItems = mutableSetOf<ZaldeFenItemObject>()
	var listingId: Long = -1L
	var requestId: String? = null
	var requestPage: Int = 0
	var buildFlavor: String = BuildFlavor.direct.toString()
	var basePrice: Double? = 0.0
	var totalPrice: Double = 0.0
	/**
	 * Prices to pay: key 2 holds a bump's price and key id + 2 holds a paid feature's price. With
	 * a bump at 150 and item 5 at 300, the map is {2: 150, 7: 300}.
	 */
	private val selectedItemsMap = hashMapOf<Int, Long>()

	var error: String? = null
	var message: String? = null
	val notice = ZaldeFenNoticeObject()
	var formUrl: String? = null

	var selectedZaldeFen: ZaldeFenObject? = null
	var selectedOption: ZaldeFenOptionObject? = null
	var selectedBump: BumpItemObject? = null
	var selectedMandatoryItem: MandatoryItemObject? = null
	var bumpState = false
	var isSecure: Boolean = false

	var hasSelectItems = false

	val zaldeFenGroupsLiveData = MutableLiveData<List<Any>>()
	val loadingLiveData = MutableLiveData(false)
	val bumpLiveData = MutableLiveData<BumpObject>()
	val statusLiveData = MutableLiveData(false)
	val payLiveData = MutableLiveData<Boolean>(false)
	val successLiveData = MutableLiveData<ZaldeFenPaymentObject.Response>()
	val navigateLiveData = MutableLiveData<String>()
	val errorLiveData = MutableLiveData<String>()
	private val analyticsEventMutableLiveData = MutableLiveData<EventDescriptor>()
	val analyticsEventLiveData = analyticsEventMutableLiveData
	/**
	 * Events queued by analytics key for sendAnalytics, so a later event for the same key replaces
	 * the earlier one.
	 */
	private val analyticsEventsMap = mutableMapOf<String, EventDescriptor>()

	val paymentReceiptLiveData = MutableLiveData<PaymentReceiptObject>()

	/**
	 * The page's clicks that open something: a feature with options or a bump (their list sheets),
	 * or the notice's post button.
	 */
	val bradaVelLiveData = MutableLiveData<Any>()
	/** The submit's answer, which the page navigates by. */
	val navigationLiveData: LiveData<ZaldeFenPaymentObject.Response> = successLiveData
	var feature: String? = null
	var action: Int = -1
	val isBumpSelected: Boolean get() = selectedBump != null
	val hasSelectionChanged: Boolean get() = hasSelectItems
	val isSubmitting: Boolean get() = payLiveData.value == true

	/**
	 * The page's arguments: its listing (-1 when none), the install source, and the feature and
	 * action it was opened for (null and -1 when none).
	 */
	fun inject(listingId: Long, buildFlavor: String, feature: String?, action: Int) {
		this.listingId = listingId
		this.buildFlavor = buildFlavor
		this.feature = feature
		this.action = action
	}

	/**
	 * For a bump with quota left, it sends one event now and, while nothing priced is chosen,
	 * queues another. Bumps without quota and deselection each send their own property event.
	 */
	private fun sendBumpAnalytics(isSelected: Boolean, bumpItemObject: BumpItemObject?) {
		val key = bumpItemObject?.analyticsKey.orEmpty()

		if (isSelected) {
			if (bumpItemObject?.remaining.orZero() > 0) {
				analytics?.dispatch(TypedEvent(key, 2))
				if (selectedItemsMap.size == 0) {
					analyticsEventsMap[key] = TypedEvent(key, 1)
				}
			} else {
				analytics?.dispatch(EventProperty(key, 28, false, false))
			}
		} else {
			analytics?.dispatch(EventProperty(key, 29, false, false))
		}
	}

	/**
	 * Flushes, in this order, the pending descriptor, every queued event, and a price event for
	 * the chosen bump when that bump has an analytics key.
	 */
	fun sendAnalytics() {
		analyticsEventLiveData.value?.let { analytics?.dispatch(it) }

		analyticsEventsMap.forEach { (_, event) ->
			analytics?.dispatch(event)
		}

		selectedBump?.analyticsKey?.let {
			analytics?.dispatch(
				ItemPriceEvent(
					it,
					selectedBump?.price.orZero()
				)
			)
		}
	}

	/**
	 * One subscription handles every page action by its type. Errors from the stream are only
	 * printed, and actions of other types are ignored.
	 */
	fun observeClicks(actionStream: Observable<out Any>) {

		addDisposable(
			actionStream
				.subscribe(
					{
						when (it) {
							is ZaldeFenActionType.ClickTypeSubmit -> {
								submitSelectedItems()
							}
							is ZaldeFenActionType.ClickTypeError -> {
								// Clears the shown texts and reloads the groups with the loading
								// indicator on.
								message = null
								error = null
								updateItems(true)
							}
							is ZaldeFenActionType.ClickTypeSuccess -> {
								when (it.origin) {
									DialogOrigin.ACTIVATE_SECURE -> {
										// After a secure activation or an insufficient-balance
										// dialog the page opens the form url. Every other origin
										// goes back.
										navigateLiveData.value = formUrl
									}
									DialogOrigin.NEGATIVE_INSUFFICIENT_SUCCESSFUL -> {
										navigateLiveData.value = formUrl
									}
									else -> {
										// Clearing first means observers see a change even when
										// the last value was already the back link.
										navigateLiveData.value = null
										navigateLiveData.value = "lorvotro://back"
									}
								}
							}
							is ZaldeFenActionType.ClickZaldeFenItem -> {
								(it.zaldeFenObject as? ZaldeFenItemObject)?.let { item ->
									updateItemSelection(item)
								}
								// The item was changed in place, so the same list is re-posted
								// after a null so that observers redraw it.
								zaldeFenGroupsLiveData.value?.let {
									zaldeFenGroupsLiveData.value = null
									zaldeFenGroupsLiveData.value = it
								}
							}
							is ZaldeFenActionType.ClickBumpSubmit -> {
								updateAllBumpState(it.bumpItemObject)
							}
							is ZaldeFenActionType.ClickTypeCancel -> {
								navigateLiveData.value = null
								navigateLiveData.value = "lorvotro://back"
							}
							// A feature with options opens its sheet; one without was toggled by its row.
							is ZaldeFenCheckItem -> {
								if (it.data.options.isNullOrEmpty()) updateItemSelection(it.data)
								else bradaVelLiveData.value = it
							}
							is ZaldeFenBumpAction, is PostAdEvent -> bradaVelLiveData.value = it
							is ZaldeFenOptionAction -> updateOptionSelection(it.data)
							is ZaldeFenBumpItemAction -> updateAllBumpState(it.bumpItem)
							is BumpActivationAction -> updateAllBumpState(it.bumpItem)
							is BumpNothingItem -> updateAllBumpState(null)
						}
					},
					{ throwable ->
						throwable.printStackTrace()
					}
				),
			null
		)
	}

	private fun updateBumpState(bumpItemObject: BumpItemObject?) {
		// the price of a bump that has to be paid for is kept under key 2
		selectedItemsMap.remove(2)
		if (bumpItemObject?.selected == true) {
			if (bumpItemObject.discount.isNotNullOrEmpty()) {
				analyticsEventMutableLiveData.value = AnalyticsPropertyResolver(21)
			}
			if (bumpItemObject.remaining.orZero() <= 0) {
				selectedItemsMap[2] = bumpItemObject.price
			}
		}

		updatePaymentReceipt(selectedItemsMap)
	}

	/**
	 * The request carries the listing id as a string plus the selection's map. payLiveData turns
	 * false again only on error, so isSubmitting stays true after a success.
	 */
	fun submitSelectedItems() {
		analyticsEventLiveData.value?.let { analytics?.dispatch(it) }

		payLiveData.value = true

		val listingId: String = buildSelectedZaldeFen().listingId.toString()
		val eventMap = buildSelectedZaldeFen().map()

		addDisposable(sendSelectedBradaVelUseCase.execute(listingId to eventMap)
			.handleSingleError()
			.subscribe({
				// successLiveData is also exposed as navigationLiveData, so this answer drives the
				// page's navigation.
				successLiveData.value = it as ZaldeFenPaymentObject.Response
			}, { throwable ->
				payLiveData.value = false

				errorLiveData.value = throwable.message
			}), null)
	}

	/**
	 * bumpState only decides whether the loading indicator shows; doFinally turns it off whether
	 * the call succeeds or fails.
	 */
	fun updateItems(bumpState: Boolean) {
		// The request uses requestId when set and otherwise the listing id, for example "-1"
		// before inject.
		val zaldeFenRequestObject = ZaldeFenRequestObject(requestId ?: listingId.toString(), requestPage)
		loadingLiveData.value = bumpState

		addDisposable(
			getBradaVelUseCase.execute(zaldeFenRequestObject)
				.handleSingleError()
				.doFinally { loadingLiveData.value = false }
				.handleSingleError()
				.doOnSuccess { response ->
					zaldeFenGroupsLiveData.value = (response as ZaldeFenObject).groups
					// The VAT percent is kept in basePrice and sent later as vat.
					basePrice = response.VATPercent
				}
				.subscribe(
					{ response ->
						if ((response as ZaldeFenObject).groups.isNullOrEmpty() || basePrice == null) {
							errorLiveData.value = response.toString()
						}
						loadingLiveData.value = false
						selectedItems.clear()
						selectedItemsMap.clear()
						selectedBump = null
						// A new load drops every choice, so the receipt falls back to 0.0.
						updatePaymentReceipt(selectedItemsMap)
					},
					{ throwable ->
						throwable.printStackTrace()
					}
				),
			"UPDATE_ITEMS_KEY"
		)
	}

	/**
	 * Called twice by submitSelectedItems. It copies selectedItems into a new list and takes
	 * totalPrice from the last receipt.
	 */
	fun buildSelectedZaldeFen(): SelectedZaldeFenObject =
		SelectedZaldeFenObject(
			listingId = listingId,
			bradaVel = selectedItems.toMutableList(),
			couponCode = "",
			bumpItem = selectedBump,
			mandatoryItemObject = selectedMandatoryItem,
			callbackParam = "lorvotro://listings/$listingId".takeIf { requestId.isNotNullOrEmpty() },
			externalServiceVersionCode = null,
			externalServiceVersionName = null,
			flavor = buildFlavor,
			type = "zaldeFen",
			vat = basePrice,
			totalPrice = totalPrice
		)

	/**
	 * Drops every selection and zeroes the receipt, then reloads. A null isAdLimit throws, and
	 * otherwise it decides whether the loading indicator shows during that reload.
	 */
	fun resetViewModel(isAdLimit: Boolean?) {
		payLiveData.value = false
		bumpState = false
		hasSelectItems = false
		selectedBump = null
		selectedMandatoryItem = null
		zaldeFenGroupsLiveData.value = null
		selectedItems.clear()
		selectedItemsMap.clear()
		updatePaymentReceipt(selectedItemsMap)
		zaldeFenGroupsLiveData.value?.let { itemList ->
			itemList.filterIsInstance<ZaldeFenGroupObject>().forEach {
				it.bumps?.forEach { bumpObject: BumpObject ->
					bumpObject.items?.filterIsInstance<BumpItemObject>()?.forEach { bumpItemObject: BumpItemObject ->
						if (selectedBump?.id == bumpItemObject.id && bumpItemObject.remaining.orZero() > 0) {
							bumpItemObject.selected = false
						}
					}
					bumpObject.state = false
				}
				it.bradaVel?.forEach {
					it.options?.filterIsInstance<ZaldeFenOptionObject>()?.singleOrNull { option ->
						(option.id == selectedOption?.id && it.remaining.orZero() > 0)
					}
					selectedOption?.selected = false
				}
				it.adLimitObject?.selected = false

				it.adLimitObject?.withBumpSelected = false
			}
			zaldeFenGroupsLiveData.value = itemList
		}
		updateItems(isAdLimit!!)
	}

	/**
	 * A single bump can be chosen, or none when the argument is null. With a bump of id 7 and
	 * bumpId 3, only item 7 is marked selected and only bump group 3 gets state true.
	 */
	fun updateAllBumpState(bumpItemObject: BumpItemObject?) {
		if (bumpItemObject == null) sendBumpAnalytics(false, null)
		selectedBump = bumpItemObject
		zaldeFenGroupsLiveData.value?.let { itemList ->
			itemList.filterIsInstance<ZaldeFenGroupObject>().forEach {
				// A bump change clears withBumpSelected on every group's ad limit.
				it.adLimitObject?.withBumpSelected = false
				it.bumps?.forEach { bumpObject: BumpObject ->
					bumpObject.items?.filterIsInstance<BumpItemObject>()?.forEach { bumpItemObject: BumpItemObject ->
						bumpItemObject.selected = (selectedBump?.id == bumpItemObject.id)
					}
					bumpObject.state = (selectedBump?.bumpId == bumpObject.id)
					if (bumpObject.state) {
						selectedBump?.let {
							// Runs once for each bump group whose state is now true.
							sendBumpAnalytics(true, it)
						}
					}
				}
			}
			zaldeFenGroupsLiveData.value = itemList
		}
		// Recomputes the bump's entry in the price map and the total from the new selection.
		updateBumpState(selectedBump)
	}

	/**
	 * Items with quota left are chosen without a price. Items without quota add their price under
	 * id + 2, so item 4 at 500 becomes key 6 = 500. Choosing the same item again overwrites that
	 * key rather than adding to it.
	 */
	private fun updateItemSelection(zaldeFenItemObject: ZaldeFenItemObject) {
		if (zaldeFenItemObject.remaining.orZero() > 0) {
			// hasSelectionChanged reflects only the last item that had quota left.
			hasSelectItems = zaldeFenItemObject.state
			if (zaldeFenItemObject.state) {
				analytics?.dispatch(TypedEvent(zaldeFenItemObject.analyticsKey, 2))
				if (selectedItemsMap.size == 0) {
					analyticsEventsMap[zaldeFenItemObject.analyticsKey] =
						TypedEvent(zaldeFenItemObject.analyticsKey, 1)
				}
				selectedItems.add(zaldeFenItemObject)
			} else {
				selectedItems.remove(zaldeFenItemObject)
			}
			updatePaymentReceipt(selectedItemsMap)
		} else if (zaldeFenItemObject.state) {
			// A click on an item without quota sends one of two events, picked by the item's
			// state.
			analytics?.dispatch(TypedEvent(zaldeFenItemObject.analyticsKey, 3))
		} else {
			analytics?.dispatch(TypedEvent(zaldeFenItemObject.analyticsKey, 4))
		}
		if (zaldeFenItemObject.remaining.orZero() <= 0) {
			// paid items are kept in the price map under their id shifted by 2
			if (zaldeFenItemObject.state) {
				analyticsEventsMap[zaldeFenItemObject.analyticsKey] =
					ItemPriceEvent(zaldeFenItemObject.analyticsKey, zaldeFenItemObject.price.orZero())
				selectedItems.add(zaldeFenItemObject)
				selectedItemsMap[zaldeFenItemObject.id.plus(2)] = zaldeFenItemObject.price.orZero()
			} else {
				analyticsEventsMap.remove(zaldeFenItemObject.analyticsKey)
				selectedItems.remove(zaldeFenItemObject)
				selectedItemsMap.remove(zaldeFenItemObject.id.plus(2))
			}
			updatePaymentReceipt(selectedItemsMap)
		}
	}

	/**
	 * An option picked in its feature's sheet selects that feature at the option's price.
	 */
	private fun updateOptionSelection(option: ZaldeFenOptionObject) {
		// The item is looked up by the option's zaldeFenId across all groups, and nothing happens
		// when either the list or the item is missing.
		val groups = zaldeFenGroupsLiveData.value ?: return
		val item = groups.filterIsInstance<ZaldeFenGroupObject>().flatMap { it.bradaVel.orEmpty() }
			.firstOrNull { it.id == option.zaldeFenId } ?: return
		item.options?.filterIsInstance<ZaldeFenOptionObject>()?.forEach { it.selected = it.id == option.id }
		selectedOption = option
		// The option's price becomes the item's price, so the entry for id + 2 shows the latest
		// option picked.
		item.price = option.price
		item.state = true
		updateItemSelection(item)
		zaldeFenGroupsLiveData.value = null
		zaldeFenGroupsLiveData.value = groups
	}

	/**
	 * Sums every price as a Double. For {2: 150, 7: 300} the total is 450.0, which is stored in
	 * totalPrice and posted as the receipt.
	 */
	private fun updatePaymentReceipt(selectedItems: HashMap<Int, Long>) {
		totalPrice = 0.0
		selectedItems.forEach { (_, price) ->
			totalPrice += price.orZero().toDouble()
		}

		paymentReceiptLiveData.value = PaymentReceiptObject (
			totalPrice = totalPrice
		)
	}
}
