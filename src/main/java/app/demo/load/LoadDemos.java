package app.demo.load;

import f.a.a.a.v0.m.o1.c;
import kotlin.coroutines.Continuation;

import app.core.UseCase;
import app.energy.repository.DemoThemeCoroutine;
import app.energy.repository.HomeEnergyRepository;

/**
 * Takes no input. Params has no fields and execute never reads it.
 */
public final class LoadDemos extends UseCase<LoadDemos.Params, Object> {
  public final HomeEnergyRepository repository;

  public static final class Params {
    public Params() {
    }
  }

  /**
   * The repository, not this use case, goes to the new DemoThemeCoroutine.
   */
  @Override public Object execute(Params params, d<Object> continuation) {
    return c.v(new DemoThemeCoroutine(repository, null),
        continuation);
  }

  public LoadDemos(HomeEnergyRepository repository) {
    this.repository = repository;
  }
}
