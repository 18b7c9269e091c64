package app.bkw.remote.calls

import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo

internal class UserInfoCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String,
    private val userId: String
) {
    /**
     * One request per invoke, using the token and user bound at construction.
     */
    suspend operator fun invoke(): UserInfo =
        dataSource.service.getUserInfo(token, userId)
}
