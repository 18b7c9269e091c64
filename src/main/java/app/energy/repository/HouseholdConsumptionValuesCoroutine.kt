/*
 * Repository extension, parallel to the heatpump variant, that builds a
 * VerlaufConsumptionHouseholdCall from the same four arguments and returns its
 * VerlaufValuesResponse.
 */
package app.energy.repository

import app.bkw.remote.calls.VerlaufConsumptionHouseholdCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

internal suspend fun HomeEnergyRepository.getVerlaufConsumptionHouseholdValues(
    accessToken: String,
    ldapUserId: String,
    slid: String,
    theme: String,
): VerlaufValuesResponse {
    // The call object is built first, and only its unstarted invoke reference is handed to
    // executeSafely.
    return remoteDataSource.executeSafely(
        VerlaufConsumptionHouseholdCall(remoteDataSource, accessToken, ldapUserId, slid, theme)::invoke
    )
}
