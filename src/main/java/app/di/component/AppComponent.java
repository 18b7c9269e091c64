/*
 * Builds the application's dependency graph by hand in the constructor and then performs members
 * injection for the application and for every activity and fragment. The constructor fills
 * viewModels with one provider per view model class and injectorFactories with one builder
 * provider per screen class. The view model factory reads viewModels lazily, and every
 * DispatchingAndroidInjector looks things up in injectorFactories, so both maps must be complete
 * before the first injection. Activities go through injectActivity and fragments through
 * injectFragment. The inner builders add per-screen extras such as the analytics tracker on top of
 * that.
 */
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
import app.di.providers.AuthStateManagerProvider;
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
import app.base.AuthActivity;
import app.base.BaseFragment;
import app.base.DatePickerFragment;
import app.base.ThemedActivity;
import app.base.WebViewFragment;
import app.caltavia.CaltaviaFragment2;
import app.caltavia.CaltaviaViewModel;
import app.caltavia.CaltaviaViewModelProvider;
import app.caltavia.jahr.GetCaltaviaCombinedJahrValuesUseCaseFactory;
import app.caltavia.monat.GetCaltaviaCombinedMonatValuesUseCaseFactory;
import app.caltavia.monat.load.SelfSufficiencyFragment;
import app.caltavia.monat.load.SelfSufficiencyViewModel;
import app.caltavia.monat.load.SelfSufficiencyViewModel_Factory;
import app.caltavia.tag.GetCaltaviaCombinedTagValuesUseCaseFactory;
import app.cars.combined.GetCarsCombinedValuesUseCaseFactory;
import app.cars.viewmodel.AppViewModelFactory;
import app.cars.viewmodel.CarsViewModel;
import app.core.AnalyticsTracker;
import app.demo.caltavia.month.GetCaltaviaCombinedMonatValuesDemoUseCaseFactory;
import app.demo.caltavia.year.GetCaltaviaCombinedJahrValuesDemoUseCaseFactory;
import app.demo.caltavia.tag.GetCaltaviaCombinedTagValuesDemoUseCaseFactory;
import app.demo.cars.GetCarsValuesDemoUseCaseFactory;
import app.demo.fetch.byslid.GetLiveStromCombinedValuesDemoUseCaseFactory;
import app.demo.fetch.dated.GetFenbezoCombinedMonatValuesDemoUseCaseFactory;
import app.demo.load.GetDemoThemeUseCaseFactory;
import app.demo.save.dated.GetVerlaufCombinedValuesDemoUseCaseFactory;
import app.demo.sync.byslid.GetLiveWarmeCombinedValuesDemoUseCaseFactory;
import app.demo.sync.dated.GetFenbezoCombinedTagValuesDemoUseCaseFactory;
import app.demo.yearly.GetFenbezoCombinedJahrValuesDemoUseCaseFactory;
import app.di.providers.CaltaviaFragmentInjector;
import app.di.providers.CaltaviaJahrFragmentInjector;
import app.di.providers.CaltaviaTagFragmentInjector;
import app.di.providers.DayTabFragmentInjector;
import app.di.providers.ElectricityFragmentInjector;
import app.di.providers.FahrzeugeFragmentInjector;
import app.di.providers.FenbezoFragmentInjector;
import app.di.providers.FirebaseAnalyticsProvider;
import app.di.providers.LandingActivitySubcomponent;
import app.di.providers.LiveFragmentInjector;
import app.di.providers.MainActivitySubcomponent;
import app.di.providers.MonthFragmentInjector;
import app.di.providers.AnalyticsTrackerProvider;
import app.di.providers.LiveWarmeFragmentInjector;
import app.di.providers.SelfSufficiencyFragmentInjector;
import app.di.providers.SerialNoActivationSubcomponent;
import app.di.providers.SettingsActivitySubcomponent;
import app.di.providers.SplashActivitySubcomponent;
import app.di.providers.VerlaufFragmentSubcomponent;
import app.di.providers.YearTabFragmentInjector;
import app.domain.selfconsumption.monthly.GetFenbezoCombinedMonatValuesUseCaseFactory;
import app.domain.selfconsumption.tag.GetFenbezoCombinedTagValuesUseCaseFactory;
import app.domain.verlauf.combined.GetVerlaufCombinedValuesUseCaseFactory;
import app.energy.tabs.EnergyTabsViewModel;
import app.energy.tabs.EnergyTabsViewModelFactory;
import app.energy.tabs.day.DayTabFragment;
import app.energy.tabs.day.DayViewModelFactoryProvider;
import app.energy.tabs.day.FenbezoTagViewModel;
import app.energy.tabs.month.FenbezoMonatViewModel;
import app.energy.tabs.month.MonthFragment;
import app.energy.tabs.month.MonthViewModelFactory;
import app.energy.yearly.GetFenbezoCombinedJahrValuesUseCaseFactory;
import app.fenbezo.jahr.FenbezoJahrViewModel;
import app.fenbezo.jahr.YearTabFragment;
import app.fenbezo.jahr.YearViewModelFactoryProvider;
import app.landing.LandingViewModel;
import app.landing.LandingViewModelFactory;
import app.live.strom.GetLiveStromCombinedValuesUseCaseFactory;
import app.live.strom.scene.ElectricityFragment;
import app.live.strom.scene.ElectricityViewModelFactory;
import app.live.strom.scene.LiveStromViewModel;
import app.live.warme.GetLiveWarmeCombinedValuesUseCaseFactory;
import app.live.warme.scene.LiveWarmeFragment;
import app.live.warme.scene.LiveWarmeViewModel;
import app.live.warme.scene.WebViewViewModelFactory;
import app.main.MainViewModel;
import app.main.MainViewModelFactory;
import app.period.AppViewModel;
import app.serialno.SerialNoActivationViewModel;
import app.serialno.SerialNoActivationViewModelFactory;
import app.session.demo.SolarLogsDemoUseCaseFactory;
import app.settings.SettingsViewModel;
import app.settings.SettingsViewModelFactory;
import app.ui.overview.OverviewViewModel;
import app.ui.overview.OverviewViewModelFactory;
import app.usecase.ActivateSerialNumberUseCaseFactory;
import app.verlauf.VerlaufViewModel;
import app.verlauf.VerlaufViewModelFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvanix.bkwhomeenergy.scene.caltavia.CaltaviaFragment;
import com.pelvanix.bkwhomeenergy.scene.fahrzeuge.FahrzeugeFragment;
import com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragment;
import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;
import com.pelvanix.bkwhomeenergy.scene.live.LiveFragment;
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;
import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.splash.SplashViewModel;
import app.splash.SplashViewModelFactory;
import app.usecase.check.GetThemeUseCase;
import app.usecase.check.GetThemeUseCaseFactory;
import app.usecase.user.GetSolarLogsUseCase;
import app.usecase.user.GetSolarLogsUseCaseFactory;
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
    // Cached; passed to activities, to most view model factories and to the analytics tracker.
    public final Provider<Preferences> ksPrefsProvider;
    // Cached; shared by OkHttp, Retrofit, the view model factories and the moshi field of web view
    // and date picker fragments.
    public final Provider<Moshi> moshiProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<CurlInterceptor> curlInterceptorProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<SolarLogsApi> apiProvider;
    public final Provider<HomeEnergyRepository> repositoryProvider;
    public final Provider<UserInfoUseCase> userInfoUseCaseProvider;
    public final Provider<GetSolarLogsUseCase> getSolarLogsUseCaseProvider;
    public final Provider<GetThemeUseCase> getThemeUseCaseProvider;
    /** The one file BkwTheme is written to and read from. */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    // Cached, so every screen that sets a tracker gets the same one.
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    // Insertion-ordered and keyed by view model class. The factory provider holds a lambda that
    // returns this same map, so it sees every entry put later in the constructor.
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    // Keyed by the concrete activity or fragment class. The dispatching injector fails for any
    // class that has no entry here.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();

    // Fields are assigned in dependency order, since each provider is handed fields already
    // assigned above it. Because they are blank finals, moving a line above one it reads would not
    // compile.
    public AppComponent(ApplicationModule applicationModule, ProvidersModule providersModule,
            RetrofitModule retrofitModule, FirebaseModule firebaseModule, BaseApplication application, Object unused) {
        // Wraps the given application so module providers can ask for it like any other
        // dependency.
        Provider<BaseApplication> applicationInstance = InstanceFactory.create(application);
        applicationProvider = new ApplicationProvider(applicationModule, applicationInstance);
        contextProvider = new ApplicationContextProvider(applicationModule, applicationInstance);
        // DoubleCheck creates the wrapped object on the first get and returns that same object
        // afterwards. It locks so that concurrent first calls still get one instance.
        authStateManagerProvider = DoubleCheck.provider(new AuthStateManagerProvider(providersModule, applicationProvider));
        ksPrefsProvider = DoubleCheck.provider(new KsPrefsProvider(providersModule, applicationProvider));
        moshiProvider = DoubleCheck.provider(new MoshiProvider(retrofitModule));
        cacheProvider = DoubleCheck.provider(new HttpCacheProvider(retrofitModule, contextProvider));
        // Unscoped: each get goes back to the provider, and this component caches nothing for it.
        loggingInterceptorProvider = new LoggingInterceptorProvider(retrofitModule);
        curlInterceptorProvider = new CurlInterceptorProvider(retrofitModule);
        // Built from the context, the cache, both interceptors and Moshi, so those fields must be
        // assigned first. The result is cached, as are Retrofit and the API below.
        okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(retrofitModule, contextProvider, cacheProvider,
                loggingInterceptorProvider, curlInterceptorProvider, moshiProvider));
        retrofitProvider = DoubleCheck.provider(new RetrofitProvider(retrofitModule, okHttpClientProvider, moshiProvider));
        apiProvider = DoubleCheck.provider(new ApiServiceProvider(retrofitModule, retrofitProvider));
        // Left unscoped here, so this component holds no single repository. Every use case factory
        // that calls get receives whatever ViewModelBindingFactory returns.
        repositoryProvider = new ViewModelBindingFactory(new SolarApiProvider(apiProvider));
        userInfoUseCaseProvider = new UserInfoUseCaseFactory(repositoryProvider);
        getSolarLogsUseCaseProvider = new GetSolarLogsUseCaseFactory(repositoryProvider);
        getThemeUseCaseProvider = new GetThemeUseCaseFactory(repositoryProvider);
        // Reads the default shared preferences of the application context on the first get and
        // caches that object.
        sharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(contextProvider.get()));
        // The lambda returns the live map rather than a copy, so view models registered further
        // down are still visible to the factory.
        viewModelFactoryProvider = new ViewModelFactoryProvider(() -> viewModels);
        firebaseAnalyticsProvider = new FirebaseAnalyticsProvider(firebaseModule);
        // Cached. It depends on the Firebase analytics and KsPrefs providers, which is why both
        // are assigned before it.
        analyticsTrackerProvider = DoubleCheck.provider(new AnalyticsTrackerProvider(firebaseModule, firebaseAnalyticsProvider, ksPrefsProvider));
        // Raw-typed aliases; the unchecked and rawtypes warnings they raise are silenced by the
        // annotation on the class.
        Provider solarLogsUseCase = getSolarLogsUseCaseProvider;
        Provider repo = repositoryProvider;
        // Each put registers the provider for one view model class. Putting the same class again
        // would replace the earlier entry.
        viewModels.put(SplashViewModel.class, new SplashViewModelFactory(applicationProvider, ksPrefsProvider,
                authStateManagerProvider, userInfoUseCaseProvider, getSolarLogsUseCaseProvider, getThemeUseCaseProvider));
        viewModels.put(LandingViewModel.class, new LandingViewModelFactory(applicationProvider, ksPrefsProvider,
                authStateManagerProvider, userInfoUseCaseProvider, getSolarLogsUseCaseProvider, getThemeUseCaseProvider, new GetDemoThemeUseCaseFactory(repo)));
        // Main receives both the demo solar logs use case factory and the regular one.
        viewModels.put(MainViewModel.class, new MainViewModelFactory(applicationProvider, new SolarLogsDemoUseCaseFactory(repo), solarLogsUseCase));
        viewModels.put(SettingsViewModel.class, new SettingsViewModelFactory(applicationProvider, ksPrefsProvider, authStateManagerProvider, solarLogsUseCase));
        viewModels.put(SerialNoActivationViewModel.class, new SerialNoActivationViewModelFactory(applicationProvider, ksPrefsProvider,
                authStateManagerProvider, new ActivateSerialNumberUseCaseFactory(repo), solarLogsUseCase));
        viewModels.put(OverviewViewModel.class, new OverviewViewModelFactory(applicationProvider));
        // Each screen gets a demo and a regular use case factory over the same repository
        // provider. The order is demo then regular here and for Warme, Cars and Verlauf, but
        // regular then demo for the Fenbezo and Caltavia entries, so check each factory's
        // constructor when adding one.
        viewModels.put(LiveStromViewModel.class, new ElectricityViewModelFactory(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetLiveStromCombinedValuesDemoUseCaseFactory(repo), new GetLiveStromCombinedValuesUseCaseFactory(repo)));
        viewModels.put(LiveWarmeViewModel.class, new WebViewViewModelFactory(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetLiveWarmeCombinedValuesDemoUseCaseFactory(repo), new GetLiveWarmeCombinedValuesUseCaseFactory(repo)));
        viewModels.put(CarsViewModel.class, new AppViewModelFactory(applicationProvider, ksPrefsProvider, authStateManagerProvider,
                moshiProvider, new GetCarsValuesDemoUseCaseFactory(repo), new GetCarsCombinedValuesUseCaseFactory(repo)));
        viewModels.put(VerlaufViewModel.class, new VerlaufViewModelFactory(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetVerlaufCombinedValuesDemoUseCaseFactory(repo), new GetVerlaufCombinedValuesUseCaseFactory(repo)));
        viewModels.put(EnergyTabsViewModel.class, new EnergyTabsViewModelFactory(applicationProvider));
        viewModels.put(FenbezoTagViewModel.class, new DayViewModelFactoryProvider(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetFenbezoCombinedTagValuesUseCaseFactory(repo), new GetFenbezoCombinedTagValuesDemoUseCaseFactory(repo)));
        viewModels.put(FenbezoMonatViewModel.class, new MonthViewModelFactory(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetFenbezoCombinedMonatValuesUseCaseFactory(repo), new GetFenbezoCombinedMonatValuesDemoUseCaseFactory(repo)));
        viewModels.put(FenbezoJahrViewModel.class, new YearViewModelFactoryProvider(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetFenbezoCombinedJahrValuesUseCaseFactory(repo), new GetFenbezoCombinedJahrValuesDemoUseCaseFactory(repo)));
        viewModels.put(AppViewModel.class, new app.period.AppViewModelFactory(applicationProvider));
        viewModels.put(CaltaviaViewModel.class, new CaltaviaViewModelProvider(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetCaltaviaCombinedTagValuesUseCaseFactory(repo), new GetCaltaviaCombinedTagValuesDemoUseCaseFactory(repo)));
        // Cast to a raw Provider to fit the map's value type.
        viewModels.put(SelfSufficiencyViewModel.class, (Provider) new SelfSufficiencyViewModel_Factory(applicationProvider, ksPrefsProvider, moshiProvider,
                authStateManagerProvider, new GetCaltaviaCombinedMonatValuesUseCaseFactory(repo), new GetCaltaviaCombinedMonatValuesDemoUseCaseFactory(repo)));
        // These two factories are made once here and captured by the lambda below, so every view
        // model it builds draws from the same factories.
        Provider yearUseCase = new GetCaltaviaCombinedJahrValuesUseCaseFactory(repo);
        Provider yearDemoUseCase = new GetCaltaviaCombinedJahrValuesDemoUseCaseFactory(repo);
        // Fully qualified because another CaltaviaViewModel is imported. Each get builds a new
        // view model from the current provider values and casts the raw providers' results to the
        // use case types its constructor expects.
        viewModels.put(app.caltavia.jahr.CaltaviaViewModel.class, () -> new app.caltavia.jahr.CaltaviaViewModel(applicationProvider.get(),
                ksPrefsProvider.get(), moshiProvider.get(), authStateManagerProvider.get(),
                (app.caltavia.jahr.GetCaltaviaCombinedJahrValuesUseCase) yearUseCase.get(), (app.demo.caltavia.year.GetCaltaviaCombinedJahrValuesDemoUseCase) yearDemoUseCase.get()));
        // Each entry maps a screen class to the provider of its injector builder. The component is
        // passed in so the builders can reach its providers and inject methods.
        injectorFactories.put(VerlaufFragment.class, new VerlaufFragmentBuilderProvider(this));
        injectorFactories.put(SplashActivity.class, new SplashActivityBuilderProvider(this));
        injectorFactories.put(LandingActivity.class, new LandingActivityBuilderProvider(this));
        injectorFactories.put(MainActivity.class, new MainActivityBuilderProvider(this));
        injectorFactories.put(SettingsActivity.class, new SettingsActivityBuilderProvider(this));
        injectorFactories.put(SerialNoActivationActivity.class, new SerialNoActivationActivityBuilderProvider(this));
        injectorFactories.put(CaltaviaFragment.class, new CaltaviaFragmentBuilderProvider(this));
        injectorFactories.put(CaltaviaFragment2.class, new CaltaviaTagFragmentBuilderProvider(this));
        injectorFactories.put(app.caltavia.jahr.CaltaviaJahrFragment.class, new CaltaviaJahrFragmentBuilderProvider(this));
        injectorFactories.put(SelfSufficiencyFragment.class, new SelfSufficiencyFragmentBuilderProvider(this));
        injectorFactories.put(DayTabFragment.class, new DayTabFragmentBuilderProvider(this));
        injectorFactories.put(MonthFragment.class, new MonthFragmentBuilderProvider(this));
        injectorFactories.put(YearTabFragment.class, new YearTabFragmentBuilderProvider(this));
        injectorFactories.put(ElectricityFragment.class, new ElectricityFragmentBuilderProvider(this));
        injectorFactories.put(LiveWarmeFragment.class, new LiveWarmeFragmentBuilderProvider(this));
        injectorFactories.put(FahrzeugeFragment.class, new FahrzeugeFragmentBuilderProvider(this));
        injectorFactories.put(FenbezoFragment.class, new FenbezoFragmentBuilderProvider(this));
        injectorFactories.put(LiveFragment.class, new LiveFragmentBuilderProvider(this));
    }


    /** Members of every activity: the AuthActivity fields, the theme file, the activity's own injector. */
    public void injectActivity(AuthActivity<?> activity) {
        // Every activity gets its injector first, then the view model factory, auth state manager
        // and KsPrefs. Only ThemedActivity instances also get the shared preferences.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
        activity.setViewModelFactory(viewModelFactoryProvider.get());
        activity.setAuthStateManager(authStateManagerProvider.get());
        activity.setKsPrefs(ksPrefsProvider.get());
        if (activity instanceof ThemedActivity) {
            ((ThemedActivity<?>) activity).preferences = sharedPreferencesProvider.get();
        }
    }

    /** Members of every fragment: the view model factory, Moshi for the web pages, the child injector. */
    public void injectFragment(BaseFragment<?, ?> fragment) {
        // The two instanceof checks are independent. A fragment of both types has moshi set twice,
        // to the same cached object.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjector());
        fragment.setViewModelFactory(viewModelFactoryProvider.get());
        if (fragment instanceof WebViewFragment) {
            ((WebViewFragment<?>) fragment).moshi = moshiProvider.get();
        }
        if (fragment instanceof DatePickerFragment) {
            ((DatePickerFragment<?>) fragment).moshi = moshiProvider.get();
        }
    }

    // Inner rather than static, so the injector it builds can call injectFragment and read
    // analyticsTrackerProvider on the enclosing component.
    public final class VerlaufFragmentSubcomponentBuilder extends VerlaufFragmentSubcomponent {
        public VerlaufFragmentSubcomponentBuilder(Object unused) {
        }

        /**
         * Keeps nothing; the injector returned by build acts on whatever instance it is later
         * given.
         */
        @Override
        public void seedInstance(VerlaufFragment instance) {
        }

        @Override
        public AndroidInjector<VerlaufFragment> build() {
            return instance -> {
                // The shared fragment members go in before the screen's analytics tracker.
                injectFragment(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class SubcomponentFactoryBuilder extends SplashActivitySubcomponent {
        public SubcomponentFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(SplashActivity instance) {
        }

        @Override
        public AndroidInjector<SplashActivity> build() {
            return instance -> {
                // Splash gets the shared activity members, then the shared preferences through its
                // own setter.
                injectActivity(instance);
                instance.setPreferences(sharedPreferencesProvider.get());
            };
        }
    }

    public final class ApplicationModuleProviderBuilder extends LandingActivitySubcomponent {
        public ApplicationModuleProviderBuilder(Object unused) {
        }

        @Override
        public void seedInstance(LandingActivity instance) {
        }

        @Override
        public AndroidInjector<LandingActivity> build() {
            return instance -> {
                // Landing adds the shared preferences and the analytics tracker after the shared
                // activity members.
                injectActivity(instance);
                instance.setPrefs(sharedPreferencesProvider.get());
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class ClientFactoryBuilder extends MainActivitySubcomponent {
        public ClientFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(MainActivity instance) {
        }

        @Override
        public AndroidInjector<MainActivity> build() {
            // Main needs nothing beyond the shared activity members.
            return instance -> injectActivity(instance);
        }
    }

    public final class CurlInterceptorProviderBuilder extends SettingsActivitySubcomponent {
        public CurlInterceptorProviderBuilder(Object unused) {
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
        }

        @Override
        public AndroidInjector<SettingsActivity> build() {
            return instance -> {
                // Settings adds only the analytics tracker.
                injectActivity(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class OkHttpFactoryBuilder extends SerialNoActivationSubcomponent {
        public OkHttpFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(SerialNoActivationActivity instance) {
        }

        @Override
        public AndroidInjector<SerialNoActivationActivity> build() {
            return instance -> {
                // Serial number activation takes the same extra as Settings: the analytics tracker
                // after the shared members.
                injectActivity(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class NoOpLoggerBuilder extends CaltaviaFragmentInjector {
        public NoOpLoggerBuilder(Object unused) {
        }

        @Override
        public void seedInstance(CaltaviaFragment instance) {
        }

        @Override
        public AndroidInjector<CaltaviaFragment> build() {
            return instance -> {
                // This fragment adds the tracker. CaltaviaFragment2 and the CaltaviaJahr,
                // SelfSufficiency, DayTab, Month, YearTab, Electricity and LiveWarme fragments
                // below need only injectFragment.
                injectFragment(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class FirebaseFactoryBuilder extends CaltaviaTagFragmentInjector {
        public FirebaseFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(CaltaviaFragment2 instance) {
        }

        @Override
        public AndroidInjector<CaltaviaFragment2> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class InterceptorProvider extends CaltaviaJahrFragmentInjector {
        public InterceptorProvider(Object unused) {
        }

        @Override
        public void seedInstance(app.caltavia.jahr.CaltaviaJahrFragment instance) {
        }

        @Override
        public AndroidInjector<app.caltavia.jahr.CaltaviaJahrFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class MoshiProviderFactoryBuilder extends SelfSufficiencyFragmentInjector {
        public MoshiProviderFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(SelfSufficiencyFragment instance) {
        }

        @Override
        public AndroidInjector<SelfSufficiencyFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class MoshiProviderBuilder extends DayTabFragmentInjector {
        public MoshiProviderBuilder(Object unused) {
        }

        @Override
        public void seedInstance(DayTabFragment instance) {
        }

        @Override
        public AndroidInjector<DayTabFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class ApiModuleFactoryBuilder extends MonthFragmentInjector {
        public ApiModuleFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(MonthFragment instance) {
        }

        @Override
        public AndroidInjector<MonthFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class HttpClientProvider extends YearTabFragmentInjector {
        public HttpClientProvider(Object unused) {
        }

        @Override
        public void seedInstance(YearTabFragment instance) {
        }

        @Override
        public AndroidInjector<YearTabFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class ServiceFactoryBuilder extends ElectricityFragmentInjector {
        public ServiceFactoryBuilder(Object unused) {
        }

        @Override
        public void seedInstance(ElectricityFragment instance) {
        }

        @Override
        public AndroidInjector<ElectricityFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class RetrofitModuleBuilder extends LiveWarmeFragmentInjector {
        public RetrofitModuleBuilder(Object unused) {
        }

        @Override
        public void seedInstance(LiveWarmeFragment instance) {
        }

        @Override
        public AndroidInjector<LiveWarmeFragment> build() {
            return instance -> injectFragment(instance);
        }
    }

    public final class ServiceProviderBuilder extends FahrzeugeFragmentInjector {
        public ServiceProviderBuilder(Object unused) {
        }

        @Override
        public void seedInstance(FahrzeugeFragment instance) {
        }

        @Override
        public AndroidInjector<FahrzeugeFragment> build() {
            return instance -> {
                // Fahrzeuge, Fenbezo and Live fragments all add the analytics tracker after the
                // shared fragment members.
                injectFragment(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class ServiceInstanceProvider extends FenbezoFragmentInjector {
        public ServiceInstanceProvider(Object unused) {
        }

        @Override
        public void seedInstance(FenbezoFragment instance) {
        }

        @Override
        public AndroidInjector<FenbezoFragment> build() {
            return instance -> {
                injectFragment(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public final class SubcomponentProvider extends LiveFragmentInjector {
        public SubcomponentProvider(Object unused) {
        }

        @Override
        public void seedInstance(LiveFragment instance) {
        }

        @Override
        public AndroidInjector<LiveFragment> build() {
            return instance -> {
                injectFragment(instance);
                instance.setFirebaseUtil(analyticsTrackerProvider.get());
            };
        }
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // Builds a new injector on each call over the same injectorFactories map, with an empty
        // map for the string-keyed factories, so every injector sees the same registrations.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        // The activity and fragment injector fields each get their own injector object, but both
        // look up the same map.
        instance.activityInjectorField = dispatchingAndroidInjector();
        instance.fragmentInjectorField = dispatchingAndroidInjector();
    }
}
