/*
 * Hosts the main screen: a drawer layout with a left navigation menu and a right filter panel
 * around one map fragment, which is held in currentFragment. onCreate picks the first map fragment
 * from the trucker feature flag and starts the app update flow. onPostCreate then refreshes
 * navigation or asks the view model to verify the session, builds the drawer and filters, wires
 * the click handlers and registers a broadcast receiver, which onDestroy unregisters. LiveData
 * from the view model drives the drawer contents, balances, banners and onboarding redirects.
 * Activity results, menu item ids and broadcasts are routed back to the view model or to the
 * current fragment.
 */
package com.fentetix.bolt.presentation.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.intercom.FeatureFlags
import app.intercom.GeofenceConfig
import app.data.cache.DataStorage
import app.network2.ApiManager
import app.ui.binding.ActivityMainBinding
import app.mapsupport.MapDebugUtils
import app.extensions.ActivityExtensionsKt.startActivityOf
import app.extensions.IntentExtensionsKt
import app.extensions.LiveDataExtensionsKt.safeObserve
import app.map.data.BalanceItem
import analytics.Analytics
import analytics.AnalyticsEvent2
import app.ui.base.BaseFragment
import app.ui.base.ViewModelActivity
import app.ui.drawer.DrawerMenuAdapter
import app.ui.ext.getFont
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.showSnackbar
import app.ui.ext.NavigationKt.openHelpChatWithMessage
import map.marker.MarkerLabel
import com.google.android.material.snackbar.Snackbar
import com.fentetix.bolt.R
import com.fentetix.bolt.domain.exceptions.LoadServerException
import com.fentetix.bolt.domain.exceptions.OutdatedAppException
import com.fentetix.bolt.domain.exceptions.RegisterSessionException
import com.fentetix.bolt.domain.exceptions.ResponseException
import com.fentetix.bolt.presentation.main.map.BaseMapFragment
import com.fentetix.bolt.presentation.main.home.CustomerMapFragment
import com.fentetix.bolt.presentation.main.trucker.map.TruckerMapFragment
import com.fentetix.bolt.ridehistory.presentation.RideHistoryActivity
import com.fentetix.bolt.widget.typeface.TypefaceStyleSpan
import com.fentetix.core.presentation.utils.MenuItemsFactory
import com.fentetix.onboarding.OnboardingActivity
import kotlinx.coroutines.launch
import com.fentetix.payment.presentation.packages.PackagesActivity
import com.fentetix.payment.presentation.packages.PackagesMode
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoActivity
import com.fentetix.settings.legal.LegalActivity
import com.fentetix.trucker.presentation.TruckerActivity
import com.fentetix.trucker.presentation.filter.FilterAdapter
import com.fentetix.trucker.presentation.filter.VehicleStateFilter
import com.fentetix.trucker.presentation.history.BoosterHistoryActivity

/**
 * Implements the drawer menu listener so that onItemClick receives taps from the adapter that
 * setupDrawer builds, which gets this activity as its listener.
 */
class MainActivity :
    ViewModelActivity<MainViewModel, ActivityMainBinding>(),
    DrawerMenuAdapter.OnMenuItemClickListener {

    /**
     * The fragment in the main container; each show method assigns it before calling
     * showCurrentFragment, and the helpers below cast it to the type they need, getting null on a
     * mismatch.
     */
    override var currentFragment: BaseFragment<*>? = null
    /**
     * Created on the first call to setupTruckerFilters and kept afterwards; until then it is null
     * and every call made through it is skipped.
     */
    private var filtersAdapter: FilterAdapter? = null
    private var boltBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Flipped by toggleAllFilters, which picks the button label from the old value and passes the
     * new value to the adapter.
     */
    private var filtersCollapsed = true

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * A session registration failure sends the user to onboarding and finishes this activity, so
     * it is not left behind in the task; exception types not listed here fall through to the base
     * handling.
     */
    override fun showError(e: ResponseException) {
        when (e) {
            is OutdatedAppException -> showUpdateRequiredDialog(e.forceUpdateData)
            is LoadServerException -> showMaintenanceDialog()
            is RegisterSessionException -> {
                OnboardingActivity.start(this)
                finish()
            }

            else -> super.showError(e)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // When the session check reports back, a lost connection sends the user to onboarding;
        // otherwise the same refresh runs as on an authorized start in onPostCreate.
        viewModel.sessionVerified.observe(this) {
            if (!cache.isConnected()) {
                OnboardingActivity.start(this)
                finish()
                return@observe
            }
            refreshNavigation()
        }

        // Each new dialog id rebuilds the drawer, so the menu re-reads the feature flag, package
        // and card state at that moment.
        safeObserve(viewModel.dialogResId, this) { setupDrawer() }
        safeObserve(viewModel.balanceItems, this) { showRentalBalances(it) }
        safeObserve(viewModel.loading, this) {
            binding.mainNavView.menuPackagesBannerLayout.root.isVisible = it
        }

        safeObserve(viewModel.rideBalance, this) {
            binding.mainNavView.menuLoyaltyBanner.setReward(it)
        }

        lifecycleScope.launch {
            // Opens the legal screen in sign mode each time the view model reports outdated
            // documents.
            safeObserve(viewModel.legalDocsOutdatedEvent, this@MainActivity) {
                LegalActivity.companion.startFromActivity(this@MainActivity, LegalActivity.Mode.SIGN, null)
            }
        }

        safeObserve(viewModel.offlineDevicesLoading, this) {
            // While offline positions load, save is disabled and shows the loading text, so the
            // delayed map reload it schedules cannot be started during the load.
            binding.truckerFiltersNavView.saveBtn.apply {
                isEnabled = !it
                setText(if (it) R.string.loading_dots else R.string.save)
            }
        }
        safeObserve(viewModel.updateDownloadedEvent, this) { onUpdateDownloaded() }
    }

    /**
     * Shared by the authorized path in onPostCreate and the sessionVerified observer: it shows the
     * user name, asks the current map fragment, if there is one, to reload its session, then
     * registers the push token and checks the legal document versions.
     */
    private fun refreshNavigation() {
        bindUserName()
        currentMapFragment()?.loadSession()
        viewModel.registerPushToken()
        viewModel.checkLegalDocsVersion()
    }

    private fun currentMapFragment(): BaseMapFragment<*, *>? {
        return currentFragment as? BaseMapFragment<*, *>
    }

    /**
     * Returns the current fragment only when it is a CustomerMapFragment, and null otherwise; the
     * rentals broadcast relies on this.
     */
    private fun currentTruckerFragment(): CustomerMapFragment? {
        return currentMapFragment() as? CustomerMapFragment
    }

    /**
     * The trucker flag decides the map type, and false is always passed here, unlike
     * showMainFragment and showTruckerFragment, which pass on their caller's value.
     */
    private fun createInitialFragment(): BaseFragment<*> {
        return if (FeatureFlags.isTruckerModeEnabled())
            TruckerMapFragment.newInstance(false)
        else CustomerMapFragment.newInstance(false)
    }

    private fun currentFiltersFragment(): TruckerMapFragment? {
        return currentMapFragment() as? TruckerMapFragment
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code of the in-app update flow
        if (requestCode == 3041 && resultCode == Activity.RESULT_CANCELED) {
            Analytics.instance.trackUiEvent(AnalyticsEvent2.APP_UPDATE_CANCELED, null)
        }
        // The cancel tracking above runs before this gate; every branch below needs RESULT_OK, so
        // a result that is not OK does nothing more here.
        if (resultCode != Activity.RESULT_OK) return

        // Codes not listed are ignored here but still reach the current fragment through
        // onActivityResult.
        when (requestCode) {
            10041 -> {
                viewModel.onSignLegalDocs()
            }

            10801 -> {
                // The filters are rebuilt only when the returned boolean extra is true.
                if (IntentExtensionsKt.getBooleanExtra(data, "KEY_NO_ACTION_DAYS_CHANGED", false)) {
                    setupTruckerFilters()
                }
            }

            11001 -> viewModel.onVerificationRetry()
            11501 -> viewModel.onUpdateCompleted()
            12701, 12801 -> {
                viewModel.clearDialogResId()
            }

            // Swaps in a TruckerMapFragment that reloads its session, then resets the view model
            // state.
            14001 -> {
                showMainFragment(true)
                viewModel.resetState()
            }
        }
    }

    /**
     * Can run more than once: the no-action label is refreshed on every call, but the layout
     * manager and adapter are built only while filtersAdapter is null.
     */
    private fun setupTruckerFilters() {
        binding.truckerFiltersNavView.noActionFilter.text =
            getString(R.string.x_days_no_action_tmpl, cache.getNoActionDays())
        if (filtersAdapter == null) {
            val context = applicationContext
            binding.truckerFiltersNavView.filtersRv.layoutManager = LinearLayoutManager(context)
            // Checking the LOST filter starts loading the offline device positions; unchecking it,
            // or toggling any other filter, does nothing here.
            filtersAdapter = FilterAdapter(context) { item ->
                if (item.filter == VehicleStateFilter.LOST && item.isChecked) {
                    viewModel.loadOfflineDevicesPositions()
                }
            }
            binding.truckerFiltersNavView.filtersRv.adapter = filtersAdapter
        }
    }

    private fun bindFilterClicks() {
        binding.truckerFiltersNavView.apply {
            showHideFilters.setOnDebouncedClickListener {
                toggleAllFilters()
            }
            saveBtn.setOnDebouncedClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                // The map reload waits 250 ms after the drawer starts closing, and it is skipped
                // when the current fragment is not a TruckerMapFragment.
                binding.drawerLayout.postDelayed({
                    currentFiltersFragment()?.reloadMap()
                }, 250L)
            }
            // The two tag filters only change their own look and tag; they trigger no reload by
            // themselves.
            noActionFilter.setOnDebouncedClickListener {
                toggleFilterTag(it)
            }
            sleepyFilter.setOnDebouncedClickListener {
                toggleFilterTag(it)
            }
        }
    }

    private fun setupFiltersAndMenu() {
        bindMenuClicks()
        bindFilterClicks()
    }

    /**
     * A new adapter is built on every call, with the flags read now.
     */
    private fun setupDrawer() {
        binding.mainNavView.drawerRv.layoutManager = LinearLayoutManager(applicationContext)
        val isTrucker = FeatureFlags.isTruckerModeEnabled()
        val hasPackages = DataStorage.INSTANCE.currentPackage != null
        // True only for the alternate brand with a geofence config whose clipper flag is exactly
        // true; a missing config counts as false.
        val isLiebertyEnabled =
            MapDebugUtils.isAlternateBrand() && GeofenceConfig.geofenceAttributes?.isClipperCardEnabled == true
        // A null or blank card value gives false.
        val hasClipper = DataStorage.INSTANCE.currentUserState?.clipperCard.isNullOrBlank().not()
        val adapter = DrawerMenuAdapter(
            this,
            MenuItemsFactory.buildMenuItems(
                this,
                isTrucker,
                hasPackages,
                isLiebertyEnabled,
                hasClipper
            ),
            this
        )
        binding.mainNavView.drawerRv.adapter = adapter
    }

    private fun bindMenuClicks() {
        binding.mainNavView.becomeTrucker.setOnDebouncedClickListener {
            TruckerActivity.launcher.launch(this)
        }

        // Clears the stored email and relabels the view; visibility is decided only in
        // updateRevertUrlVisibility, so the view stays shown until that runs again.
        binding.mainNavView.revertUrlTv.setOnDebouncedClickListener {
            settingsModel.setEmail("")
            binding.mainNavView.revertUrlTv.setText(R.string.restart_app)
        }

        binding.mainNavView.menuLoyaltyBanner.setOnDebouncedClickListener {
            startActivityOf(this, LoyaltyInfoActivity::class.java)
        }
        binding.mainNavView.menuPackagesBannerLayout.root.setOnDebouncedClickListener {
            openPackages(
                AnalyticsEvent2.PASSES_FROM_MENU_BANNER_OPENED,
                PackagesMode.CHANGE
            )
        }
    }

    private fun bindUserName() {
        cache.getUser()?.let {
            binding.mainNavView.headerLayout.userNameTv.text = it.name
        }
    }

    /**
     * The label is picked from the value before flipping. Offline positions load only when the
     * flip makes the value true, and then every adapter filter is set to the new value and the
     * whole list is redrawn.
     */
    private fun toggleAllFilters() {
        binding.truckerFiltersNavView.showHideFilters.setText(if (filtersCollapsed) R.string.show_all else R.string.hide_all)
        filtersCollapsed = filtersCollapsed.not()
        if (filtersCollapsed) viewModel.loadOfflineDevicesPositions()
        filtersAdapter?.setAllChecked(filtersCollapsed)
        filtersAdapter?.notifyDataSetChanged()
    }

    /**
     * The view's tag holds its checked state as a Boolean; a missing or non-Boolean tag counts as
     * unchecked, so the first tap checks it. Checked means bold at 16sp, unchecked means medium at
     * 14sp; isFilterChecked reads the same tag.
     */
    private fun toggleFilterTag(v: View): Boolean {
        val tv = v as TextView
        val checked = !(tv.tag as? Boolean ?: false)
        tv.typeface = getFont(if (checked) R.font.din_bold else R.font.din_medium)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (checked) 16f else 14f)
        tv.tag = checked
        return checked
    }

    /**
     * Pops the top back stack entry at once, then opens currentFragment; requireNotNull throws if
     * it is null, though every caller assigns it first. An open left drawer is closed.
     */
    private fun showCurrentFragment() {
        supportFragmentManager.popBackStackImmediate()
        openFragment(requireNotNull(currentFragment), true)
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun openSettings() {
        trackUiEvent(AnalyticsEvent2.SETTINGS_SCREEN_OPENED)
        viewModel.openSettings()
    }

    /**
     * Listens for two app actions; the receiver is kept in a field so that onDestroy can
     * unregister it.
     */
    private fun registerBoltReceiver() {
        boltBroadcastReceiver = ActionReceiver()
        val filter = IntentFilter("com.fentetix.bolt.ACTION_UPDATE_RENTALS")
        filter.addAction("com.fentetix.bolt.ACTION_NEW_TOKEN")
        registerReceiver(boltBroadcastReceiver, filter)
    }

    inner class ActionReceiver : BroadcastReceiver() {
        /**
         * A null intent or an unknown action does nothing; the rentals list is shown only when the
         * current fragment is a CustomerMapFragment.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.fentetix.bolt.ACTION_NEW_TOKEN" -> viewModel.registerIntercomToken()
                "com.fentetix.bolt.ACTION_UPDATE_RENTALS" -> currentTruckerFragment()?.showMultiRentalsList()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupVersionAndFilters() {
        // Locks the right filter drawer closed against swipes; openRightDrawer can still open it
        // from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        binding.truckerFiltersNavView.showHideFilters.paintFlags =
            binding.truckerFiltersNavView.showHideFilters.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Keeps at most the last 11 characters of appVersion and appends a fixed suffix; a
        // 15-character version loses its first 4 characters.
        binding.mainNavView.tracTokenTv.text = appVersion.takeLast(11) + " 1.21.9"
        setupDrawer()
        setupTruckerFilters()
    }

    private fun onUpdateDownloaded() {
        binding.showSnackbar(R.string.app_update_downloaded, Snackbar.LENGTH_INDEFINITE, R.string.restart) {
            viewModel.completeAppUpdate()
        }
    }

    /**
     * An empty list hides the header view. Otherwise each item becomes one line of "value text":
     * items (5, "rides") and (2, "passes") give "5 rides\n2 passes", and each text part gets the
     * regular font span.
     */
    private fun showRentalBalances(balances: List<BalanceItem>) {
        val tag = binding.mainNavView.headerLayout.rentalModeBalance
        if (balances.isEmpty()) {
            tag.makeGone()
            return
        }

        val content = balances.joinToString(separator = "\n") { "${it.value} ${it.text}" }
        val spannable = SpannableString(content)

        // Falls back to the default typeface when the font cannot be loaded.
        val tf = getFont(R.font.avenir_next_regular) ?: Typeface.DEFAULT
        balances.forEach {
            // The search starts at 0 every time, so each span covers the first place this text
            // appears in the joined string.
            val start = content.indexOf(it.text, 0, false)
            spannable.setSpan(TypefaceStyleSpan(tf), start, start + it.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tag.makeVisible()
        tag.text = spannable
    }

    private fun showDefaultFragment() {
        currentFragment = createInitialFragment()
        showCurrentFragment()
    }

    private fun showMainFragment(reloadSession: Boolean) {
        currentFragment = TruckerMapFragment.newInstance(reloadSession)
        showCurrentFragment()
    }

    /**
     * Shown only while a non-blank email is stored.
     */
    fun updateRevertUrlVisibility() {
        binding.mainNavView.revertUrlTv.isVisible = settingsModel.getEmail().isNullOrBlank().not()
    }

    /**
     * The activity handles the result first, then the current fragment gets the same result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With exactly one entry on the back stack the activity finishes instead of popping it;
     * otherwise the normal back handling applies.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is set before any call into viewModel below.
        setViewModel(ViewModelProvider(this)[MainViewModel::class.java])
        showDefaultFragment()
        viewModel.startAppUpdate(this)
    }

    override fun onDestroy() {
        boltBroadcastReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An authorized start refreshes at once; otherwise the refresh waits for sessionVerified. The
     * drawer, filters, handlers and receiver are then set up on both paths.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (ApiManager.INSTANCE.isAuthorized) {
            refreshNavigation()
        } else {
            viewModel.verifyServerSession()
        }

        setupVersionAndFilters()
        setupFiltersAndMenu()
        registerBoltReceiver()
        updateRevertUrlVisibility()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkAppUpdateStatus()
    }

    fun showTruckerFragment(reloadSession: Boolean) {
        currentFragment = CustomerMapFragment.newInstance(reloadSession)
        showCurrentFragment()
    }

    fun openRightDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    fun openLeftDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * The sleepy and no-action states come from the view tags set by toggleFilterTag; every other
     * filter is asked of the adapter, and false is returned while the adapter does not exist.
     */
    fun isFilterChecked(filter: VehicleStateFilter): Boolean {
        return when (filter) {
            VehicleStateFilter.ZZZ -> {
                binding.truckerFiltersNavView.sleepyFilter.tag as? Boolean ?: false
            }

            VehicleStateFilter.NO_ACTION -> {
                binding.truckerFiltersNavView.noActionFilter.tag as? Boolean ?: false
            }

            else -> filtersAdapter?.isFilterChecked(filter) ?: false
        }
    }

    fun reloadTruckerData() {
        viewModel.resetAndVerify()
    }

    /**
     * Maps each menu id to its action; an id with no match only closes the drawer.
     */
    override fun onItemClick(item: MarkerLabel) {
        when (item.titleResId) {
            1 -> currentMapFragment()?.setEntryPoint(AnalyticsEvent2.BOLT_BUCKS_SCREEN_FROM_MENU_OPENED)
            2 -> viewModel.onActivityResult(item.titleResId)
            3 -> startActivityOf(this, RideHistoryActivity::class.java)
            4 -> viewModel.openSafety()
            5 -> openHelpChatWithMessage(this, null)
            6 -> openSettings()
            9 -> startActivityOf(this, BoosterHistoryActivity::class.java)
            11 -> openPackages(AnalyticsEvent2.PASSES_FROM_MENU_ITEM_OPENED)
            12 -> viewModel.onPaymentClick()
            13 -> viewModel.onPaymentSetup()
        }

        // Runs after every branch; posting delays the close until the current click has been
        // handled.
        binding.drawerLayout.post { binding.drawerLayout.closeDrawer(GravityCompat.START) }
    }

    fun openPackages(from: AnalyticsEvent2, mode: PackagesMode = PackagesMode.VIEW) {
        trackUiEvent(from)
        PackagesActivity.start(this, mode)
    }

    /**
     * Only filters whose isShownInFilters returns true reach the adapter; the rest are ignored.
     */
    fun refreshFilter(filter: VehicleStateFilter) {
        if (filter.isShownInFilters()) filtersAdapter?.refreshFilter(filter)
    }

    companion object {
        /**
         * Clearing the task makes this activity the root of a new task; with a null context the
         * intent is built but nothing is started.
         */
        fun start(context: Context?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
