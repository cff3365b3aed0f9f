package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AppScreen
import analytics.AnalyticsEvent2
import app.resources2.DrawableIds
import app.resources2.IdResources
import app.resources2.StringRes
import app.session.AppContainer
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.InfoDialog
import app.ui.dialog.ProgressDialog
import app.ui.ext.NavigationKt.openUrl
import com.fentetix.bolt.domain.model.ForceUpdateData
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    protected open val analyticsScreen: AppScreen? = null

    private val userRepository by lazy { AppContainer.AppConfig.getAccountConfig() }
    protected val sessionStore by lazy { AppContainer.AppConfig.getAppConfig() }
    protected val urlStore by lazy { AppContainer.AppConfig.getTestUserConfig() }
    protected val appVersion by lazy { AppContainer.AppConfig.getTracToken() }
    private val disposables = CompositeDisposable()


    protected fun showProgressDialog() {
        // Any previous dialog is dismissed first so only one progress dialog is ever referenced.
        dismissProgressDialog()
        progressDialog = ProgressDialog().apply {
            // Not cancelable, so it stays until dismissProgressDialog is called.
            isCancelable = false
        }
        progressDialog?.showDialog(supportFragmentManager)
    }

    protected fun dismissProgressDialog() {
        // Dismiss can throw once state is saved or the dialog is detached; the error is only
        // logged.
        try {
            if (progressDialog?.isDialogShowing() == true) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            Timber.e(e, "dismissProgressDialog()")
        } finally {
            // Cleared even on failure so a stale dialog is never dismissed twice.
            progressDialog = null
        }
    }

    protected open fun obtainFragmentManager(): FragmentManager = supportFragmentManager

    fun hideKeyboard() {
        val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    protected open val currentFragment: Fragment?
        get() {
            return supportFragmentManager.findFragmentById(IdResources.fragmentContainer)
        }

    protected open fun setupToolbar() {
        setSupportActionBar(findViewById(IdResources.toolbar))
    }

    protected fun setupActionBar() {
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * True only while resumed; started-but-paused counts as not alive.
     */
    fun activityIsAlive() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * A toolbar inside the fragment's view replaces the activity's action bar; the menu is rebuilt
     * for it.
     */
    protected open fun updateToolbarFromFragment() {
        val fragment = currentFragment
        fragment?.view?.findViewById<Toolbar>(IdResources.toolbar)?.let {
            setSupportActionBar(it)
            invalidateOptionsMenu()
        }
        if (fragment is TitledItem) {
            fragment.title?.let { setActionBarTitle(it) }
            val showBackButton = fragment.isEnabled
            supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
            val homeIndicator = fragment.iconRes
            // A non-positive transition id falls back to the default up indicator.
            supportActionBar?.setHomeAsUpIndicator(if (homeIndicator > 0) homeIndicator else DrawableIds.defaultHomeAsUpIndicator)
        }
    }

    /**
     * Replaces the container's content; with addToBackStack the entry is named after the fragment
     * class.
     */
    fun openFragment(fragment: BaseFragment<*>, addToBackStack: Boolean = false, tag: String? = null, sharedViews: Map<String, View>? = null) {
        val fragmentTransaction = supportFragmentManager.beginTransaction().replace(IdResources.fragmentContainer, fragment, tag)
        sharedViews?.forEach { (transitionName, view) ->
            fragmentTransaction.addSharedElement(view, transitionName)
        }
        if (addToBackStack)
            fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
        fragmentTransaction.commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(analyticsScreen)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registered after creation so back-stack changes refresh the toolbar; the listener is
        // never removed here.
        obtainFragmentManager().addOnBackStackChangedListener { updateToolbarFromFragment() }
    }

    override fun onStart() {
        super.onStart()
        // Also refreshed on every start, since the back stack may have changed while stopped.
        updateToolbarFromFragment()
    }

    protected fun showDialogFragment(dialogFragment: DialogFragment, tag: String?) {
        // State loss is allowed so these dialogs can still appear after onSaveInstanceState.
        supportFragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss()
    }

    fun showUpdateRequiredDialog(data: ForceUpdateData) {
        // Server-supplied texts win; local strings are used only where a field is null.
        val title = data.title ?: (getString(StringRes.newVersionAvailable))
        val message = data.message ?: (getString(StringRes.toContinueUsingAppUpgrade))
        val btnText = data.buttonText ?: (getString(StringRes.upgrade))
        val cancelText = getString(StringRes.cancel)
        val dialog = ConfirmationDialog.FACTORY.newInstance(
                title,
                message,
                btnText,
                cancelText)
        // Both choices close the activity, so the app cannot be used without updating.
        dialog.setConfirmAction { openUrl(this, data.forceUpdateUrl); finish() }
        dialog.setCancelAction { finish() }
        dialog.isCancelable = false
        showDialogFragment(dialog, ConfirmationDialog.getDialogTag())
    }

    fun showMaintenanceDialog() {
        val title = getString(StringRes.maintenanceTitle)
        val message = getString(StringRes.boltIsDownForMaintenance)
        val dialog = InfoDialog.newInstance(
                title,
                message)
        // Confirming closes the activity; the dialog cannot be dismissed otherwise.
        dialog.setOnConfirm { finish() }
        dialog.isCancelable = false
        showDialogFragment(dialog, InfoDialog.dialogTag)
    }


    protected fun trackUiEvent(uiEvent: AnalyticsEvent2, event: AnalyticsEvent? = null) {
        Analytics.instance.trackUiEvent(uiEvent, event)
    }

    fun updateToolbarTitle() {
        val fragment = currentFragment
        if (fragment is BaseFragment<*>) {
            // Unlike updateToolbarFromFragment, this checks BaseFragment and touches only the
            // title.
            fragment.title?.let { setActionBarTitle(it) }
        }
    }

    private fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun trackScreen(screen: AppScreen?) {
        screen?.let { Analytics.instance.trackScreenView(this, it) }
    }

}
