/*
 * Fetches the live Warme pair of solar log and actual values for one demoSlid. execute opens a
 * coroutine scope and runs a new LiveWarmeCombinedValuesCoroutine inside it, built from this use
 * case and the params. That object's result is what execute returns. The Strom counterpart instead
 * calls a separate use case with no scope. Params is a value type keyed on demoSlid alone.
 */
package app.demo.sync.byslid;

import kotlin.jvm.internal.Intrinsics;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Use case keyed by demoSlid alone. Each run goes to a new LiveWarmeCombinedValuesCoroutine.
 */
public final class GetLiveWarmeCombinedValuesDemoUseCase extends UseCase<Pair<SolarLogsResponseItem, LiveWarmeActualValuesResponseModel>, GetLiveWarmeCombinedValuesDemoUseCase.Params> {
  /**
   * Set once by the constructor. The coroutine object receives the whole use case, so that is how
   * it can reach this field.
   */
  public final HomeEnergyRepository repository;

  public static final class Params {
    public final String demoSlid;

    public Params(String demoSlid) {
      Intrinsics.checkNotNullParameter(demoSlid, "demoSlid");
      this.demoSlid = demoSlid;
    }

    @Override
    public String toString() {
      return "Params(demoSlid=" + demoSlid + ")";
    }

    /**
     * Same as the hash of demoSlid itself, so "a" gives 97 and null gives 0. Keep it in step with
     * equals.
     */
    @Override
    public int hashCode() {
      String str = demoSlid;
      return str != null ? str.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      // Identity returns true at once; a null or non-Params argument, or a different demoSlid,
      // gives false.
      if (this != other) {
        if (other instanceof Params) {
          Params params = (Params) other;
          if (Intrinsics.areEqual(demoSlid, params.demoSlid)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
  }

  /**
   * A new runner is built on each call from this use case and the params.
   */
  @Override public Object execute(Params params, Continuation<? super Pair<SolarLogsResponseItem, LiveWarmeActualValuesResponseModel>> continuation) {
    // coroutineScope returns only after the block and any children started in the scope finish. If
    // one child fails, its siblings are cancelled and the failure is rethrown from execute.
    return CoroutineScopeKt.coroutineScope((scope, scopeContinuation) -> new LiveWarmeCombinedValuesCoroutine(this, params).invoke(scope, scopeContinuation), continuation);
  }

  public GetLiveWarmeCombinedValuesDemoUseCase(HomeEnergyRepository repository) {
    this.repository = repository;
  }
}
