/*
 * Base activity that resolves a typed view model from its subclass's generic argument and keeps a
 * single-thread executor alive between onStart and onStop. It also signs the user out through a
 * logout page shown in a custom tab. onCreate routes the view model's errors to
 * UnauthorizedResultHandler and applies the saved or system locale. initAuthService must run
 * before anything reads authService, and onDestroy disposes the service only if it was set.
 * Subclasses put their setup in onSetup, which ensureSetup runs.
 */
package app.base

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.lifecycle.ViewModelProvider
import app.browser.CustomTabsLauncher
import app.core.ApiException
import app.core.LanguageManager
import app.prefs.Preferences
import app.security.AuthConfiguration
import app.security.AuthStateManager
import dagger.android.support.DaggerAppCompatActivity
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder

abstract class AuthActivity<VM : DatePickerViewModel> : DaggerAppCompatActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, which onCreate triggers, so viewModelFactory must be set before
     * then; the instance lives in this activity's viewModelStore, so it survives configuration
     * changes.
     */
    val viewModel: VM by lazy {
        // the view model class is the first type argument of the concrete subclass
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }
    lateinit var authStateManager: AuthStateManager
    lateinit var ksPrefs: Preferences
    lateinit var executor: ExecutorService
    lateinit var authService: AuthorizationService
    /**
     * Set only by ensureSetup, after onSetup returns; it decides whether the next ensureSetup call
     * runs setup or submits a logout task.
     */
    var setupDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onStart replaces the executor only when it has been shut down, and
        // reading it while unset would throw.
        executor = Executors.newSingleThreadExecutor()
        viewModel.error.observe(this, UnauthorizedResultHandler(this))

        //handle system language
        if (LanguageManager.INSTANCE.getSavedLanguage(this) == "language_system")
            // The saved value "language_system" means follow the device locale; any other saved
            // value is applied to this activity as its locale.
            LanguageManager.currentLocale = LanguageManager.systemLocale
        else
            LanguageManager.INSTANCE.applyLocale(this, LanguageManager.INSTANCE.getSavedLanguage(this))
    }

    open fun onSetup() {
    }

    fun initAuthService(configuration: AuthConfiguration){
        // AppAuth service that may use any installed browser and the default connection builder;
        // it stays in use until onDestroy disposes it.
        authService = AuthorizationService(
                this,
                AppAuthConfiguration.Builder()
                        .setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
                        .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                        .build()
        )
    }

    open fun onAuthFailed(failure: ApiException) {}

    fun openLogoutPage(){
        // Runs after the logout tab, or at once without Chrome: it builds a fresh AuthState from
        // the stored service configuration and carries over the last registration response, so
        // tokens are dropped but the client registration is kept. It then clears the stored user
        // ids and returns to the landing screen on the UI thread.
        val logoutTabResultCallback = {
            val state = authStateManager.getCurrent()
            val authState = state.authorizationServiceConfiguration?.let{ AuthState(it) }
            if(state.lastRegistrationResponse != null && authState != null){
                val responseState = state.lastRegistrationResponse!!
                authState.update(responseState)
            }
            if(authState != null){
                // With no stored service configuration the current state, tokens included, is left
                // as it is, and only the preferences below are cleared.
                authStateManager.replace(authState)
            }
            ksPrefs.remove("LdapUserId")
            ksPrefs.remove("Slid")
            ksPrefs.remove("PreferredUsername")
            runOnUiThread(LandingRedirectTask(this))
        }
        // the sign-in server's logout endpoint and client are those of res/raw/auth_config.json
        val configuration = AuthConfiguration.getInstance(this)
        // The end-session endpoint gets the client id, client secret and logout redirect as query
        // parameters; the launcher receives this URL together with the callback.
        val logoutTabsLauncher = CustomTabsLauncher(this,
        logoutTabResultCallback, "${configuration.endSessionUri}?client_id=${configuration.clientId}&client_secret=CLIENT_SECRET_PLACEHOLDER&redirect_uri=exampleapp%3A%2F%2Flogout%2Fcallback")

        // the logout page opens in a Chrome custom tab; without Chrome the callback runs at once
        var chromeInstalled = false
        // getPackageInfo throws NameNotFoundException for a missing package, which leaves
        // chromeInstalled false.
        try {
            packageManager.getPackageInfo("com.android.chrome", 0)
            chromeInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        if (chromeInstalled) {
            // Binding is asynchronous; the launcher is the service connection that receives the
            // connected client.
            CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", logoutTabsLauncher)
        } else {
            logoutTabResultCallback()
        }
    }

    override fun onDestroy() {
        // authService is set only by initAuthService, so an activity that never called it skips
        // dispose instead of throwing on the unset property.
        if(this::authService.isInitialized){
            authService.dispose()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // onStop shuts the executor down, and a shut-down executor rejects new tasks, so a new one
        // is made each time the activity becomes visible again.
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onStop() {
        // shutdownNow interrupts a running task and drops queued ones, such as a pending
        // OpenLogoutPageTask.
        executor.shutdownNow()
        super.onStop()
    }


        companion object {
        /**
         * Runs the setup of the activity once; later calls submit a logout task to its executor.
         */
          @JvmStatic
          fun ensureSetup(activity: AuthActivity<*>) {
            // setupDone is set only after onSetup returns, so if onSetup throws, the next call
            // runs setup again instead of OpenLogoutPageTask.
            if (!activity.setupDone) {
                activity.onSetup()
                activity.setupDone = true
            } else {
                // This runs on the executor thread; between onStop and onStart the executor is
                // shut down and submit throws RejectedExecutionException.
                activity.executor.submit(OpenLogoutPageTask(activity))
            }
        }
    }
}
