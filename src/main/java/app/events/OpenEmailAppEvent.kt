package app.events

/** A contact answer's feature (ContactInfoObject.feature) for the page to open in the mail app. */
data class OpenEmailAppEvent(val feature: String)
