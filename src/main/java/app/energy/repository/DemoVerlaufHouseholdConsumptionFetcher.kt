/*
 * Fetches demo Verlauf household consumption values, forwarding start and end unchanged into the
 * call object.
 */
package app.energy.repository

import app.bkw.remote.calls.GetDemoVerlaufConsumptionHouseholdValuesCall
import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.VerlaufValuesResponse

suspend fun HomeEnergyRepository.getDemoVerlaufConsumptionHouseholdValues(
    start: String,
    end: String
): VerlaufValuesResponse =
    remoteDataSource.executeSafely(
        GetDemoVerlaufConsumptionHouseholdValuesCall(
            remoteDataSource,
            start,
            end
        )::invoke
    )
