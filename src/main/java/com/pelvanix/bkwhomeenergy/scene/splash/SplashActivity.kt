/*
 * Shows the splash screen while the OAuth state is prepared, then hands off to observers and
 * callbacks that lead on to the landing screen. onCreate binds the layout and wires the user info,
 * solar logs and theme observers. It reads AuthConfiguration and quits on a configuration error.
 * When the user is not authorized or the config hash differs from the stored "lastHash",
 * background work rebuilds the auth state and posts SplashRunnable to the UI thread; otherwise it
 * asks for fresh tokens through SplashTokenRefreshCallback. A failed auth shows a retry button
 * that repeats the token request.
 */
package com.pelvanix.bkwhomeenergy.scene.splash

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.AuthActivity
import app.core.ApiException
import app.databinding.AbstractRetryBinding
import app.security.AuthConfiguration
import app.splash.SplashTokenRefreshCallback
import app.splash.SplashViewModel
import app.splash.SolarLogsObserver
import app.splash.ThemeObserver
import app.splash.UserInfoObserver
import ch.bkw.homeenergy.R
import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import timber.log.Timber
import app.splash.SplashRunnable

class SplashActivity : AuthActivity<SplashViewModel>() {

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Assigned in onCreate before the background work and logClientId read it, so nothing may
     * touch it earlier.
     */
    lateinit var configuration: AuthConfiguration

    /**
     * Assigned by setContentView in onCreate; onAuthFailed and the retry button toggle its
     * retryVisible flag.
     */
    lateinit var binder: AbstractRetryBinding

    /**
     * Finishing removes the splash from the back stack, so back from the landing screen does not
     * return here.
     */
    fun navigateToLanding() {
        startActivity(Intent(this, LandingActivity::class.java))
        finish()
    }

    /**
     * Only reveals the retry button; the button's listener in onCreate hides it again and repeats
     * the token request.
     */
    override fun onAuthFailed(failure: ApiException) {
        binder.retryVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binder.lifecycleOwner = this

        //Conectar viewModel
        viewModel.userInfo.observe(this, UserInfoObserver(this))
        viewModel.solarLogs.observe(this, SolarLogsObserver(this))
        viewModel.theme.observe(this, ThemeObserver(this))

        // ensure OAuth configuration has been read correctly, otherwise log the error and finish
        configuration = AuthConfiguration.getInstance(this)
        // Returning here also skips the retry-button wiring, since the activity is closing anyway.
        if (configuration.configurationError != null) {
            Timber.e(configuration.configurationError)
            finish()
            return
        }
        //Si no has hecho login o la configuración ha cambiado, crea la configuración de auth desde cero
        if (!authStateManager.current.isAuthorized || configuration.configHash != configuration.prefs.getString(
                    "lastHash", null)) {
            // This runs on the executor, not the main thread, so every UI step below is posted
            // through runOnUiThread. It is entered either for a missing authorization or for a
            // changed hash.
            executor.submit(Runnable {
                // discard any existing authorization state due to the change of configuration
                if (configuration.configHash != configuration.prefs.getString("lastHash", null)) {
                    Timber.i("Configuration change detected, discarding old state")
                    authStateManager.replace(AuthState())
                    configuration.prefs.edit()
                            .putString("lastHash", configuration.configHash)
                            .apply()
                }
                initAuthService(configuration)

                // A state that already holds a service configuration only needs the client id
                // check; SplashRunnable gets 0 here and 1 on the freshly built path below.
                if (authStateManager.current.authorizationServiceConfiguration != null) {
                    // configuration is already created, skip to client initialization
                    Timber.i("auth config already established")
                    logClientId()
                    // logClientId may have called finish for a missing client id, and in that case
                    // nothing is posted.
                    if (isFinishing) return@Runnable
                    runOnUiThread(SplashRunnable(0, this))
                    return@Runnable
                }

                Timber.i("Creating auth config from res/raw/auth_config.json")
                val uri = configuration.authEndpointUri
                val uri2 = configuration.tokenEndpointUri
                // Both endpoints are needed to build the service configuration, so a missing one
                // ends the activity.
                if (uri == null || uri2 == null) {
                    Timber.e("AuthEndpointUri and TokenEndpointUri must be set in your auth config file.")
                    finish()
                    return@Runnable
                }
                val authorizationServiceConfiguration =
                        AuthorizationServiceConfiguration(uri, uri2, configuration.registrationUri)
                // Replacing the state drops any previous tokens; the new state holds only the
                // service configuration.
                authStateManager.replace(AuthState(authorizationServiceConfiguration))
                logClientId()
                if (isFinishing) return@Runnable
                runOnUiThread(SplashRunnable(1, this))
            })
        } else {
            //Si tienes un token guardado el authservice ya tiene los parámetros de configuración
            initAuthService(configuration)
            // Reached when the user is authorized and the hash is unchanged, so the stored state
            // is reused without rebuilding it.
            authStateManager.current.performActionWithFreshTokens(
                    authService,
                    SplashTokenRefreshCallback(this)
            )
        }
        binder.retryButton.setOnClickListener {
            binder.retryVisible = false
            authStateManager.current.performActionWithFreshTokens(
                    authService,
                    SplashTokenRefreshCallback(this)
            )
        }
    }

    /**
     * A missing client id finishes the activity, so callers check isFinishing afterwards before
     * posting more work.
     */
    fun logClientId() {
        val clientId = configuration.clientId
        clientId?.let {
            Timber.i("Using static client ID: %s", clientId)
        } ?: run {
            Timber.e("Client id not set. Please set client_id in your auth config file.")
            finish()
        }
    }

    companion object {
        /** The splash view model, under the name the splash observers call it by. */
        @JvmStatic fun viewModelOf(activity: SplashActivity) = activity.viewModel

        /**
         * Static form of navigateToLanding that takes the activity as its argument.
         */
        @JvmStatic fun navigateToLanding(activity: SplashActivity) = activity.navigateToLanding()
    }
}
