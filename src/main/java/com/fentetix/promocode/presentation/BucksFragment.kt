/*
 * Shows a bucks and referral screen backed by PromoCodeViewModel, where the user can copy or share
 * a referral code and submit a promo code. The coupon observer fills couponAmount and
 * referralCode, and the title, description and share texts read those fields. The errorCode and
 * discount observers both set RESULT_OK on the host activity and open a success dialog whose
 * buttons finish that activity. Keyboard visibility is observed from onResume to onPause and swaps
 * the redeem input with the bucks group. Clicks from three views are routed through one onClick by
 * view id.
 */
package com.fentetix.promocode.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import analytics.AppScreen
import app.ui.base.ViewModelFragment
import app.ui.dialog.InfoImageBorderedDialog
import app.ui.ext.copyToClipboard
import app.ui.ext.formatAmount
import app.ui.ext.formatIntCentsAsAmount
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.NavigationKt.toastResource
import app.bucks.res.ResDrawable
import app.common.promocode.ResId
import app.bucks.res.ResLayout
import app.bucks.res.ResString
import app.bucks.res.ResStyle
import app.common.promocode.ResText
import app.common.promocode.databinding.FragmentBucksBinding
import app.extensions.LiveDataExtensionsKt.safeObserve
import com.fentetix.core.presentation.utils.KeyboardEventUtils
import java.util.Locale

class BucksFragment :
    ViewModelFragment<PromoCodeViewModel, FragmentBucksBinding>(ResLayout.bucksItemLayout) {
    /**
     * Stays null until the coupon LiveData first emits.
     */
    private var referralCode : String? = null

    private val rewardType = AppScreen.BOLT_BUCKS

    /**
     * Formatted coupon amount, empty until the coupon arrives.
     */
    private var couponAmount = ""

    private val keyboardEventUtils = KeyboardEventUtils()

    /**
     * Lazy, because requireContext only works once the fragment is attached. It is first loaded
     * when the keyboard appears.
     */
    private val redeemAnimation : Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), ResStyle.themeStyle)
    }

    /**
     * The title format receives the same amount twice and is uppercased in the device locale.
     */
    private fun refreshBucksText() {
        binding.bucksTitle.text = getString(
            ResText.bucksTitleFormat,
            couponAmount,
            couponAmount
        ).uppercase(Locale.getDefault())
        binding.bucksDescription.text = getString(ResText.bucksDescriptionFormat, couponAmount)
    }

    /**
     * A visible keyboard shows the redeem input, hides the bucks group and animates the icon. The
     * scroll is posted so it runs after the visibility change has been laid out.
     */
    private fun setRedeemVisible(visible: Boolean){
        if (visible) binding.iconImage.startAnimation(redeemAnimation)
        else binding.iconImage.clearAnimation()
        binding.redeemCode.visibility = if (visible) View.VISIBLE else View.GONE
        binding.bucksGroup.visibility = if (visible) View.GONE else View.VISIBLE
        if (visible) binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun submitPromoCode() {
        val text = binding.promoCode.text.toString()
        // Blank or whitespace-only input sends no request.
        if (text.isBlank()) return
        viewModel.redeemPromoCode(text)
    }

    private fun showRedeemSuccess(title: String, message: String) {
        val dialog = InfoImageBorderedDialog.Builder().apply {
            setType(AppScreen.BUCKS_REDEEMED)
            setShowCloseIcon(true)
            setTitle(title)
            setIconId(ResDrawable.iconDrawable)
            setText(getString(ResText.redeemSuccessMessage, message))
            setPositiveButtonText(getString(ResText.redeemSuccessButton))
        }.build()
        // Both the positive button and the close icon end the host activity. The result was
        // already set by the observer that opened the dialog.
        dialog.setOnPositive { activity?.finish() }
        dialog.setOnClose { activity?.finish() }
        showDialogFragment(dialog, InfoImageBorderedDialog.Companion.dialogTag)
    }

    private fun shareReferralCode() {
        val text = getString(
            ResText.referralCopyText,
            couponAmount,
            referralCode
        )
        context?.copyToClipboard(text, "Referral Code")
        toastResource(this, ResText.referralCopiedToast)
    }

    private fun shareInvite() {
        val text = getString(
            ResText.shareInviteText,
            couponAmount,
            referralCode
        )
        // Plain-text ACTION_SEND, shown through a chooser so the user picks the target app.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)

        startActivity(Intent.createChooser(sendIntent, resources.getString(ResText.shareChooserTitle)))
    }

    private fun onClick(view: View) {
        // Only these three ids trigger an action, and a click from any other id does nothing.
        when (view.id) {
            ResId.referralCodeId -> shareReferralCode()
            ResId.applyButtonId -> submitPromoCode()
            ResId.shareButtonId -> shareInvite()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Loading is tied to the view lifecycle, while the observers below use the fragment itself
        // as owner.
        safeObserve(viewModel.loading, viewLifecycleOwner) {
            binding.progressLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The value is treated as cents: for example, 2500 becomes 25.0 before formatting.
        safeObserve(viewModel.errorCode, this) {
            activity?.setResult(Activity.RESULT_OK)
            val message = getString(ResText.bucksRedeemedMessage,
                (it / 100.0).formatAmount(),
                getString(ResText.boltBucks)
            )
            val title = getString(ResText.bucksRedeemedTitle)
            showRedeemSuccess(title, message)
        }
        safeObserve(viewModel.discount, this) {
            activity?.setResult(Activity.RESULT_OK)
            // The plural form follows the count, so 1 and 5 can select different strings.
            val bucks = resources.getQuantityString(ResString.bucksTitle, it)
            val message = getString(ResText.bucksRedeemedMessage,
                it.toString(),
               bucks
            )
            val title = getString(ResText.freeUnlockTitle)
            showRedeemSuccess(title, message)
        }
        safeObserve(viewModel.coupon, this) {
            // The coupon amount arrives in cents. The code is uppercased with Locale.US, so the
            // result does not depend on the device locale.
            couponAmount = it.amount.formatIntCentsAsAmount()
            refreshBucksText()
            referralCode = it.code.uppercase(Locale.US)
            binding.referralCode.text = referralCode
        }
    }

    override fun getTitle() = ""

    override fun inflateBinding(view: View) = FragmentBucksBinding.bind(view)

    override fun getIconRes() = ResDrawable.backgroundDrawable

    override fun getPendingMessage() = rewardType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment through ViewModelProvider, so it outlives
        // configuration changes of the fragment.
        val viewModel: PromoCodeViewModel = ViewModelProvider(this)[PromoCodeViewModel::class.java]
        setViewModel(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observe in onResume, so each resume registers exactly one keyboard
        // listener.
        keyboardEventUtils.removeLayoutListener()
    }

    override fun onResume() {
        super.onResume()
        keyboardEventUtils.observe(this.requireActivity()) { visible: Boolean ->
            setRedeemVisible(visible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three click listeners are debounced, so a quick double tap does not run an action
        // twice.
        binding.redeemCode.setOnDebouncedClickListener { onClick(it) }
        binding.referralCode.setOnDebouncedClickListener { onClick(it) }
        binding.bucksButton.setOnDebouncedClickListener { onClick(it) }
    }

    companion object {
        fun create(): BucksFragment {
            return BucksFragment()
        }
    }
}
