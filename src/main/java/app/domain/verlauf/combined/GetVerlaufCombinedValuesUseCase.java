/*
 * Defines the use case that builds a CombinedVerlaufModel from one access token, ldapId, slid and
 * date. execute passes the use case and its Params to a new CombinedVerlaufValuesContinuation and
 * returns what its invoke gives under the caller's Continuation. As for any Kotlin suspend
 * function called from Java, that Object is either the model or the coroutine-suspended marker.
 * Params compares and hashes by its four strings, so equal requests are interchangeable as map
 * keys.
 */
package app.domain.verlauf.combined;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel;

/**
 * Builds CombinedValues for one Params set. The repository is public so that
 * CombinedVerlaufValuesContinuation, which receives this use case, can reach it.
 */
public final class GetVerlaufCombinedValuesUseCase extends UseCase<CombinedVerlaufModel, GetVerlaufCombinedValuesUseCase.Params> {
    public final HomeEnergyRepository repository;

    public GetVerlaufCombinedValuesUseCase(HomeEnergyRepository repository) {
        // Each constructor argument goes through Intrinsics.checkNotNullParameter with its own parameter name before it is
        // stored.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // app.core.UseCase
    public Object execute(Params params, Continuation<? super CombinedVerlaufModel> continuation) {
        // The work object gets this use case and params. Whatever its invoke yields is returned
        // unchanged, typed as Object.
        return new CombinedVerlaufValuesContinuation(this, params).invoke(continuation);
    }

    /**
     * All four fields are final, so a Params never changes after construction and keeps a stable
     * hash as a map key.
     */
    public static final class Params {
        /**
         * Fields are declared with date second, but the constructor, equals, hashCode and toString
         * all go accessToken, ldapId, slid, date; that order is the one callers and the hash
         * depend on.
         */
        public final String accessToken;
        public final String date;
        public final String ldapId;
        public final String slid;

        /**
         * All four arguments are Strings, so swapped arguments still compile; callers must pass
         * them as accessToken, ldapId, slid, date.
         */
        public Params(String accessToken, String ldapId, String slid, String date) {
            // Every check precedes every assignment, so a null in any position throws before a
            // field is set.
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            Intrinsics.checkNotNullParameter(ldapId, "ldapId");
            Intrinsics.checkNotNullParameter(slid, "slid");
            Intrinsics.checkNotNullParameter(date, "date");
            this.accessToken = accessToken;
            this.ldapId = ldapId;
            this.slid = slid;
            this.date = date;
        }

        public boolean equals(Object obj) {
            // The same instance is equal at once. Any non-Params, null included, is unequal.
            // Otherwise fields are compared in order and the first mismatch ends the test.
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (!Intrinsics.areEqual(this.accessToken, params.accessToken) || !Intrinsics.areEqual(this.ldapId, params.ldapId) || !Intrinsics.areEqual(this.slid, params.slid) || !Intrinsics.areEqual(this.date, params.date)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * Folds accessToken, ldapId, slid and date in that order with factor 31, with null
         * counting as 0. Larger values wrap around in int.
         */
        public int hashCode() {
            String accessToken = this.accessToken;
            int i = 0;
            // Example: "p", "q", "r", "s" gives ((112*31+113)*31+114)*31+115 = 3448834.
            int accessTokenHash = (accessToken != null ? accessToken.hashCode() : 0) * 31;
            String ldapId = this.ldapId;
            int ldapIdHash = (accessTokenHash + (ldapId != null ? ldapId.hashCode() : 0)) * 31;
            String slid = this.slid;
            int slidHash = (ldapIdHash + (slid != null ? slid.hashCode() : 0)) * 31;
            String date = this.date;
            if (date != null) {
                i = date.hashCode();
            }
            return slidHash + i;
        }

        public String toString() {
            // Produces Params(accessToken=t, ldapId=l, slid=s, date=d) for those values, in the
            // same order equals and hashCode use.
            StringBuilder builder = new StringBuilder("Params(accessToken=");
            builder.append(this.accessToken);
            builder.append(", ldapId=");
            builder.append(this.ldapId);
            builder.append(", slid=");
            builder.append(this.slid);
            builder.append(", date=");
            return builder.append(this.date).append(")").toString();
        }
    }
}
