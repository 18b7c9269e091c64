/*
 * Requests user info from a given endpoint with an access token supplied by the caller rather than
 * read from the auth state. It then stores the UserInfo or posts the failure.
 */
package app.splash

import app.usecase.user.UserInfoUseCase
import com.pelvanix.bkwhomeenergy.data.remote.model.oauth2.UserInfo
import app.util.toAuthorization

class GetUserInfoCoroutine(
    private val viewModel: SplashViewModel,
    private val userInfoEndpoint: String,
    private val accessToken: String,
) {
    suspend operator fun invoke() {
        // Only accessToken goes through toAuthorization; userInfoEndpoint is passed as given.
        val params = UserInfoUseCase.Params(
            userInfoEndpoint,
            accessToken.toAuthorization(),
        )
        viewModel.userInfoUseCase(params).fold(
            { failure ->
                viewModel.postFailure(failure)
            },
            { userInfo ->
                viewModel.userInfo.value = userInfo as UserInfo
            }
        )
    }

}
