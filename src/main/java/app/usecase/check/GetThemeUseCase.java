/*
 * Adapts the theme lookup to the raw UseCase shape. execute receives untyped params and
 * continuation, casts the params to CheckParams, and hands the repository, token and continuation
 * to the theme fetcher. It returns that call's result or suspension marker unchanged.
 */
package app.usecase.check;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import app.energy.repository.ThemeFetcherKt;

public final class GetThemeUseCase extends UseCase {
    public final HomeEnergyRepository repository;

    public GetThemeUseCase(HomeEnergyRepository homeEnergyRepository) {
        Intrinsics.checkNotNullParameter(homeEnergyRepository, "repository");
        this.repository = homeEnergyRepository;
    }


    /**
     * Only accessToken is taken from the params. getTheme receives the repository itself
     * rather than this use case.
     */
    @Override
    public Object execute(Object obj, Continuation continuation) {
        // Any params object other than a CheckParams fails here with ClassCastException. A null
        // passes the cast and then fails when accessToken is read.
        CheckParams params = (CheckParams) obj;
        return ThemeFetcherKt.getTheme(this.repository, params.accessToken, continuation);
    }


    /**
     * There is no equals or hashCode override, so two instances holding the same token are
     * unequal.
     */
    public static final class CheckParams {
        public final String accessToken;

        public CheckParams(String accessToken) {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            this.accessToken = accessToken;
        }
    }
}
