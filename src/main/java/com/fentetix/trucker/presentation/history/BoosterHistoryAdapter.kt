/*
 * Shows one row per day of booster history, each with the day's date, entry count and summed
 * price. Days come from the ordered boosterHistoryDays list, and each day's entries are looked up
 * by that day in boosterHistoryByDay. The first row of each week also shows a week and month label
 * and that week's total earnings, computed across every listed day in the same week.
 */
package com.fentetix.trucker.presentation.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.trucker.R
import app.core.trucker.databinding.ItemBoosterHistoryBinding
import app.util.date.DateUtilsKt.correctWeekOfYear
import app.util.date.DateUtilsKt.isSameWeek as isInSameWeek
import app.util.date.DateUtilsKt.isSameWeek
import app.ui.ext.dpToPx
import app.ui.ext.formatAmount
import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class BoosterHistoryAdapter(context: Context?, private val boosterHistoryDays: List<DateTime>, private val boosterHistoryByDay: Map<DateTime, List<TruckerHistoryEntry>>) : RecyclerView.Adapter<BoosterHistoryAdapter.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBoosterHistoryBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        // The count comes from the map, while positions index boosterHistoryDays, so each listed
        // day is expected to have exactly one key in the map.
        return boosterHistoryByDay.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val dateTime = boosterHistoryDays[i]

        holder.bind(dateTime, boosterHistoryByDay[dateTime])
    }

    /**
     * A null list adds nothing and yields 0.0; otherwise it sums getPrice over every entry, e.g.
     * 2.5 and 4.0 give 6.5.
     */
    fun totalPrice(list: List<TruckerHistoryEntry>?): Double {
        var price = 0.0

        list?.forEach {
            price += it.getPrice()
        }

        return price
    }

    fun getBoostersForPosition(position: Int): List<TruckerHistoryEntry>? {
        return boosterHistoryByDay[boosterHistoryDays[position]]
    }

    fun getTotalEarnings(dateTime: DateTime): Double {
        // Every listed day in the same week as dateTime is summed, not just adjacent rows, e.g.
        // two days worth 3.0 and 4.5 give 7.5.
        return boosterHistoryDays.filter { isSameWeek(dateTime.toDate(), it.toDate()) }.sumByDouble {
            totalPrice(boosterHistoryByDay[it])
        }
    }

    inner class ViewHolder(private val binding: ItemBoosterHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dateTime: DateTime, list: List<TruckerHistoryEntry>?) {
            // A header appears only where the week changes from the previous position, so for days
            // [Mon, Tue, next Mon] it shows at positions 0 and 2; this relies on same-week days
            // being adjacent in the list.
            val shouldDisplayWeek = bindingAdapterPosition == 0 || !isInSameWeek(dateTime, boosterHistoryDays[bindingAdapterPosition - 1])

            binding.weeklyEarnTv.visibility = if (shouldDisplayWeek) View.VISIBLE else View.GONE
            binding.monthLabel.visibility = if (shouldDisplayWeek) View.VISIBLE else View.GONE

            (binding.cardView.layoutParams as FrameLayout.LayoutParams).apply {
                // The layout params are reassigned after editing so the card picks up the new 12
                // dp or 0 margin; views are recycled, so both cases must be set.
                topMargin = binding.root.context.dpToPx(if (shouldDisplayWeek) 12f else 0f)
            }.let { binding.cardView.layoutParams = it }

            if (shouldDisplayWeek) {
                binding.weeklyEarnTv.text = getTotalEarnings(dateTime).formatAmount()
                binding.monthLabel.text = binding.root.context.getString(
                    R.string.booster_history_week_label,
                    correctWeekOfYear(dateTime),
                    dateTime.monthOfYear
                )
            }

            binding.dateTv.text = dateFormatter.print(dateTime)
            // A null list passes null as the count argument to the format string.
            binding.boltsBoosted.text = binding.root.context.getString(R.string.booster_history_bolts_boosted, list?.size)
            binding.priceTv.text = totalPrice(list).formatAmount()
        }
    }
}
