/*
 * Stores a CompanyType as its int ordinal under the theme key through a shared-preferences editor.
 */
package app.splash;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.CompanyType;

/**
 * Shared preferences editor that stores the given theme.
 */
public final class SaveThemeEditor extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {

  public SaveThemeEditor(final CompanyType theme) {
    super(1);
    this.theme = theme;
  }

  @Override
  public Unit invoke(SharedPreferences.Editor editor) {
    Intrinsics.checkNotNullParameter(editor, "$receiver");
    // Saving the ordinal ties stored values to the enum's order. If the constants were reordered,
    // ints already saved would map to other themes.
    editor.putInt("BkwTheme", this.theme.ordinal());
    return Unit.INSTANCE;
  }

  public final CompanyType theme;
}
