/*
 * Presents the stored AppComponent as a javax.inject.Provider whose get() makes a new nested-class
 * object every time, so repeated calls never return the same reference.
 */
package app.di.component;

public class SelfSufficiencyFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SelfSufficiencyFragmentBuilderProvider(AppComponent appComponent) {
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
