/*
 * Turns the theme response for the bound token into a CompanyType.
 */
package app.bkw.remote.calls

import app.core.CompanyType
import app.core.toCompanyType

internal class ThemeCall(
    private val dataSource: BkwRemoteDataSource,
    private val token: String
) {
    suspend operator fun invoke(): CompanyType {
        // The service returns a wrapped response, so its body may be null and is checked before
        // mapping.
        val response = dataSource.service.getUserTheme(token)
        // Without a response body the standard company theme is used
        val body = response.body()
        if (body != null) {
            return body.toCompanyType()
        } else {
            return CompanyType.STANDART_COMPANY
        }
    }
}
