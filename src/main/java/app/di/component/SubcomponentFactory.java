package app.di.component;

public class SubcomponentFactory implements javax.inject.Provider {
    public final AppComponent component;

    public SubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new SubcomponentProvider bound to this component.
     */
    @Override
    public Object get() {
        return component.new SubcomponentProvider(null);
    }
}
