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
import app.databinding.AbstractLandingBinding
import app.landing.AuthFailedRunnable
import app.landing.AuthResponseListener
import app.landing.ClientAuthFailedRunnable
import app.landing.CustomTabsLauncher
import app.landing.DemoThemeFetchJob
import app.landing.HandleCodeExchangeRef
import app.landing.LandingViewModel
import app.landing.LoginStateObserver
import app.landing.SolarLogsObserver
import app.landing.TokenRefreshCallback
import app.landing.UserInfoObserver
import app.security.AuthConfiguration
import app.security.AuthStateManager
import ch.bkw.homeenergy.R
import f.a.a.a.v0.m.o1.c
import kotlinx.coroutines.launch
import l.l.f_2
import l.x.v
import o.a.a.d
import o.a.a.e
import o.a.a.w
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import l.d.b.h
import net.openid.appauth.AuthorizationManagementActivity

class LandingActivity : AuthActivity<LandingViewModel>() {

    lateinit var prefs: SharedPreferences

    lateinit var firebaseUtil: AnalyticsTracker

    lateinit var configuration: AuthConfiguration

    val pendingRequest = AtomicReference<e?>()
    val authIntentRef = AtomicReference<h>()
    /**
     * The latch is replaced again in onCreate before the custom-tabs task starts.
     */
    var startupLatch = CountDownLatch(1)

    val binding by lazy {
        f_2.d(
            this,
            R.layout.activity_landing
        ) as AbstractLandingBinding
    }

    public override fun onStart() {
        super.onStart()
        // onStop shuts the executor down, and a shut-down executor rejects new tasks, so a fresh
        // one is created when the activity starts again.
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.p(this)
        viewModel.userInfo.f(
            this,
            UserInfoObserver(this)
        )
        viewModel.theme.f(this, LandingObserver(0, this))
        viewModel.demoTheme.f(this, LandingObserver(1, this))
        viewModel.solarLogs.f(this, SolarLogsObserver(this))
        viewModel.distinctLoading.f(
            this, LoginStateObserver(this)
        )
        configuration = AuthConfiguration.getInstance(this)
        initAuthService(configuration)
        var builder: e.b? = null
        // The authorization request is built only when the stored auth state has a configuration
        // and a client id is set; otherwise pendingRequest stays null.
        val config = authStateManager.getCurrent().c()
        if (config != null) {
            val clientId = configuration.clientId
            if (clientId != null) {
                // The redirect URI and scope are required here; a null value throws.
                val redirectUri = configuration.redirectUri!!
                builder = e.b(config, clientId, "code", redirectUri)
                val scope = configuration.scope!!
                if (TextUtils.isEmpty(scope)) {
                    builder.h = null
                } else {
                    // The scope is split on runs of spaces; for example, "openid  profile" gives
                    // [openid, profile]. An empty scope leaves the request without scopes.
                    val scopes = Pattern.compile(" +").split(scope)
                    builder.h = c.g0(Arrays.asList(*scopes))
                }
                // The prompt "login" asks the server to authenticate the user again instead of
                // reusing a session.
                c.o("login", "prompt must be null or non-empty")
                builder.e_3 = "login"
            }
        }
        if (builder != null) {
            pendingRequest.set(builder.a())
        }
        startupLatch = CountDownLatch(1)
        executor.execute(
            CustomTabsLauncher(
                this
            )
        )
        v.Q4(binding.buttonLogin, 600L) {
            var authIntent: Intent? = null
            val request = pendingRequest.get()
            if (request != null) {
                val customTabsIntent = authIntentRef.get()
                if (customTabsIntent != null) {
                    val service = authService
                    service.a()
                    // If no browser is available for authorization, the click throws instead of
                    // continuing.
                    if (service.d_3 == null) {
                        throw ActivityNotFoundException()
                    }
                    val uri = request.e()
                    // A custom tab is used when the chosen browser supports it, otherwise a plain
                    // VIEW intent; either way the intent is pinned to that browser's package.
                    val browserIntent = if (service.d_3.d) {
                        customTabsIntent.a
                    } else {
                        Intent("android.intent.action.VIEW")
                    }
                    browserIntent.setPackage(service.d_3.a)
                    browserIntent.setData(uri)
                    o.a.a.z.a.a(
                        "Using %s as browser for auth, custom tab = %s",
                        browserIntent.getPackage(),
                        service.d_3.d.toString()
                    )
                    o.a.a.z.a.a("Initiating authorization request to %s", request.a_5.a_5)
                    authIntent = AuthorizationManagementActivity.b(service.a_5, request, browserIntent)
                }
            }
            showLoading(this)
            if (authIntent != null) {
                // Request code 100 is the one onActivityResult treats as the authorization result.
                startActivityForResult(authIntent, 100)
            }
        }
        v.Q4(binding.textViewDemo, 600L) {
            startLoginCheck(
                this
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // 0 is Activity.RESULT_CANCELED.
            if (resultCode == 0) {
                // authorization was cancelled
                showContent()
            } else {
                if (data != null) {
                    val response = o.a.a.f_2.a(data)
                    val ex = d.e(data)
                    // The state is updated whenever either a response or an error came back; an
                    // error is also tracked as a failed login.
                    if (response != null || ex != null) {
                        authStateManager.updateAfterAuthorization(response, ex)
                        if (ex != null) {
                            firebaseUtil.trackEvent("login", false)
                        }
                    }

                    // authorization code returned
                    if (response?.d != null) {
                        authStateManager.updateAfterAuthorization(response, ex)
                        // Build the token request that exchanges the authorization code
                        val additional = Collections.emptyMap<String, String>()
                        c.q(
                            additional, "additionalExchangeParameters cannot be null"
                        )
                        // These checks throw before the token request is built if a required field
                        // is missing or empty.
                        if (response.d == null) {
                            throw IllegalStateException("authorizationCode not available for exchange request")
                        }
                        val request = response.a
                        val authorizationServiceConfig = request.a_5
                        val clientId = request.b
                        if (authorizationServiceConfig == null) {
                            throw NullPointerException()
                        }
                        c.o(clientId, "clientId cannot be null or empty")
                        LinkedHashMap<String, String>()
                        c.o("authorization_code", "grantType cannot be null or empty")
                        val redirectUri = request.g
                        if (redirectUri != null) {
                            c.q(
                                redirectUri.scheme,
                                "redirectUri must have a scheme"
                            )
                        }
                        val codeVerifier = request.j
                        if (codeVerifier != null) {
                            o.a.a.m_2.a(codeVerifier)
                        }
                        val code = response.d
                        if (code != null) {
                            c.o(
                                code,
                                "authorization code must not be empty"
                            )
                        }
                        val parameters =
                            c.m(additional, o.a.a.v.j)
                        c.q(
                            code,
                            "authorization code must be specified for grant_type = authorization_code"
                        )
                        // A code exchange needs the redirect URI, so a missing URI throws instead
                        // of sending the request.
                        if (redirectUri == null) {
                            throw IllegalStateException("no redirect URI specified on token request for code exchange")
                        }
                        val tokenRequest = o.a.a.v(
                            authorizationServiceConfig,
                            clientId,
                            "authorization_code",
                            redirectUri,
                            null,
                            code,
                            null,
                            codeVerifier,
                            Collections.unmodifiableMap(parameters),
                            null
                        )
                        val listener =
                            AuthResponseListener(
                                HandleCodeExchangeRef(
                                    this
                                )
                            )
                        // If client authentication cannot be obtained, the failure is shown on the
                        // UI thread and the code is not exchanged.
                        val clientAuth = try {
                            authStateManager.getCurrent().d()
                        } catch (ex1: o.a.a.j_2.a) {
                            runOnUiThread(ClientAuthFailedRunnable(this))
                            return
                        }
                        // The token response is delivered through the listener to
                        // HandleCodeExchangeRef.
                        authService.b(tokenRequest, clientAuth, listener)
                    } else {
                        // no authorization code received
                        firebaseUtil.trackEvent(
                            "login",
                            false
                        )
                        // When no authorization code came back, the failure is tracked and the
                        // logout page is opened.
                        openLogoutPage()
                    }
                }
            }
        } else if (requestCode == 101) {
            // Request 101 refetches solar logs only on RESULT_OK; other results are ignored.
            if (resultCode == RESULT_OK) {
                viewModel.fetchSolarLogs()
            }
        }
    }

    fun showContent() {
        v.R4(
            binding.rootLanding
        )
        v.t2(
            binding.progressBar
        )
    }

    public override fun onStop() {
        // shutdownNow also interrupts a running custom-tabs task; onStart creates a new executor.
        executor.shutdownNow()
        super.onStop()
    }

    companion object {
        fun onAuthorizationResponse(
            activity: LandingActivity, resp: w?, ex: d?
        ) {
            val mStateManager: AuthStateManager = activity.authStateManager
            val state = mStateManager.getCurrent()
            // The state is updated with the token response and stored through replace before it is
            // checked.
            state.k(resp, ex)
            mStateManager.replace(state)
            if (!activity.authStateManager.getCurrent().g()) {
                activity.firebaseUtil.trackEvent(
                    "login",
                    false
                )
                // This is posted to the UI thread so the failure handling runs there whatever
                // thread delivered the response.
                activity.runOnUiThread(AuthFailedRunnable(activity))
            } else {
                activity.authStateManager.getCurrent().j(
                    activity.authService, TokenRefreshCallback(activity)
                )
            }
        }

        fun startLoginCheck(
            activity: LandingActivity
        ) {
            val viewModel: LandingViewModel = viewModelOf(activity)
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(block = DemoThemeFetchJob(viewModel))
        }

        fun showLoading(activity: LandingActivity) {
            v.t2(
                activity.binding.rootLanding
            )
            v.R4(
                activity.binding.progressBar
            )
        }

        fun viewModelOf(
            activity: LandingActivity
        ): LandingViewModel {
            return activity.viewModel
        }

        fun displayContent(activity: LandingActivity) {
            activity.showContent()
        }

        fun relaunch(context: Context) {
            val landingIntent = Intent(context, LandingActivity::class.java)
            // NEW_TASK allows starting from a non-activity context; CLEAR_TOP removes activities
            // above an existing LandingActivity. An activity context is then finished.
            landingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(landingIntent)
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }
}
