/*
 * Binds token and user id once; each invoke fetches the user's solar log list from the data
 * source's service.
 */
package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem

internal class SolarLogsCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String
) {
    suspend operator fun invoke(): List<SolarLogsResponseItem> =
        dataSource.service.getUserSolarLogs(token, userId)
}
