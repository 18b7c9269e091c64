/*
 * Kotlin one-argument lambda that writes the chosen CompanyType into a SharedPreferences editor as
 * the theme setting.
 */
package app.landing;

import android.content.SharedPreferences;

import app.core.CompanyType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyThemeAction extends Lambda implements Function1 {
    public final CompanyType type;

    public ApplyThemeAction(CompanyType companyType) {
        super(1);
        this.type = companyType;
    }

    @Override
    public final Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        // The enum ordinal is stored, so the third constant becomes 2. Reordering CompanyType
        // changes what saved values mean. Nothing persists until the caller applies or commits.
        editor.putInt("BkwTheme", type.ordinal());
        return Unit.INSTANCE;
    }
}
