/*
 * Loads the company theme for the splash screen using only the stored access token. It writes the
 * result to theme or reports the failure, and returns at once when there is no token.
 */
package app.splash

import app.core.ApiException
import app.core.CompanyType
import app.usecase.check.GetThemeUseCase
import app.util.toAuthorization

class FetchThemeCoroutine(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() {
        val authState = viewModel.authStateManager.current
        val token = authState.accessToken ?: return
        val authorization = token.toAuthorization()
        val params = GetThemeUseCase.CheckParams(authorization)
        // Both casts throw if the use case yields other types.
        viewModel.themeUseCase(params).fold(
            { failure -> viewModel.postFailure(failure as ApiException) },
            { theme -> viewModel.theme.value = theme as CompanyType }
        )
    }

}
