/*
 * Adapts the generic UseCase contract to a suspending user-info fetch. A caller builds a Params
 * value holding an endpoint and an access token. Execute then hands the stored repository, those
 * two strings and the caller's continuation to UserInfoFetcherKt.getUserInfo and returns that
 * call's result unchanged. Params is an immutable value whose equality and hash depend on both
 * strings.
 */
package app.usecase.user;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import app.energy.repository.UserInfoFetcherKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that wraps the repository, the endpoint and the token in a getUserInfo call and
 * runs that call.
 */
public final class UserInfoUseCase extends UseCase<Object, UserInfoUseCase.Params> {

    public final HomeEnergyRepository repository;

    /**
     * Rejects a null repository at construction, so execute can use the field without checking it.
     */
    public UserInfoUseCase(final HomeEnergyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * The return type is Object because a Kotlin suspending call yields either its value or a
     * suspension marker, and both pass straight through.
     */
    @Override
    public Object execute(final Params params, final Continuation<? super Object> continuation) {
        // runs the user-info fetch block on the given continuation
        return UserInfoFetcherKt.getUserInfo(
                this.repository, params.userInfoEndpoint, params.accessToken,
                continuation);
    }

    public static final class Params {

        public final String accessToken;
        public final String userInfoEndpoint;

        /**
         * The endpoint comes first here, the reverse of the field order, so callers must pass
         * arguments in this order; neither may be null.
         */
        public Params(
                final String userInfoEndpoint,
                final String accessToken) {
            Intrinsics.checkNotNullParameter(userInfoEndpoint, "userInfoEndpoint");
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            this.userInfoEndpoint = userInfoEndpoint;
            this.accessToken = accessToken;
        }

        @Override
        public final boolean equals(final Object o) {
            // The same instance matches at once; otherwise only another Params with equal endpoint
            // and equal token matches.
            if (this != o) {
                if (o instanceof Params) {
                    final Params other = (Params) o;
                    if (Intrinsics.areEqual(this.userInfoEndpoint, other.userInfoEndpoint)
                            && Intrinsics.areEqual(this.accessToken, other.accessToken)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes 31 * endpointHash + tokenHash, so Params that are equal by equals always
            // hash alike.
            final String userInfoEndpoint = this.userInfoEndpoint;
            // The endpoint is hashed first.
            final int hashCode = (userInfoEndpoint != null ? userInfoEndpoint.hashCode() : 0) * 31;
            final String accessToken = this.accessToken;
            return hashCode + (accessToken != null ? accessToken.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append("Params(userInfoEndpoint=")
                    .append(this.userInfoEndpoint)
                    .append(", accessToken=")
                    .append(this.accessToken)
                    .append(")")
                    .toString();
        }
    }
}
