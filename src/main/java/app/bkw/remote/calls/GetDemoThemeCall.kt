/*
 * Asks the demo service for a company name and turns it into a CompanyType.
 */
package app.bkw.remote.calls

import app.core.CompanyType
import app.core.toCompanyType

class GetDemoThemeCall(
    private val dataSource: BkwRemoteDataSource
) {
    suspend operator fun invoke(): CompanyType {
        val response = dataSource.service.getDemoTheme()

        val companyName = response.body()

        // If the body or its conversion is null, STANDART_COMPANY is returned.
        return companyName?.toCompanyType() ?: CompanyType.STANDART_COMPANY
    }
}
