/*
 * Application base class that builds the dependency graph at startup and exposes its dispatching
 * injectors. onCreate() creates the four module objects, constructs AppComponent with them and
 * this application, and calls injectMembers on this. androidInjector() and
 * supportFragmentInjector() return the activity and fragment injector fields, and throw if either
 * is still null.
 */
package app.injection;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponent;
import app.di.providers.ApplicationModule;
import app.di.providers.FirebaseModule;
import app.di.providers.ProvidersModule;
import app.di.providers.RetrofitModule;

import dagger.internal.Preconditions;

public abstract class BaseApplication extends Application
    implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> activityInjectorField;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // A null field means it was never assigned, so Kotlin's
        // UninitializedPropertyAccessException is thrown instead of returning null.
        DispatchingAndroidInjector<Object> activityInjector = this.activityInjectorField;
        if (activityInjector != null) {
            return activityInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityInjector");
        throw null;
    }

    public DispatchingAndroidInjector<Object> fragmentInjectorField;

    public AndroidInjector<Object> supportFragmentInjector() {
        DispatchingAndroidInjector<Object> fragmentInjector = this.fragmentInjectorField;
        if (fragmentInjector != null) {
            return fragmentInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        throw null;
    }

    @Override
    public void onCreate() {
        // The framework's own creation step runs before the graph is built.
        super.onCreate();
        ApplicationModule applicationModule = new ApplicationModule();
        ProvidersModule providersModule = new ProvidersModule();
        RetrofitModule retrofitModule = new RetrofitModule();
        FirebaseModule firebaseModule = new FirebaseModule();

        // Throws IllegalStateException naming BaseApplication if the application instance is null.
        Preconditions.checkBuilderRequirement(this, BaseApplication.class);
        new AppComponent(applicationModule, providersModule, retrofitModule, firebaseModule, this, null).injectMembers(this);
    }
}
