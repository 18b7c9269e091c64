/*
 * Runs the monthly combined fetch through the UseCase base. execute wraps this instance and params
 * in a new CombinedMonatValuesFetch and invokes it with the caller's continuation. The base is
 * typed with a pair of an energy balance and a solar-log list, though execute itself returns
 * Object. Params carries the four strings the fetch needs and acts as a value, with equals,
 * hashCode and toString reading the same fields.
 */
package app.caltavia.monat;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import java.util.List;

/**
 * Has the same shape as the other combined-values use cases, but runs CombinedMonatValuesFetch,
 * passing itself and the Params.
 */
public final class GetCaltaviaCombinedMonatValuesUseCase extends UseCase<Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>>, GetCaltaviaCombinedMonatValuesUseCase.Params> {

    /**
     * Set once in the constructor and never read in this class; execute hands the whole instance
     * to CombinedMonatValuesFetch.
     */
    public final HomeEnergyRepository repository;

    public GetCaltaviaCombinedMonatValuesUseCase(final HomeEnergyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object execute(final Params params, final Continuation continuation) {
        // runs the combined fetch block on the given continuation
        return new CombinedMonatValuesFetch(this, params).invoke(continuation);
    }

    public static final class Params {

        public final String accessToken;
        public final String date;
        public final String ldapId;
        public final String slid;

        /**
         * Takes four required strings in the order accessToken, ldapId, slid, date. A null in any
         * of them throws before any field is assigned.
         */
        public Params(
                final String accessToken,
                final String ldapId,
                final String slid,
                final String date) {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            Intrinsics.checkNotNullParameter(ldapId, "ldapId");
            Intrinsics.checkNotNullParameter(slid, "slid");
            Intrinsics.checkNotNullParameter(date, "date");
            this.accessToken = accessToken;
            this.ldapId = ldapId;
            this.slid = slid;
            this.date = date;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this != o) {
                // Only another GetCaltaviaCombinedMonatValuesUseCase.Params can be equal. A Params of another use
                // case holding the same four values is never equal.
                if (o instanceof GetCaltaviaCombinedMonatValuesUseCase.Params) {
                    final GetCaltaviaCombinedMonatValuesUseCase.Params other = (GetCaltaviaCombinedMonatValuesUseCase.Params) o;
                    // Compared field by field with Intrinsics.areEqual, which goes through equals
                    // and tolerates nulls.
                    if (Intrinsics.areEqual(this.accessToken, other.accessToken)
                            && Intrinsics.areEqual(this.ldapId, other.ldapId)
                            && Intrinsics.areEqual(this.slid, other.slid)
                            && Intrinsics.areEqual(this.date, other.date)) {
                        return true;
                    }
                }
                return false;
            }
            // The same instance is always equal to itself, without comparing fields.
            return true;
        }

        @Override
        public final int hashCode() {
            final String accessToken = this.accessToken;
            // Fields are folded in constructor order. For example, "a","b","c","d" yields 2987074,
            // and overflow wraps without error.
            final int n = ((accessToken != null ? accessToken.hashCode() : 0) * 31 + ((this.ldapId != null) ? this.ldapId.hashCode() : 0)) * 31 + ((this.slid != null) ? this.slid.hashCode() : 0);
            final String date = this.date;
            // Equal Params always give equal hashes, because the four fields match those compared
            // in equals.
            return n * 31 + ((date != null) ? date.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The token is printed in full, so it shows wherever a Params is logged or printed.
            return new StringBuilder()
                    .append("Params(accessToken=")
                    .append(this.accessToken)
                    .append(", ldapId=")
                    .append(this.ldapId)
                    .append(", slid=")
                    .append(this.slid)
                    .append(", date=")
                    .append(this.date)
                    .append(")")
                    .toString();
        }
    }
}
