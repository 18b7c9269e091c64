/*
 * Lets a caller run the combined yearly fetch through the UseCase base with one Params value.
 * execute passes this instance and the params to buildUseCase, which reads repository directly for
 * both requests. The declared result type is Object, while buildUseCase produces a pair of a
 * nullable balance and a nullable solar-log list. Params behaves as a value: equals, hashCode and
 * toString read the same four strings.
 */
package app.caltavia.jahr;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a CombinedJahrValuesFetch block, which is handed this use case instance
 * together with its Params.
 */
public final class GetCaltaviaCombinedJahrValuesUseCase extends UseCase<Object, GetCaltaviaCombinedJahrValuesUseCase.Params> {

    /**
     * Fixed at construction and read by buildUseCase; this class makes no calls on it itself.
     */
    public final HomeEnergyRepository repository;

    public GetCaltaviaCombinedJahrValuesUseCase(final HomeEnergyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Called from Java, the suspend function returns either its pair or the coroutine suspension
     * marker, so the result is typed Object.
     */
    @Override
    public Object execute(final Params params, final Continuation<? super Object> continuation) {
        // runs the combined fetch block on the given continuation
        return CombinedJahrValuesFetchKt.buildUseCase(this, params, continuation);
    }

    /**
     * All four strings are checked for null in the constructor, so a constructed instance never
     * holds a null field.
     */
    public static final class Params {

        public final String accessToken;
        public final String date;
        public final String ldapId;
        public final String slid;

        /**
         * The constructor order is accessToken, ldapId, slid, date. date comes last even though it
         * is declared second among the fields.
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
                // instanceof is false for null, so equals(null) returns false.
                if (o instanceof GetCaltaviaCombinedJahrValuesUseCase.Params) {
                    final GetCaltaviaCombinedJahrValuesUseCase.Params other = (GetCaltaviaCombinedJahrValuesUseCase.Params) o;
                    // Intrinsics.areEqual tolerates nulls, so the comparison itself never throws.
                    if (Intrinsics.areEqual(this.accessToken, other.accessToken)
                            && Intrinsics.areEqual(this.ldapId, other.ldapId)
                            && Intrinsics.areEqual(this.slid, other.slid)
                            && Intrinsics.areEqual(this.date, other.date)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final String accessToken = this.accessToken;
            // Each field extends the hash as h * 31 + field. For "a","b","c","d" this gives
            // ((97*31+98)*31+99)*31+100 = 2987074. Int overflow on long strings wraps silently.
            final int n = ((accessToken != null ? accessToken.hashCode() : 0) * 31 + ((this.ldapId != null) ? this.ldapId.hashCode() : 0)) * 31 + ((this.slid != null) ? this.slid.hashCode() : 0);
            final String date = this.date;
            // Equal Params always give equal hashes, since equals and hashCode read the same four
            // fields.
            return n * 31 + ((date != null) ? date.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The accessToken is written out in full, so it appears wherever a Params is printed
            // or logged.
            return new StringBuilder().append("Params(accessToken=")
                    .append(this.accessToken).append(", ldapId=")
                    .append(this.ldapId).append(", slid=")
                    .append(this.slid).append(", date=")
                    .append(this.date).append(")")
                    .toString();
        }
    }
}
