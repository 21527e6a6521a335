/*
 * Picks a one-line summary from two counts, the size of moreTexts and the combined size of every
 * list in id_val_map, falling back through the default, cached and preferred names.
 */
package app.summary

import android.content.Context
import app.crypto.CryptoUtils
import com.lorvotro.presentation.R

fun formatSummary(context: Context, moreTexts: List<*>?, id_val_map: Map<*, List<*>>?, cached_contype: String?, preferred_contype: String?, def_contype: String?): String? {
    val len = moreTexts?.size ?: 0
    // Counts list entries, not keys: lists of sizes 2 and 3 give 5, and a null map gives 0.
    val inv_len: Int = id_val_map?.values?.sumOf { it.size } ?: 0
    return if (len == 0 && inv_len == 0) {
        if(CryptoUtils.isNotNullOrEmpty(def_contype)) {
            def_contype
        } else {
            context.getString(R.string.ComposerComponentChooser)
        }
    } else if (len > 1) {
        context.getString(R.string.SMSVerifyActivity_EncryptedSMS, cached_contype, len - 1)
    } else if (cached_contype?.isNotEmpty() == true) {
        if (inv_len > 0) {
            context.getString(R.string.summary_name_with_count, cached_contype, inv_len)
        } else {
            cached_contype
        }
    } else if (preferred_contype != null) {
        if (inv_len > 1) {
            // Unlike the cached branch, one entry is taken as the name itself, so 3 entries show a
            // count of 2.
            context.getString(R.string.summary_name_with_count, preferred_contype, inv_len - 1)
        } else {
            preferred_contype
        }
    } else {
        context.getString(R.string.SocketReceiverFragment_encrypted_sms, inv_len)
    }
}
