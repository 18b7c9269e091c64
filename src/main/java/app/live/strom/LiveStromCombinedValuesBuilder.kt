package app.live.strom

import app.energy.repository.getLiveStromActualValues
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.live.strom.LiveStromActualValuesResponseModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Builds the combined result pair (solar logs, actual live strom values) by fetching both
 * independently in parallel via coroutineScope {async { }}, then pairs the results in order.
 */
internal class LiveStromCombinedValuesBuilder(
    private val useCase: GetLiveStromCombinedValuesUseCase,
    private val params: GetLiveStromCombinedValuesUseCase.Params,
) {

  /**
   * If either fetch throws, coroutineScope cancels the other and build rethrows that failure.
   */
  suspend fun build(): Pair<
      List<SolarLogsResponseItem>, LiveStromActualValuesResponseModel> = coroutineScope {
    val blockValues = async { useCase.repository.getSolarLogs(params.accessToken, params.ldapId) }
    val actualValues = async {
      useCase.repository.getLiveStromActualValues(
          params.accessToken,
          params.ldapId,
          params.slid,
      )
    }

    // Both requests are already running, so awaiting solar logs first does not delay the second;
    // solar logs stay first in the pair.
    blockValues.await() to actualValues.await()
  }
}
