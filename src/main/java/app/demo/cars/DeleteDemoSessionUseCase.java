package app.demo.cars;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.core.UseCase;
import app.util.text.StringUtils;
import app.energy.repository.HomeEnergyRepository;

/**
 * Yields CarValues for one demoSlid. CarsValuesBuilder receives this use case and params and does
 * the work.
 */
public final class DeleteDemoSessionUseCase extends UseCase<CarValues, DeleteDemoSessionUseCase.Params> {
    public final HomeEnergyRepository repository;

    public DeleteDemoSessionUseCase(HomeEnergyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // app.core.UseCase
    public Object execute(Params params, d<? super CarValues> continuation) {
        return f.a.a.a.v0.m.o1.c.v(new CarsValuesBuilder(this, params, null), continuation);
    }

    /**
     * Params has only demoSlid, so no date takes part in equality or hashing.
     */
    public static final class Params {
        public final String demoSlid;

        public Params(String demoSlid) {
            Intrinsics.checkNotNullParameter(demoSlid, "demoSlid");
            this.demoSlid = demoSlid;
        }

        public boolean equals(Object obj) {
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
            return StringUtils.appendTwo(builder, this.demoSlid, ")");
        }
    }
}
