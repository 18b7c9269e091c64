/*
 * Exposes the demo cars query as a UseCase keyed only by demoSlid, with no token or date. execute
 * calls the top-level buildUseCase of CarsValuesBuilderKt with this instance, the Params and the
 * continuation, and creates no builder object. The result has the same pair type as the real cars
 * use case, so callers can handle both alike.
 */
package app.demo.cars;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel;

import app.core.UseCase;
import app.util.text.StringUtils;
import app.energy.repository.HomeEnergyRepository;

/**
 * Yields the block and actual charging values for one demoSlid. CarsValuesBuilder receives this use case and params and does
 * the work.
 */
public final class GetCarsValuesDemoUseCase extends UseCase<Pair<CarsBlockValuesResponseModel, CarsActualValuesResponseModel>, GetCarsValuesDemoUseCase.Params> {
    /**
     * Public and final. The builder function receives the whole use case rather than the
     * repository.
     */
    public final HomeEnergyRepository repository;

    public GetCarsValuesDemoUseCase(HomeEnergyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // app.core.UseCase
    public Object execute(Params params, Continuation<? super Pair<CarsBlockValuesResponseModel, CarsActualValuesResponseModel>> continuation) {
        // Java passes the continuation as the last argument of the suspend function. The returned
        // Object is either the pair or the coroutine suspension marker.
        return CarsValuesBuilderKt.buildUseCase(this, params, continuation);
    }

    /**
     * Params has only demoSlid, so no date takes part in equality or hashing.
     */
    public static final class Params {
        public final String demoSlid;

        public Params(String demoSlid) {
            // A null demoSlid fails here, so a constructed Params always holds a non-null value.
            Intrinsics.checkNotNullParameter(demoSlid, "demoSlid");
            this.demoSlid = demoSlid;
        }

        public boolean equals(Object obj) {
            // The same reference returns true at once. Any object that is not a Params, null
            // included, returns false.
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (!Intrinsics.areEqual(this.demoSlid, params.demoSlid)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * The hash is demoSlid's own hash, with no factor 31, or 0 for null. "a" gives 97.
         */
        public int hashCode() {
            String demoSlid = this.demoSlid;
            if (demoSlid != null) {
                return demoSlid.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = StringUtils.startBuilder("Params(demoSlid=");
            // The text reads Params(demoSlid=...). StringUtils.appendTwo adds the demoSlid and the
            // closing parenthesis.
            return StringUtils.appendTwo(builder, this.demoSlid, ")");
        }
    }
}
