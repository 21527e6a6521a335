package com.lorvotro.postlisting.presentation.post_ad

import app.location.model.User
import app.postlisting.attribute.FilledStaticAttributeItem
import app.postlisting.attribute.StringValueItem

/**
 * Applies the loaded signed-in user to the post-ad form state.
 */
internal suspend fun PostAdViewModel.onUserRetrieved(user: User?) {
    // Both fields get the same user, so the form's draft always matches the current user.
    currentUser = user
    formManager.draft = user
    // The title attribute is found by its id. If it is absent, the form is not touched, but a
    // pending submit below still goes out.
    val titleAttribute = formManager.titleAttributeId.let { attributeId ->
        formManager.staticAttributes[attributeId]
    }

    // the corresponding input is only visible when a user is available
    titleAttribute?.let { key ->
        formManager.staticAttributes[key.id] =
            key.withVisibility(formManager.draft != null)

        // The form is marked dirty whenever the title attribute exists, even if the entered value
        // is not updated below.
        formManager.dirty = true

        /* update the entered value also */
        formManager.draft?.let { user ->
            formManager.staticValues[key.id]?.let { value ->
                val filledAttribute =
                    FilledStaticAttributeItem(
                        value.id, StringValueItem(user.mobileNumber)
                    )
                formManager.staticValues[value.id] = filledAttribute
                // The entered value and its display item are replaced together so the stored value
                // and what is shown stay the same.
                formManager.displayItems[key.id] = filledAttribute.toAttribute(false)
            }
        }
        // Listeners are notified once, after visibility and value are both updated.
        formManager.notifyFormChanged()
    }
    // Resumes a submit that was requested before the user finished loading.
    if (submitRequested) {
        sendEvent(SubmitAd(isLoggedIn = user != null))
    }
}
