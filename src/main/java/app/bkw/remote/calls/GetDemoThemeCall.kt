package app.bkw.remote.calls

import app.core.CompanyType
import app.core.toCompanyType
import retrofit2.Response

class GetDemoThemeCall(
    private val dataSource: BkwRemoteDataSource
) {
    suspend operator fun invoke(): CompanyType {
        val response = dataSource.service.getDemoTheme()

        // The cast throws on any other response type; a null from either step yields
        // STANDART_COMPANY.
        val companyName = (response as Response<*>).body() as String?

        return companyName?.toCompanyType() ?: CompanyType.STANDART_COMPANY
    }
}
