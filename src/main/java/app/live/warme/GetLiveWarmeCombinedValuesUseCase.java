/*
 * Defines the use case that fetches a Pair of a SolarLogsResponseItem list and a
 * LiveWarmeActualValuesResponseModel for one access token, ldapId and slid. execute gives the use
 * case and its Params to a new LiveWarmeCombinedValuesBuilder and returns whatever build yields
 * under the caller's Continuation. As for any Kotlin suspend function called from Java, that
 * Object is either the Pair or the coroutine-suspended marker. Params is immutable and compares
 * and hashes on its three strings.
 */
package app.live.warme;

import kotlin.jvm.internal.Intrinsics;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Runs a new LiveWarmeCombinedValuesBuilder against repository for each Params. Unlike the
 * dated use cases, these params carry no date.
 */
public final class GetLiveWarmeCombinedValuesUseCase extends UseCase<Pair<List<SolarLogsResponseItem>, LiveWarmeActualValuesResponseModel>, GetLiveWarmeCombinedValuesUseCase.Params> {
    /**
     * Final and assigned only after its null check, so execute always sees a non-null repository.
     */
    public final HomeEnergyRepository repository;

    public GetLiveWarmeCombinedValuesUseCase(HomeEnergyRepository homeEnergyRepository) {
        // Reports a null under the name "repository", the Kotlin parameter name, rather than
        // homeEnergyRepository.
        Intrinsics.checkNotNullParameter(homeEnergyRepository, "repository");
        this.repository = homeEnergyRepository;
    }


    /**
     * obj must be a Params or null. Any other type throws ClassCastException before the
     * builder is created.
     */
    @Override
    public Object execute(Params obj, Continuation<? super Pair<List<SolarLogsResponseItem>, LiveWarmeActualValuesResponseModel>> continuation) {
        // Casting to raw Continuation alters only the compile-time type; build receives the
        // caller's continuation object itself.
        return new LiveWarmeCombinedValuesBuilder(this, obj).build((Continuation) continuation);
    }


    /**
     * Value holder. equals, hashCode and toString cover the same three fields in declaration
     * order, so a new field must be added to all three.
     */
    public static final class Params {
        public final String accessToken;
        public final String ldapId;
        public final String slid;

        public Params(String accessToken, String ldapId, String slid) {
            // No field is set until all three checks pass, so every constructed Params has three
            // non-null fields.
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            Intrinsics.checkNotNullParameter(ldapId, "ldapId");
            Intrinsics.checkNotNullParameter(slid, "slid");
            this.accessToken = accessToken;
            this.ldapId = ldapId;
            this.slid = slid;
        }

        @Override
        public boolean equals(Object obj) {
            // The identity shortcut comes first; after that, accessToken, ldapId and slid are
            // compared in that order until one differs.
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    // A field pair that Intrinsics.areEqual rejects makes the objects unequal. A null obj fails
                    // instanceof.
                    if (!Intrinsics.areEqual(this.accessToken, params.accessToken) || !Intrinsics.areEqual(this.ldapId, params.ldapId) || !Intrinsics.areEqual(this.slid, params.slid)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }


        /**
         * Fold with multiplier 31, where a null field counts as 0.
         */
        @Override
        public int hashCode() {
            String accessTokenValue = this.accessToken;
            int slidHash = 0;
            // Example: "a", "b", "c" gives (97*31+98)*31+99 = 96354; accessToken weighs 31
            // squared, ldapId 31 and slid 1.
            int hashWithToken = (accessTokenValue != null ? accessTokenValue.hashCode() : 0) * 31;
            String ldapIdValue = this.ldapId;
            int hashWithLdapId = (hashWithToken + (ldapIdValue != null ? ldapIdValue.hashCode() : 0)) * 31;
            String slidValue = this.slid;
            if (slidValue != null) {
                slidHash = slidValue.hashCode();
            }
            return hashWithLdapId + slidHash;
        }


        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Output looks like Params(accessToken=t, ldapId=l, slid=s), ending in the char ')'.
            sb.append("Params(accessToken=");
            sb.append(this.accessToken);
            sb.append(", ldapId=");
            sb.append(this.ldapId);
            sb.append(", slid=");
            sb.append(this.slid);
            sb.append(')');
            return sb.toString();
        }
    }
}
