/*
 * Replaces the list's layout manager with a non-reversed LinearLayoutManager built on the list's
 * own context.
 */
package com.melravan.driverapp.utils.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list a LinearLayoutManager in the given orientation (RecyclerView.VERTICAL or
 * RecyclerView.HORIZONTAL).
 */
fun setLinearLayout(recyclerView: RecyclerView, orientation: Int) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
}
