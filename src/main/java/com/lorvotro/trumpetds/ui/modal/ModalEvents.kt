package com.lorvotro.trumpetds.ui.modal

/**
 * The events a bottom sheet destination's options hand to its dismiss callback
 * (BottomSheetDestinationContentDismiss*); the callback only pops the sheet, so they carry no data.
 */
object BackEvent : ModalListener

object CameraOverlayImage : ModalListener

object CategoryLevel2FragmentArgs : ModalListener

object CategoryLevel2FragmentDirectionsToSearch : ModalListener
