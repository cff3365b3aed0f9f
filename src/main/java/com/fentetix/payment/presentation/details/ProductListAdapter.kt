/*
 * Lists the products from a receipt, one row each, showing an icon for the ride's vehicle type,
 * the ride's bike QR text and the ride's price formatted as an amount. setItems replaces the
 * backing list in place and makes no notify call itself.
 */
package com.fentetix.payment.presentation.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingViewHolder
import app.ui.ext.formatIntCentsAsAmount
import app.model.VehicleModel
import app.ui.binding5.IconTextRowBinding
import com.fentetix.bolt.domain.model.receipt.Product

internal class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    private val items = mutableListOf<Product>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {

        val inflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // attachToParent is false because RecyclerView attaches the row itself; attaching it here
        // would make RecyclerView throw when it adds the view.
        val binding = IconTextRowBinding.inflate(inflater, parent, false)

        return ProductViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * alter what is shown.
     */
    fun setItems(data: List<Product>) {
        items.clear()
        items.addAll(data)
    }

    internal inner class ProductViewHolder(
        private val binding: IconTextRowBinding
    ) : BindingViewHolder<Product>(binding) {

        override fun bind(item: Product) {
            val vehicleModel = VehicleModel.FACTORY.fromName(item.ride.vehicleType)

            binding.secondIcon.setImageResource(
                vehicleModel.descriptionRes
            )

            binding.secondText.text = item.ride.bikeQr
            // The price is treated as whole cents: it is converted with toInt() before
            // formatIntCentsAsAmount formats it.
            binding.firstText.text = item.ride.price.toInt().formatIntCentsAsAmount()
        }
    }
}
