/*
 * Produces the Jahr Fenbezo pair for one demoSlid and date inside a coroutine scope opened by
 * execute, so the builder's work is finished or cancelled before execute returns. Unlike the other
 * demo use cases shown, the constructor checks its repository argument. Params pairs equals and
 * hashCode over both strings, and its toString text is assembled through StringUtils.
 */
package app.demo.yearly;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;
import kotlinx.coroutines.CoroutineScopeKt;

import app.core.UseCase;
import app.util.text.StringUtils;
import app.energy.repository.HomeEnergyRepository;

/**
 * Yields the energy balance and solar log for one demoSlid and date. YearlyCombinedValuesBuilder receives this
 * use case and params and does the work.
 */
public final class GetFenbezoCombinedJahrValuesDemoUseCase extends UseCase<Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>, GetFenbezoCombinedJahrValuesDemoUseCase.Params> {
    /**
     * Public and final; the builder given this use case in execute can read it from there.
     */
    public final HomeEnergyRepository repository;

    public GetFenbezoCombinedJahrValuesDemoUseCase(HomeEnergyRepository repository) {
        // A null repository is rejected at construction instead of surfacing later in execute.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // app.core.UseCase
    public Object execute(Params params, Continuation<? super Pair<EnergyBalanceValuesResponse, SolarLogsResponseItem>> continuation) {
        // coroutineScope suspends until the block and every child started in the scope complete.
        // One failing child cancels the rest, and the failure is rethrown from execute.
        return CoroutineScopeKt.coroutineScope((scope, c) -> new YearlyCombinedValuesBuilder(this, params).invoke(scope, c), continuation);
    }

    public static final class Params {
        public final String date;
        public final String demoSlid;

        /**
         * The argument order is demoSlid, then date. Both are String, so a swapped call still
         * compiles and only shows up in the results.
         */
        public Params(String demoSlid, String date) {
            Intrinsics.checkNotNullParameter(demoSlid, "demoSlid");
            Intrinsics.checkNotNullParameter(date, "date");
            this.demoSlid = demoSlid;
            this.date = date;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    // Either field differing is enough for false. Intrinsics.areEqual treats two
                    // nulls as equal and otherwise calls equals.
                    if (!Intrinsics.areEqual(this.demoSlid, params.demoSlid) || !Intrinsics.areEqual(this.date, params.date)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * Computes 31 * hash(demoSlid) + hash(date), with null counting as 0. This covers exactly
         * the fields equals compares. "a" and "b" give 97*31+98 = 3105.
         */
        public int hashCode() {
            String demoSlid = this.demoSlid;
            // i stays 0 when date is null, which matches the rule applied to demoSlid.
            int i = 0;
            int hashCode = (demoSlid != null ? demoSlid.hashCode() : 0) * 31;
            String date = this.date;
            if (date != null) {
                i = date.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder builder = StringUtils.startBuilder("Params(demoSlid=");
            builder.append(this.demoSlid);
            builder.append(", date=");
            return StringUtils.appendTwo(builder, this.date, ")");
        }
    }
}
