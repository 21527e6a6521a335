/*
 * Drives the screen for posting a new listing or editing an existing one. It turns actions into
 * form edits, image-set changes, analytics events and one-shot effects. Callers send PostAdAction
 * values through handleAction or dispatch, observe state for sections, values, errors and loading,
 * and collect effects for navigation, dialogs and snackbars. FormManager holds the form values and
 * ImageUploadManager holds the image map; the view model edits both in place and then asks them to
 * publish. SetAdId should arrive first, because adId decides whether a draft or a posted listing
 * is loaded, whether drafts are saved, and whether submit posts or edits.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.net.Uri
import app.analytics.events.TwoFieldEvent
import app.listing.model.AdRequest
import app.listing.model.CategoryValue
import app.listing.model.FileValue
import app.listing.model.Media
import app.listing.model.PostedAdImage2
import app.listing.model.PostedAd
import app.listing.model.UserTypeValue
import app.listing.model.StringValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.properties.CategoryTierAnalytics
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.core.common.domain.usecase.GetUserUseCase
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.core.common.general.error.SendLinkTagException
import com.lorvotro.core.common.general.error.UnAuthorizedException
import com.lorvotro.core.common.general.extension.formatPrice
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.postlisting.domain.entity.AdResponse
import com.lorvotro.postlisting.domain.entity.FilledStaticAttribute
import com.lorvotro.postlisting.domain.usecase.DiscardDraftUseCase
import com.lorvotro.postlisting.domain.usecase.GetPostedAdUseCase
import com.lorvotro.postlisting.domain.usecase.LoadDraftUseCase
import com.lorvotro.postlisting.domain.usecase.SaveDraftUseCase
import com.lorvotro.postlisting.domain.usecase.SubmitAdUseCase
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import app.location.model.FileName2
import app.location.model.PlaceHolder
import app.location.model.User
import app.error.ErrorMapper
import app.util3.parseId
import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.BooleanAttributeUpdate
import app.postlisting.attribute.FileValueItem
import app.postlisting.attribute.FilledAttributeItem
import app.postlisting.attribute.FilledStaticAttributeItem
import app.postlisting.attribute.ImageAttributeKind
import app.postlisting.attribute.ImageUploadItem
import app.postlisting.attribute.LocationAttributeKind
import app.postlisting.attribute.LocationValueItem
import app.postlisting.attribute.OptionValueItem
import app.postlisting.attribute.PriceAttributeKind
import app.postlisting.attribute.StaticAttributeItem
import app.postlisting.attribute.StringValueItem
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.LocationType
import io.reactivex.exceptions.CompositeException
import javax.inject.Inject
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.osmdroid.tileprovider.modules.toFormOptions
import analytics.event.EventProperty
import retrofit2.HttpException

/**
 * Turns PostAdAction inputs into state changes and one-shot PostAdEffect emissions. Form values live
 * in formManager and images in imageUploadManager, so most actions change those and then publish.
 */
class PostAdViewModel @Inject constructor(
    internal val formManager: FormManager,
    private val imageUploadManager: ImageUploadManager,
    private val validationEngine: ValidationEngine,
    private val loadDraftUseCase: LoadDraftUseCase,
    private val saveDraftUseCase: SaveDraftUseCase,
    private val discardDraftUseCase: DiscardDraftUseCase,
    getUserUseCase: GetUserUseCase,
    private val submitAdUseCase: SubmitAdUseCase,
    private val getPostedAdUseCase: GetPostedAdUseCase,
    internal val analytics: EventDispatcher
) : ViewModel() {

    /**
     * Each write replaces the whole PostAdState with a copy that changes only the fields that step
     * owns. This way, sections from formManager, errorMap from validation and isLoading from
     * submit do not overwrite each other.
     */
    internal val mutableState = MutableStateFlow(PostAdState())
    /**
     * A read-only view for the screen. Only this class writes mutableState.
     */
    val state = mutableState.asStateFlow()

    // Latest field analytics per key, dispatched when the screen is cleared
    internal val pendingEvents = LinkedHashMap<String, EventDescriptor>()

    /**
     * Holds the loaded draft or the converted posted listing, and may stay null when no draft
     * exists. While it is non-null, onAnalyticsEvent sends no field analytics. loadDraftImages
     * takes its images from here and does nothing while it is null.
     */
    private var draftRequest: AdRequest? = null
    /**
     * Raised only when a valid submit finds no user yet, and lowered by clearReference.
     */
    private var submitQueued = false
    /**
     * Null until SetAdId arrives. A value above zero marks an edit of a posted listing, which has
     * three effects: ThirdEvent never saves a draft, SubmitAd passes false as every static field's
     * modifiable flag, and the request goes to editAd instead of postAd.
     */
    private var adId: Long? = null
    /**
     * With one slot and DROP_OLDEST, tryEmit never fails or suspends. If the collector in init
     * falls behind, older changes in a burst are lost and only the newest one is kept.
     */
    private val fieldChanges = MutableSharedFlow<Pair<String, EventProperty>>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Set once a submit's discard step emits. From then on, ThirdEvent skips saving, so the posted
     * listing is not written back as a draft.
     */
    internal var draftSaveDisabled = false
    /**
     * Uses the same one-slot DROP_OLDEST buffer, so tryEmit always succeeds. If two effects are
     * emitted before the collector takes the first, the earlier effect is lost.
     */
    internal val events = MutableSharedFlow<PostAdEffect>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * The latest user from the repository, or null. When it is null, SubmitAd stops before
     * building the request.
     */
    private var pendingSubmission: User? = null

    val effects = events.asSharedFlow()

    init {
        // Upload failures go through the same handleError path as form and network errors.
        // Unauthorized errors therefore dismiss the screen, and most others become snackbars.
        imageUploadManager.onError = { handleError(it) }
        // The form reports each rebuild through onStateChanged, which copies its sections and
        // filled attributes into state. The other callbacks turn form events into effects or
        // analytics.
        formManager.initForm(
            coroutineScope = viewModelScope,
            onStateChanged = { sections, filledAttributes ->
                mutableState.value = mutableState.value.copy(
                    sections = sections.toImmutableList(), filledAttributes = filledAttributes.toImmutableMap()
                )
            },
            onOptionSelectionTriggered = { attribute ->
                events.tryEmit(
                    OptionSelectionNavigation(
                        attribute.title,
                        "STATIC_${attribute.id}",
                        attribute.options?.toFormOptions() ?: emptyList()
                    )
                )
            },
            onDraftRestoreConfirmationTriggered = {
                viewModelScope.launch {
                    events.emit(RestoreDraftConfirmation)
                }
            },
            onAnalyticsEvent = { attributeKey, value ->
                if (draftRequest == null) {
                    // Skipped whenever draftRequest is set, so values filled in from a draft or an
                    // edited listing produce no field analytics. Description, price and title go
                    // through fieldChanges, which removes repeats and holds the latest value until
                    // onCleared. The other three keys are dispatched at once.
                    when (attributeKey) {
                        "description" -> {
                            fieldChanges.tryEmit(
                                attributeKey to EventProperty(value?.asString().orDefault("n/a"), 20)
                            )
                        }

                        "promote-paid-tag" -> {
                            // Only a switch to true is tracked. False, null or a non-boolean
                            // update sends nothing.
                            if ((value as? BooleanAttributeUpdate)?.value == true) {
                                analytics.dispatch(PostAdTrackingEvent(9))
                            }
                        }

                        "price" -> {
                            // Price is tracked in its formatted form, falling back to an empty
                            // string where the text fields fall back to "n/a".
                            fieldChanges.tryEmit(
                                attributeKey to EventProperty(value?.asString()?.formatPrice().orEmpty(), 21)
                            )
                        }

                        "title" -> {
                            // Each title change replaces the pending title event, so only the last
                            // distinct title is dispatched.
                            fieldChanges.tryEmit(
                                attributeKey to EventProperty(value?.asString().orDefault("n/a"), 22)
                            )
                        }

                        "user_type" -> {
                            // Sent straight away rather than through fieldChanges, so every
                            // user_type change is dispatched, repeated values included.
                            analytics.dispatch(
                                EventProperty(value?.asString().orDefault("n/a"), 23)
                            )
                        }

                        "hidePhoneNumber" -> analytics.dispatch(PostAdTrackingEvent(7))
                    }
                }
            },
            onCategorySelected = { category ->
                analytics.dispatch(CategoryTierAnalytics(1, category.toCategoryObject()))
            },
            onError = { handleError(it) }
        )
        // Copies every image-set change into the image static attribute, with the primary image
        // sorted first. The sort is stable, so the other images keep their incoming order. If the
        // form has no image attribute at that moment, the update is dropped.
        imageUploadManager.imagesState.onEach { images ->
            formManager.staticAttributes.values.find { it.attributeType == ImageAttributeKind }?.id?.let { id ->
                formManager.updateAttributeValue(
                    "STATIC_$id",
                    FileValueItem(
                        images.sortedWith(compareByDescending { it.isPrimary })
                    )
                )
            }
        }.launchIn(viewModelScope)
        // Keeps the latest user in two places. This class uses it for the submit check.
        // formManager uses it for the mobile number in the draft check and in resetAll.
        getUserUseCase.repository.user.onEach { user ->
            pendingSubmission = user
            formManager.user = user
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            // lastValues is local to this collector and keeps the last property seen for each key,
            // so an immediate repeat is ignored. For example, title "A", then "AB", then "AB"
            // stores "A" and then "AB", and onCleared sends a single event for "AB".
            val lastValues = LinkedHashMap<String, EventProperty>()
            fieldChanges.collect { (key, property) ->
                if (lastValues[key] != property) {
                    lastValues[key] = property
                    pendingEvents[key] = property
                }
            }
        }
    }

    /**
     * Uploads are cancelled before the pending analytics are flushed. The pending events go out in
     * the order each key was first recorded, since LinkedHashMap keeps a key's position when its
     * value is replaced.
     */
    override fun onCleared() {
        super.onCleared()
        // Uploads run in the manager's own scope, so that scope is cancelled explicitly here along
        // with its job list.
        imageUploadManager.scope.cancel()
        imageUploadManager.activeJobs.clear()
        pendingEvents.values.forEach { event ->
            analytics.dispatch(event)
        }
    }

    /** The page is leaving: a submit it queued while no user was known goes with it. */
    fun clearReference() {
        submitQueued = false
    }

    /** The call form the page's older submit action uses: handleAction. */
    fun dispatch(action: PostAdAction) = handleAction(action)

    /** The one-shot effects under the name the older emitters use. */
    internal val pendingMessagesSubject get() = events

    /**
     * The single entry point for actions. Several branches feed follow-up actions back into it:
     * every ModalResult result does this, and so does loading a posted listing, which selects its
     * category and location.
     */
    fun handleAction(action: PostAdAction) {
        // Local aliases for the argument-less image objects. The image branch compares actions
        // against them by equality, and ModalResult returns them as follow-up actions.
        val openGalleryAction = OpenGalleryAction
        val doneAction = OpenCameraAction
        val imageEffectAction = ImageEffectAction
        val formManager = formManager

        when (action) {
            is SetAdId -> {
                // Nothing happens when the same id arrives again, so a repeated SetAdId neither
                // reloads nor starts another collector.
                val adId = adId
                if (adId == null || adId != action.adId) {
                    this.adId = action.adId
                    val categoryId = formManager.categoryId
                    if (categoryId == null || categoryId != action.adId) {
                        formManager.categoryId = action.adId
                    }
                    when {
                        // An id above zero loads the posted listing, selects its category and
                        // location as a side effect of the map step, and converts it with
                        // toAdRequest. An id of zero or below loads the saved draft, which may be
                        // null.
                        action.adId > 0L -> getPostedAdUseCase.repository.getUserPostedAd(action.adId).map { postedAd ->
                            (postedAd as PostedAd).also { ad ->
                                // The listing's category and place, as their pickers hand them to the form.
                                handleAction(SelectCategory(CategoryItem(ad.category.id, ad.category.title, ad.category.parent ?: 0L, ad.category.depth)))
                                // first throws if no LocationType has the listing's level. The
                                // exception leaves the map step and reaches handleError through
                                // catch. For a District, the neighbourhood is shown when present,
                                // and otherwise the city.
                                val type = LocationType.values().first { it.level == ad.location.locationType.value }
                                handleAction(ActionSelectLocation(LocationItem(ad.location.locationID,
                                    ad.location.neighbourhood?.takeIf { type == LocationType.District } ?: ad.location.city, type = type)))
                            }.toAdRequest()
                        }

                        else -> (loadDraftUseCase.repository.loadDraft() as Flow<*>).map { it as AdRequest? }
                    }.onEach { request ->
                        draftRequest = request
                        // The same request is stored in both places: draftRequest is read by
                        // loadDraftImages and by the analytics guard, and formManager receives its
                        // own copy.
                        formManager.draft = request
                        // An edited listing's images are in the form at once, as its other values.
                        if (action.adId > 0L) loadDraftImages()
                    }.catch { cause ->
                        handleError(cause)
                    }.launchIn(viewModelScope)
                }
            }

            is GoToOptionSelection -> {
                val params = action.attribute
                // Location fields request permissions and image fields open the image source
                // sheet. Every other field opens the generic option list with its own options, or
                // an empty list.
                if (params.attributeType is LocationAttributeKind) {
                    analytics.dispatch(PostAdTrackingEvent(8))
                    events.tryEmit(PermissionsRequirement)
                } else if (params.attributeType is ImageAttributeKind) {
                    events.tryEmit(OpenImageSourceOptions)
                } else {
                    events.tryEmit(
                        OptionSelectionNavigation(
                            params.title,
                            params.id,
                            params.options ?: emptyList()
                        )
                    )
                }
            }

            is SelectCategory -> {
                formManager.selectCategory(action.category)
                // All validation errors are cleared on a category change. They are not re-checked
                // against the new fields.
                mutableState.value = mutableState.value.copy(errorMap = persistentMapOf())
            }

            is ActionSelectLocation -> {
                formManager.selectLocation(action.location)
                // Only the location field's error is recomputed, using the new location. A null
                // location is validated as a null value.
                formManager.staticAttributes.values.find { it.attributeType == LocationAttributeKind }?.let { attribute ->
                    updateFieldError(
                        "STATIC_${attribute.id}",
                        action.location?.let { LocationValueItem(it) }
                    )
                }
            }

            is UpdateAttribute -> {
                // The value is stored first and then validated on its own, so this field's error
                // appears or clears on every update rather than only at submit.
                formManager.updateAttributeValue(action.attributeId, action.value)
                updateFieldError(action.attributeId, action.value)
            }

            is ImageAction -> when {
                // Image actions are either objects or data classes, so the objects are matched by
                // equality and the rest by type.
                action == imageEffectAction -> {
                    analytics.dispatch(PostAdTrackingEvent(12))
                    events.tryEmit(ShowImageEffect)
                }

                action == doneAction -> events.tryEmit(OpenCamera)

                // Passes the current count along. AddImages still enforces the cap of 8 whatever
                // the gallery returns.
                action == openGalleryAction -> events.tryEmit(OpenGallery(imageUploadManager.images.size))

                action is OpenImageOptions -> {
                    // Retry is offered only for an image whose upload failed. An unknown file name
                    // counts as not failed.
                    val image = imageUploadManager.images[FileName2(action.fileName)]
                    events.tryEmit(
                        OpenImageOptionsBottomSheet(action.fileName, image?.uploadState == UploadState.ERROR)
                    )
                }

                action is AddImages -> {
                    val imageMap = imageUploadManager.images
                    // Total images are capped at 8. Example: with 5 present, only the first 3 new
                    // images are added, and with 8 present none are. A new item is primary only if
                    // the map was empty when it was added, so only the first image into an empty
                    // set becomes primary. Items start QUEUED with an empty server key and url.
                    // Each picked image is named by the time it was added plus its position.
                    val now = System.currentTimeMillis()
                    action.images.filterNotNull().take(8 - imageMap.size).forEachIndexed { index, uri ->
                        val fileName = FileName2(now + index)
                        imageMap[fileName] = ImageUploadItem(
                            "",
                            FileName(fileName.value),
                            uri.path?.let { FilePath(it) },
                            UploadState.QUEUED,
                            "",
                            imageMap.isEmpty()
                        )
                    }
                    // Publishing before uploadImage lets the new QUEUED items appear at once,
                    // before any upload starts.
                    imageUploadManager.publishImages()
                    imageUploadManager.uploadImage()
                }

                // Removal first asks for confirmation. Only a confirmed RemoveImageSelected comes
                // back as ConfirmRemoveImage.
                action is RemoveImage -> {
                    events.tryEmit(
                        OpenImageRemoveConfirmation(action.fileName)
                    )
                }

                action is ConfirmRemoveImage -> {
                    val imageMap = imageUploadManager.images
                    // If the removed image was the primary one, none is left, so the first key in
                    // the map's iteration order is promoted. Otherwise the map is only
                    // republished. For example, removing primary A from A, B, C makes B primary,
                    // and an empty map is simply published.
                    imageMap.remove(key = FileName2(action.fileName))
                    when {
                        imageMap.isNotEmpty() -> when (imageMap.values.none { it.isPrimary }) {
                            true -> {
                                val id = imageMap.keys.first().value
                                val key = FileName2(id)
                                val get = imageMap.get(key = FileName2(id))!!
                                val derivedStateOf = get.copy(
                                    isPrimary = true
                                )
                                imageMap.set(key, derivedStateOf)
                                imageUploadManager.publishImages()
                            }

                            false -> imageUploadManager.publishImages()
                        }

                        else -> imageUploadManager.publishImages()
                    }
                }

                action is RetryImage -> {
                    val imageMap = imageUploadManager.images
                    // Only a known file is put back to QUEUED. uploadImage is still called when
                    // the name is unknown.
                    imageMap[FileName2(action.fileName)]?.let { imgData ->
                        imageMap[FileName2(action.fileName)] = imgData.copy(
                            uploadState = UploadState.QUEUED
                        )
                    }
                    imageUploadManager.publishImages()
                    imageUploadManager.uploadImage()
                }

                action is SetImageAsDefault -> {
                    val imageMap = imageUploadManager.images
                    // Every image loses the flag first, and then the chosen one gets it, so at
                    // most one image is primary. If the name is unknown, no image is left primary.
                    // The !! lookup relies on each key matching its item's file name, as AddImages
                    // and loadDraftImages store them.
                    imageMap.values.forEach { osImage ->
                        val key1 = FileName2(osImage.fileName.name)
                        val get = imageMap.get(key = FileName2(osImage.fileName.name))!!
                        val derivedStateOf = get.copy(
                            isPrimary = false
                        )
                        imageMap.set(key1, derivedStateOf)
                    }
                    imageMap[FileName2(action.fileName)]?.let { imgData ->
                        imageMap[FileName2(action.fileName)] = imgData.copy(isPrimary = true)
                    }
                    imageUploadManager.publishImages()
                }
            }

            // Runs only for a new listing and only before a successful submit. shouldSave can
            // become true only while categoryId is missing or not above zero; once a category is
            // chosen, this branch saves nothing.
            PostAdSimpleEvent.ThirdEvent -> {
                if (!draftSaveDisabled && (adId ?: -1L) <= 0L) {
                    val imageCount = imageUploadManager.images.size
                    var shouldSave = false
                    if ((formManager.categoryId ?: -1L) <= 0L) {
                        // An option field counts as changed when its preselected option differs
                        // from the stored one. For example, preselected id 5 and stored id 7 gives
                        // 5 != 7, and a field with nothing preselected and nothing stored gives
                        // null == null, which is unchanged.
                        val optionChanged = formManager.staticAttributes.values
                            .filter { it.options.isNullOrEmpty().not() }
                            .any { attribute ->
                                val marked = attribute.options?.find {
                                    it.selected
                                }?.id
                                val saved =
                                    (formManager.staticValues[attribute.id]?.value as? OptionValueItem)?.optionId
                                marked != saved
                            }
                        // Files and options are handled elsewhere, so only text-like values are
                        // checked here, counting as filled when non-empty. The one exception is
                        // the attribute whose id matches titleAttributeId: it does not count when
                        // its text equals the user's mobile number.
                        val valueFilled = formManager.staticValues.values
                            .filter { value ->
                                value.value !is FileValueItem && value.value !is OptionValueItem
                            }
                            .any { value ->
                                val text = value.value?.asString()
                                if (value.id == formManager.titleAttributeId) {
                                    text.isNotNullOrEmpty() && text != formManager.user?.mobileNumber
                                } else {
                                    text.isNotNullOrEmpty()
                                }
                            }
                        // Any one of four signs is enough to save: filled text, at least one
                        // image, a changed option or a filled dynamic attribute.
                        if (valueFilled || imageCount > 0 || optionChanged || formManager.filledAttributes.isNotEmpty()) {
                            shouldSave = true
                        }
                    }
                    if (shouldSave) {
                        // The save runs on viewModelScope and its errors go to handleError. The
                        // caller does not wait for it to finish.
                        saveDraftUseCase.repository.saveDraft(formManager.buildForm().toRequest())
                            .catch { cause -> handleError(cause) }
                            .launchIn(viewModelScope)
                    }
                }
            }

            PostAdSimpleEvent.SecondEvent -> {
                // Accepting the restore brings back the static values from the draft first, then
                // merges the draft's images into the image map.
                formManager.restoreStaticsFromDraft()
                loadDraftImages()
            }

            PostAdSimpleEvent.FirstEvent -> events.tryEmit(ChangeMapVisibility)

            is ModalResult -> {
                // Each modal result is turned into the matching action and sent back through
                // handleAction, so it gets the same validation and side effects as direct input.
                when (val result = action.result) {
                    is CategoryChoice -> {
                        handleAction(SelectCategory(result.category))
                    }

                    is LocationResult2 -> {
                        handleAction(ActionSelectLocation(result.location))
                    }

                    is AttributeOptionResult -> {
                        val option = result.option
                        // An option pick is stored as an update of the field it came from, so it
                        // is validated just like any other value update.
                        handleAction(
                            UpdateAttribute(
                                result.attributeId,
                                OptionValueItem(option.id, option.title)
                            )
                        )
                    }

                    is AddImageOptionSelected -> {
                        when (result.optionId) {
                            // Unknown option ids yield null and are ignored, without analytics.
                            ImageSourceOptions.galleryOption.id -> {
                                analytics.dispatch(PostAdTrackingEvent(0))
                                openGalleryAction
                            }

                            ImageSourceOptions.cameraOption.id -> {
                                analytics.dispatch(PostAdTrackingEvent(4))
                                doneAction
                            }

                            else -> null
                        }?.let { postAdAction ->
                            handleAction(postAdAction)
                        }
                    }

                    is EditImageOptionSelected -> {
                        when (result.optionId) {
                            PostAdImageActions.SelectOriginalImage.id -> {
                                analytics.dispatch(PostAdTrackingEvent(6))
                                SetImageAsDefault(result.fileName)
                            }

                            // Delete goes through RemoveImage, so the confirmation dialog still
                            // appears before the image leaves the map.
                            PostAdImageActions.DeleteImage.id -> {
                                analytics.dispatch(PostAdTrackingEvent(5))
                                RemoveImage(result.fileName)
                            }

                            PostAdImageActions.ReuploadImage.id -> {
                                RetryImage(result.fileName)
                            }

                            else -> null
                        }?.let { postAdAction ->
                            handleAction(postAdAction)
                        }
                    }

                    is RestoreDraftSelected -> {
                        // Accepting the restore is tracked and then restores the draft. Declining
                        // is tracked and resets the form and images with resetAll.
                        if (result.confirmed) {
                            analytics.dispatch(PostAdTrackingEvent(2))
                            handleAction(PostAdSimpleEvent.SecondEvent)
                        } else {
                            analytics.dispatch(PostAdTrackingEvent(3))
                            resetAll()
                        }
                    }

                    is SubmitWithoutImageSelected -> {
                        // Declining the imageless submit sends the user back to the images step
                        // rather than ending silently.
                        handleAction(if (result.confirmed) SubmitAd(true) else imageEffectAction)
                    }

                    is RemoveImageSelected -> {
                        if (result.confirmed) {
                            handleAction(ConfirmRemoveImage(result.fileName))
                        }
                    }

                    is ResetFormSelected -> {
                        // Only a confirmed reset is tracked and acted on; a declined one does
                        // nothing.
                        if (result.confirmed) {
                            analytics.dispatch(PostAdTrackingEvent(1))
                            resetAll()
                        }
                    }
                }
            }

            is SubmitAd -> {
                // Errors are keyed by form item id. Later, ids starting with STATIC_ are looked up
                // among static attributes and all others among dynamic ones.
                val placeHolderProvider: (StaticAttributeItem) -> String = { attribute -> attribute.title }
                // Static fields count as modifiable only for a new listing. The flag shapes the
                // form item and plays no part in the rule check.
                val isModifiableProvider: (StaticAttributeItem) -> Boolean = { (adId ?: -1L) <= 0L }
                val errorMap = LinkedHashMap<String, String>()
                // Only visible fields are checked. A field with no rules, or whose rules resolve
                // to null, never adds an error. A failed result's second element is its message,
                // or an empty string.
                formManager.attributesById.values.filter { it.visibility }
                    .forEach { attribute ->
                        val formItem = attribute.toFormItem()
                        val value = formManager.filledAttributes[attribute.id]?.value
                        val result = attribute.validations?.let { validationEngine.resolve(it, value) }
                        if (result != null && !result.first) {
                            errorMap[formItem.id] = result.second.orEmpty()
                        }
                    }
                formManager.staticAttributes.values.filter { it.visibility }
                    .forEach { attribute ->
                        val value = formManager.staticValues[attribute.id]?.value
                        val formItem = attribute.toFormItem(
                            placeHolderProvider(attribute),
                            isModifiableProvider(attribute)
                        )
                        val result = attribute.validation?.let { validationEngine.resolve(it, value) }
                        if (result != null && !result.first) {
                            errorMap[formItem.id] = result.second.orEmpty()
                        }
                    }
                // The whole error map is replaced, so fields that now pass lose their old errors
                // even if they were not edited again.
                mutableState.value = mutableState.value.copy(errorMap = errorMap.toImmutableMap())
                // Each failing field is tracked with its title and message. The title falls back
                // to "n/a" when the id no longer resolves to an attribute.
                if (errorMap.isNotEmpty()) {
                    errorMap.forEach { (id, message) ->
                        analytics.dispatch(
                            TwoFieldEvent(
                                if (id.startsWith("STATIC_")) {
                                    formManager.staticAttributes[id.parseId()]?.title
                                } else {
                                    formManager.attributesById[id.parseId()]?.title
                                }.orDefault("n/a"),
                                message,
                                4
                            )
                        )
                    }
                    // Validation failed, so NavigateBackEffect is emitted and the submit stops
                    // here, because the next step needs an empty error map.
                    events.tryEmit(NavigateBackEffect.instance)
                }
                if (errorMap.isEmpty()) {
                    // The image check comes before the user check. Confirming it returns here as
                    // SubmitAd(true), which skips the check.
                    if (imageUploadManager.images.isEmpty() && action.imageLessSubmitConfirmed.not()) {
                        events.tryEmit(ConfirmImagelessSubmit)
                        return
                    }
                    // Without a known user, no request is built. The only effects are
                    // DismissEffect and the queued flag.
                    if (pendingSubmission == null) {
                        events.tryEmit(DismissEffect.instance)
                        submitQueued = true
                        return
                    }
                    // Tracked only once validation, the image check and the user check have all
                    // passed.
                    analytics.dispatch(PostAdTrackingEvent(10))
                    val request = formManager.buildForm().toRequest()
                    // Falls back to 0 when SetAdId never arrived, which sends the request to
                    // postAd.
                    val id = adId ?: 0L
                    // The draft is discarded only after the submit flow emits, and flatMapLatest
                    // restarts the discard if submit emits again. draftSaveDisabled then stops
                    // ThirdEvent from saving a new draft. Errors from either step go to
                    // handleError. isSubmitting is reset on success, error or cancellation.
                    // A new listing is posted, an existing one edited.
                    (if (id > 0L) submitAdUseCase.repository.editAd(request, id) else submitAdUseCase.repository.postAd(request))
                        .onStart {
                            // isLoading is raised when the flow is collected, before the request
                            // runs.
                            mutableState.value = mutableState.value.copy(isLoading = true)
                        }.flatMapLatest { response ->
                            // The server's answer opens the post result before the draft goes.
                            (response as? AdResponse)?.let { PerformSubmissionSuccess(this@PostAdViewModel)(it) }
                            discardDraftUseCase.repository.removeDraft()
                        }.onEach {
                            draftSaveDisabled = true
                        }.catch { cause ->
                            handleError(cause)
                        }.onCompletion {
                            mutableState.value = mutableState.value.copy(isLoading = false)
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Builds upload items from the draft's image attribute and merges them into the current map by
     * file name. An entry with the same name is replaced and all others stay. Nothing happens when
     * there is no draft or no attribute named "image".
     */
    private fun loadDraftImages() {
        val request = draftRequest ?: return
        request.staticAttributes.find { it.name == "image" }?.let { imageAttribute ->
            val images = (imageAttribute.value as? FileValue)?.images ?: emptyList()
            val fetchedImages = images.map { image ->
                ImageUploadItem(
                    key = image.key.orEmpty(),
                    fileName = image.fileName,
                    filePath = image.filePath,
                    uploadState = UploadState.UPLOADED.takeIf {
                        // An image with a server key or a url counts as uploaded, and any other
                        // image is marked QUEUED. Images from toAdRequest carry the server key and
                        // url, so an edited listing's images normally arrive as UPLOADED.
                        image.key.isNotNullOrEmpty() || image.url.isNotEmpty()
                    } ?: UploadState.QUEUED,
                    remoteUrl = image.url,
                    isPrimary = image.isPrimary
                )
            }
            with(imageUploadManager.images) {
                fetchedImages.forEach { image ->
                    this[FileName2(image.fileName.name)] = image
                }
                // When no image in the merged map is primary, the first key is promoted, as
                // ConfirmRemoveImage does.
                if (isNotEmpty() && values.none { it.isPrimary }) {
                    val id = keys.first().value
                    val key1 = FileName2(id)
                    val orDefault = get(
                        key = FileName2(id)
                    )!!
                    val derivedStateOf = orDefault.copy(
                        isPrimary = true
                    )
                    set(key1, derivedStateOf)
                }
            }
            // Published once after the whole merge, so observers see one change instead of one per
            // image.
            imageUploadManager.publishImages()
        }
    }

    /**
     * Returns the form to the chosen category's defaults, or to a bare form when there is no
     * category, then drops all images and errors. The form is marked dirty and notified before the
     * images are cleared.
     */
    private fun resetAll() {
        formManager.run {
            draft = null
            // With a category, a static field keeps its value unless isAttributeEnabled. An
            // enabled field is reset: the price-kind field gets the user's mobile number, any
            // other field gets its preselected option, and it gets null when neither applies.
            // Dynamic fields stay in the form with empty values.
            if ((categoryId ?: -1) > 0) {
                staticValues = staticAttributes.mapValues { (id, attribute) ->
                    val staticValue = staticValues[id]?.value
                    val fileAttributeValue = if (isAttributeEnabled(attribute)) {
                        if (attribute.attributeType == PriceAttributeKind) {
                            StringValueItem(user?.mobileNumber.orEmpty())
                        } else {
                            attribute.options?.find { it.selected }?.let { marked ->
                                OptionValueItem(marked.id, marked.title)
                            }
                        }
                    } else staticValue
                    FilledStaticAttributeItem(id = attribute.id, value = fileAttributeValue)
                }.toMutableMap()
                // Display items and values by id are rebuilt from the reset maps, so what is shown
                // matches the values. Only the entry whose id is subAttributeId gets a true flag
                // in toAttribute.
                displayItems = staticValues.mapValues { (id, filledValues) ->
                    filledValues.toAttribute(id == subAttributeId)
                }.toMutableMap()
                filledAttributes = attributesById.mapValues { (id, _) ->
                    FilledAttributeItem(id, null)
                }.toMutableMap()
                filledValuesById = filledAttributes.mapValues { (_, item) ->
                    item.toAttribute()
                }.toMutableMap()
                refreshAttributeSelection()
            } else {
                // Without a category, the province field is hidden and every static field is reset
                // by the same defaults. All dynamic maps, selections, dependencies and
                // placeholders are emptied, because no category fields exist.
                staticAttributes[provinceId]?.copy(visibility = false)?.let { attribute ->
                    staticAttributes[attribute.id] = attribute
                }
                staticValues = staticAttributes.mapValues { (_, attribute) ->
                    FilledStaticAttributeItem(
                        id = attribute.id, value = if (attribute.attributeType == PriceAttributeKind) {
                            StringValueItem(user?.mobileNumber.orEmpty())
                        } else {
                            attribute.options?.find { it.selected }?.let { marked ->
                                OptionValueItem(marked.id, marked.title)
                            }
                        }
                    )
                }.toMutableMap()
                displayItems = staticValues.mapValues { (id, chosen) ->
                    chosen.toAttribute(id == subAttributeId)
                }.toMutableMap()
                filledAttributes = mutableMapOf()
                filledValuesById = mutableMapOf()
                attributesById = mutableMapOf()
                selectedValues = emptyList()
                dependencies = emptyList()
                placeholders = PlaceHolder()
            }
            // The form is marked dirty and notified after both branches, so the reset reaches the
            // screen through onStateChanged.
            dirty = true
            notifyFormChanged()
            imageUploadManager.run {
                // Cancels the running uploads but keeps the scope usable for new ones. onCleared,
                // by contrast, cancels the scope itself.
                scope.coroutineContext.cancelChildren()
                activeJobs.clear()
                images.clear()
                publishImages()
            }
            // Errors are cleared last, because none of the reset fields has been validated.
            mutableState.value = mutableState.value.copy(errorMap = persistentMapOf())
        }
    }

    /**
     * Errors are matched in order. An unauthorized error (UnAuthorizedException or HTTP 401, alone
     * or inside a CompositeException) dismisses the screen. An ErrorThrowable with code 1003 or
     * 429, alone or inside, is dropped silently. A SendLinkTagException with a message shows that
     * message. Anything else is mapped by ErrorMapper into a snackbar.
     */
    internal fun handleError(error: Throwable) {
        when {
            error is UnAuthorizedException || error is HttpException && error.code() == 401 -> events.tryEmit(
                DismissEffect.instance
            )

            // A CompositeException is treated as unauthorized if any one of its inner exceptions
            // is, even when the others are of other kinds. This check comes first, so such an
            // error dismisses instead of showing a message.
            error is CompositeException && error.exceptions.any { sex ->
                sex is UnAuthorizedException || sex is HttpException && sex.code() == 401
            } -> events.tryEmit(
                DismissEffect.instance
            )

            error is CompositeException && error.exceptions.any { sex -> sex is ErrorThrowable && sex.code == 1003 } -> Unit
            error is ErrorThrowable && error.code == 1003 -> Unit
            error is ErrorThrowable && error.code == 429 -> Unit
            error is CompositeException && error.exceptions.any { sex -> sex is ErrorThrowable && sex.code == 429 } -> Unit
            error is SendLinkTagException && error.message != null -> events.tryEmit(
                SnackBarMessage(
                    DsSnackBarData(error.message.orEmpty())
                )
            )

            else -> events.tryEmit(
                SnackBarMessage(
                    DsSnackBarData(ErrorMapper.getUserMessage(ErrorMapper.toErrorThrowable("", error)))
                )
            )
        }
    }

    /**
     * Revalidates one field by id, using the static rule when the id has the STATIC_ prefix and
     * the dynamic rules otherwise. A missing rule, a null result, a passing result or a failure
     * without a message removes the field's error. Any other failure stores its message.
     */
    private fun updateFieldError(attributeId: String, value: AttributeUpdate?) {
        val rule = if (attributeId.startsWith("STATIC_")) {
            formManager.staticAttributes[attributeId.parseId()]?.validation
        } else {
            formManager.attributesById[attributeId.parseId()]?.validations
        }
        val warning = rule?.let { v ->
            validationEngine.resolve(v, value)?.takeIf {
                it.first.not()
            }?.second
        }
        val errors = mutableState.value.errorMap.toMutableMap()
        if (warning != null) {
            errors[attributeId] = warning
        } else {
            errors.remove(attributeId)
        }
        // Only this field's entry changes. Every other field's error in the map stays as it was.
        mutableState.value = mutableState.value.copy(errorMap = errors.toImmutableMap())
    }
}

/** The category picked for the listing. */
internal data class SelectCategory(val category: CategoryItem) : PostAdAction

/** The location picked for the listing; null clears it. */
internal data class ActionSelectLocation(val location: LocationItem?) : PostAdAction

/** Opens the gallery, for as many images as may still be added. */
private object OpenGalleryAction : ImageAction

/**
 * Opens the camera. The camera choice in the image source sheet leads here through ModalResult.
 */
private object OpenCameraAction : ImageAction

/** Shows the images step again after submitting without images was declined. */
private object ImageEffectAction : ImageAction

// The effects without arguments, each one of UnitEffect's instances.
private val RestoreDraftConfirmation: PostAdEffect = UnitEffect.firstEffect
private val PermissionsRequirement: PostAdEffect = UnitEffect.secondEffect
private val OpenImageSourceOptions: PostAdEffect = UnitEffect.thirdEffect
private val ShowImageEffect: PostAdEffect = UnitEffect.fourthEffect
private val ChangeMapVisibility: PostAdEffect = UnitEffect.fifthEffect
private val ConfirmImagelessSubmit: PostAdEffect = UnitEffect.sixthEffect
private val OpenCamera: PostAdEffect = UnitEffect.seventhEffect

/** The category with its parents, as the analytics events take it. */
private fun CategoryItem.toCategoryObject(): CategoryObject =
    CategoryObject(id, name, hasChildren).also { it.parentCategory = parentCategory?.toCategoryObject() }

/** An edited listing's values in the form a draft has, static values by their key. */
private fun PostedAd.toAdRequest() = AdRequest(
    staticAttributes = listOf(
        FilledStaticAttribute("title", StringValue(title)),
        FilledStaticAttribute("description", StringValue(description)),
        FilledStaticAttribute("phone_number", StringValue(phoneNumber)),
        FilledStaticAttribute("category", CategoryValue(category.id)),
        FilledStaticAttribute("user_type", UserTypeValue(userType.toLong())),
        // The listing's images by their server keys, the first one primary, as a draft keeps them.
        FilledStaticAttribute("image", FileValue(images.filterIsInstance<PostedAdImage2>().mapIndexed { index, image ->
            Media(image.key, index == 0, fileName = FileName(index + 1L), url = image.original)
        })),
    ),
    dynamicAttributes = filledAttributes,
    adId = id
)
