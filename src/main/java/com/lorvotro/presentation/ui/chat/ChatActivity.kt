/*
 * Hosts the chat screen by reading a ChatObject and optional strings from the launching intent and
 * placing a ChatFragment in the container once. It serves that fragment's ChatView requests by
 * calling the shared navigator or starting intents itself. The chat extra must be present, since
 * the activity finishes without it and later methods cast it unchecked. If no app can open the
 * store or map links, nothing happens.
 */
package com.lorvotro.presentation.ui.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.common.events.UserType
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.ui.chat.location.PlacePickerActivity
import com.lorvotro.presentation.ui.support.SupportActivity
import resources.R
import extensions.orFalse
import base.BaseActivity
import dialog.NpsDialogListener
import chat.ChatView

class ChatActivity : BaseActivity(),
    ChatView {

    /**
     * Re-reads the intent extras on each access, so repeated uses in onCreate each repeat the
     * lookup; yields null when the extra is missing or holds another type.
     */
    val chat: ChatObject?
        get() {
            val bundle = intent.extras
            val result = bundle?.getSerializable("object")
            if (result is ChatObject) return result
            return null
        }

    override fun showFragmentForResult(fragment: Fragment, requestCode: Int) {
        navigator.openFragmentForResult(fragment, 109, 0, requestCode)
    }

    override fun showMessage(message: String) {
        navigator.showMessage(this, message)
    }

    override fun showNpsDialog(
        onDissatisfiedReasonsReceived: () -> Unit,
        onSatisfiedReasonsReceived: () -> Unit,
        listener: NpsDialogListener,
        onNpsScoreReceived: (rate: Int) -> Unit,
        npsObject: NpsDialogObject,
        userType: UserType
    ) {
        navigator.showNpsDialog(
            supportFragmentManager, listener,
            onNpsScoreReceived, npsObject, userType
        )
    }

    override fun showDialog(fragment: Fragment, title: String, body: String, confirm: String) {
        navigator.showDialog(fragment, title, body, confirm)
    }

    override fun showErrorMessage(message: String) {
        navigator.showMessage(this, message)
    }

    override fun openSupport() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    override fun openPlayStore() {
        val googlePlayUrlPrefix = getString(R.string.google_play_uri_market_prefix)
        // For example, a package named a.b.debug becomes a.b, so debug builds open the store
        // listing of the release package; every occurrence of the text is removed, not just a
        // suffix.
        val packageName = packageName?.replace(".debug", "")
        val uri = Uri.parse(googlePlayUrlPrefix + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // nothing can open the store link
        }
    }

    override fun openPlacePicker(fragment: Fragment, requestCode: Int) {
        // Relies on onCreate having finished the activity when the chat extra is missing or not a
        // ChatObject; this reads the activity's intent, because the local intent below is declared
        // only afterwards.
        val requiredCreditObject =
            (intent.getSerializableExtra("object") as ChatObject)
                .summaryForPaymentObject
        val intent = Intent(fragment.context, PlacePickerActivity::class.java)
        // PlacePickerActivity reads object as its destination int and object1 as the payment
        // summary it later hands to openPayment.
        intent.putExtra("object", 109)
        intent.putExtra("object1", requiredCreditObject)
        // Launching from the fragment routes the result to that fragment with the given
        // requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun openPayment(
        chatObject: ChatObject,
        deliveryLocationObjectId: Int?,
        participatePostpaid: Boolean
    ) {
        navigator.openPayment(
            this, null, chatObject, participatePostpaid,
            chatObject.summaryForPaymentObject, deliveryLocationObjectId
        )
    }

    override fun openAdSummary(adId: Long) {
        navigator.openSummary(
            this, 109, adId,
            sharedElements = *arrayOf(SummaryObject(adId))
        )
    }

    override fun showLocationOnMap(fragment: Fragment, lat: Double, lng: Double) {
        try {
            // Coordinates appear both as map centre and as the query, so lat 1.5 and lng 2.0 give
            // geo:1.5,2.0?q=1.5,2.0.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:$lat,$lng?q=$lat,$lng")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // nothing can open the map link
        }
    }

    override fun dial(number: String) {
        navigator.dial(this, number)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        if (chat == null) {
            finish()
            return
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // ChatFragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // Missing string extras reach the fragment as null and a missing dispute flag as
            // false.
            addFragment(
                R.id.fragmentContainer,
                ChatFragment.newInstance(
                    chat = chat,
                    manualCallWarning = intent.extras?.getString("object1"),
                    manualCallMessage = intent.extras?.getString("object2"),
                    disputeMessage = intent.extras?.getString("object3"),
                    isDisputeState = intent.extras?.getBoolean("object4", false).orFalse(),
                    buyerCallNumber = intent.extras?.getString("object5")
                )
            )
        }
    }
}
