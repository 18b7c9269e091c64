package app.base;

public final class TokenRefreshCallback implements o.a.a.c.a {
    public final BaseFragment viewModel;

    public TokenRefreshCallback(BaseFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(String accessToken, String idToken, o.a.a.d ex) {
        l.m.d.e activity;
        if (ex != null) {
            t.a.a.d.a(new StringBuilder().append("Token refresh failed: ").append(ex.getMessage()).toString());
            activity = viewModel.j();
            if (activity != null && activity instanceof AuthActivity)
                ((AuthActivity) activity).openLogoutPage();
        } else if (accessToken != null) {
            viewModel.getViewModel().onReset();
        } else {
            t.a.a.d.a("Access token is null after token refresh.");
            activity = viewModel.j();
            if (activity != null && activity instanceof AuthActivity)
                ((AuthActivity) activity).openLogoutPage();
        }
    }
}
