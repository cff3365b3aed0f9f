/*
 * Shows the top three leaderboard profiles as one podium row. Setting items redraws the list. The
 * podium appears only when the list holds exactly three profiles, and each profile is handed to
 * its place view together with the shared onHandClicked callback.
 */
package com.fentetix.leaderboard.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingViewHolder
import app.ui.binding3.PedestalPodiumBinding
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto

class PedestalAdapter(private val onHandClicked: (Int, Boolean) -> Unit) :
    RecyclerView.Adapter<PedestalAdapter.PedestalViewHolder>() {
    var items: List<LeaderBoardProfileDto> = emptyList()
        set(value) {
            field = value
            // Any assignment redraws the single row, with no diffing.
            notifyDataSetChanged()
        }

    companion object {
        private const val ITEM_COUNT = 3
    }

    // A single podium row, shown only when all three places are filled
    override fun getItemCount(): Int {
        // A list of 3 profiles gives one row, while 2 or 4 profiles give none, so bind never
        // indexes past the list.
        return if (items.size ==
            ITEM_COUNT
        ) 1
        else 0
    }

    override fun onBindViewHolder(holder: PedestalViewHolder, position: Int) {
        // The whole list goes to the one row, so position is not used.
        holder.bind(items)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PedestalViewHolder {
        return PedestalViewHolder(
            binding = PedestalPodiumBinding.inflate(
                (parent.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater), parent, false
            )
        )
    }

    inner class PedestalViewHolder(private val binding: PedestalPodiumBinding) :
        BindingViewHolder<List<LeaderBoardProfileDto>>(binding) {

        override fun bind(item: List<LeaderBoardProfileDto>) {
            // Index 0 goes to firstPlace, 1 to secondPlace and 2 to thirdPlace, so the order of
            // items decides who stands where.
            val reorderedDogs = arrayOf(
                binding.firstPlace,
                binding.secondPlace,
                binding.thirdPlace
            )

            reorderedDogs.forEachIndexed { index, dogView ->
                val dog = item[index]
                // Every place view receives the same onHandClicked callback.
                dogView.bindItem(dog, onHandClicked)
            }
        }
    }


}
