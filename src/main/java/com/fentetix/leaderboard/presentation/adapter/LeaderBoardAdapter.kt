/*
 * Feeds a RecyclerView of leaderboard profiles and tells a sticky-header decoration which rows to
 * pin. getItemViewType gives each profile a view type: highlighted rows get type 0, which isHeader
 * treats as a header. The marker user id gets the max-reached text row, and every other profile
 * gets a rider card. Both ordinary cards and pinned header views are filled by bindItem, so a
 * highlighted profile looks the same whether it is scrolled or stuck. Tapping a card's button
 * flips the starred flag on the profile object and reports the user id and the new flag to
 * onHandClicked.
 */
package com.fentetix.leaderboard.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.shared.resources.ColorIds
import app.shared.resources.DrawableIds
import app.shared.resources.FontIds
import app.shared.resources.StringIds
import app.shared.resources.ViewTypeIds
import app.ui.base.BindingViewHolder
import app.ui.binding3.RiderCardBinding
import app.ui.binding3.SingleTextBinding
import androidx.core.content.ContextCompat.getColor
import app.ui.ext.getFont
import app.ui.ext.setOnDebouncedClickListener
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto
import com.fentetix.core.presentation.widget.stickyheader.StickyHeaderItemDecoration

/**
 * onHandClicked receives the tapped profile's userId and its starred state after the toggle.
 */
class LeaderBoardAdapter(private val onHandClicked: (Int, Boolean) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.Callbacks {
    companion object {
        /**
         * Both constants must differ from 0, the untitled type that getItemViewType reserves for
         * highlighted rows.
         */
        const val ITEM_TYPE_DEF = 5
        const val ITEM_TYPE_HIDE = 10
    }


    var items: List<LeaderBoardProfileDto> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Any assignment, even of the same list, rebinds every row, because there is no
            // diffing.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Scans forward from position to the end and returns the first highlighted row. For example,
     * with one highlighted row at 12, position 5 gives 12 and position 13 gives -1.
     */
    override fun getHeaderPositionForItem(position: Int): Int {
        for (i in position until itemCount) {
            if (isHeader(i)) {
                return i
            }
        }
        return -1
    }

    override fun isHeader(position: Int): Boolean {
        // The -1 guard lets a "none found" result from getHeaderPositionForItem be passed in
        // without indexing items at -1.
        return position != -1 && getItemViewType(position) == 0
    }

    override fun getItemCount(): Int = items.size


    override fun getItemViewType(position: Int): Int {
        return when {
            // The highlight check comes first, so a highlighted row that also carries the marker
            // id still becomes a header.
            items[position].isHighlighted -> 0
            // -1122 marks the "max reached" placeholder row
            items[position].userId == -1122 -> ITEM_TYPE_HIDE
            else -> ITEM_TYPE_DEF
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // Only ITEM_TYPE_HIDE gets the text row; types 0 and ITEM_TYPE_DEF both fall to the rider
        // card.
        return when (viewType) {
            ITEM_TYPE_HIDE -> {
                MaxReachedViewHolder(
                    binding = SingleTextBinding.inflate(
                        (parent.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater), parent, false
                    )
                )
            }

            else -> {
                ItemViewHolder(
                    binding = RiderCardBinding.inflate(
                        (parent.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater), parent, false
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MaxReachedViewHolder -> {
                // The placeholder ignores its item, because its text depends only on the row's
                // position.
                holder.bind(Any())
            }

            is ItemViewHolder -> {
                holder.bind(item)
            }
        }
    }


    inner class MaxReachedViewHolder(private val binding: SingleTextBinding) :
        BindingViewHolder<Any>(binding) {
        override fun bind(item: Any) {
            // Adapter position 7 gives rank 10 in the maxReached string. If the holder is
            // detached, the position is NO_POSITION and the rank becomes 2.
            val rank = bindingAdapterPosition + 3
            binding.messageText.text = binding.root.context.getString(StringIds.maxReached, rank)

        }

    }

    inner class ItemViewHolder(private val binding: RiderCardBinding) :
        BindingViewHolder<LeaderBoardProfileDto>(binding) {
        override fun bind(item: LeaderBoardProfileDto) {
            bindItem(binding, item)
        }
    }

    /**
     * Every sticky row uses the rider card layout, matching what bindHeaderData binds into.
     */
    override fun getHeaderLayout(position: Int): Int {
        return ViewTypeIds.riderCard
    }

    override fun bindHeaderData(view: View, position: Int) {
        // Skips binding when the decoration has no header position to draw.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val item = items[position] as? LeaderBoardProfileDto
        if (view != null && item != null) {
            // RiderCardBinding.bind wraps an already inflated view, so the header view must come
            // from the riderCard layout named in getHeaderLayout.
            bindItem(RiderCardBinding.bind(view), item)
        }
    }

    private fun loadAvatar(view: ImageView, url: String) {
        com.fentetix.core.presentation.utils.ImageLoader.INSTANCE.loadOrFallback(
            url,
            view,
            DrawableIds.avatarPlaceholder
        )
    }

    /**
     * Every styled property is set in both branches because holders are recycled; a skipped branch
     * would leave a previous row's highlight colours behind.
     */
    private fun bindItem(binding: RiderCardBinding, item: LeaderBoardProfileDto) {
        // Handle highlighted state
        binding.root.setBackgroundColor(
            getColor(
                binding.root.context,
                if (item.isHighlighted) ColorIds.accent else ColorIds.surface
            )
        )

        loadAvatar(binding.iconView, item.avatarUrl)
        binding.iconView.setBackgroundColor(
            getColor(
                binding.root.context,
                if (item.isHighlighted) ColorIds.accent else ColorIds.surface
            )
        )

        // A rank of 0 is shown as "-" instead of a number.
        binding.timeText.text = if (item.rank != 0) item.rank.toString() else "-"
        binding.timeText.setBackgroundResource(
            if (item.isHighlighted) DrawableIds.highlightedRankBackground
            else DrawableIds.rankBackground
        )
        binding.timeText.setTextColor(
            getColor(
                binding.root.context,
                if (item.isHighlighted) ColorIds.accent else ColorIds.muted
            )
        )

        binding.nameText.text = item.name
        binding.nameText.setTextColor(
            getColor(
                binding.root.context,
                if (item.isHighlighted) ColorIds.muted else ColorIds.text
            )
        )
        binding.nameText.typeface = binding.root.context.getFont(
            if (item.isHighlighted) FontIds.highlighted else FontIds.regular
        )

        // The amount is formatted into the points string resource, while the state text is shown
        // as is.
        binding.statusText.text = binding.root.context.getString(StringIds.points, item.amount)
        binding.countText.text = item.state

        binding.closeButton.apply visibility@{
            // INVISIBLE instead of GONE keeps the button's space, so highlighted and normal cards
            // keep the same layout.
            this@visibility.visibility = if (item.isHighlighted) View.INVISIBLE else View.VISIBLE
            this@visibility.isSelected = item.isStarred

            // The listener is replaced on each bind and captures this item. The toggle is written
            // back into the profile so that a later rebind shows the new starred state.
            setOnDebouncedClickListener {
                isSelected = !isSelected
                item.isStarred = isSelected
                onHandClicked(item.userId, item.isStarred)
            }
        }
        // The current-user group is shown only for highlighted items
        binding.group.isVisible = item.isHighlighted
    }

}
