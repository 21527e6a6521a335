/*
 * Keeps the post-ad form's state in parallel maps. Static fields and their values sit in
 * staticAttributes, staticValues and displayItems, and the chosen category's fields sit in
 * attributesById, filledAttributes and filledValuesById. After each change it publishes sections
 * and a flat value map through onStateChanged. initForm has to run first, since it stores the
 * scope and callbacks that every flow launch and publish relies on. A draft is applied through the
 * draft setter, restoreStaticsFromDraft and selectCategory, with restoredCategoryId making the
 * draft's values go back once its category's fields arrive.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.listing.model.AdRequest
import app.listing.model.AttributeDetails
import app.listing.model.CategoryValue
import app.listing.model.DomainValidation
import app.listing.model.FormGroup
import app.listing.model.LocationValue
import app.listing.model.NumberValue
import app.listing.model.StaticAttributeDetails
import app.listing.model.StringValue
import app.listing.model.UserTypeValue
import app.location.model.FileInfo
import app.location.model.PlaceHolder
import app.location.model.User
import app.postlisting.attribute.AttributeItem
import app.postlisting.attribute.AttributeOptionItem
import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.CategoryType
import app.postlisting.attribute.CategoryValueItem
import app.postlisting.attribute.FilledAttributeItem
import app.postlisting.attribute.FilledStaticAttributeItem
import app.postlisting.attribute.ImageAttributeKind
import app.postlisting.attribute.LocationAttributeKind
import app.postlisting.attribute.LocationValueItem
import app.postlisting.attribute.NumberValueItem
import app.postlisting.attribute.OptionValueItem
import app.postlisting.attribute.PostAdRequest
import app.postlisting.attribute.PriceAttributeKind
import app.postlisting.attribute.SectionItem
import app.postlisting.attribute.StaticAttributeItem
import app.postlisting.attribute.StringValueItem
import app.postlisting.attribute.ValidationMapper
import attributes.AttributeViewItem
import attributes.FilledAttributeViewItem
import attributes.FilledPlainAttributeViewItem
import com.lorvotro.core.common.domain.usecase.GetCategoryWithAllParentsUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationByIdUseCase
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.mapToPresentation
import com.lorvotro.postlisting.domain.usecase.GetCategoryAttributesUseCase
import com.lorvotro.postlisting.domain.usecase.GetCategoryStaticPlaceholdersUseCase
import com.lorvotro.postlisting.domain.usecase.GetFormGroupsUseCase
import com.lorvotro.postlisting.domain.usecase.GetOptionSourceAttributesUseCase
import com.lorvotro.postlisting.domain.usecase.GetStaticAttributesUseCase
import com.lorvotro.postlisting.domain.usecase.GetVirtualAttributesUseCase
import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.osmdroid.tileprovider.modules.AttributeKind

/**
 * Holds the post-ad form: the static fields every listing has, the fields of the chosen category,
 * their values, and the sections the screen shows. The graph builds one per post-ad screen
 * (LocationViewModelFactory kind 1); PostAdViewModel drives it.
 */
class FormManager @Inject constructor(
    val getFormGroupsUseCase: GetFormGroupsUseCase,
    val getCategoryAttributesUseCase: GetCategoryAttributesUseCase,
    val getCategoryStaticPlaceholdersUseCase: GetCategoryStaticPlaceholdersUseCase,
    val getStaticAttributesUseCase: GetStaticAttributesUseCase,
    val getOptionSourceAttributesUseCase: GetOptionSourceAttributesUseCase,
    val getVirtualAttributesUseCase: GetVirtualAttributesUseCase,
    val getCategoryWithAllParentsUseCase: GetCategoryWithAllParentsUseCase,
    val getLocationByIdUseCase: GetLocationByIdUseCase
) {
    var user: User? = null
    /** The id of the listing being edited; unset or ≤ 0 for a new one. */
    var categoryId: Long? = null
    /**
     * Definitions of the static fields keyed by id; the whole map is replaced on each emission of
     * the static attributes flow.
     */
    var staticAttributes: MutableMap<Long, StaticAttributeItem> = mutableMapOf()
    /**
     * Current value of each static field; on a reload, values of ids still present are kept, so
     * typed input survives it.
     */
    var staticValues: MutableMap<Long, FilledStaticAttributeItem> = mutableMapOf()
    /**
     * View form of each static value, rebuilt whenever its entry in staticValues is written.
     */
    var displayItems: MutableMap<Long, FilledAttributeViewItem> = mutableMapOf()
    /**
     * Fields of the selected category, replaced each time that category's attribute flow emits.
     */
    var attributesById: MutableMap<Long, AttributeItem> = mutableMapOf()
    /**
     * Values of those fields; every reload starts them all at null before preselected options are
     * applied.
     */
    var filledAttributes: MutableMap<Long, FilledAttributeItem> = mutableMapOf()
    var filledValuesById: MutableMap<Long, FilledPlainAttributeViewItem> = mutableMapOf()
    /**
     * The non-null category values, recomputed only by refreshAttributeSelection.
     */
    var selectedValues: List<FilledAttributeItem> = emptyList()
    var dependencies: List<Long> = emptyList()
    var placeholders = PlaceHolder()
    /**
     * Set by changes made from the screen; the restore paths save and put back its earlier value
     * so that programmatic selections leave it as it was.
     */
    var dirty = false
    /**
     * Section names and sort orders that notifyFormChanged looks up by section id.
     */
    private var formGroups: List<FormGroup> = emptyList()
    /**
     * Null until initForm; methods that launch flows do nothing while it is null.
     */
    private var scope: CoroutineScope? = null
    /**
     * The running collection of category fields, cancelled before a new one starts so that an
     * older category's emission cannot overwrite a newer one's fields.
     */
    private var attributesJob: Job? = null
    /** A restored draft's category, selected again so that its fields' values come back once they load. */
    private var restoredCategoryId: Long? = null
    /**
     * No-op defaults, so that calls made before initForm publish and report nothing.
     */
    private var onStateChanged: (List<SectionItem>, Map<String, AttributeUpdate>) -> Unit = { _, _ -> }
    private var onDraftRestoreConfirmationTriggered: () -> Unit = {}
    private var onAnalyticsEvent: (String, AttributeUpdate?) -> Unit = { _, _ -> }
    private var onCategorySelected: (CategoryItem) -> Unit = {}
    private var onError: (Throwable) -> Unit = {}

    /**
     * A loaded draft or edited listing. A new listing's draft waits for the user's confirmation;
     * an edited listing's values are restored at once.
     */
    var draft: AdRequest? = null
        set(value) {
            // Stored first, because restoreStaticsFromDraft reads the draft from this field.
            field = value
            // Setting null clears the draft without restoring or asking for confirmation.
            if (value == null) return
            // A null categoryId counts as -1: 42 takes the restore path, while null or 0 asks for
            // confirmation.
            if ((categoryId ?: -1L) > 0L) {
                // An edited listing's own values go back into its category's fields once they are loaded.
                restoredCategoryId = (value.staticAttributes.find { it.name == "category" }?.value as? CategoryValue)?.value
                // Static definitions may not be loaded yet; the static flow runs the restore again
                // when they arrive.
                restoreStaticsFromDraft()
            } else onDraftRestoreConfirmationTriggered()
        }

    /** The images field, shown as an image list. */
    val subAttributeId: Long?
        get() = staticAttributes.values.find { it.attributeType == ImageAttributeKind }?.id

    /** The phone number field. */
    val titleAttributeId: Long?
        get() = staticAttributes.values.find { it.attributeType == PriceAttributeKind }?.id

    /**
     * -1 when no location field exists, so selectLocation's lookup finds nothing unless a field
     * really has id -1.
     */
    val provinceId: Long
        get() = staticAttributes.values.find { it.attributeType == LocationAttributeKind }?.id ?: -1L

    /**
     * Loads the form groups and the static fields, then publishes the form. onOptionSelectionTriggered
     * is kept by the view model's contract; the form itself opens no option list.
     */
    fun initForm(
        coroutineScope: CoroutineScope,
        onStateChanged: (List<SectionItem>, Map<String, AttributeUpdate>) -> Unit,
        onOptionSelectionTriggered: (StaticAttributeItem) -> Unit,
        onDraftRestoreConfirmationTriggered: () -> Unit,
        onAnalyticsEvent: (String, AttributeUpdate?) -> Unit,
        onCategorySelected: (CategoryItem) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Flows are launched in the caller's scope and stop when it is cancelled.
        scope = coroutineScope
        this.onStateChanged = onStateChanged
        this.onDraftRestoreConfirmationTriggered = onDraftRestoreConfirmationTriggered
        this.onAnalyticsEvent = onAnalyticsEvent
        this.onCategorySelected = onCategorySelected
        this.onError = onError
        // Each emission replaces the groups, keeping only FormGroup elements, and republishes the
        // form.
        getFormGroupsUseCase.postListingRepository.getFormGroups().onEach { groups ->
            formGroups = (groups as List<*>).filterIsInstance<FormGroup>()
            notifyFormChanged()
        }.catch { onError(it) }.launchIn(coroutineScope)
        // Each emission rebuilds the definitions, values and view items, then republishes.
        getStaticAttributesUseCase.repository.getStaticAttributes().onEach { details ->
            staticAttributes = (details as List<*>).filterIsInstance<StaticAttributeDetails>()
                .associate { it.id to it.toItem() }.toMutableMap()
            // An id still present keeps its value, and a new id gets its preselected option or
            // null. Ids that are gone are dropped; for example, a value for id 7 stays if 7 is
            // still listed.
            staticValues = staticAttributes.mapValues { (id, attribute) ->
                staticValues[id] ?: FilledStaticAttributeItem(id, attribute.preselected())
            }.toMutableMap()
            // Only the image field, whose id equals subAttributeId, is built with true.
            displayItems = staticValues.mapValues { (id, value) -> value.toAttribute(id == subAttributeId) }.toMutableMap()
            // Re-applies an edited listing's draft now that definitions exist; a new listing's
            // draft still waits for confirmation.
            draft?.let { if ((categoryId ?: -1L) > 0L) restoreStaticsFromDraft() }
            notifyFormChanged()
        }.catch { onError(it) }.launchIn(coroutineScope)
    }

    /** Stores a field's value; ids are "STATIC_<id>" for static fields and "DYNAMIC-<id>" otherwise. */
    fun updateAttributeValue(attributeId: String, value: AttributeUpdate?) {
        // Both prefixes are stripped and the rest is parsed: "STATIC_12" gives 12 and "DYNAMIC-5"
        // gives 5. Text that is not a number, such as "STATIC_x", returns without any change.
        val id = attributeId.replace("STATIC_", "").replace("DYNAMIC-", "").toLongOrNull() ?: return
        // Any id without the STATIC_ prefix, including a bare "5", is treated as a category field.
        if (attributeId.startsWith("STATIC_")) {
            // A null value clears the field; the entry is written even when the id has no static
            // definition.
            staticValues[id] = FilledStaticAttributeItem(id, value)
            displayItems[id] = staticValues[id]!!.toAttribute(id == subAttributeId)
            // Analytics are sent only for fields with a known definition, keyed by analyticsKey.
            staticAttributes[id]?.let { onAnalyticsEvent(it.analyticsKey, value) }
        } else {
            filledAttributes[id] = FilledAttributeItem(id, value)
            filledValuesById[id] = filledAttributes[id]!!.toAttribute()
            // Uses analyticsKeyValue, falling back to localyticsKey.
            attributesById[id]?.let { onAnalyticsEvent(it.analyticsKeyValue ?: it.localyticsKey, value) }
        }
        dirty = true
        notifyFormChanged()
    }

    /** Sets the category field and loads the fields of that category in place of the old ones. */
    fun selectCategory(category: CategoryItem) {
        // The category field is found by its type; without one, only the callback and the field
        // load happen.
        staticAttributes.values.find { it.attributeType == CategoryType }?.let {
            staticValues[it.id] = FilledStaticAttributeItem(it.id, CategoryValueItem(category))
            displayItems[it.id] = staticValues[it.id]!!.toAttribute(false)
        }
        onCategorySelected(category)
        // Cancels the previous category's collection before starting this one.
        attributesJob?.cancel()
        // Without a scope, attributesJob becomes null and no fields are loaded.
        attributesJob = scope?.let { scope ->
            getCategoryAttributesUseCase.repository.getAttributes(category.id).onEach { details ->
                attributesById = (details as List<*>).filterIsInstance<AttributeDetails>()
                    .associate { it.id to it.toItem() }.toMutableMap()
                // Values typed for the previous category's fields are discarded here.
                filledAttributes = attributesById.mapValues { (id, _) -> FilledAttributeItem(id, null) }.toMutableMap()
                filledValuesById = filledAttributes.mapValues { (_, item) -> item.toAttribute() }.toMutableMap()
                // Fills in preselected options after the reset.
                refreshAttributeSelection()
                // An edited listing's or a restored draft's own values go back once, when its category's fields are loaded.
                if (category.id == restoredCategoryId) draft?.let {
                    // Cleared before restoring. The category value set above already matches the
                    // draft's, so restoreStaticsFromDraft does not select this category again.
                    restoredCategoryId = null
                    restoreStaticsFromDraft()
                }
                notifyFormChanged()
            }.catch { onError(it) }.launchIn(scope)
        }
        // Publishes at once with the new category value; the old category's fields stay shown
        // until the flow emits.
        dirty = true
        notifyFormChanged()
    }

    fun selectLocation(location: LocationItem?) {
        // A null location clears the stored value of the location field.
        staticAttributes[provinceId]?.let {
            staticValues[it.id] = FilledStaticAttributeItem(it.id, location?.let { item -> LocationValueItem(item) })
            displayItems[it.id] = staticValues[it.id]!!.toAttribute(false)
        }
        dirty = true
        notifyFormChanged()
    }

    /** A disabled field keeps its value on reset. */
    fun isAttributeEnabled(attribute: StaticAttributeItem): Boolean = attribute.visibility

    /** The hint a static field shows while it is empty. */
    fun getPlaceholder(attribute: StaticAttributeItem): String? = attribute.placeHolder

    /** Gives every category field without a value its preselected option. */
    fun refreshAttributeSelection() {
        // Only fields still without a value receive the option marked as selected.
        attributesById.values.forEach { attribute ->
            if (filledAttributes[attribute.id]?.value == null) {
                attribute.options?.find { it.selected }?.let {
                    filledAttributes[attribute.id] = FilledAttributeItem(attribute.id, OptionValueItem(it.id, it.title))
                    filledValuesById[attribute.id] = filledAttributes[attribute.id]!!.toAttribute()
                }
            }
        }
        selectedValues = filledAttributes.values.filter { it.value != null }
    }

    /** Puts the draft's text, number and option values back into the fields they were saved from. */
    fun restoreStaticsFromDraft() {
        // Does nothing without a draft.
        val request = draft ?: return
        // The draft's category, when the form has another, is picked again as its picker would.
        (request.staticAttributes.find { it.name == "category" }?.value as? CategoryValue)?.value?.takeIf { id ->
            id > 0L && staticValues.values.firstNotNullOfOrNull { it.value as? CategoryValueItem }?.category?.id != id
        }?.let { id ->
            restoredCategoryId = id
            // Loads the draft's category with its parents and selects it. For example, draft
            // category 15 with form category 9 sets restoredCategoryId to 15 and selects 15, whose
            // field load later calls this method again.
            scope?.let { scope ->
                getCategoryWithAllParentsUseCase.repository.getCategoryHierarchy(id).onEach { category ->
                    category?.let {
                        // selectCategory marks the form dirty, so the earlier flag is put back
                        // afterwards.
                        val wasDirty = dirty
                        selectCategory(it.mapToPresentation())
                        dirty = wasDirty
                    }
                }.catch { onError(it) }.launchIn(scope)
            }
        }
        // Saved static values are matched to fields by analyticsKey; names with no matching field
        // are skipped.
        request.staticAttributes.forEach { saved ->
            val attribute = staticAttributes.values.find { it.analyticsKey == saved.name } ?: return@forEach
            // An option id with no matching option gives null. A location gives null here because
            // restoreLocation sets it later, when its lookup emits.
            val value: AttributeUpdate? = when (val stored = saved.value) {
                is StringValue -> StringValueItem(stored.value)
                is NumberValue -> NumberValueItem(stored.value)
                is UserTypeValue -> attribute.options?.find { it.id == stored.value }?.let { OptionValueItem(it.id, it.title) }
                // The place is looked up by its id and level, with its parents, as the picker hands it over.
                is LocationValue -> null.also { restoreLocation(stored) }
                else -> null
            }
            // Only non-null values overwrite; fields the draft cannot fill keep their current
            // values.
            if (value != null) {
                staticValues[attribute.id] = FilledStaticAttributeItem(attribute.id, value)
                displayItems[attribute.id] = staticValues[attribute.id]!!.toAttribute(false)
            }
        }
        request.dynamicAttributes.forEach { saved ->
            val attribute = attributesById[saved.id]
            // Saved fields without a value are skipped.
            val text = saved.value ?: return@forEach
            // Text equal to an option's id becomes that option, so "3" picks option 3 and "abc"
            // stays text. Values for fields that are not loaded yet are reset by the next category
            // load.
            val value = attribute?.options?.find { it.id.toString() == text }?.let { OptionValueItem(it.id, it.title) }
                ?: StringValueItem(text)
            filledAttributes[saved.id] = FilledAttributeItem(saved.id, value)
            filledValuesById[saved.id] = filledAttributes[saved.id]!!.toAttribute()
        }
        notifyFormChanged()
    }

    private fun restoreLocation(saved: LocationValue) {
        // The place comes with its parents, each mapped under the one above it.
        fun FileInfo.withParents(): LocationItem? = mapToPresentation(parentLocation?.withParents())
        scope?.let { scope ->
            getLocationByIdUseCase.repository.getLocationById(saved.locationId, saved.locationType).onEach { place ->
                val wasDirty = dirty
                // A missing place leaves the field unchanged.
                selectLocation(place?.withParents() ?: return@onEach)
                dirty = wasDirty
            }.catch { onError(it) }.launchIn(scope)
        }
    }

    /** The filled fields: category fields by id, static fields by their key. */
    fun buildForm(): PostAdRequest = PostAdRequest(
        attributeValues = LinkedHashMap<Number, AttributeUpdate>().apply {
            // Only non-null values are sent, keyed by numeric field id, in the map's iteration
            // order.
            filledAttributes.values.forEach { item -> item.value?.let { put(item.id, it) } }
        },
        staticAttributes = LinkedHashMap<String, AttributeUpdate>().apply {
            // Static values are keyed by analyticsKey; values of unknown fields or null values are
            // left out, and a later field with the same key replaces an earlier one.
            staticValues.values.forEach { item ->
                val key = staticAttributes[item.id]?.analyticsKey
                if (key != null && item.value != null) put(key, item.value)
            }
        }
    )

    /** Publishes the visible fields, grouped in their sections, and all values. */
    fun notifyFormChanged() {
        // Pairs each visible field from both sets with its section id and its order within the
        // section.
        val items = staticAttributes.values.filter { it.visibility }.map { it.sectionId to (it.sectionOrder to it.toFormItem(null, true)) } +
            attributesById.values.filter { it.visibility }.map { it.sectionId to (it.sectionOrder to it.toFormItem()) }
        // A section with no matching group gets an empty name and Int.MAX_VALUE, so it sorts last;
        // rows inside are ordered by sectionOrder.
        val sections = items.groupBy({ it.first }, { it.second }).map { (sectionId, rows) ->
            val group = formGroups.find { it.id == sectionId }
            SectionItem(sectionId, group?.name.orEmpty(), group?.sortOrder ?: Int.MAX_VALUE,
                rows.sortedBy { it.first }.map { it.second }.toImmutableList<AttributeViewItem>())
        }.sortedBy { it.order }
        // Keys use the same prefixes that updateAttributeValue parses, so static id 12 becomes
        // "STATIC_12".
        val values = LinkedHashMap<String, AttributeUpdate>()
        staticValues.values.forEach { item -> item.value?.let { values["STATIC_${item.id}"] = it } }
        filledAttributes.values.forEach { item -> item.value?.let { values["DYNAMIC-${item.id}"] = it } }
        onStateChanged(sections, values)
    }

    /**
     * The first option flagged as selected, or null when none is flagged.
     */
    private fun StaticAttributeItem.preselected(): AttributeUpdate? =
        options?.find { it.selected }?.let { OptionValueItem(it.id, it.title) }

    /**
     * The first ComponentType whose codes include this code, or NotDefined when none does.
     */
    private fun componentType(code: Int) = ComponentType.values().find { code in it.types } ?: ComponentType.NotDefined

    /**
     * The kind is derived from analyticsKey and the attribute type.
     */
    private fun StaticAttributeDetails.toItem() = StaticAttributeItem(
        id, title, isRequired, AttributeKind.of(analyticsKey, attributeType), localyticsKey, analyticsKey, groupName,
        componentType(componentType), options?.map { AttributeOptionItem(it.id, it.title, it.isSelected) },
        visibility, isLast, formGroupId, formGroupOrder, ValidationMapper.buildValidationChain(validations),
        placeHolder, dependedAttribute
    )

    /**
     * The kind comes from localyticsKey; only DomainValidation entries feed the validation chain.
     */
    private fun AttributeDetails.toItem() = AttributeItem(
        id = id, title = title, isRequired = isRequired, attributeType = AttributeKind.of(localyticsKey, attributeType),
        localyticsKey = localyticsKey, queryKey = queryKey, isSeparated = isSeparated,
        analyticsKeyValue = analyticsKeyValue, groupName = groupName, componentType = componentType(componentType),
        options = options?.map { AttributeOptionItem(it.id, it.title, it.isSelected) }, visibility = visibility,
        isLast = isLast, maxLine = maxLine, attributeRealValue = attributeRealValue, sectionId = formGroupId,
        sectionOrder = formGroupOrder,
        validations = ValidationMapper.buildValidationChain(ArrayList(validations.filterIsInstance<DomainValidation>())),
        placeHolder = placeHolder
    )
}
