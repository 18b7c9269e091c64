/*
 * Handles the result of an AppAuth fresh-token action on the landing screen. A refresh error or a
 * missing access token records an unsuccessful login event and logs an error. Otherwise the access
 * token and the configured user info endpoint go to the view model's getUserInfo.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import app.security.AuthConfiguration;

import timber.log.Timber;

public final class TokenRefreshCallback implements AuthState.AuthStateAction {
    public final LandingActivity activity;

    @Override
    public final void execute(String accessToken, String idToken, AuthorizationException authorizationException) {
        // The exception is checked first, so a failed refresh is reported even if a token also
        // arrives. The idToken argument plays no part.
        if (authorizationException != null) {
            activity.getFirebaseUtil().trackEvent("login", false);
            Timber.e("Token refresh failed when fetching user info", new Object[0]);
        } else if (accessToken == null) {
            activity.getFirebaseUtil().trackEvent("login", false);
            Timber.e("Access token is null after token refresh.", new Object[0]);
        } else {
            AuthConfiguration authConfiguration = activity.configuration;

            // configuration must be set before tokens arrive. Unset, Kotlin's
            // uninitialized-property exception is thrown.
            if (authConfiguration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configuration");
                throw null;
            } else {
                // String.valueOf gives the endpoint's text form, or the text null when it is
                // unset.
                String userInfoEndpoint = String.valueOf(authConfiguration.userInfoEndpoint);
                LandingViewModel viewModel = LandingActivity.viewModelOf(activity);
                if (viewModel == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                viewModel.getUserInfo(userInfoEndpoint, accessToken);
            }
        }
    }

    public TokenRefreshCallback(LandingActivity activity) {
        this.activity = activity;
    }
}
