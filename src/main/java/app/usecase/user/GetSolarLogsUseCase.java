/*
 * Carries an access token and an ldapUserId to the repository's solar-logs call as a suspending
 * use case. A caller builds a Params, and execute passes its two fields plus the coroutine
 * continuation on to getSolarLogs. Params behaves as a value: pairs with the same token and
 * ldapUserId compare equal and hash alike, so they can serve as map keys or be deduplicated.
 */
package app.usecase.user;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case whose execute forwards directly to the repository's getSolarLogs with the token and
 * ldapUserId. The result type is left as Object.
 */
public final class GetSolarLogsUseCase extends UseCase<Object, GetSolarLogsUseCase.Params> {

    public final HomeEnergyRepository repository;

    public GetSolarLogsUseCase(final HomeEnergyRepository repository) {
        // A null repository fails here with Kotlin's parameter check, not later inside execute.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object execute(final Params params, final Continuation<? super Object> continuation) {
        // No coroutine block is started here. The repository call runs on the given continuation,
        // and its return value, a result or a suspension marker, is passed through unchanged.
        return this.repository.getSolarLogs(params.accessToken, params.ldapUserId, continuation);
    }

    /**
     * Both fields are non-null once built, because the constructor rejects null. equals and
     * hashCode compare both fields.
     */
    public static final class Params {

        /**
         * Both fields are final, so a Params never changes after construction and its hash stays
         * stable inside hashed collections.
         */
        public final String accessToken;
        public final String ldapUserId;

        public Params(
                final String accessToken,
                final String ldapUserId) {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            Intrinsics.checkNotNullParameter(ldapUserId, "ldapUserId");
            this.accessToken = accessToken;
            this.ldapUserId = ldapUserId;
        }

        @Override
        public final boolean equals(final Object o) {
            // The same reference is equal. Otherwise only a Params whose two fields both match
            // returns true, and anything else, null included, returns false.
            if (this != o) {
                if (o instanceof Params) {
                    final Params other = (Params) o;
                    if (Intrinsics.areEqual(this.accessToken, other.accessToken)
                            && Intrinsics.areEqual(this.ldapUserId, other.ldapUserId)) {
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
            // Combines the hashes as 31 times the first plus the second. With accessToken "a"
            // (hash 97) and ldapUserId "b" (hash 98), the result is 97 * 31 + 98 = 3105. Swapping
            // the two strings gives 98 * 31 + 97 = 3135, so field order matters.
            final int hashCode = (accessToken != null ? accessToken.hashCode() : 0) * 31;
            final String ldapUserId = this.ldapUserId;
            return hashCode + (ldapUserId != null ? ldapUserId.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append("Params(accessToken=")
                    .append(this.accessToken)
                    .append(", ldapUserId=")
                    .append(this.ldapUserId)
                    .append(")")
                    .toString();
        }
    }
}
