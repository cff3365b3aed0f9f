/*
 * Shows saved payment methods as swipeable rows with a delete button behind each one. Callers
 * assign paymentMethods, and its setter writes the private items property. The ItemsProperty
 * delegate then passes the old and new lists to autoNotify along with this adapter's identity,
 * content and payload comparers. Each row is bound in full, and taps are reported to
 * swipeItemClickListener by row position.
 */
package com.fentetix.payment.presentation.methods

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.SwipeItemBinding as ItemPaymentMethodBinding
import app.util.mapping.RecyclerAutoNotifyKt.autoNotify
import app.util.mapping.TransactionMappingKt.brandIconId
import app.util.mapping.TransactionMappingKt.displayName
import app.ui.base.BindingViewHolder
import app.ui.ext.setOnDebouncedClickListener
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto
import com.fentetix.payment.presentation.widget.recyclerviewswipe.SwipeItemLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaymentMethodAdapter(
    val swipeItemClickListener: SwipeItemLayout.OnSwipeItemTouchListener,
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    // Publishing a new list also updates the observed list, which dispatches the change notifications.
    var paymentMethods: List<PaymentMethodDto> = emptyList()
        set(value) {
            // Only the write to items goes through the delegate; the backing field just keeps the
            // same list for the public getter.
            items = value
            field = value
        }

    private var items: List<PaymentMethodDto> by ItemsProperty(emptyList(), this)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = ItemPaymentMethodBinding.inflate(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
        )
        return PaymentMethodViewHolder(binding)
    }

    /**
     * Content check for entries that share a sourceId: they count as unchanged only when the
     * default flag, brand and last4 also match, the same fields getPayload tracks.
     */
    private fun compareInstruments(oldItem: PaymentMethodDto, newItem: PaymentMethodDto): Boolean =
        oldItem.sourceId == newItem.sourceId &&
            oldItem.isDefault == newItem.isDefault &&
            oldItem.brand == newItem.brand &&
            oldItem.last4 == newItem.last4

    /**
     * Identity check: two entries are the same payment method whenever their sourceId matches,
     * whatever else differs.
     */
    private fun compareItems(oldItem: PaymentMethodDto, newItem: PaymentMethodDto): Boolean {
        return oldItem.sourceId == newItem.sourceId
    }

    /**
     * Records only what changed. Example: if isDefault goes from false to true and brand and last4
     * stay the same, the bundle holds just PAYMENT_METHOD_DEFAULT=true. If only last4 changes,
     * brand and last4 are both stored. An unchanged pair yields null.
     */
    private fun getPayload(oldItem: PaymentMethodDto, newItem: PaymentMethodDto): Any? {
        val bundle = Bundle()
        if (oldItem.isDefault != newItem.isDefault) {
            bundle.putBoolean(PAYMENT_METHOD_DEFAULT, newItem.isDefault)
        }
        if (oldItem.brand != newItem.brand || oldItem.last4 != newItem.last4) {
            bundle.putString(PAYMENT_METHOD_BRAND, newItem.brand)
            bundle.putString(PAYMENT_METHOD_LAST_4, newItem.last4)
        }
        return if (bundle.size() == 0) null else bundle
    }

    inner class PaymentMethodViewHolder(
        private val binding: ItemPaymentMethodBinding,
    ) : BindingViewHolder<PaymentMethodDto>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: PaymentMethodDto) {
            // The holder is reused for other entries, so the swipe container is reset before the
            // new item's data is shown.
            binding.silSwipeContainer.reset()
            binding.leftIcon.setImageResource(brandIconId(item))

            binding.text.text = displayName(item)

            binding.defaultIcon.visibility = when {
                item.isDefault -> View.VISIBLE
                else -> View.GONE
            }

            // layoutPosition is read when the click fires, not captured at bind time, so the
            // reported index matches the row's current place in the layout.
            binding.silSwipeContainer.setOnDebouncedClickListener {
                swipeItemClickListener.onSetDefaultClicked(layoutPosition)
            }
            binding.silSwipeContainerRightButton.setOnDebouncedClickListener {
                swipeItemClickListener.onDeleteClicked(layoutPosition)
            }
        }
    }

    /**
     * Runs after every assignment to items, handing both lists to autoNotify.
     */
    class ItemsProperty(
        initialValue: List<PaymentMethodDto>,
        private val adapter: PaymentMethodAdapter,
    ) : ObservableProperty<List<PaymentMethodDto>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<PaymentMethodDto>,
            newValue: List<PaymentMethodDto>,
        ) = autoNotify(adapter, oldValue, newValue, adapter::compareItems, adapter::compareInstruments, adapter::getPayload)
    }

    /**
     * Bundle keys written by getPayload.
     */
    private companion object {
        const val PAYMENT_METHOD_DEFAULT = "PAYMENT_METHOD_DEFAULT"
        const val PAYMENT_METHOD_BRAND = "PAYMENT_METHOD_BRAND"
        const val PAYMENT_METHOD_LAST_4 = "PAYMENT_METHOD_LAST_4"
    }
}
