/*
 * Loads the demo theme as a CompanyType. execute hands the stored repository to a new
 * DemoThemeCoroutine and returns what its invoke yields through the continuation.
 */
package app.demo.load;

import kotlin.coroutines.Continuation;

import app.core.CompanyType;

import app.core.UseCase;
import app.energy.repository.DemoThemeCoroutine;
import app.energy.repository.HomeEnergyRepository;

/**
 * Takes no input. Params has no fields and execute never reads it.
 */
public final class GetDemoThemeUseCase extends UseCase<CompanyType, GetDemoThemeUseCase.Params> {
  /**
   * Assigned once by the constructor; execute only forwards it.
   */
  public final HomeEnergyRepository repository;

  public static final class Params {
    public Params() {
    }
  }

  /**
   * The repository, not this use case, goes to the new DemoThemeCoroutine.
   */
  @Override public Object execute(Params params, Continuation<? super CompanyType> continuation) {
    return new DemoThemeCoroutine(repository).invoke(
        continuation);
  }

  public GetDemoThemeUseCase(HomeEnergyRepository repository) {
    this.repository = repository;
  }
}
