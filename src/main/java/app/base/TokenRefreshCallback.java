package app.base;

import androidx.fragment.app.FragmentActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

import timber.log.Timber;

public final class TokenRefreshCallback implements AuthState.AuthStateAction {
    public final BaseFragment viewModel;

    public TokenRefreshCallback(BaseFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void execute(String accessToken, String idToken, AuthorizationException ex) {
        FragmentActivity activity;
        if (ex != null) {
            Timber.e(new StringBuilder().append("Token refresh failed: ").append(ex.getMessage()).toString());
            activity = viewModel.getActivity();
            if (activity != null && activity instanceof AuthActivity)
                ((AuthActivity) activity).openLogoutPage();
        } else if (accessToken != null) {
            viewModel.getViewModel().onReset();
        } else {
            Timber.e("Access token is null after token refresh.");
            activity = viewModel.getActivity();
            if (activity != null && activity instanceof AuthActivity)
                ((AuthActivity) activity).openLogoutPage();
        }
    }
}
