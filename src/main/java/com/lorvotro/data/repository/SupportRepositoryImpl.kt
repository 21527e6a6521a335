package com.lorvotro.data.repository

import app.config.Attribute
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import com.lorvotro.data.entity.model.remote.support.FeedbackForm
import com.lorvotro.data.entity.model.remote.support.SupportChatResponse
import com.lorvotro.domain.entity.AttributeBadgeObject
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.ContactObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.support.FeedbackDataObject
import com.lorvotro.domain.entity.support.FeedbackFormObject
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repositories.SupportRepository
import support.SupportDataSource

class SupportRepositoryImpl @Inject constructor(
    private val dataSource: SupportDataSource,
    private val dataSourceLoadConfig: ConfigMarkerB
) : SupportRepository {

    /**
     * Passes true to loadConfig and takes only the first emission. A stream that completes
     * without emitting ends in an error.
     */
    override fun getContact(): Single<ContactObject> =
        (dataSourceLoadConfig as SmartLoadConfigDataSource).loadConfig(true).firstOrError().map(::contactMapper)

    override fun getFeedbackForm(): Single<FeedbackFormObject> =
        CompletableUseCase.mapSingleErrors(dataSource.getFeedbackForm()).map(::feedbackFormMapper)

    // The reply is passed on unchanged; callers only wait for it to arrive.
    override fun sendFeedback(param: Map<String, Any?>): Single<SupportChatResponse> =
        dataSource.sendFeedback(param)
}

/** A config without a contact fails the Single instead of emitting empty strings. */
internal fun contactMapper(holder: ConfigHolder): ContactObject =
    holder.config.contact?.run { ContactObject(phone, email, internationalTel) }
        ?: throw NoSuchElementException("config has no contact")

internal fun feedbackFormMapper(form: FeedbackForm): FeedbackFormObject =
    FeedbackFormObject(
        form.success,
        FeedbackDataObject(form.feedbackData.attributes.map(::feedbackAttributeMapper), form.feedbackData.needLogin)
    )

/** Options keep their selected flag; a missing flag reads as not selected (also the results' top filters' attributes). */
internal fun feedbackAttributeMapper(attribute: Attribute): TopFilterAttributeObject =
    TopFilterAttributeObject(
        id = attribute.id,
        title = attribute.title,
        order = attribute.order,
        index = attribute.index,
        isRequired = attribute.isRequired,
        attributeType = attribute.attributeType,
        localyticsKey = attribute.localyticsKey,
        analyticsKey = attribute.analyticsKey,
        isSeparated = attribute.isSeparated,
        queryKey = attribute.queryKey,
        componentType = attribute.componentType,
        groupName = attribute.groupName,
        badge = attribute.badge?.run { AttributeBadgeObject(title = title, color = color) },
        options = attribute.attributeOptionData?.map { option ->
            AttributeOptionObject(option.id, option.title).also { it.isSelected = option.isSelected ?: false }
        },
        isLast = attribute.isLast,
        maxLine = attribute.maxLine
    )
