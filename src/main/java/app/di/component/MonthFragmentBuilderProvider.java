/*
 * Supplies new objects from one AppComponent through the untyped javax.inject.Provider interface;
 * the component reference is fixed once the constructor runs and never replaced.
 */
package app.di.component;

public class MonthFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MonthFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new ApiModuleFactoryBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new ApiModuleFactoryBuilder(null);
    }
}
