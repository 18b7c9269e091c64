/*
 * Fetches a pair of CarsBlockValuesResponseModel and CarsActualValuesResponseModel for the access
 * token, ldapId and slid held in Params, through the UseCase base class. Each execute hands this
 * instance and its Params to a new CarsCombinedValuesBuilder, so no builder state carries over
 * between calls, while the repository stays the same for the use case's whole life. Params is a
 * value type whose equals, hashCode and toString all cover the same three fields, so equal Params
 * are interchangeable, for example as map keys.
 */
package app.cars.combined;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsActualValuesResponseModel;
import com.pelvanix.bkwhomeenergy.data.remote.model.cars.CarsBlockValuesResponseModel;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs CarsCombinedValuesBuilder with this instance and its Params. Unlike the caltavia use cases,
 * these Params carry no date.
 */
public final class GetCarsCombinedValuesUseCase extends UseCase<Pair<CarsBlockValuesResponseModel, CarsActualValuesResponseModel>, GetCarsCombinedValuesUseCase.Params> {

    /**
     * Set once in the constructor and never reassigned. The builder receives the whole use case
     * rather than this repository.
     */
    public final HomeEnergyRepository repository;

    public GetCarsCombinedValuesUseCase(final HomeEnergyRepository repository) {
        // A null repository fails here at construction rather than later inside a fetch.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object execute(final Params params, final Continuation<? super Pair<CarsBlockValuesResponseModel, CarsActualValuesResponseModel>> continuation) {
        // runs the combined fetch block on the given continuation
        return new CarsCombinedValuesBuilder(this, params).build(continuation);
    }

    public static final class Params {

        public final String accessToken;
        public final String ldapId;
        public final String slid;

        /**
         * All three arguments must be non-null. The order is accessToken, ldapId, slid, and a swap
         * is not caught at compile time.
         */
        public Params(
                final String accessToken,
                final String ldapId,
                final String slid) {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            Intrinsics.checkNotNullParameter(ldapId, "ldapId");
            Intrinsics.checkNotNullParameter(slid, "slid");
            this.accessToken = accessToken;
            this.ldapId = ldapId;
            this.slid = slid;
        }

        @Override
        public final boolean equals(final Object o) {
            // The same reference is equal at once, without comparing fields.
            if (this != o) {
                if (o instanceof Params) {
                    final Params other = (Params) o;
                    // Equality requires all three fields to match and the other object to be
                    // GetCarsCombinedValuesUseCase.Params.
                    if (Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.ldapId, other.ldapId) && Intrinsics.areEqual(this.slid, other.slid)) {
                        return true;
                    }
                }
                // Any object that is not a Params, null included, is unequal.
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final String accessToken = this.accessToken;
            // The hash is (h(accessToken) * 31 + h(ldapId)) * 31 + h(slid), with null as 0, over
            // the same fields equals compares. For example "a", "b", "c" give (97*31+98)*31+99 =
            // 96354.
            final int n = (accessToken != null ? accessToken.hashCode() : 0) * 31;
            final String ldapId = this.ldapId;
            return (n + ((ldapId != null) ? ldapId.hashCode() : 0)) * 31 + ((this.slid != null) ? this.slid.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Produces Params(accessToken=..., ldapId=..., slid=...) with the fields in
            // declaration order.
            return new StringBuilder()
                    .append("Params(accessToken=")
                    .append(this.accessToken)
                    .append(", ldapId=")
                    .append(this.ldapId)
                    .append(", slid=")
                    .append(this.slid)
                    .append(")")
                    .toString();
        }
    }
}
