package app.ui.widget

import android.app.ProgressDialog
import android.content.Context

/**
 * A dialog with a spinning progress indicator and a message, shown while work runs
 * (Context.createMessageDialog builds it).
 */
@Suppress("DEPRECATION")
class LoadingDialog(context: Context, theme: Int) : ProgressDialog(context, theme)
