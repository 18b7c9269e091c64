package app.di.component;

import javax.inject.Provider;

public class OkHttpFactory implements Provider {
    public final AppComponent component;

    public OkHttpFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new HttpClientProvider bound to this component.
     */
    @Override
    public Object get() {
        return component.new HttpClientProvider(null);
    }
}
