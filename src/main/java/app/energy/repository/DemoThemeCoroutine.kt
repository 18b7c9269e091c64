/*
 * Fetches the demo theme as a CompanyType by handing a GetDemoThemeCall's bound invoke to
 * executeSafely; unlike its siblings it needs no plant id.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoThemeCall
import app.core.CompanyType

class DemoThemeCoroutine(
    private val repository: HomeEnergyRepository,
) {
    suspend operator fun invoke(): CompanyType {
        return repository.remoteDataSource.executeSafely(
            call = GetDemoThemeCall(
                repository.remoteDataSource
            )::invoke
        )
    }
}
