/*
 * Runs after an AppAuth token refresh. An error, or no error but a null access token, is logged
 * and sends an AuthActivity host to its logout page; a fresh access token makes the fragment's
 * view model reset through onReset.
 */
package app.base;

import androidx.fragment.app.FragmentActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import timber.log.Timber;

public final class TokenRefreshCallback implements AuthState.AuthStateAction {
    public final BaseFragment fragment;

    public TokenRefreshCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void execute(String accessToken, String idToken, AuthorizationException ex) {
        FragmentActivity activity;
        if (ex != null) {
            Timber.e(new StringBuilder().append("Token refresh failed: ").append(ex.getMessage()).toString());
            activity = fragment.getActivity();
            // The logout page opens only when the host activity is an AuthActivity; otherwise the
            // failure is only logged.
            if (activity != null && activity instanceof AuthActivity)
                ((AuthActivity) activity).openLogoutPage();
        } else if (accessToken != null) {
            // The token itself is not kept here; only the view model's reset hook runs.
            fragment.getViewModel().onReset();
        } else {
            Timber.e("Access token is null after token refresh.");
            activity = fragment.getActivity();
            if (activity != null && activity instanceof AuthActivity)
                ((AuthActivity) activity).openLogoutPage();
        }
    }
}
