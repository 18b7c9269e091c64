package app.usecase.check;

import f.a.a.a.v0.m.o1.c;
import f.v.d;
import f.x.c.j_2;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;
import app.energy.repository.ThemeFetcher;

public final class CheckUseCase extends UseCase {
    public final HomeEnergyRepository repository;

    public CheckUseCase(HomeEnergyRepository homeEnergyRepository) {
        j_2.e(homeEnergyRepository, "repository");
        this.repository = homeEnergyRepository;
    }


    /**
     * Only accessToken is taken from the params. ThemeFetcher receives the repository itself
     * rather than this use case.
     */
    @Override
    public Object execute(Object obj, d continuation) {
        CheckParams params = (CheckParams) obj;
        return c.v(new ThemeFetcher(this.repository, params.accessToken, null), continuation);
    }


    /**
     * There is no equals or hashCode override, so two instances holding the same token are
     * unequal.
     */
    public static final class CheckParams {
        public final String accessToken;

        public CheckParams(String accessToken) {
            j_2.e(accessToken, "accessToken");
            this.accessToken = accessToken;
        }
    }
}
