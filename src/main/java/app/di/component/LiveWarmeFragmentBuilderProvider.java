/*
 * Lets code expecting a raw javax.inject.Provider draw new objects from the stored AppComponent;
 * the provider itself keeps nothing between calls besides that component reference.
 */
package app.di.component;

public class LiveWarmeFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public LiveWarmeFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new RetrofitModuleBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new RetrofitModuleBuilder(null);
    }
}
