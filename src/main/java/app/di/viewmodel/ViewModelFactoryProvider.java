package app.di.viewmodel;

import java.util.Map;

import l.p.z;

/**
 * Creates a new ViewModelFactory on each call, from the map of creators keyed by class.
 */
public final class ViewModelFactoryProvider implements n.a.a {
    public final n.a.a<Map<Class<? extends z>, n.a.a<z>>> creatorsProvider;

    @Override
    public Object get() {
        return new ViewModelFactory(this.creatorsProvider.get());
    }

    public ViewModelFactoryProvider(n.a.a<Map<Class<? extends z>, n.a.a<z>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }
}
