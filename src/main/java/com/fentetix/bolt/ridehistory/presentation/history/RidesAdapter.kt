/*
 * Shows a fixed number of items, each a bare TextView made in code and holding its number,
 * starting from 1.
 */
package com.fentetix.bolt.ridehistory.presentation.history

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One numbered item per bike of a group receipt; the details screen attaches the click handling
 * and shows the rider of the clicked position.
 */
class RidesAdapter(private val context: Context, private val itemsCount: Int) :
    RecyclerView.Adapter<RidesAdapter.RideViewHolder>() {

    override fun getItemCount() = itemsCount

    /**
     * No layout is inflated: the holder's only view is this TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RideViewHolder(TextView(context))

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {
        // Bikes are numbered from 1, as in the selected-bike label.
        holder.numberView.text = (position + 1).toString()
    }

    class RideViewHolder(val numberView: TextView) : RecyclerView.ViewHolder(numberView)
}
