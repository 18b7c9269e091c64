package app.landing;

import android.content.SharedPreferences;

import app.core.CompanyType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the company type by its ordinal. Reordering CompanyType constants changes which type a
 * previously saved value maps to.
 */
public final class SaveThemeAction extends Lambda implements Function1 {
    public final CompanyType type;

    public SaveThemeAction(CompanyType companyType) {
        super(1);
        this.type = companyType;
    }

    @Override
    public final Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        editor.putInt("BkwTheme", type.ordinal());
        return Unit.INSTANCE;
    }
}
