package app.data.remote

import app.core.ApiException
import com.squareup.moshi.JsonDataException

open class BaseRemoteDataSource {

    /** Runs [call] and rethrows any failure as an [ApiException]. */
    suspend fun <O> executeSafely(
        call: suspend () -> O,
    ): O {
        return try {
            call()
        } catch (exception: Exception) {
            // ApiException is matched first, so failures already mapped inside call are rethrown
            // unchanged instead of being wrapped again.
            throw when (exception) {
                is ApiException -> exception
                is JsonDataException -> ApiException.TimeoutException()
                else -> ApiException.UnknownErrorException(exception)
            }
        }
    }
}
