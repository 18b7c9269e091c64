/*
 * Runs the sign-in screen: it builds an OpenID authorization request from AuthConfiguration, opens
 * it in a browser when the login button is clicked, and exchanges the returned code for tokens
 * through AuthStateManager. onCreate prepares pendingRequest and runs a CustomTabsLauncher on the
 * single-thread executor, and the button acts only once both pendingRequest and authIntentRef hold
 * values. onActivityResult handles request code 100 for the authorization result and 101 for a
 * solar-logs refresh. handleCodeExchangeResponse stores the token result, then either reports a
 * failure or asks for fresh tokens. The demo link only fetches a demo theme.
 */
package com.pelvanix.bkwhomeenergy.scene.landing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.base.AuthActivity
import app.core.AnalyticsTracker
import app.core.CompanyType
import app.databinding.AbstractLandingBinding
import app.landing.SignInFailedRunnable
import app.landing.AuthResponseListener
import app.landing.ClientAuthFailedRunnable
import app.landing.CustomTabsLauncher
import app.browser.DelayedAction
import app.landing.HandleCodeExchangeRef
import app.landing.LandingViewModel
import app.landing.LoginStateObserver
import app.landing.SolarLogsObserver
import app.landing.TokenRefreshCallback
import app.landing.UserInfoObserver
import app.security.AuthConfiguration
import app.security.AuthStateManager
import ch.bkw.homeenergy.R
import app.extensions.hide
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import app.extensions.show
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.TokenResponse
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import androidx.browser.customtabs.CustomTabsIntent
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.ClientAuthentication
import app.landing.LandingObserver

class LandingActivity : AuthActivity<LandingViewModel>() {

    lateinit var prefs: SharedPreferences

    /**
     * Not injected here, so it must be assigned before any login result is handled, or reading the
     * lateinit throws.
     */
    lateinit var firebaseUtil: AnalyticsTracker

    lateinit var configuration: AuthConfiguration

    /**
     * Stays null when the service configuration or client id is missing, and then the login button
     * does nothing.
     */
    @JvmField val pendingRequest = AtomicReference<AuthorizationRequest?>()
    /**
     * AtomicReference makes a value set on another thread visible to the click handler on the main
     * thread.
     */
    @JvmField val authIntentRef = AtomicReference<CustomTabsIntent>()
    @JvmField
    var startupLatch = CountDownLatch(1)

    /**
     * The first read of binding inflates activity_landing and sets it as the content view; the
     * setLifecycleOwner call in onCreate is that first read.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<AbstractLandingBinding>(
            this,
            R.layout.activity_landing
        )
    }

    public override fun onStart() {
        super.onStart()
        // onStop calls shutdownNow, and a shut-down executor rejects new tasks, so a new one is
        // created when the activity starts again.
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        viewModel.userInfo.observe(
            this,
            UserInfoObserver(this)
        )
        // The two theme observers differ only by the integer passed: 1 for theme and 0 for
        // demoTheme.
        viewModel.theme.observe(this, LandingObserver<CompanyType>(1, this))
        viewModel.demoTheme.observe(this, LandingObserver<CompanyType>(0, this))
        viewModel.solarLogs.observe(this, SolarLogsObserver<Any>(this))
        viewModel.distinctLoading.observe(
            this, LoginStateObserver(this)
        )
        configuration = AuthConfiguration.getInstance(this)
        initAuthService(configuration)
        var builder: AuthorizationRequest.Builder? = null
        val config = authStateManager.getCurrent().authorizationServiceConfiguration
        if (config != null) {
            val clientId = configuration.clientId
            if (clientId != null) {
                // Once a client id exists, redirectUri and scope must also be non-null, or !!
                // throws during onCreate.
                val redirectUri = configuration.redirectUri!!
                builder = AuthorizationRequest.Builder(config, clientId, "code", redirectUri)
                val scope = configuration.scope!!
                builder.setScope(scope)
                // The OpenID prompt "login" asks the server to show its sign-in form even when a
                // session already exists.
                builder.setPrompt("login")
            }
        }
        if (builder != null) {
            pendingRequest.set(builder.build())
        }
        startupLatch = CountDownLatch(1)
        executor.execute(
            CustomTabsLauncher(
                this
            )
        )
        // The click starts the flow only when both a request and a custom-tabs intent are ready;
        // otherwise it silently does nothing.
        binding.loginButton.setOnClickListener(DelayedAction({
            var authIntent: Intent? = null
            val request = pendingRequest.get()
            if (request != null) {
                val customTabsIntent = authIntentRef.get()
                if (customTabsIntent != null) {
                    // If no browser is available for authorization, the click throws instead of
                    // continuing.
                    // A custom tab is used when the chosen browser supports it, otherwise a plain
                    // VIEW intent; either way the intent is pinned to that browser's package.
                    authIntent = authService.getAuthorizationRequestIntent(request, customTabsIntent)
                }
            }
            if (authIntent != null) {
                showLoading(this)
                startActivityForResult(authIntent, 100)
            }
        }, 0L, 600L))
        binding.demoText.setOnClickListener(DelayedAction({
            startDemo(
                this
            )
        }, 0L, 600L))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // authorization was cancelled
                showContent()
            } else {
                if (data != null) {
                    val response = AuthorizationResponse.fromIntent(data)
                    val ex = AuthorizationException.fromIntent(data)
                    // The state manager is updated when either a response or an error is present,
                    // and an error is also tracked as a failed login.
                    if (response != null || ex != null) {
                        authStateManager.updateAfterAuthorization(response, ex)
                        if (ex != null) {
                            firebaseUtil.trackEvent("login", false)
                        }
                    }

                    // authorization code returned
                    if (response?.authorizationCode != null) {
                        authStateManager.updateAfterAuthorization(response, ex)
                        // Build the token request that exchanges the authorization code
                        // These checks throw before the token request is built if a required field
                        // is missing or empty.
                        // A code exchange needs the redirect URI, so a missing URI throws instead
                        // of sending the request.
                        val tokenRequest = response.createTokenExchangeRequest()
                        val listener =
                            AuthResponseListener(
                                HandleCodeExchangeRef(
                                    this
                                )
                            )
                        // If the stored client authentication method is unsupported, a failure
                        // runnable is posted to the UI thread and no token request is sent.
                        val clientAuth = try {
                            authStateManager.getCurrent().clientAuthentication
                        } catch (ex1: ClientAuthentication.UnsupportedAuthenticationMethod) {
                            runOnUiThread(ClientAuthFailedRunnable(this))
                            return
                        }
                        // AppAuth sends the token request off the main thread and reports the
                        // result through listener.
                        authService.performTokenRequest(tokenRequest, clientAuth, listener)
                    } else {
                        // no authorization code received
                        firebaseUtil.trackEvent(
                            "login",
                            false
                        )
                        // Reached for any non-cancelled result that has no code, including results
                        // that carry an error.
                        openLogoutPage()
                    }
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                viewModel.fetchSolarLogs()
            }
        }
    }

    fun showContent() {
        binding.rootLayout.show()
        binding.progressBar.hide()
    }

    public override fun onStop() {
        // shutdownNow interrupts a running CustomTabsLauncher and drops any queued tasks.
        executor.shutdownNow()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun handleCodeExchangeResponse(
            activity: LandingActivity, resp: TokenResponse?, ex: AuthorizationException?
        ) {
            val stateManager: AuthStateManager = activity.authStateManager
            val state = stateManager.getCurrent()
            // The state absorbs the token response or the error, then replace stores it, so later
            // getCurrent calls see it.
            state.update(resp, ex)
            stateManager.replace(state)
            // If the state is still not authorized after the update, a failed login is tracked and
            // the sign-in failure runnable is posted to the UI thread.
            if (!activity.authStateManager.getCurrent().isAuthorized) {
                activity.firebaseUtil.trackEvent(
                    "login",
                    false
                )
                activity.runOnUiThread(SignInFailedRunnable(activity))
            } else {
                // performActionWithFreshTokens refreshes the access token first if it needs it,
                // then calls TokenRefreshCallback.
                activity.authStateManager.getCurrent().performActionWithFreshTokens(
                    activity.authService, TokenRefreshCallback(activity)
                )
            }
        }

        fun startDemo(
            activity: LandingActivity
        ) {
            val viewModel: LandingViewModel = viewModelOf(activity)
            viewModel.fetchDemoTheme()
        }

        @JvmStatic
        fun showLoading(activity: LandingActivity) {
            activity.binding.rootLayout.hide()
            activity.binding.progressBar.show()
        }

        @JvmStatic
        fun viewModelOf(
            activity: LandingActivity
        ): LandingViewModel {
            return activity.viewModel
        }

        @JvmStatic
        fun displayContent(activity: LandingActivity) {
            activity.showContent()
        }

        @JvmStatic
        fun relaunch(context: Context) {
            val landingIntent = Intent(context, LandingActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes any
            // activities above an existing LandingActivity in the task.
            landingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(landingIntent)
            // When called from an activity, that activity is finished so it doesn't stay behind
            // the landing screen.
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
