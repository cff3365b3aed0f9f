/*
 * Shows a receipt dialog built from a Receipt2 passed in the fragment arguments. onCreate reads
 * the receipt and builds a ReceiptRowBuilder. onViewCreated then runs setupViews and
 * bindClickListeners. The builder's rideRows feed a RecyclerView through ReceiptAdapter, which
 * picks a view holder for each row's line type. Its taxRows become fixed views appended to a
 * container below the list, and ScrollListener toggles the edge shadows as the list moves.
 */
package app.receipt.ui

import android.content.res.TypedArray
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsEvent2
import analytics.AppScreen
import app.ui.base.BindingViewHolder
import app.ui.dialog.BaseBindingDialogFragment
import app.ui.ext.dpToPx
import app.ui.ext.openHelpChat
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.toVehicleType
import app.model.VehicleModel
import app.data.cache.DataStorage
import app.main.features.receipt.R
import app.rental.feature.receipt.databinding.ReceiptItemBinding as DialogReceiptBinding
import app.rental.feature.receipt.databinding.TaxRowBinding as ItemReceiptGeneralBinding
import app.rental.feature.receipt.databinding.SubtotalRowBinding as ItemReceiptRideSubTotalBinding
import app.rental.feature.receipt.databinding.TotalRowBinding as ItemReceiptRideTotalBinding
import app.rental.feature.receipt.databinding.RideRowBinding as ItemReceiptTitleBinding
import app.rental.feature.receipt.ui.builder.ReceiptRowBuilder
import app.ride.summary.RideSummaryLine
import widget.infoRow.ColoredInfoRow
import widget.infoRow.LargeInfoRow
import widget.infoRow.PrefixedRow
import com.fentetix.bolt.domain.model.receipt.Product
import com.fentetix.bolt.domain.model.receipt.Receipt2
import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptDialog : BaseBindingDialogFragment<DialogReceiptBinding>() {
  /**
   * Filled in setupViews before the adapter is attached, and read by resolveColor whenever a title
   * row binds, so it must exist before any rider row is shown.
   */
  private lateinit var historyColors: TypedArray
  /**
   * Kept alongside the builder so TitleViewHolder can find each rider's position in
   * receipt.products.
   */
  private lateinit var receipt: Receipt2
  /**
   * Supplies rideRows for the scrolling list and taxRows for the static rows under it.
   */
  private lateinit var receiptItems: ReceiptRowBuilder

  private val dialogType = AppScreen.RECEIPT_DIALOG
  override fun getAnalyticsEvent(): AppScreen = dialogType

  override fun getLayoutRes(): Int = R.layout.dialog_receipt

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the argument is missing or not a Receipt2, receipt and receiptItems stay uninitialized,
    // and setupViews then fails on its first access to receiptItems.
    val receipt = arguments?.getSerializable("KEY_RECEIPT") as? Receipt2
    if (receipt != null) {
      this.receipt = receipt
      this.receiptItems = ReceiptRowBuilder(receipt)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
    bindClickListeners()
  }

  /**
   * The help chat tap always logs the analytics event, but it opens the chat only when this dialog
   * has a parent fragment.
   */
  fun bindClickListeners() = with(binding) {
    close.setOnDebouncedClickListener { dismiss() }
    helpChat.setOnDebouncedClickListener {
      this@ReceiptDialog.trackUiEvent(AnalyticsEvent2.HELP_CHAT_FROM_RECEIPT_OPENED, null)
      parentFragment?.openHelpChat()
    }
    receiptList.addOnScrollListener(ScrollListener(this))
  }

  /**
   * historyColors is loaded before the adapter is set, because binding a title row calls
   * resolveColor, which reads it.
   */
  fun setupViews() = with(binding) {
    historyColors = resources.obtainTypedArray(R.array.history_colors)
    receiptList.layoutManager = LinearLayoutManager(context)
    receiptList.adapter = ReceiptAdapter()
    addReceiptRows()

    // With no context, orEmpty turns the null string into empty text before the HTML is parsed.
    val help = context?.getString(R.string.reach_help_chat).orEmpty()
    helpChat.text = HtmlCompat.fromHtml(help, HtmlCompat.FROM_HTML_MODE_LEGACY)
  }

  /**
   * Rows are added in a fixed order: every TAX row in list order, then only the first BOLT_BUCKS
   * row, then only the first TOTAL row. For example, [TAX a, TOTAL t, TAX b, BOLT_BUCKS c,
   * BOLT_BUCKS d] yields a, b, c, t, and d is dropped.
   */
  private fun addReceiptRows() = with(binding) {
    receiptItems.taxRows.filter { it.lineType == RideSummaryLine.LineType.TAX }.forEach { item ->
      container.addView(ColoredInfoRow(requireContext()).also {
        it.setTitle(item.resolveText(it.context))
        it.setValue(item.description)
      })
    }
    receiptItems.taxRows.find { it.lineType == RideSummaryLine.LineType.BOLT_BUCKS }?.let { item ->
      container.addView(PrefixedRow(requireContext()).also {
        it.setTitle(item.resolveText(it.context))
        it.setValue(item.description)
      })
    }
    receiptItems.taxRows.find { it.lineType == RideSummaryLine.LineType.TOTAL }?.let { item ->
      container.addView(LargeInfoRow(requireContext()).also {
        it.setTitle(item.resolveText(it.context))
        it.setValue(item.description)
      })
    }
  }

  override fun createBinding(view: View): DialogReceiptBinding = DialogReceiptBinding.bind(view)

  inner class ReceiptAdapter : RecyclerView.Adapter<ReceiptAdapter.BaseViewHolder>() {
    private val dateFormat = SimpleDateFormat("MMM/dd/yy", Locale.getDefault())
    // Returns a time format that follows the device's 12- or 24-hour setting, while dateFormat
    // uses a fixed pattern in the default locale.
    private val timeFormat = DateFormat.getTimeFormat(context)
    private val inflater = LayoutInflater.from(context)
    private val defaultPadding = 0f
    // Both paddings are in dp and are converted to pixels by dpToPx when applied.
    private val specialPadding = 22.5f

    // The enum ordinal serves as the view type, so onCreateViewHolder can map it back to a line
    // type.
    override fun getItemViewType(position: Int) = getItem(position).lineType.ordinal
    override fun getItemCount(): Int = receiptItems.rideRows.size
    fun getItem(position: Int) = receiptItems.rideRows[position]
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
      holder.bind(receiptItems.rideRows[position])
    }

    // RATE, TIME, TAX and REWARD share one layout. Any ordinal not listed, not just a total line,
    // falls through to TotalViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
      RideSummaryLine.LineType.RIDE_TITLE.ordinal -> ItemReceiptTitleBinding.inflate(
        inflater, parent, false
      ).let { TitleViewHolder(it) }
      RideSummaryLine.LineType.RIDE_RATE.ordinal,
      RideSummaryLine.LineType.RIDE_TIME.ordinal,
      RideSummaryLine.LineType.RIDE_TAX.ordinal,
      RideSummaryLine.LineType.RIDE_REWARD.ordinal -> ItemReceiptGeneralBinding.inflate(
        inflater, parent, false
      ).let { GeneralViewHolder(it) }
      RideSummaryLine.LineType.RIDE_SUB_TOTAL.ordinal -> ItemReceiptRideSubTotalBinding.inflate(
        inflater, parent, false
      ).let { SubTotalViewHolder(it) }
      else -> ItemReceiptRideTotalBinding.inflate(inflater, parent, false).let { TotalViewHolder(it) }
    }

    // A row's description is shown as the QR code and also used to look up the device. The
    // resolved text goes into the vehicle type name.
    inner class TitleViewHolder(private val binding: ItemReceiptTitleBinding) : BaseViewHolder(binding) {
      override fun bind(item: RideSummaryLine) {
        with(binding) {
          val title = item.description
          val subtitle = item.resolveText(context)
          vehicleTypeName.text = subtitle
          qrCodeTv.text = title

          val device = DataStorage.INSTANCE.findDeviceByQr(title)
          // When no stored device matches the QR code, the default vehicle model supplies the
          // icon.
          val type = device?.toVehicleType() ?: VehicleModel.getDefault()
          status.setImageResource(type.imageRes)

          // Rider details, duration and start time are set only when the row's extra is a Product.
          val rider = item.extra as? Product

          rider?.let {
            val minutes = it.ride.minutes.toInt()
            // The same integer both selects the plural form and fills the format argument.
            rideDetails.text = context.resources.getQuantityString(R.plurals.minutesAbbreviation, minutes, minutes)

            // indexOf gives a zero-based position that drives the colour, while the label adds
            // one. For example, the third product has index 2 and shows rider number 3.
            val number = receipt.products.indexOf(it)
            riderName.text = it.rider
            riderName.setBackgroundColor(resolveColor(number))
            riderNumber.text = getString(R.string.riderNumber, number + 1).uppercase(Locale.getDefault())

            val starting = it.ride.startTime
            // With no start time, the date and time views are left unchanged.
            if (starting != null) {
              rideStartDate.text = dateFormat.format(starting)
              rideStartTime.text = timeFormat.format(starting)
            }
          }
        }
      }
    }

    inner class GeneralViewHolder(private val binding: ItemReceiptGeneralBinding) : BaseViewHolder(binding) {
      override fun bind(item: RideSummaryLine) = with(binding) {
        title.text = item.resolveText(context)
        description.text = item.description

        // Ride time, reward and tax rows are indented under their ride
        title.setPadding(
          context.dpToPx(
            when (item.lineType) {
              RideSummaryLine.LineType.RIDE_TIME -> specialPadding
              RideSummaryLine.LineType.RIDE_REWARD -> specialPadding
              RideSummaryLine.LineType.RIDE_TAX -> specialPadding
              else -> defaultPadding
            }
          ), title.paddingTop, title.paddingRight, title.paddingBottom
        )
      }
    }

    inner class SubTotalViewHolder(private val binding: ItemReceiptRideSubTotalBinding) : BaseViewHolder(binding) {
      override fun bind(item: RideSummaryLine) = with(binding) {
        title.text = item.resolveText(context)
        description.text = item.description
      }
    }

    inner class TotalViewHolder(private val binding: ItemReceiptRideTotalBinding) : BaseViewHolder(binding) {
      override fun bind(item: RideSummaryLine) = with(binding) {
        title.text = item.resolveText(context)
        description.text = item.description
      }
    }

    // Taking the number modulo the array length makes colours repeat. With four colours, rider
    // index 5 uses slot 1, the second colour. If a slot holds no resource id, R.color.skeleton is
    // used.
    private fun resolveColor(number: Int): Int {
      return ContextCompat.getColor(
        requireContext(), historyColors.getResourceId(
          number % historyColors.length(), R.color.skeleton
        )
      )
    }

    // Declared inner so the holders can reach the adapter's formats, paddings and resolveColor, as
    // well as the dialog's receipt and context.
    abstract inner class BaseViewHolder(binding: ViewBinding) :
      BindingViewHolder<RideSummaryLine>(binding)
  }

  /**
   * Holds the dialog binding so it can show or hide the shadow views from outside the fragment.
   */
  class ScrollListener(private val binding: DialogReceiptBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // canScrollVertically(1) is true while content remains below, so the bottom shadow shows
      // until the end is reached. The top shadow shows only once the list can scroll back up.
      binding.bottomShadow.visibility = if (recyclerView.canScrollVertically(1)) View.VISIBLE
      else View.GONE
      binding.topShadow.visibility = if (!recyclerView.canScrollVertically(-1)) View.GONE
      else View.VISIBLE
    }
  }

  /**
   * The factory and onCreate must agree on the "KEY_RECEIPT" key, because onCreate casts whatever
   * that key holds back to Receipt2.
   */
  companion object {
    private val TAG: String = ReceiptDialog::class.java.simpleName

    /**
     * Exposes the class's simple name for callers to use as the fragment tag when showing the
     * dialog.
     */
    val dialogTag: String get() = TAG

    /**
     * Wraps the receipt in a new Bundle as a Serializable, so it is restored with the fragment's
     * arguments and read back in onCreate.
     */
    fun newInstance(receipt: Receipt2): ReceiptDialog {
      val dialog = ReceiptDialog()
      val args = Bundle()
      args.putSerializable("KEY_RECEIPT", receipt)
      dialog.arguments = args
      return dialog
    }
  }
}
