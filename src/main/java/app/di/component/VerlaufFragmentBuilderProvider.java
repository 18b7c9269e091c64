/*
 * Gives javax.inject.Provider access to the AppComponent passed in, creating a distinct
 * component-bound object per get() call; the provider holds no other state.
 */
package app.di.component;

public class VerlaufFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public VerlaufFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new VerlaufFragmentSubcomponentBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new VerlaufFragmentSubcomponentBuilder(null);
    }
}
