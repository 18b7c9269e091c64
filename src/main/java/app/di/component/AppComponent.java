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

import app.bkw.remote.calls.SolarApiProvider;
import app.data.remote.api.SolarLogsApi;
import app.di.providers.ApiServiceProvider;
import app.di.providers.ApplicationContextProvider;
import app.di.providers.ApplicationModule;
import app.di.providers.ApplicationProvider;
import app.di.providers.CurlInterceptorProvider;
import app.di.providers.FeatureHelperProvider;
import app.di.providers.FirebaseModule;
import app.di.providers.HttpCacheProvider;
import app.di.providers.KsPrefsProvider;
import app.di.providers.LoggingInterceptorProvider;
import app.di.providers.MoshiProvider;
import app.di.providers.OkHttpClientProvider;
import app.di.providers.ProvidersModule;
import app.di.providers.RetrofitModule;
import app.di.providers.RetrofitProvider;
import app.di.viewmodel.ViewModelFactoryProvider;
import app.energy.repository.HomeEnergyRepository;
import app.energy.repository.ViewModelBindingFactory;
import app.injection.BaseApplication;
import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.serialno.SerialNoActivationViewModel;
import app.serialno.SerialNoActivationViewModelFactory;
import app.settings.SettingsViewModel;
import app.settings.SettingsViewModelFactory;
import app.splash.SplashViewModel;
import app.splash.SplashViewModelFactory;
import app.usecase.UseCaseFactory;
import app.demo.save.dated.SaveDatedDemosFactory;
import app.domain.verlauf.combined.SaveSessionUseCaseFactory;
import app.verlauf.VerlaufViewModel;
import app.verlauf.VerlaufViewModelFactory;
import app.usecase.check.CheckUseCase;
import app.usecase.check.CheckUseCaseFactory;
import app.usecase.user.LdapUserUseCase;
import app.usecase.user.LdapUserUseCaseFactory;
import app.usecase.user.UserInfoUseCase;
import app.usecase.user.UserInfoUseCaseFactory;
import com.moczul.ok2curl.CurlInterceptor;
import com.squareup.moshi.Moshi;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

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
    public final Provider<Preferences> ksPrefsProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<CurlInterceptor> curlInterceptorProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<SolarLogsApi> apiProvider;
    public final Provider<HomeEnergyRepository> repositoryProvider;
    public final Provider<UserInfoUseCase> userInfoUseCaseProvider;
    public final Provider<LdapUserUseCase> ldapUserUseCaseProvider;
    public final Provider<CheckUseCase> checkUseCaseProvider;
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
        ksPrefsProvider = DoubleCheck.provider(new KsPrefsProvider(providersModule, applicationProvider));
        moshiProvider = DoubleCheck.provider(new MoshiProvider(retrofitModule));
        cacheProvider = DoubleCheck.provider(new HttpCacheProvider(retrofitModule, contextProvider));
        loggingInterceptorProvider = new LoggingInterceptorProvider(retrofitModule);
        curlInterceptorProvider = new CurlInterceptorProvider(retrofitModule);
        okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(retrofitModule, contextProvider, cacheProvider,
                loggingInterceptorProvider, curlInterceptorProvider, moshiProvider));
        retrofitProvider = DoubleCheck.provider(new RetrofitProvider(retrofitModule, okHttpClientProvider, moshiProvider));
        apiProvider = DoubleCheck.provider(new ApiServiceProvider(retrofitModule, retrofitProvider));
        repositoryProvider = new ViewModelBindingFactory(new SolarApiProvider(apiProvider));
        userInfoUseCaseProvider = new UserInfoUseCaseFactory(repositoryProvider);
        ldapUserUseCaseProvider = new LdapUserUseCaseFactory(repositoryProvider);
        checkUseCaseProvider = new CheckUseCaseFactory(repositoryProvider);
        sharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(contextProvider.get()));
        viewModelFactoryProvider = new ViewModelFactoryProvider(() -> viewModels);
        viewModels.put(SplashViewModel.class, new SplashViewModelFactory(applicationProvider, ksPrefsProvider,
                authStateManagerProvider, userInfoUseCaseProvider, ldapUserUseCaseProvider, checkUseCaseProvider));
        viewModels.put(SettingsViewModel.class, new SettingsViewModelFactory(applicationProvider, ksPrefsProvider,
                authStateManagerProvider, ldapUserUseCaseProvider));
        viewModels.put(SerialNoActivationViewModel.class, new SerialNoActivationViewModelFactory(applicationProvider,
                ksPrefsProvider, authStateManagerProvider, new UseCaseFactory(repositoryProvider), ldapUserUseCaseProvider));
        viewModels.put(VerlaufViewModel.class, new VerlaufViewModelFactory(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new SaveDatedDemosFactory(repositoryProvider), new SaveSessionUseCaseFactory(repositoryProvider)));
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
