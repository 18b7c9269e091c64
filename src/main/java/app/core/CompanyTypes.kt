package app.core

/** Maps the theme name the server sends to its [CompanyType]; an unknown name gives the standard theme. */
fun String.toCompanyType(): CompanyType =
    CompanyType.values().firstOrNull { it.name.equals(this, ignoreCase = true) } ?: CompanyType.STANDART_COMPANY
