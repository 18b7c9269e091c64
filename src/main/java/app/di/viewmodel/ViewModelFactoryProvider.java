/*
 * Each get() builds a new ViewModelFactory from the creator map that the injected provider returns
 * at that moment, so no factory is reused.
 */
package app.di.viewmodel;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactoryProvider implements javax.inject.Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    @Override
    public Object get() {
        return new ViewModelFactory(this.creatorsProvider.get());
    }

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }
}
