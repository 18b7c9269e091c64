/*
 * Writes 0 under the theme key through a shared-preferences editor. This is the same int slot that
 * the splash screen's editor fills with a CompanyType ordinal.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared preferences editor that resets the stored theme to the default one.
 */
public final class ResetThemeEditor extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {

  /**
   * One shared instance is enough because the editor keeps no state.
   */
  public static final ResetThemeEditor INSTANCE = new ResetThemeEditor();

  public ResetThemeEditor() {
    super(1);
  }

  @Override
  public Unit invoke(SharedPreferences.Editor editor) {
    Intrinsics.checkNotNullParameter(editor, "$receiver");
    editor.putInt("BkwTheme", 0);
    return Unit.INSTANCE;
  }
}
