/*
 * Creates a new AppViewModel on every get, taking the Application from the wrapped provider at
 * that moment.
 */
package app.period;

import android.app.Application;

import javax.inject.Provider;

public final class AppViewModelFactory implements Provider {
  public final Provider<Application> application;
  
  public AppViewModelFactory(Provider<Application> application) {
    this.application = application;
  }
  
  @Override
  public Object get() {
    return new AppViewModel(application.get());
  }
}
