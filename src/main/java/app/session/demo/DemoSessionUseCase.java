package app.session.demo;

import f.v.d;
import f.x.c.j_2;

import app.core.UseCase;
import app.energy.repository.HomeEnergyRepository;

/**
 * Yields DemoCredentials directly from the repository, without the separate work object the other
 * use cases hand off to.
 */
public final class DemoSessionUseCase extends UseCase<DemoCredentials, DemoSessionUseCase.Params> {
    public final HomeEnergyRepository repository;

    public DemoSessionUseCase(HomeEnergyRepository repository) {
        j_2.e(repository, "repository");
        this.repository = repository;
    }

    @Override // app.core.UseCase
    public Object execute(Params params, d<? super DemoCredentials> continuation) {
        // The continuation passes straight into getDemoInstallationInfo, so that call's return
        // value is this method's return value.
        return this.repository.getDemoInstallationInfo(null, continuation);
    }

    public static final class Params {
        public String demoSlid;

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Params) && j_2.a(null, ((Params) obj).demoSlid);
            }
            return true;
        }

        public int hashCode() {
            return 0;
        }

        public String toString() {
            return "Params(demoSlid=null)";
        }
    }
}
