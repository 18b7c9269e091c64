package app.live.warme

import app.energy.repository.getLiveWarmeActualValues
import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem
import com.pelvanix.bkwhomeenergy.data.remote.model.live.warme.LiveWarmeActualValuesResponseModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Builds the combined result pair (solar logs, actual live warme values) by fetching both
 * independently in parallel via coroutineScope {async { }}, then pairs the results in order.
 */
internal class LiveWarmeCombinedValuesBuilder(
    private val useCase: GetLiveWarmeCombinedValuesUseCase,
    private val params: GetLiveWarmeCombinedValuesUseCase.Params,
) {

  /**
   * If either fetch throws, coroutineScope cancels the other and build rethrows that failure.
   */
  suspend fun build(): Pair<
      List<SolarLogsResponseItem>, LiveWarmeActualValuesResponseModel> = coroutineScope {
    val blockValues = async { useCase.repository.getSolarLogs(params.accessToken, params.ldapId) }
    val actualValues = async {
      useCase.repository.getLiveWarmeActualValues(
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
