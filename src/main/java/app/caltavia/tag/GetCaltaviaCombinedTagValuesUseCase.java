/*
 * Daily variant of the combined-values use case: execute builds a CombinedTagValuesFetch from this
 * instance and params and invokes it with the caller's continuation, returning its result as
 * Object. Params bundles the access token, ldapId, slid and date for that fetch, and behaves as a
 * value with field-wise equals, hashCode and toString. Nothing is cached between executions; each
 * call creates a fresh fetch object.
 */
package app.caltavia.tag;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs CombinedTagValuesFetch with this use case instance and its Params. The repository is
 * assigned once, in the constructor.
 */
public final class GetCaltaviaCombinedTagValuesUseCase extends UseCase<Object, GetCaltaviaCombinedTagValuesUseCase.Params> {

    public final HomeEnergyRepository repository;

    public GetCaltaviaCombinedTagValuesUseCase(final HomeEnergyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * The base is typed with Object here, unlike the monthly use case, so callers must cast the
     * result themselves.
     */
    @Override
    public Object execute(final Params params, final Continuation<? super Object> continuation) {
        // runs the combined fetch block on the given continuation
        return new CombinedTagValuesFetch(this, params).invoke(continuation);
    }

    public static final class Params {

        public final String accessToken;
        public final String date;
        public final String ldapId;
        public final String slid;

        /**
         * All four values are required and non-null. Keep the order accessToken, ldapId, slid,
         * date, since all are Strings and a swap would still compile.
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
                // The type check is against GetCaltaviaCombinedTagValuesUseCase.Params only. Equal strings inside
                // another use case's Params never compare equal.
                if (o instanceof Params) {
                    final GetCaltaviaCombinedTagValuesUseCase.Params other = (Params) o;
                    // Fields are compared in constructor order with Intrinsics.areEqual, and the
                    // first mismatch ends the check.
                    if (Intrinsics.areEqual(this.accessToken, other.accessToken)
                            && Intrinsics.areEqual(this.ldapId, other.ldapId)
                            && Intrinsics.areEqual(this.slid, other.slid)
                            && Intrinsics.areEqual(this.date, other.date)) {
                        return true;
                    }
                }
                return false;
            }
            // Identity short-circuits: an instance equals itself without comparing fields.
            return true;
        }

        @Override
        public final int hashCode() {
            final String accessToken = this.accessToken;
            // The hash is accessToken, then ldapId, then slid, then date, each step times 31.
            // "a","b","c","d" gives 2987074.
            final int n = ((accessToken != null ? accessToken.hashCode() : 0) * 31 + ((this.ldapId != null) ? this.ldapId.hashCode() : 0)) * 31 + ((this.slid != null) ? this.slid.hashCode() : 0);
            final String date = this.date;
            // Equal Params always give equal hashes, as both methods read the same four fields.
            return n * 31 + ((date != null) ? date.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The accessToken is written out in full, so it appears wherever a Params is logged or
            // printed.
            return new StringBuilder().append("Params(accessToken=")
                    .append(this.accessToken).append(", ldapId=")
                    .append(this.ldapId).append(", slid=")
                    .append(this.slid).append(", date=")
                    .append(this.date).append(")")
                    .toString();
        }
    }
}
