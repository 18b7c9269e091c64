/*
 * Fetches the combined Verlauf model for one demoSlid and date. execute creates a new
 * CombinedVerlaufFetch from this use case and the params and returns what its fetch call yields.
 * No coroutineScope is opened here, unlike the Monat and Jahr Fenbezo use cases; fetch gets the
 * caller's continuation directly. Params is a value type that is equal only when both strings
 * match.
 */
package app.demo.save.dated;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel;

/**
 * Use case keyed by a demoSlid and a date. Each run goes to a new CombinedVerlaufFetch.
 */
public final class GetVerlaufCombinedValuesDemoUseCase extends UseCase<CombinedVerlaufModel, GetVerlaufCombinedValuesDemoUseCase.Params> {
  /**
   * Set once by the constructor. The fetch object receives the whole use case, so that is how it
   * can reach this field.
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
      // Identity returns true at once. Otherwise demoSlid and date must both be equal, and a null
      // or non-Params argument gives false.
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
   * A new runner is made on every call from this use case and the params.
   */
  @Override public Object execute(Params params, Continuation<? super CombinedVerlaufModel> continuation) {
    // A fresh fetch object is made on each call, so no state carries over from one execute to the
    // next through it.
    return new CombinedVerlaufFetch(this, params).fetch(
        continuation);
  }

  public GetVerlaufCombinedValuesDemoUseCase(HomeEnergyRepository repository) {
    this.repository = repository;
  }
}
