package app.ui.overview;

import android.app.Application;

public final class OverviewViewModelFactory implements n.a.a {
    public final n.a.a<Application> application;

    public OverviewViewModelFactory(n.a.a<Application> applicationProvider) {
        this.application = applicationProvider;
    }

    @Override
    public Object get() {
        return new OverviewViewModel(this.application.get());
    }
}
