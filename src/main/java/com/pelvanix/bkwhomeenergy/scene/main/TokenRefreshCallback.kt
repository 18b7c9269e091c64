package com.pelvanix.bkwhomeenergy.scene.main

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import timber.log.Timber

/**
 * Callback to use when refreshing the access
 * token for the MainActivity; logs the outcome
 * of the token refresh.
 */
object TokenRefreshCallback : AuthState.AuthStateAction {

	override fun execute(accessToken: String?, idToken: String?, exception: AuthorizationException?) {
		// The exception is checked first, so a failure is logged even if a token came back.
		// Success needs no exception and a non-null access token.
		when {
			exception != null -> Timber.e("Token refresh failed when fetching user info")
			accessToken == null -> Timber.e("Access token is null after token refresh.")
			else -> Timber.i("Token refresh succeeded.")
		}
	}
}
