/*
 * ArrayAdapter base built with resource 0 that keeps its own items list beside ArrayAdapter's.
 */
package com.lorvotro.presentation.adapter

import android.content.Context
import android.widget.ArrayAdapter

import java.util.ArrayList

abstract class ListArrayAdapter(context: Context) : ArrayAdapter<Any>(context, 0) {
    val items: ArrayList<Any> = ArrayList()
}
