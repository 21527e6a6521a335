package navigation

import app.viewmodel.AppUpdateDialogEvent

/** A one-time event carrying a request code (the details page's 2009 asks a guest to sign in). */
typealias RequestCodeEvent = AppUpdateDialogEvent<Int>
