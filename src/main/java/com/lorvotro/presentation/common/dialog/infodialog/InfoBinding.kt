/*
 * Groups the dialog's views. Both the filled and the plain button pairs are held so either
 * ButtonStyle can be used, and buttonsContainer may be absent.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

data class InfoBinding(
    val root: ViewGroup,
    val filledFirstButton: MaterialButton,
    val filledSecondButton: MaterialButton,
    val plainFirstButton: MaterialButton,
    val plainSecondButton: MaterialButton,
    val buttonsGuideline: Guideline,
    val itemsRecyclerView: RecyclerView,
    val buttonsContainer: LinearLayout?
)
