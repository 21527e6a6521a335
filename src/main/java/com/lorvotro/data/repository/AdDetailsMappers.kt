/*
 * Remote ad-details responses for the delete result, the delete reasons and the contact info
 * become domain objects. Each mapper class exposes one transformFromData that copies fields and
 * maps nested lists and dialogs.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.addetails.ContactInfo
import com.lorvotro.data.entity.model.remote.myad.Delete
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.domain.entity.AdDeleteReasonsObject
import com.lorvotro.domain.entity.AdDeleteResponseObject
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.domain.entity.common.InfoContentObject
import com.lorvotro.domain.entity.infoDialog.ActionDataObject
import com.lorvotro.domain.entity.zaldefen.DialogObject

class DeleteMapper {
    /**
     * Only the id and the message are kept.
     */
    fun transformFromData(response: Delete.Response) = AdDeleteResponseObject(response.id, response.message)
}

/** The question and its answers, each answer with its analytics key. */
class DeleteReasonMapper {
    /**
     * The question is reduced to its value text, and the answers keep their response order.
     */
    fun transformFromData(reasons: Delete.Reasons) = AdDeleteReasonsObject(
        reasons.question.value,
        reasons.answers.map { AdDeleteAnswerObject(it.id, it.value, it.analyticsKey) }
    )
}

/** The contact answer with its info dialog, if the server sends one. */
class ListingContactInfoMapper {
    /**
     * The info dialog is built in the same shape as mapDialog: content keeps its order and each
     * content action shrinks to its resumeId. With no info the dialog is null.
     */
    fun transformFromData(it: ContactInfo) =
        ContactInfoObject(it.contactInfo, it.feature, it.sendResumeType, it.info?.let { info ->
            DialogObject(info.image, info.description, info.content.map { c ->
                InfoContentObject(c.type, c.url, c.title, c.text, c.icon, c.action?.let { a -> ActionDataObject(a.resumeId) })
            }, info.action)
        }, it.message)
}
