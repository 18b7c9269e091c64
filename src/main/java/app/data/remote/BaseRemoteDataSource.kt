package app.data.remote

import app.core.ApiException
import g.h.a.w

open class BaseRemoteDataSource {

    /** Runs [block] and rethrows any failure as an [ApiException]. */
    suspend fun <O> executeSafely(
        block: suspend () -> O,
    ): O {
        return try {
            block()
        } catch (exception: Exception) {
            // ApiException is matched first, so failures already mapped inside block are rethrown
            // unchanged instead of being wrapped again.
            throw when (exception) {
                is ApiException -> exception
                is w -> ApiException.TimeoutException()
                else -> ApiException.UnknownErrorException(exception)
            }
        }
    }
}
