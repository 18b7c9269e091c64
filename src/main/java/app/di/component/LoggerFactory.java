package app.di.component;

public class LoggerFactory implements javax.inject.Provider {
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
