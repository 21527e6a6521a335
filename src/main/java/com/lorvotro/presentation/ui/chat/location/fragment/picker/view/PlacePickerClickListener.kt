/*
 * Handles clicks on the place picker. A listener built with kind 0 asks the fragment to start
 * locating. Any other kind sends the view model's current location back to the caller. How it is
 * sent depends on the fragment's from argument: with 123 it becomes the activity result and the
 * activity finishes; with 109 it is written to the previous back stack entry and the back stack is
 * popped.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.ui.chat.location.retriver.AddressData

/**
 * kind is fixed when the listener is built, so each instance always takes the same branch.
 */
class PlacePickerClickListener(private val fragment: PlacePickerFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.prepareLocating();
            }
            else -> {
                // Any from value other than 123 or 109 matches no branch, and the click then does
                // nothing.
                when (fragment.args.from) {
                    123 -> {
                        val intent = Intent()
                        // Only latitude and longitude are filled; the four leading constructor
                        // arguments are passed as null, and the object goes under the key object1.
                        intent.putExtra(
                            "object1",
                            DeliveryLocationObject(
                                null,
                                null,
                                null,
                                null,
                                fragment.viewModel.currentLocation.latitude,
                                fragment.viewModel.currentLocation.longitude
                            )
                        );
                        // activity is nullable, so when the fragment has no activity neither the
                        // result nor finish is applied.
                        fragment.activity?.setResult(RESULT_OK, intent)
                        fragment.activity?.finish()
                    }
                    109 -> {
                        // The value is stored under addressData before popBackStack, while the
                        // previous entry is still on the stack.
                        fragment.setPreviousBackStackValue(
                            "addressData", AddressData(
                                fragment.viewModel.currentLocation.latitude,
                                fragment.viewModel.currentLocation.longitude
                            )
                        )
                        fragment
                            .findNavController().popBackStack();
                    }

                }
            }
        }
    }


}
