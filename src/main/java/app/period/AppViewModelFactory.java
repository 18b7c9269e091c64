package app.period;

import android.app.Application;

import n.a.a;

public final class AppViewModelFactory implements a {
  public final a<Application> application;
  
  public AppViewModelFactory(a<Application> application) {
    this.application = application;
  }
  
  @Override
  public Object get() {
    // Each call builds a new view model; nothing is cached.
    return new AppViewModel(application.get());
  }
}
