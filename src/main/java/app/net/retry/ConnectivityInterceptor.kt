/*
 * Checks the device's connectivity before an OkHttp request goes out, and turns network failures
 * and unsuccessful HTTP responses into ApiException types. If there is no connected active
 * network, the request fails without being sent. Exceptions from the chain are mapped by their
 * type. A successful response is passed on only if it has a body. Otherwise the status code and
 * the error body, parsed with Moshi into ApiError when possible, build an HttpErrorException.
 */
package app.net.retry

import android.content.Context
import android.net.ConnectivityManager
import app.core.ApiException
import app.core.ContextHolder
import com.pelvanix.bkwhomeenergy.data.remote.model.ApiError
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException

/**
 * Programmteil zur Prüfung der Netzwerkverbindung und des Response-Bodys.
 */
class ConnectivityInterceptor(
    private val contextHolder: ContextHolder,
    private val moshi: Moshi
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        val isConnected = activeNetwork?.isConnected == true
        // A null activeNetworkInfo counts as disconnected, because the null-safe comparison then
        // gives false.
        if (!isConnected) throw ApiException.NoConnectionException()

        // Versuche zu verbinden.
        val response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (ex: Exception) {
            // Only these three exception types are mapped; any other exception is wrapped in
            // IOException.
            throw when (ex) {
                is UnknownHostException -> ApiException.NoConnectionException()
                is HttpException -> ApiException.ServerErrorException(ex.code(), ex.message())
                is SocketTimeoutException -> ApiException.MessageException(ex.message)
                else -> IOException(ex)
            }
        }

        // Verbindung erfolgreich?
        if (response.isSuccessful) {
            // A successful response whose body is null is treated as forbidden instead of being
            // returned.
            return response.body?.let { response }
                ?: throw ApiException.ForbiddenException.INSTANCE
        }

        // Hole Error-Details aus der Response.
        var message = "Keine Daten für diese Auswahl"
        val code = response.code
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // For a 401, the raw body text becomes the message; the body is consumed here.
            message = response.body?.string() ?: message
            throw ApiException.HttpErrorException(
                code,
                message
            )
        } else {
            response.body?.string()?.let { errorBodyString ->
                val errorAdapter = moshi.adapter(ApiError::class.java)
                // If parsing gives null, the HTTP status code and the default message are used
                // instead.
                val error = errorAdapter.fromJson(errorBodyString)
                throw ApiException.HttpErrorException(
                    error?.code ?: code,
                    error?.message ?: message
                )
            }
            // Reached only when the error body is null, because the let block always throws; for
            // example, a 404 without a body gives HttpErrorException(404, response.message).
            throw ApiException.HttpErrorException(
                code,
                response.message ?: message
            )
        }
    }
}
