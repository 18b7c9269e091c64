/*
 * Picks the activity's theme from an integer stored in shared preferences. currentTheme maps the
 * stored value to a CompanyType, and onCreate turns that type into a style resource and applies it
 * right after the base onCreate. The preferences field has to be set before onCreate runs, or the
 * read throws.
 */
package app.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.CompanyType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class ThemedActivity<VM extends DatePickerViewModel> extends AuthActivity<VM> {
    public SharedPreferences preferences;

    public final CompanyType currentTheme() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // A missing key reads as 0, and 0 or any value outside 1 to 3 maps to the standard type;
        // for example, a stored 7 gives STANDART_COMPANY.
        switch (sharedPreferences.getInt("BkwTheme", 0)) {
            case 0:
            default:
                return CompanyType.STANDART_COMPANY;
            case 1:
                return CompanyType.WHITE_LABEL_COMPANY;
            case 2:
                return CompanyType.CO_BRAND_COMPANY;
            case 3:
                return CompanyType.WHITE_LABEL_PARTNER_COMPANY;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int currentStyle = ch.bkw.homeenergy.R.style.AppTheme;
        switch (currentTheme()) {
            case STANDART_COMPANY:
                currentStyle = ch.bkw.homeenergy.R.style.AppTheme;
                break;
            case WHITE_LABEL_COMPANY:
                currentStyle = ch.bkw.homeenergy.R.style.AppTheme_ThemeWhiteLabelDefault;
                break;
            case CO_BRAND_COMPANY:
                currentStyle = ch.bkw.homeenergy.R.style.AppTheme_BkwCoBranding;
                break;
            case WHITE_LABEL_PARTNER_COMPANY:
                currentStyle = ch.bkw.homeenergy.R.style.AppTheme_ThemeWhiteLabelPartner;
                break;
            // currentTheme only returns the four cases above, so this branch is not reached.
            default:
                throw new NoWhenBranchMatchedException();
        }
        setTheme(currentStyle);
    }
}
