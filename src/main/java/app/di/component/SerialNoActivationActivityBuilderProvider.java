/*
 * Adapts a single AppComponent to javax.inject.Provider: the constructor records it, and get()
 * instantiates one of its inner classes afresh on each invocation, returning it untyped.
 */
package app.di.component;

public class SerialNoActivationActivityBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SerialNoActivationActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new OkHttpFactoryBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new OkHttpFactoryBuilder(null);
    }
}
