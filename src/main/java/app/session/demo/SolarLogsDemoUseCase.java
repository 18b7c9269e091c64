/*
 * Wraps the repository's demo installation lookup as a suspending use case keyed by demoSlid.
 */
package app.session.demo;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;

/**
 * Yields the demo SolarLogsResponseItem directly from the repository, without the separate work object the other
 * use cases hand off to.
 */
public final class SolarLogsDemoUseCase extends UseCase<SolarLogsResponseItem, SolarLogsDemoUseCase.Params> {
    public final HomeEnergyRepository repository;

    public SolarLogsDemoUseCase(HomeEnergyRepository repository) {
        // A null repository fails here with Kotlin's parameter check instead of later inside
        // execute.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // app.core.UseCase
    public Object execute(Params params, Continuation<? super SolarLogsResponseItem> continuation) {
        // The continuation passes straight into getDemoInstallationInfo, so that call's return
        // value is this method's return value.
        return this.repository.getDemoInstallationInfo(params.demoSlid, continuation);
    }

    public static final class Params {
        /**
         * Public, mutable and not set by any constructor, so it is null until a caller assigns it,
         * and that null is passed on to getDemoInstallationInfo.
         */
        public String demoSlid;

        /**
         * The same object is equal. Otherwise equality needs another Params with a matching
         * demoSlid, compared null-safely, so two Params both holding null are equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Params) && Intrinsics.areEqual(this.demoSlid, ((Params) obj).demoSlid);
            }
            return true;
        }

        public int hashCode() {
            // A null demoSlid hashes to 0, consistent with equals treating two nulls as equal.
            return this.demoSlid != null ? this.demoSlid.hashCode() : 0;
        }

        public String toString() {
            return "Params(demoSlid=" + this.demoSlid + ")";
        }
    }
}
