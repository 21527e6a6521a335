package app.crypto

/** The contact answer's resume type as the action's type name ("new", "resend"); empty when the answer has none. */
fun isAppVersionValid(sendResumeType: String?): String = sendResumeType.orEmpty()
