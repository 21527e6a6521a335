/*
 * Backs the post-ad and edit-ad form. It keeps one PostAdRequestObject that construction-time
 * observers, the setters and populateRequest fill in place, and postAd later sends. In init,
 * reactive sources are turned into LiveData and observed: the phone, the user count, the stored
 * location, the category and the ad being edited, so they feed both the request and the streams
 * the form watches. Images enter through handleImageResults, which adds each one to imageMapLive
 * and uploads it; the upload handlers report back through replaceImageEntry, which then makes sure
 * one uploaded image is primary. postMode must be set before checkDraft, saveDraft or postAd runs,
 * and the create or edit branches follow it.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import java.io.File
import com.lorvotro.domain.entity.OptionSourceAttributeObject
import com.lorvotro.domain.entity.PostAdMode
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.postad.EditAdParam
import com.lorvotro.domain.entity.Image
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.util.FileUtils
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.addetails.PostedAdObject
import androidx.lifecycle.LiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import app.viewmodel.AppUpdateDialogEvent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import livedata.EmptyLiveData
import app.location.usecase.CitiesByProvinceUseCase
import app.usecase.ClearPostAdDraftUseCase
import app.usecase.EditAdUseCase
import app.usecase.GetAdByIdUseCase
import app.usecase.GetAdWithFlagUseCase
import app.usecase.GetListUseCase
import app.usecase.GetPhoneNumberUseCase
import app.usecase.ListPostUseCase
import app.usecase.ObserveAdFlagUseCase
import app.usecase.PostAdUseCase
import app.usecase.SavePostAdDraftUseCase
import app.usecase.SubmitPostAdUseCase
import app.usecase.UploadImageUseCase2
import app.listing.usecase.ListUseCase
import app.listing.usecase.MapUseCase
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import reactive.asFlowable
import app.usecase6.CountUseCase

/**
 * Several use cases are internal or public so that handler objects given this view model can reach
 * them. getUserPhoneNumber and getSelectedLocationUseCase are plain parameters, read only by
 * property initializers during construction.
 */
class PostAdViewModel @Inject constructor(
    private val categorySelectUseCase: GetAdWithFlagUseCase,
    private val uploadImageUseCase: UploadImageUseCase2,
    internal val getAttributesUseCase: ObserveAdFlagUseCase,
    internal val getOptionSourceAttributesUseCase: GetListUseCase,
    private val postAdUseCase: SubmitPostAdUseCase,
    private val editAdUseCase: EditAdUseCase,
    private val getPostedAdUseCase: GetAdByIdUseCase,
    private val getGalveLioInfoUseCase: MapUseCase,
    internal val getGalveLioConfigUseCase: ListUseCase,
    private val savePostAdDraftUseCase: SavePostAdDraftUseCase,
    private val loadPostAdDraftUseCase: PostAdUseCase,
    private val removePostAdDraftUseCase: ClearPostAdDraftUseCase,
    internal val getVirtualAttributesUseCase: ListPostUseCase,
    val userCountUseCase: CountUseCase,
    private val fileUtil: FileUtils,
    getUserPhoneNumber: GetPhoneNumberUseCase,
    getSelectedLocationUseCase: CitiesByProvinceUseCase
) : BaseViewModel() {

    /**
     * Is lateinit, so checkDraft, saveDraft or postAd called before it is assigned throws
     * UninitializedPropertyAccessException. CREATE selects the new-ad paths; any other mode is
     * treated as editing.
     */
    lateinit var postMode: PostAdMode

    /**
     * The category's top attributes. matchAttributes sets their visibility, updateTopFilterOptions
     * replaces their options, and populateRequest reads their localyticsKey by id.
     */
    internal val attributeList = ArrayList<TopFilterAttributeObject>()
    /**
     * Ids that matchAttributes lets stay visible; when it is empty, every attribute is shown.
     */
    internal val pendingAttributes = ArrayList<Any>()
    /**
     * Holds only the latest list from matchAttributes, which is cleared and refilled on each
     * success.
     */
    internal val matchedAttributes = ArrayList<Any>()
    /**
     * While this is unset, checkGalveLio returns without doing anything.
     */
    val galveLioConfigLive = MutableLiveData<GalveLio.Config>()
    /**
     * Reset to null before each lookup in checkGalveLio, then set to the result; a failed lookup
     * leaves it null.
     */
    val galveLioResult = MutableLiveData<Any?>()
    /**
     * Starts false. checkDraft, saveDraft, populateRequest and canChangeCategoryLive read it, and
     * a failed postAd sets it back to false.
     */
    val isSubmitting = MutableLiveData(false)

    val categoryIdInput = MutableLiveData<Boolean>()
    val dataSourceLive = MutableLiveData<Any?>()
    val dataSourceState = dataSourceLive.toSingleEvent()

    /**
     * Pairs as set here: (true, false) when a login-driven check finds a user, (false, true) after
     * a draft is saved, and (false, false) when saveDraft stores nothing.
     */
    val dialogState = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * While true, the imageMapLive observer ignores changes, so imagesState and imageCount stay as
     * they were; replaceImageEntry clears it first.
     */
    internal var isImageUpdating = false
    var imageCount = 0

    val priceRangeState = MutableLiveData<Any?>()

    /**
     * Same LiveData instance as priceRangeState under a second name, so both names see the same
     * value.
     */
    val priceRangeStateAlias = priceRangeState

    /**
     * The edit path of postAd sets it to (sellerType, postAdDurationTime) whether the edit
     * succeeds or fails.
     */
    val sellerType = MutableLiveData<Any?>()

    val sellerTypeAlias = sellerType

    /**
     * observeClicks resets it to null on every click.
     */
    val errorState = MutableLiveData<Any?>()

    val attributeUpdates = MutableLiveData<Any?>()

    val imagesState = MutableLiveData<Any?>()

    /**
     * Id of the ad being edited; populateRequest copies it into request.adId and uses 0 when it is
     * unset.
     */
    val adIdState = MutableLiveData<Long>()

    /**
     * postAd sets it to true at the start and to false on either outcome, in both modes.
     */
    val loadingState = MutableLiveData<Boolean>()

    internal val userPhoneInput = MutableLiveData<Any?>()
    val userPhoneState = userPhoneInput.toSingleEvent()

    /**
     * Set by setCategory and by the loaded posted ad; each new id swaps categoryLive's source.
     */
    val categoryIdState = MutableLiveData<Long>()
    val categoryLive = categoryIdState.switchMapLiveData {
        // Only a positive id fetches a category. For example, 0, a negative id or null all give an
        // empty source, and no request is made.
        if (it != null && it > 0L) {
            LiveDataReactiveStreams.fromPublisher(
                categorySelectUseCase.convert(Pair(it, true)).toFlowable() as io.reactivex.Flowable<Any>
            )
        } else {
            EmptyLiveData(1)
        }
    }
    internal val attributesLive = MutableLiveData<Any?>()
    /**
     * The stored POST_LISTING location, passed by ordinal. It feeds both locationTextLive and the
     * request fields set in init.
     */
    private val selectedLocationLive = LiveDataReactiveStreams.fromPublisher(
        getSelectedLocationUseCase.t(SelectedLocationType.POST_LISTING.ordinal).map { it as LocationObject }
    )
    val attributeOptionsState = MutableLiveData<Any?>()
    val attributesState = MutableLiveData<Any?>()
    val filterAttributesState = MutableLiveData<Any?>()

    val filterSourceState = MutableLiveData<Any?>()

    /**
     * A MediatorLiveData observes its sources only while it is observed itself, so the location
     * text is computed only while the form watches it.
     */
    val locationTextLive = MediatorLiveData<String>().apply {
        addSource(selectedLocationLive) {
            // The picked province, city and district (LocationTextObserver); no location leaves it unset.
            it?.let(LocationTextObserver(this, this@PostAdViewModel))
        }
    }

    /**
     * One mutable request, written by the init observers, setCategory, setLocation and
     * populateRequest. postAd sends it as it is, so field order across those calls decides what
     * goes out.
     */
    val postAdRequest = PostAdRequestObject()

    internal val postedAdIdLive = MutableLiveData<Long>()
    /**
     * Loads the ad with the given id; the init observer then copies its id and category into the
     * state and the request.
     */
    val postedAdLive = postedAdIdLive.switchMapLiveData {
        LiveDataReactiveStreams.fromPublisher(getPostedAdUseCase.convert(it).toFlowable().map { it as PostedAdObject })
    }
    /**
     * True only when an edited ad's id is above 0 and no submit is running; a null isSubmitting
     * counts as false. For example, id 42 while isSubmitting is true gives false. It stays unset
     * until postedAdIdLive has a value.
     */
    val canChangeCategoryLive =
        postedAdIdLive.combineLiveData(isSubmitting) { adId, isSending ->
            adId > 0L && !(isSending ?: false)
        }
    val draftCheckState = MutableLiveData<Any?>()
    /** The saved draft checkDraft found (null: none), applied by the form's setDraft. */
    val draftLive = MutableLiveData<PostAdDraftObject?>()

    /** The form's title and description as last copied from postAdRequest or a draft; the form shows them. */
    val title = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    /**
     * Read-only views of title and description for observers.
     */
    val titleLive: LiveData<String?> = title
    val descriptionLive: LiveData<String?> = description

    /** Where the form goes next (the category picker), handled once by the form. */
    val navigationEvent = MutableLiveData<AppUpdateDialogEvent<NavDirections>>()

    /**
     * The stored phone number. saveDraft compares the request's telephone with this value, so an
     * unchanged stored number alone does not count as draft content.
     */
    private val userPhoneLive = LiveDataReactiveStreams.fromPublisher(getUserPhoneNumber.asFlowable())
    /**
     * Emits true while the user count is above 0. It is typed as MutableLiveData but is backed by
     * a MediatorLiveData.
     */
    val isLoginLive: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(LiveDataReactiveStreams.fromPublisher(userCountUseCase.asFlowable().map { it > 0 })) { value = it }
    }

    /**
     * Set to the non-blank paths after each batch in handleImageResults.
     */
    val imageUploadState = MutableLiveData<Any?>()
    val imagesSource = MutableLiveData<Any?>()
    val imagesStateLive = imagesSource.toSingleEvent()
    /**
     * Images keyed by FileName. Iteration order matters: selectUploadedPrimaryImage takes the
     * first uploaded entry, and setPrimaryImage puts the primary image first.
     */
    val imageMapLive = MutableLiveData<MutableMap<FileName, PostAdImageObject>>()

    val imageMapState = imageMapLive.toSingleEvent()

    init {
        // The stored number fills both the form's phone stream and the request, so a draft check
        // can tell whether the user changed it.
        userPhoneLive.observeUntilCleared() { phone ->
            userPhoneInput.value = phone
            postAdRequest.telephone = phone
        }
        categoryLive.observeUntilCleared() {
            dataSourceLive.value = AppUpdateDialogEvent(it)
            // The fetched category loads its attributes (ObserveCategoryAction), which the form builds.
            (it as? CategoryObject)?.let(ObserveCategoryAction(this))
        }
        // Relays attribute lists and their options to the form, each wrapped in an
        // AppUpdateDialogEvent.
        attributesState.observeUntilCleared() {
            filterSourceState.value = AppUpdateDialogEvent(it)
        }
        attributeOptionsState.observeUntilCleared() {
            filterAttributesState.value = AppUpdateDialogEvent(it)
        }

        // While an image is being replaced, and for a null or empty map, imagesState keeps its
        // last value and imageCount is left unchanged.
        imageMapLive.observeUntilCleared() {
            when {
                isImageUpdating -> return@observeUntilCleared
                it.isNullOrEmpty() -> return@observeUntilCleared
                else -> {
                    // Counts keys, so with 3 images in the map imageCount becomes 3 and the whole
                    // map goes to imagesState.
                    imageCount = it.keys.size
                    imagesState.value = it
                }
            }
        }
        selectedLocationLive.observeUntilCleared() {
            it?.let { location ->
                val request = postAdRequest
                // A missing province, or an empty cities list, leaves the id at 0 instead of
                // failing.
                request.provinceId = location.province?.id ?: 0L
                request.cityId = location.cities.firstOrNull()?.id ?: 0L
                // The stored pick's most specific level is the listing's location, district (2) before city (1), as setLocation sets it.
                request.locationType = if (location.district?.id.orZero() != 0L) 2 else 1
                // A locationType of 2 only arises from a non-zero district id, so district is
                // non-null here. For example, district 55 gives locationId 55, while district 0
                // falls back to cityId.
                request.locationId = if (request.locationType == 2) location.district!!.id else request.cityId
            }
        }

        postedAdLive.observeUntilCleared() {
            adIdState.value = it.id
            postAdRequest.adId = it.id
            // Setting categoryIdState here also makes categoryLive fetch the edited ad's category.
            categoryIdState.value = it.category.id
            postAdRequest.categoryId = it.category.id
        }
        // With a null argument, this only clears the phone when logged out and never sets
        // dialogState.
        checkUserIsAuthorized()
    }

    /** The base observer, typed: the handler gets each value as the source's type. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("observeTypedUntilCleared")
    private fun <T> LiveData<T>.observeUntilCleared(onChangeHandler: (T) -> Unit) =
        (this as LiveData<Any>).observeUntilCleared { onChangeHandler(it as T) }

    /** Emits block(first, second) whenever either source changes, once the first has a value. */
    private fun <A, B, R> LiveData<A>.combineLiveData(other: LiveData<B>, block: (A, B?) -> R): LiveData<R> =
        MediatorLiveData<R>().also { result ->
            result.addSource(this) { result.value = block(it, other.value) }
            result.addSource(other) { second -> value?.let { result.value = block(it, second) } }
        }

    /**
     * Rebuilds the entry with the new url and state, keeping primary, disposable, filePath and
     * key. In an insertion-ordered map, removing and then putting moves the entry to the end.
     * isImageUpdating is cleared first so the observer publishes the updated map.
     */
    fun replaceImageEntry(
        state: UploadState,
        entry: Map.Entry<FileName, PostAdImageObject>,
        url: String
    ) {
        isImageUpdating = false

        val v = imageMapLive
        val value = v.value
        value?.remove(entry.key)
        value?.put(
            entry.key, PostAdImageObject(
                url, entry.value.primary,
                state, entry.value.disposable,
                entry.value.filePath, entry.key
            )
        )

        // The same map object was changed in place, so it is assigned again to notify observers;
        // without this, imagesState would not see the new url or state. A null map stays null.
        v.value = value

        // Runs after every upload result, so the first uploaded image becomes primary when none
        // is.
        selectUploadedPrimaryImage()
    }

    fun matchAttributes() {
        // Copies the list but not its elements, so the visibility flags are set on the same
        // objects attributeList holds. For example, with pendingAttributes [3] and ids 3 and 5, id
        // 3 becomes visible and id 5 hidden.
        val attrs = attributeList.toList()
        Observable.fromIterable(attrs)
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { topAttr ->
                topAttr.apply {
                    visibility = pendingAttributes.isEmpty() || pendingAttributes.contains(id)
                }
            }
            .toList()
            .subscribe({ list ->
                matchedAttributes.clear()
                // The subscriber runs on the main thread; postValue delivers the list.
                matchedAttributes.addAll(list)
                filterAttributesState.postValue(AppUpdateDialogEvent(list))
            }, {
                // On error, the copied list is published as it stands, without the matched list
                // being replaced.
                filterAttributesState.postValue(AppUpdateDialogEvent(attrs))
            })
            .addDisposable("match_attributes")
    }

    /** [handleImageResults] on the main thread, for callers that pass only the paths. */
    fun handleImageResults(handleImageResult: Observable<List<String>>) =
        handleImageResults(AndroidSchedulers.mainThread(), handleImageResult)

    /**
     * Blank paths are dropped. Errors from the source are swallowed by the empty error handler, so
     * a failed pick produces no state change.
     */
    fun handleImageResults(
        schedular: Scheduler = AndroidSchedulers.mainThread(),
        handleImageResult: Observable<List<String>>
    ) {
        handleImageResult
            .handleObservableError()
            .map { paths -> (paths as List<String>).filter { it.isNotBlank() } }
            .observeOn(schedular)
            .handleObservableError()
            .subscribe({ paths ->
                // Each file joins the form's images, queued, and goes up to the server.
                (paths as List<*>).filterIsInstance<String>().forEach { path ->
                    val name = FileName(File(path).nameWithoutExtension.toLongOrNull() ?: System.nanoTime())
                    ImageHandlerAdd(this)(ImageHandlerMapper()(name to FilePath(path)))
                    // Must come after the add: uploadImage looks the entry up by name in
                    // imageMapLive and returns if it is not there.
                    uploadImage(name)
                }
                imageUploadState.value = paths
            }, {
            })
            .addDisposable()
    }

    private fun uploadImage(name: FileName) {
        // Returns silently when the map is unset or has no entry with this name. The entry found
        // here is the one the success and error handlers receive.
        val entry = imageMapLive.value?.entries?.find { it.key == name } ?: return
        @Suppress("UNCHECKED_CAST")
        (uploadImageUseCase.observe(entry.value.filePath) as Observable<String>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ UploadImageSuccessFunction(this, entry)(it) }, { UploadImageErrorFunction(this, entry)(it) })
            .addDisposable()
    }

    /**
     * Matches attributes by sourceItem.virtualId, not by id. Empty options leave an attribute's
     * existing options in place. The full list is published even when nothing matched.
     */
    fun updateTopFilterOptions(
        sourceItem: OptionSourceAttributeObject,
        visibility: Boolean
    ) {
        attributeList.forEach { attribute ->
            if (attribute.id == sourceItem.virtualId) {
                attribute.visibility = visibility

                if (sourceItem.options.isNotEmpty()) {
                    attribute.options = sourceItem.options.map {
                        it.mapToAttributeOptionObject()
                    }
                }
            }
        }

        filterAttributesState.value = AppUpdateDialogEvent(attributeList)
    }

    /**
     * Copies the form's fields into postAdRequest; postAd then sends that object as it stands.
     */
    fun populateRequest(
        title: String,
        description: String,
        attributes: ArrayList<SerpFilterAttributeObject>,
        userType: Int,
        mobile: String,
        images: ArrayList<PostAdImageObject>,
        districtName: String?
    ) {
        val request = postAdRequest
        request.title = title
        request.description = description
        // Only each image's key and primary flag go into the request.
        request.images = images.map { Image(it.key, it.primary) }
        request.userType = userType
        request.telephone = mobile
        request.districtName = districtName
        request.adId = adIdState.value ?: 0L

        // When top attributes are known, each attribute is rebuilt with the matching
        // localyticsKey, and one without a value is sent as "". For example, id 9 with no value
        // and a known key becomes (9, "", key). With no top attributes, the list is copied as
        // given.
        val attrs = if (attributeList.isNotEmpty()) {
            attributes.map { attr ->
                val value = if (attr.hasValue()) attr.value else ""
                val localKey = attributeList.find {
                    it.id == attr.id
                }?.localyticsKey
                SerpFilterAttributeObject.createBy(
                    attr.id,
                    value,
                    analyticsKey = localKey
                )
            }.toMutableList()
        } else {
            attributes.toMutableList()
        }
        // The list is replaced before the add below, so repeated calls while submitting append
        // that extra attribute only once.
        request.attributes = attrs

        if (isSubmitting.value == true) {
            // Falls back to category 0 when none was chosen.
            request.categoryId = categoryIdState.value ?: 0L
            request.attributes.add(SerpFilterAttributeObject(77000, "451701"))
        }
    }

    fun checkDraft() {
        // Draft lookup runs only for a new ad and not during a submit.
        if (postMode != PostAdMode.CREATE || isSubmitting.value == true) return
        loadPostAdDraftUseCase
            .execute(Unit)
            .subscribe({
                CheckDraftSuccess(this)(it as? PostAdDraftObject)
            }, {}, {
                // A completion without a value is reported as "no draft" (null); errors are
                // ignored.
                CheckDraftSuccess(this)(null)
            })
            .addDisposable()
    }

    /**
     * Looks up data only when the changed attribute is monitored and every monitored attribute has
     * a value. For example, if two are monitored and one is empty, nothing is sent. Params map
     * each attribute's id, as Int, to its value.
     */
    fun checkGalveLio(
        source: SerpFilterAttributeObject,
        attributes: ArrayList<SerpFilterAttributeObject>
    ) {
        val config = galveLioConfigLive.value ?: return
        val params = hashMapOf<Int, String>()

        if (!config.shouldMonitorAttribute(source)) {
            return
        }

        val relatedAttributes = attributes.filter {
            config.shouldMonitorAttribute(it)
        }

        if (relatedAttributes.isNotEmpty() && relatedAttributes.any { !it.hasValue() }) {
            return
        }

        relatedAttributes.forEach {
            params[it.id.toInt()] = it.value!!
        }

        // Clears the previous result before a new lookup, so the form does not keep showing stale
        // data.
        galveLioResult.value = null

        getGalveLioInfoUseCase.convert(params)
            .handleSingleError()
            .subscribe({
                galveLioResult.value = it
            }, {

            }).addDisposable()
    }

    /**
     * Acts only when no image is primary. It then promotes the first uploaded image in map order,
     * and does nothing when none is uploaded or its fileName is null.
     */
    fun selectUploadedPrimaryImage() {
        imageMapLive.value?.let {
            val map = it.filter { (_, value) -> value.primary }
            if (map.isEmpty()) {
                val (_, image) = it.toList().find { (_, value) ->
                    value.state == UploadState.UPLOADED
                } ?: return
                setPrimaryImage(image.fileName?.name ?: return)
            }
        }
    }

    /**
     * Builds a new LinkedHashMap with the chosen image first and marked primary, and every other
     * image marked not primary. For example, with ids 1, 2 and 3 and choosing 2, the order becomes
     * 2, 1, 3. An unknown id just clears every primary flag and keeps the order.
     */
    fun setPrimaryImage(id: Long) {
        val current = imageMapLive.value ?: mutableMapOf()
        val newMap = LinkedHashMap<FileName, PostAdImageObject>()

        current[FileName(id)]?.copy(primary = true)?.let { item ->
            current.remove(FileName(id))
            newMap[FileName(id)] = item
        }

        current.forEach { (name, imageObject) ->
            newMap[name] = imageObject.copy(primary = false)
        }

        // A new map object is assigned, which triggers the imageMapLive observer and so updates
        // imagesState.
        imageMapLive.value = newMap
    }

    /**
     * Acts on each emitted count. A count of 0 clears the phone from the form and the request. A
     * count above 0 sets dialogState only when isThroughLogin is non-null, whatever its value.
     */
    fun checkUserIsAuthorized(isThroughLogin: Int? = null) {
        userCountUseCase.asFlowable()
            .subscribe({ count ->
                val loggedIn = count > 0
                if (!loggedIn) {
                    userPhoneInput.value = null
                    postAdRequest.telephone = ""
                } else {
                    isThroughLogin?.let {
                        dialogState.value = Pair(true, false)
                    }
                }
            }, {

            })
            .addDisposable()
    }

    /**
     * Each emitted click clears errorState.
     */
    fun observeClicks(actions: Observable<Any>) {
        actions
            .subscribe {
                errorState.value = null
            }
            .addDisposable()
    }

    /**
     * Both the outcome and any error are ignored.
     */
    fun removeDraft() {
        org.osmdroid.tileprovider.modules.f.runWithoutParam(removePostAdDraftUseCase)
            .subscribe({}, {})
            .addDisposable()
    }

    /**
     * Saves a draft only for a new ad, only when something was entered, and only when no submit is
     * running; each case that saves nothing sets (false, false) instead. A failed save changes no
     * state.
     */
    fun saveDraft() {
        if (postMode == PostAdMode.CREATE) {
            val categorySelected = categoryIdState.value
            val imagesSize = imageMapLive.value?.size
            // The phone counts as content only when it differs from the stored number. For
            // example, a form holding just the stored phone saves nothing.
            if (categorySelected != null || imagesSize.orZero() != 0 || postAdRequest.title.isNotNullOrEmpty() || postAdRequest.description.isNotNullOrEmpty() || postAdRequest.districtName.isNotNullOrEmpty() || (postAdRequest.telephone.isNotNullOrEmpty() && userPhoneLive.value != postAdRequest.telephone)) {
                if (isSubmitting.value.orFalse().not()) {
                    val postAdDraft = PostAdDraftObject().apply {
                        this.categoryId = categorySelected
                        this.title = postAdRequest.title
                        this.description = postAdRequest.description
                        this.telephone = postAdRequest.telephone
                        this.userType = postAdRequest.userType.toLong()
                        this.districtName = postAdRequest.districtName
                        // Only uploaded images and only attributes with values go into the draft.
                        this.images =
                            imageMapLive.value?.values?.filter { it.state == UploadState.UPLOADED }
                                ?: emptyList()
                        this.attributes =
                            ArrayList(postAdRequest.attributes.filter { it.hasValue() })
                    }

                    savePostAdDraftUseCase.execute(postAdDraft)
                        .subscribe({
                            dialogState.value = Pair(false, true)
                        }, {})
                        .addDisposable()

                } else {
                    dialogState.value = Pair(false, false)
                }
            } else {
                dialogState.value = Pair(false, false)
            }
        } else {
            dialogState.value = Pair(false, false)
        }
    }

    /**
     * A new ad goes through postAdUseCase. An edit sends the request with the loaded ad's id, or 0
     * when none was loaded. A failure in either mode ends loading and sets isSubmitting back to
     * false.
     */
    fun postAd(sellerType: String, postAdDurationTime: Pair<Boolean, String>) {
        loadingState.value = true
        if (postMode == PostAdMode.CREATE) {
            postAdUseCase.convert(postAdRequest)
                .handleSingleError()
                .subscribe({
                    loadingState.value = false
                    // The response goes on to filterSourceState, which the form hands to its result page.
                    PostNewAdSuccessFunction(this)(it as? PostAdResponseObject)
                }, {
                    loadingState.value = false
                    isSubmitting.value = false
                })
                .addDisposable()
        } else {
            val postEditAdParam = EditAdParam(postAdRequest, postedAdLive.value?.id.orZero())
            editAdUseCase.convert(postEditAdParam)
                .handleSingleError()
                .doOnEvent { _, _ ->
                    this.sellerType.value = Pair(sellerType, postAdDurationTime)
                }.subscribe({
                    loadingState.value = false
                    (it as? PostAdResponseObject)?.let(EditAdSuccess(this))
                }, {
                    loadingState.value = false
                    isSubmitting.value = false
                })
                .addDisposable()
        }
    }

    /** The category the picker handed back (categoryObject): its id goes to the form and the request. */
    fun setCategory(category: CategoryObject) {
        categoryIdState.value = category.id
        postAdRequest.categoryId = category.id
    }

    /** Files the gallery handed back (PHOTO_FROM_GALLERY). */
    fun uploadImages(paths: Array<String>) {
        handleImageResults(handleImageResult = Observable.just(paths.toList()))
    }

    /** Opens the category picker for the post form (from 101: the picker hands its pick back here). */
    fun openCategorySelector() {
        navigationEvent.value = AppUpdateDialogEvent(object : NavDirections {
            override val actionId = R.id.categoryLevel1Fragment
            override val arguments = bundleOf("from" to 101)
        })
    }

    /**
     * The location the pickers handed back (locationObject): the most specific level with an id goes
     * to the request, district (2) before city (1), as ObserveSelectedLocationFunction counts them.
     */
    fun setLocation(location: CityAndProvinceObject) {
        // Only the first city is used; an empty list gives city id 0 and an empty name.
        val city = location.cities.firstOrNull()
        postAdRequest.provinceId = location.provinceId.orZero()
        postAdRequest.cityId = city?.id.orZero()
        postAdRequest.cityName = city?.name.orEmpty()
        val districtId = location.districtId.orZero()
        postAdRequest.locationType = if (districtId != 0L) 2 else 1
        // For example, districtId null becomes 0, giving type 1 and locationId equal to the city
        // id, or 0 when there is no city.
        postAdRequest.locationId = if (districtId != 0L) districtId else city?.id.orZero()
    }

    companion object {
        /** The handlers' static form of matchAttributes. */
        fun matchAttributes(model: PostAdViewModel) = model.matchAttributes()
    }
}
