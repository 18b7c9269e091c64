package app.di.component;

import javax.inject.Provider;

public class LoggerFactory implements Provider {
    public final AppComponent component;

    public LoggerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new MoshiProviderFactoryBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new MoshiProviderFactoryBuilder(null);
    }
}
