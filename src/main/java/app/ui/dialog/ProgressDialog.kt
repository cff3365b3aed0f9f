package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources2.IdResources
import app.resources2.LayoutIds2
import app.resources2.ValueIds
import com.wang.avi.AVLoadingIndicatorView

class ProgressDialog : DialogFragment() {
    /**
     * Callback to be invoked when the dialog is cancelled.
     */
    private var onCancelCallback: ((DialogInterface) -> Unit)? = null

    /**
     * Callback to be invoked when the dialog is dismissed.
     */
    private var onDismissCallback: ((DialogInterface) -> Unit)? = null

    /**
     * Determines whether touching outside of this dialog should automatically cancel and dismiss it.
     */
    private var cancelableOnTouchOutside: Boolean = false

    /**
     * Level for how much the dimmed part of the screen should be darkened,
     * from 0 (no dim) to 1 (full dim).
     */
    private var dimAmount: Float = .3f

    /**
     * Indicator type for progress dialog.
     */
    private var indicator: IndicatorType = IndicatorType.BallSpinFadeLoaderIndicator

    /**
     * Background color for background, this should be actually a @DrawableRes, because it applied to window.
     */
    @ColorRes
    private var backgroundColorRes: Int = android.R.color.transparent

    @ColorRes
    private var indicatorColorRes: Int = ValueIds.indicator_color

    /**
     * Indicates if dialog is currently showing.
     */
    fun isDialogShowing(): Boolean {
        // Being added alone is not enough; the dialog must also exist and be visible.
        return isAdded && dialog?.isShowing == true
    }

    /**
     * Convenient function to present [ProgressDialog] to parent fragment.
     *
     * @param fm Used FragmentManager
     */
    fun showDialog(fm: FragmentManager) {
        show(fm, BOLT_PROGRESS_DIALOG_TAG)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the framework's own cancel handling; the dismiss callback normally fires as
        // well.
        onCancelCallback?.invoke(dialog)
    }

    /**
     * With this setup we set some attributes that we want.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be requested before the content view is set, so this step comes
        // before inflating and returning the view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(backgroundColorRes)
        dialog?.setCanceledOnTouchOutside(cancelableOnTouchOutside)

        // Get view
        val view = inflater.inflate(LayoutIds2.dialog_progress, container, false)

        // Init loading indicator
        (view.findViewById<View>(IdResources.progress_indicator) as AVLoadingIndicatorView).apply {
            // Without an attached context the default indicator color stays in place.
            this@ProgressDialog.context?.let {
                setIndicatorColor(ContextCompat.getColor(it, indicatorColorRes))
            }
            // The indicator is chosen by the enum constant's name, so every constant must match an
            // indicator class name the view can resolve.
            setIndicator(indicator.name)
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(dialog)
    }

    /**
     * With this setup we set some attributes that we want.
     */
    override fun onStart() {
        super.onStart()
        // The window attributes are copied back after editing so the new dim level takes effect;
        // this runs in onStart because the window is ready by then.
        dialog?.window?.attributes = dialog?.window?.attributes?.also { attributes -> attributes.dimAmount = dimAmount }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            if (isAdded.not()) {
                // Detaches this instance in the same transaction before adding it again, so a
                // stale, not-yet-added reference to it is cleared before the add.
                transaction.remove(this)
            }
            // Exceptions are only printed, so a failed show, for example after the state is saved,
            // leaves the dialog hidden without crashing the caller.
            transaction.add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    enum class IndicatorType {
        BallPulseIndicator,
        BallGridPulseIndicator,
        BallClipRotateIndicator,
        BallClipRotatePulseIndicator,
        BallClipRotateMultipleIndicator,
        BallPulseRiseIndicator,
        BallRotateIndicator,
        SquareSpinIndicator,
        CubeTransitionIndicator,
        BallZigZagIndicator,
        BallZigZagDeflectIndicator,
        BallTrianglePathIndicator,
        BallScaleIndicator,
        LineScaleIndicator,
        LineScalePartyIndicator,
        BallScaleMultipleIndicator,
        BallPulseSyncIndicator,
        BallBeatIndicator,
        LineScalePulseOutIndicator,
        LineScalePulseOutRapidIndicator,
        BallScaleRippleIndicator,
        BallScaleRippleMultipleIndicator,
        BallSpinFadeLoaderIndicator,
        LineSpinFadeLoaderIndicator,
        TriangleSkewSpinIndicator,
        PacmanIndicator,
        BallGridBeatIndicator,
        SemiCircleSpinIndicator
    }

    companion object
}

private const val BOLT_PROGRESS_DIALOG_TAG = "BoltProgressDialog"
