package com.lorvotro.mobile.utils.thread

import javax.inject.Inject

/**
 * Injected into the listing presenters beside their repository; they call none of its members
 * (the repository runs its requests on the io scheduler and the presenters observe on the main
 * thread themselves).
 */
class ThreadTransformer @Inject constructor()
