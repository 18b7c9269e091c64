/*
 * Repository extension that builds a VerlaufConsumptionHeatpumpCall from the caller's token, user
 * ids and theme, and returns its VerlaufValuesResponse.
 */
package app.energy.repository

import app.bkw.remote.calls.VerlaufConsumptionHeatpumpCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

internal suspend fun HomeEnergyRepository.getVerlaufConsumptionHeatpumpValues(
    accessToken: String,
    ldapUserId: String,
    slid: String,
    theme: String,
): VerlaufValuesResponse {
    // Passing invoke as a reference rather than calling it leaves running the call to
    // executeSafely.
    return remoteDataSource.executeSafely(
        VerlaufConsumptionHeatpumpCall(remoteDataSource, accessToken, ldapUserId, slid, theme)::invoke
    )
}
