/*
 * Defines the use case that fetches a Pair of an EnergyBalanceValuesResponse and a
 * SolarLogsResponseItem list for one access token, ldapId, slid and date. execute gives the use
 * case and its Params to a fresh YearlySelfConsumptionBuilder and returns what build yields under
 * the caller's Continuation. As for any Kotlin suspend function seen from Java, that Object is
 * either the Pair or the coroutine-suspended marker. Params is an immutable value type keyed on
 * its four strings.
 */
package app.energy.yearly;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import java.util.List;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;

/**
 * Runs a new YearlySelfConsumptionBuilder against repository for each Params. The use case
 * keeps no state beyond the repository given at construction.
 */
public final class GetFenbezoCombinedJahrValuesUseCase extends UseCase<Pair<EnergyBalanceValuesResponse, List<SolarLogsResponseItem>>, GetFenbezoCombinedJahrValuesUseCase.Params> {
    /**
     * Set once after its null check and never reassigned, so it is non-null whenever execute runs.
     */
    public final HomeEnergyRepository repository;

    public GetFenbezoCombinedJahrValuesUseCase(HomeEnergyRepository homeEnergyRepository) {
        // The null-check message says "repository", the Kotlin parameter name, even though the
        // Java parameter is homeEnergyRepository.
        Intrinsics.checkNotNullParameter(homeEnergyRepository, "repository");
        this.repository = homeEnergyRepository;
    }


    /**
     * obj must be a Params or null. Any other type throws ClassCastException before the
     * builder is created. Whatever it returns is passed back unchanged.
     */
    @Override
    public Object execute(Params obj, Continuation continuation) {
        // One builder per call, so concurrent executions share only this use case; the Params
        // reaches the builder as passed.
        return new YearlySelfConsumptionBuilder(this, (Params) obj).build(continuation);
    }


    /**
     * Value holder. equals, hashCode and toString all cover the same four fields in declaration
     * order, so a new field must be added to all three.
     */
    public static final class Params {
        public final String accessToken;
        public final String ldapId;
        public final String slid;
        public final String date;

        public Params(String accessToken, String ldapId, String slid, String date) {
            // Each check comes before any field is assigned, so a null argument throws and leaves
            // no partly built Params; every constructed instance has four non-null fields.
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
        public boolean equals(Object obj) {
            // Identity comes first: the same instance returns true without any field comparison.
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    // A field pair that Intrinsics.areEqual rejects makes the objects unequal. A null obj fails
                    // instanceof and is unequal.
                    if (!Intrinsics.areEqual(this.accessToken, params.accessToken) || !Intrinsics.areEqual(this.ldapId, params.ldapId) || !Intrinsics.areEqual(this.slid, params.slid) || !Intrinsics.areEqual(this.date, params.date)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }


        /**
         * Fold with multiplier 31, where a null field counts as 0. Example: "a","b","c","d" gives
         * ((97*31+98)*31+99)*31+100 = 2987074. Overflow wraps silently.
         */
        @Override
        public int hashCode() {
            String accessTokenValue = this.accessToken;
            int dateHash = 0;
            // Each field's weight is fixed by its position: accessToken times 31 cubed, ldapId
            // times 31 squared, slid times 31 and date times 1, all summed in int.
            int hashWithToken = (accessTokenValue != null ? accessTokenValue.hashCode() : 0) * 31;
            String ldapIdValue = this.ldapId;
            int hashWithLdapId = (hashWithToken + (ldapIdValue != null ? ldapIdValue.hashCode() : 0)) * 31;
            String slidValue = this.slid;
            int hashWithSlid = (hashWithLdapId + (slidValue != null ? slidValue.hashCode() : 0)) * 31;
            String dateValue = this.date;
            if (dateValue != null) {
                dateHash = dateValue.hashCode();
            }
            return hashWithSlid + dateHash;
        }


        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints the fields in declaration order, as Params(accessToken=t, ldapId=l, slid=s,
            // date=d).
            sb.append("Params(accessToken=");
            sb.append(this.accessToken);
            sb.append(", ldapId=");
            sb.append(this.ldapId);
            sb.append(", slid=");
            sb.append(this.slid);
            sb.append(", date=");
            sb.append(this.date);
            sb.append(")");
            return sb.toString();
        }
    }
}
