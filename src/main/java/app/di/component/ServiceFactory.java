package app.di.component;

public class ServiceFactory implements n.a.a {
    public final AppComponent component;

    public ServiceFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new ServiceProviderBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new ServiceProviderBuilder(null);
    }
}
