/*
 * Renders purchasable packages as rows showing a header, a title, a verification badge, prices and
 * an optional discount percentage. As a ListAdapter it receives whole lists, and
 * PackageDiffCallback decides which rows are kept and which are rebound. PackageViewHolder.bind
 * then fills each row from its PackageDto.
 */
package com.fentetix.payment.presentation.packages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.resources.ids3.StringIds
import app.core.payment.databinding.ItemPackageBinding
import app.ui.base.BindingViewHolder
import app.ui.ext.formatIntAmount
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import com.fentetix.bolt.domain.model.plan.PackageDto
import com.fentetix.bolt.domain.model.plan.PackageDtoKt.requiresVerification

class PackageAdapter : ListAdapter<PackageDto, PackageAdapter.PackageViewHolder>(PackageDiffCallback()) {

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val page = getItem(position)
        holder.bind(page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding = ItemPackageBinding.inflate(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
        )
        return PackageViewHolder(binding)
    }

    inner class PackageViewHolder(
        private val binding: ItemPackageBinding,
    ) : BindingViewHolder<PackageDto>(binding) {
        override fun bind(item: PackageDto) = with(binding) {
            // Each row gets a distinct transition name from its adapter position; for example,
            // position 3 gives "position3", so a shared-element transition can target this row's
            // content layout.
            ViewCompat.setTransitionName(contentLayout, "position$bindingAdapterPosition")
            packageArrowNext.makeVisible()
            packageHeader.text = item.header
            // A blank header, including one made only of spaces, hides the header view.
            packageHeader.visibility = if (item.header.isNotBlank()) View.VISIBLE else View.GONE
            packageTitle.text = item.title
            packageVerification.visibility = if (requiresVerification(item)) View.VISIBLE else View.GONE
            packageSubTitle.text = item.subTitle
            // The original price text may be null; isOriginalPriceDisplayed separately decides
            // whether it shows.
            packageOriginalPrice.text = item.originalPrice?.formatIntAmount()
            packageOriginalPrice.visibility = if (item.isOriginalPriceDisplayed) View.VISIBLE else View.GONE
            packagePrice.text = item.price.formatIntAmount()
            val originalPrice = item.originalPrice
            // The discount shows only when the promo flag is set and the original price is
            // non-null and non-zero, which also keeps the division below from dividing by zero.
            if (originalPrice != null && originalPrice != 0 && item.isPromoDiscountDisplayed) {
                val discount = originalPrice - item.price
                // Integer arithmetic truncates. For example, an original price of 1000 and a price
                // of 750 give a discount of 250 and 25000/1000 = 25, while a price of 999 gives 0.
                val percent = (discount * 100) / originalPrice
                packageDiscount.text = context.getString(StringIds.package_discount, percent)
                packageDiscount.makeVisible()
            } else {
                packageDiscount.makeGone()
            }
        }

    }

    /**
     * areItemsTheSame decides whether two entries are the same package; areContentsTheSame decides
     * whether that row must rebind.
     */
    private class PackageDiffCallback() : DiffUtil.ItemCallback<PackageDto>() {

        override fun areContentsTheSame(
            oldItem: PackageDto,
            newItem: PackageDto,
        ): Boolean {
            // A difference in any listed field makes the row rebind; fields not listed here never
            // do.
            return oldItem.areaGeoId == newItem.areaGeoId &&
                oldItem.cityGeoId == newItem.cityGeoId &&
                oldItem.header == newItem.header &&
                oldItem.title == newItem.title &&
                oldItem.subTitle == newItem.subTitle &&
                oldItem.details == newItem.details &&
                oldItem.type == newItem.type &&
                oldItem.price == newItem.price &&
                oldItem.tax == newItem.tax &&
                oldItem.originalPrice == newItem.originalPrice &&
                oldItem.isOriginalPriceDisplayed == newItem.isOriginalPriceDisplayed &&
                oldItem.isPromoDiscountDisplayed == newItem.isPromoDiscountDisplayed &&
                oldItem.currency == newItem.currency &&
                oldItem.isSubscription == newItem.isSubscription &&
                oldItem.isRenewal == newItem.isRenewal &&
                oldItem.termsUrl == newItem.termsUrl &&
                oldItem.dailyLimitMinutes == newItem.dailyLimitMinutes &&
                oldItem.timezone == newItem.timezone
        }

        /**
         * Identity is area, city, type and title, so a renamed package counts as one row removed
         * and another inserted, not as a changed row.
         */
        override fun areItemsTheSame(
            oldItem: PackageDto,
            newItem: PackageDto,
        ): Boolean {
            return oldItem.areaGeoId == newItem.areaGeoId &&
                oldItem.cityGeoId == newItem.cityGeoId &&
                oldItem.type == newItem.type &&
                oldItem.title == newItem.title
        }
    }
}
