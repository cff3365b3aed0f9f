/*
 * Shows a list of trucker history entries in a vertical RecyclerView, with a help-chat action in
 * the options menu. Callers build it through newInstance, which copies the entries into an
 * ArrayList and stores them in the arguments bundle. onCreate reads them back, and onViewCreated
 * hands them to BoosterHistoryAdapter. The entries must be set in onCreate before onViewCreated
 * runs, since the adapter is built from them there.
 */
package com.fentetix.trucker.presentation.boosterhistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry
import analytics.AppScreen
import app.ui.base.BaseFragment
import app.ui.ext.openHelpChat
import app.modules.trucker.R
import app.ui.binding7.RecyclerBinding as FragmentBoosterHistoryDetailsBinding

import java.util.ArrayList

internal class BoosterHistoryDetailsFragment : BaseFragment<FragmentBoosterHistoryDetailsBinding>(R.layout.fragment_booster_history_details) {
    /**
     * Filled in onCreate from the arguments; reading it before then throws, since it is lateinit.
     */
    private lateinit var boosterEntries: List<TruckerHistoryEntry>

    private lateinit var boosterHistoryDetailsAdapter: BoosterHistoryAdapter

    override fun getPendingMessage(): AppScreen = AppScreen.BOOSTER_HISTORY_DETAILS

    init {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked, so the
        // help-chat item would not appear.
        setHasOptionsMenu(true)
    }

    override fun inflateBinding(view: View) = FragmentBoosterHistoryDetailsBinding.bind(view)

    override fun getTitle() = getString(R.string.bolt_charged)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            boosterEntries = it.getSerializable(KEY_BOOSTER_ENTRIES) as List<TruckerHistoryEntry>
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help_chat_support, menu)
    }

    /**
     * Returns true only for the help-chat item, marking it handled; any other item goes to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_help_chat -> {
            openHelpChat()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        boosterHistoryDetailsAdapter = BoosterHistoryAdapter(
            context,
            boosterEntries,
        )
        binding.detailsList.layoutManager = LinearLayoutManager(context)
        binding.detailsList.adapter = boosterHistoryDetailsAdapter
    }

    companion object {
        private const val KEY_BOOSTER_ENTRIES = "KEY_BOOSTER_ENTRIES"

        fun newInstance(
            boosterEntries: List<TruckerHistoryEntry>,
        ): BoosterHistoryDetailsFragment {
            return BoosterHistoryDetailsFragment().apply {
                arguments = Bundle().apply {
                    // Wrapped in ArrayList because putSerializable needs a Serializable, which the
                    // List interface does not guarantee.
                    putSerializable(KEY_BOOSTER_ENTRIES, ArrayList(boosterEntries))
                }
            }
        }
    }
}
