package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo

internal class UserInfoCall(
    private val dataSource: BkwRemoteDataSource,
    private val url: String,
    private val token: String
) {
    /**
     * One request per invoke, using the url and token bound at construction.
     */
    suspend operator fun invoke(): UserInfo =
        dataSource.service.getUserInfo(url, token)
}
