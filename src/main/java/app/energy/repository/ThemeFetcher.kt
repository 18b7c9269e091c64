/*
 * Fetches a CompanyType through ThemeCall, which takes only a start string.
 */
package app.energy.repository

import app.bkw.remote.calls.ThemeCall
import app.core.CompanyType

suspend fun HomeEnergyRepository.getTheme(start: String): CompanyType =
    remoteDataSource.executeSafely(ThemeCall(remoteDataSource, start)::invoke)
