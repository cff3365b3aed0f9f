/*
 * Shows a RecyclerView list that mixes card payment rows with month header rows, and tells a
 * sticky-header decoration which positions are headers and how to fill them. Setting currentItems
 * replaces the observed items list. Its observer calls autoNotify with the id check, the content
 * check and the payload builder to send change notices. getItemViewType picks the view type by
 * whether an entry is a CardPaymentMethod, and onCreateViewHolder and onBindViewHolder pair each
 * type with its holder. Header lookups reuse the same type test, walking backward from an item's
 * position.
 */
package com.fentetix.payment.presentation.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingViewHolder
import app.ui.ext.formatIntCentsAsAmount
import app.core.payment.DimenIds
import app.core.payment.DrawableIds
import app.resources.ids3.LayoutIds
import app.resources.ids3.ViewIds
import app.ui.binding5.InfoRowBinding as ItemPaymentHistoryBinding
import app.ui.binding5.SimpleTextBinding as ItemPaymentHistoryDateBinding
import app.ui.drawable.ShapeDrawableFactory
import app.util.mapping.RecyclerAutoNotifyKt.autoNotify
import app.util.mapping.TransactionMappingKt.brandIconId
import app.util.mapping.TransactionMappingKt.transactionTag
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto
import com.fentetix.bolt.domain.model.payment.Identifiable as BasePaymentTransactionDto
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod
import com.fentetix.bolt.domain.model.payment.PaymentType
import com.fentetix.bolt.domain.model.payment.RandomIdEntry
import com.fentetix.payment.presentation.widget.stickyheader.StickyHeaderDecoration.StickyHeaderListener
import kotlin.properties.Delegates
import org.joda.time.format.DateTimeFormat

class PaymentHistoryAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderListener {

    private val timeFormatter = DateTimeFormat.mediumDateTime()
    /**
     * Shared by bindHeader and DateHeaderViewHolder, so the sticky header and the inline header
     * print the same month text.
     */
    private val monthFormatter = DateTimeFormat.forPattern("MMMM YYYY")

    /**
     * Runs after every assignment, even of an equal list, handing old and new lists to autoNotify
     * with the three comparison callbacks below.
     */
    private var items: List<BasePaymentTransactionDto> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(this, old, new, ::compareItems, ::compareContent, ::getPayload)
    }

    var currentItems: List<BasePaymentTransactionDto> = emptyList()
        set(value) {
            // Items is written before the backing field, so change notices are sent while
            // currentItems still returns the previous list.
            items = value
            field = value
        }

    private fun compareContent(a1: BasePaymentTransactionDto, a2: BasePaymentTransactionDto): Boolean {
        // Items of different subtypes, or of any other subtype, always count as changed. Only the
        // listed fields are checked for cards.
        return if (a1 is CardPaymentMethod && a2 is CardPaymentMethod) {
            a1.stripeId == a2.stripeId &&
                a1.createdAt == a2.createdAt &&
                a1.type == a2.type &&
                a1.cardholderName == a2.cardholderName &&
                a1.expiryMonth == a2.expiryMonth
        } else if (a1 is RandomIdEntry && a2 is RandomIdEntry) {
            a1.id == a2.id && a1.date == a2.date
        } else {
            false
        }
    }

    private fun compareItems(a1: BasePaymentTransactionDto, a2: BasePaymentTransactionDto): Boolean {
        // Identity is the id alone, so a card and a header with the same id are treated as the
        // same item, and then compareContent reports a change.
        return a1.id == a2.id
    }

    private fun getPayload(old: BasePaymentTransactionDto, new: BasePaymentTransactionDto): Any? {
        // Only changed fields go in. The amount key holds expiryMonth, the value the row prints as
        // its price.
        val bundle = Bundle()

        if (old is CardPaymentMethod && new is CardPaymentMethod) {
            if (old.type != new.type) {
                bundle.putSerializable(BUNDLE_TYPE, new.type)
            }
            if (old.createdAt != new.createdAt) {
                bundle.putSerializable(BUNDLE_CREATED_AT, new.createdAt)
            }
            if (old.expiryMonth != new.expiryMonth) {
                bundle.putInt(BUNDLE_AMOUNT, new.expiryMonth)
            }
        } else if (old is RandomIdEntry && new is RandomIdEntry) {
            if (old.date != new.date) {
                bundle.putSerializable(BUNDLE_CREATED_AT, new.date)
            }
        }

        // Null when nothing differs, for example two RandomIdEntry items with equal dates. The
        // two-argument onBindViewHolder here rebinds the whole row either way.
        return if (bundle.size() == 0) null else bundle
    }

    override fun isHeaderPosition(position: Int): Boolean {
        // -1 is RecyclerView's no-position value and never counts as a header.
        return if (position != -1) {
            val itemViewType = getItemViewType(position)
            itemViewType == ITEM_VIEW_TYPE_DATE
        } else {
            false
        }
    }

    override fun getHeaderLayoutRes(position: Int): Int {
        // Every position uses the same header layout.
        return LayoutIds.paymentHistoryHeader
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a card counts as a header. For example, [RandomIdEntry, card,
        // card] gives types 5, 0, 0.
        return if (items[position] is CardPaymentMethod) ITEM_VIEW_TYPE_ITEM else ITEM_VIEW_TYPE_DATE
    }

    override fun bindHeader(header: View?, position: Int) {
        val item = items[position]
        // A null header, or a position holding a card, leaves the view unchanged.
        if (item is RandomIdEntry) {
            header?.let {
                val headerTv: TextView? = it.findViewById(ViewIds.headerText)
                headerTv?.text = monthFormatter.print(item.date.millis)
            }
        }
    }

    // Walks back to the nearest header; falls back to the first position.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPos = itemPosition
        var headerPosition = 0
        // The starting position is tested first. With types [5,0,0,5,0], position 2 gives 0 and
        // position 4 gives 3. Input -1 fails the test, the loop ends, and 0 is returned.
        do {
            if (this.isHeaderPosition(itemPos)) {
                headerPosition = itemPos
                break
            }
            itemPos -= 1
        } while (itemPos >= 0)
        return headerPosition
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder whose type doesn't match its item's type is left unbound.
        if (holder is PaymentItemViewHolder && item is CardPaymentMethod) {
            holder.bind(item)
        } else if (holder is DateHeaderViewHolder && item is RandomIdEntry) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out BasePaymentTransactionDto> {
        // Every type other than ITEM_VIEW_TYPE_ITEM gets a date header holder.
        return if (viewType != ITEM_VIEW_TYPE_ITEM) {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ItemPaymentHistoryDateBinding.inflate(inflater, parent, false)
            DateHeaderViewHolder(binding)
        } else {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ItemPaymentHistoryBinding.inflate(inflater, parent, false)
            PaymentItemViewHolder(binding)
        }
    }

    inner class DateHeaderViewHolder(private val binding: ItemPaymentHistoryDateBinding) :
        BindingViewHolder<RandomIdEntry>(binding) {

        override fun bind(item: RandomIdEntry) {
            binding.historyDateItem.text = monthFormatter.print(item.date.millis)
        }
    }

    inner class PaymentItemViewHolder(private val binding: ItemPaymentHistoryBinding) :
        BindingViewHolder<CardPaymentMethod>(binding) {

        override fun bind(item: CardPaymentMethod) {
            val pos = bindingAdapterPosition
            // The row position is appended so each row's views get distinct transition names, for
            // example "PAYMENT_HISTORY_TYPE3" at position 3.
            ViewCompat.setTransitionName(binding.trailingIcon, BUNDLE_BRAND + pos)
            ViewCompat.setTransitionName(binding.historyType, BUNDLE_TYPE + pos)
            ViewCompat.setTransitionName(binding.historyDate, BUNDLE_CREATED_AT + pos)
            ViewCompat.setTransitionName(binding.historyPrice, BUNDLE_AMOUNT + pos)

            // Package and prepaid top-up entries use fixed icons. Every other type gets its icon
            // from the card's last4 and brand.
            val iconResId = when (item.type) {
                PaymentType.PACKAGE -> DrawableIds.packageIcon
                PaymentType.PREPAID_TOPUP -> DrawableIds.prepaidTopupIcon
                else -> brandIconId(PaymentMethodDto("", "", item.last4, item.brand, false))
            }
            binding.trailingIcon.setImageResource(iconResId)
            binding.historyDate.text = timeFormatter.print(item.createdAt.millis)
            binding.historyPrice.text = item.expiryMonth.formatIntCentsAsAmount(item.currency.symbol)
            val tag = transactionTag(item)
            // The extra color is resolved only when the tag has one. The background uses
            // tag.category, and the corner radius dimension is cut to an Int.
            val extraId = tag.extra?.let { colorRes -> ContextCompat.getColor(context, colorRes) }
            binding.historyType.background = ShapeDrawableFactory.createRoundedDrawable(
                ContextCompat.getColor(context, tag.category),
                context.resources.getDimension(DimenIds.tagCornerRadius).toInt(),
                extraId
            )
            binding.historyType.setTextColor(ContextCompat.getColor(context, tag.group))
            binding.historyType.text = context.getString(tag.labelRes)
        }
    }

    private companion object {
        /**
         * Only ITEM_VIEW_TYPE_ITEM is compared exactly, so the header value matters only in
         * isHeaderPosition.
         */
        const val ITEM_VIEW_TYPE_ITEM = 0
        const val ITEM_VIEW_TYPE_DATE = 5

        /**
         * These keys serve both as payload keys and as transition-name prefixes. BUNDLE_BRAND is
         * used only for transition names.
         */
        const val BUNDLE_BRAND = "PAYMENT_HISTORY_BRAND"
        const val BUNDLE_TYPE = "PAYMENT_HISTORY_TYPE"
        const val BUNDLE_CREATED_AT = "PAYMENT_HISTORY_DATE"
        const val BUNDLE_AMOUNT = "PAYMENT_HISTORY_AMOUNT"
    }
}
