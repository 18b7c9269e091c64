package app.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.providers.ApplicationContextProvider;
import app.di.providers.ApplicationModule;
import app.di.providers.ApplicationProvider;
import app.di.providers.FeatureHelperProvider;
import app.di.providers.FirebaseModule;
import app.di.providers.ProvidersModule;
import app.di.providers.RetrofitModule;
import app.di.viewmodel.ViewModelFactoryProvider;
import app.injection.BaseApplication;
import app.security.AuthStateManager;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The application's object graph, in the form Dagger generates it: the providers of the modules'
 * objects (DoubleCheck where one instance serves the process), the view model factory over the map
 * of view model providers, and one inner builder per injected activity and fragment, handed out by
 * the providers in this package.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements MembersInjector<BaseApplication> {
    public final Provider<Application> applicationProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AuthStateManager> authStateManagerProvider;
    /** The one file BkwTheme is written to and read from. */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();

    public AppComponent(ApplicationModule applicationModule, ProvidersModule providersModule,
            RetrofitModule retrofitModule, FirebaseModule firebaseModule, BaseApplication application, Object unused) {
        Provider<BaseApplication> applicationInstance = InstanceFactory.create(application);
        applicationProvider = new ApplicationProvider(applicationModule, applicationInstance);
        contextProvider = new ApplicationContextProvider(applicationModule, applicationInstance);
        authStateManagerProvider = DoubleCheck.provider(new FeatureHelperProvider(providersModule, applicationProvider));
        sharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(contextProvider.get()));
        viewModelFactoryProvider = new ViewModelFactoryProvider(() -> viewModels);
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        instance.activityInjectorField = dispatchingAndroidInjector();
        instance.fragmentInjectorField = dispatchingAndroidInjector();
    }
}
