/*
 * Produces the Monat Fenbezo pair of energy balance and solar log for one demoSlid and date.
 * execute opens a coroutine scope and, inside it, hands this use case and the params to a new
 * MonthlyCombinedValuesBuilder. The builder's result becomes the result of execute. Params is a
 * value type that is equal only when both strings match.
 */
package app.demo.fetch.dated;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;
import kotlinx.coroutines.CoroutineScopeKt;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;

/**
 * Use case keyed by a demoSlid and a date. Each run is handed to a new
 * MonthlyCombinedValuesBuilder.
 */
public final class GetFenbezoCombinedMonatValuesDemoUseCase extends UseCase<Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>, GetFenbezoCombinedMonatValuesDemoUseCase.Params> {
  /**
   * Public and final; the builder made in execute receives this whole use case rather than the
   * field, so the use case is the route by which the repository can be reached.
   */
  public final HomeEnergyRepository repository;

  public static final class Params {
    public final String demoSlid;
    public final String date;

    public Params(String demoSlid, String date) {
      Intrinsics.checkNotNullParameter(demoSlid, "demoSlid");
      Intrinsics.checkNotNullParameter(date, "date");
      this.demoSlid = demoSlid;
      this.date = date;
    }

    @Override
    public String toString() {
      return "Params(demoSlid=" + demoSlid + ", date=" + date + ")";
    }

    /**
     * Must agree with equals. Example: demoSlid "a" (hash 97) and date "b" (hash 98) give 97 * 31
     * + 98 = 3105. A null field counts as 0.
     */
    @Override
    public int hashCode() {
      String str = demoSlid;
      int result = (str != null ? str.hashCode() : 0) * 31;
      String str2 = date;
      return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
      // Identity returns true at once. Otherwise both fields must be equal, so Params("a", "b")
      // and Params("a", "c") differ.
      if (this != other) {
        if (other instanceof Params) {
          Params params = (Params) other;
          if (Intrinsics.areEqual(demoSlid, params.demoSlid) && Intrinsics.areEqual(date, params.date)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
  }

  /**
   * A new builder is made on every call and given this use case and the params.
   */
  @Override public Object execute(Params params, Continuation continuation) {
    // coroutineScope suspends until the block and any children started in that scope complete. A
    // failure in one child cancels the others and is rethrown to the caller of execute.
    return CoroutineScopeKt.coroutineScope(
        (scope, c) -> new MonthlyCombinedValuesBuilder(this, params).invoke(scope, c),
        continuation);
  }

  public GetFenbezoCombinedMonatValuesDemoUseCase(HomeEnergyRepository repository) {
    this.repository = repository;
  }
}
