/*
 * Binds a fixed list of Receipt2 receipts into RecyclerView rows, one row per receipt. The adapter
 * inflates each row's binding with the inflater taken from the constructor context, and hands each
 * receipt to the holder's bind. Bind reads only the first product's ride for the vehicle icon,
 * start date, start time and ride duration. Receipts with more than one product get a different
 * caption and swapped colors. The price line is shown only when showPrice is true.
 */
package com.fentetix.bolt.ridehistory.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingViewHolder
import app.ui.ext.formatIntCentsAsAmount
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.model.VehicleModel
import app.mobility.feature.ridehistory.R
import app.mobility.feature.ridehistory.databinding.ItemRideHistoryBinding
import com.fentetix.bolt.domain.model.receipt.Receipt2
import java.text.SimpleDateFormat
import java.util.Locale

class RideHistoryAdapter(context: Context, private val rideHistoryList: List<Receipt2>, private val showPrice: Boolean) :
    RecyclerView.Adapter<RideHistoryAdapter.RideViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Created once and reused by every row bind, using the default locale at construction time.
     */
    private val dateFormat = SimpleDateFormat("MMM/dd/yy", Locale.getDefault())
    /**
     * Follows the 12- or 24-hour setting of the given context.
     */
    private val timeFormat = android.text.format.DateFormat.getTimeFormat(context)

    override fun getItemCount() = rideHistoryList.size

    /**
     * A position outside the list throws IndexOutOfBoundsException, since there is no bounds
     * check.
     */
    fun getItem(position: Int) = rideHistoryList[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideViewHolder {
        return RideViewHolder(ItemRideHistoryBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {
        holder.bind(rideHistoryList[position])
    }

    inner class RideViewHolder(private val b: ItemRideHistoryBinding) : BindingViewHolder<Receipt2>(b) {
        override fun bind(item: Receipt2) {
            with(b) {
                // Needs at least one product per receipt, because first() throws
                // NoSuchElementException on an empty list.
                val ride = item.products.first().ride

                iconView.setImageResource(VehicleModel.FACTORY.fromName(ride.vehicleType).imageRes)

                // More than one product selects the business caption in accent text on a primary
                // background. For example, two products give the business caption, and one product
                // gives the oneBike caption with the two colors swapped.
                val isList = item.products.size > 1
                captionView.text =
                    captionView.context.getString(if (isList) R.string.business else R.string.oneBike).toUpperCase(Locale.getDefault())
                captionView.setTextColor(ContextCompat.getColor(captionView.context, if (isList) R.color.accentColor else R.color.primaryColor))
                captionView.setBackgroundColor(ContextCompat.getColor(captionView.context, if (isList) R.color.primaryColor else R.color.accentColor))

                bindPrice(context, priceTv, item)

                // With no start time, the date and time views are cleared.
                ride.startTime?.let { date ->
                    dateTv.text = dateFormat.format(date)
                    timeTv.text = timeFormat.format(date)
                } ?: run {
                    dateTv.text = ""
                    timeTv.text = ""
                }

                bindRideDetails(context, rideDetailsTv, item)
            }
        }

        private fun bindPrice(context: Context, view: TextView, item: Receipt2) {
            if (!showPrice) {
                view.makeGone()
            } else {
                view.makeVisible()
                // With zero discount the line shows only the paid total. Otherwise the
                // plusDiscount string, parsed as HTML, gets the pre-discount amount and the paid
                // total. For example, a total of 450 cents with a discount of 150 cents passes 600
                // and 450, each formatted as an amount.
                view.text = if (item.discount == 0) {
                    context.getString(R.string.paid, item.totalAmount.formatIntCentsAsAmount())
                } else {
                    HtmlCompat.fromHtml(
                        context.getString(
                            R.string.plusDiscount,
                            (item.discount + item.totalAmount).formatIntCentsAsAmount(),
                            item.totalAmount.formatIntCentsAsAmount()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }

        private fun bindRideDetails(context: Context?, view: TextView, item: Receipt2) {
            // The first product's rideTime selects the plural form and fills in the count. A null
            // context sets the text to null, which leaves the view empty.
            val minutes = item.products.first().rideTime
            view.text = context?.resources?.getQuantityString(R.plurals.stringId, minutes, minutes)
        }
    }
}
