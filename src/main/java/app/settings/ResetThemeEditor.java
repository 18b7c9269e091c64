package app.settings;

import android.content.SharedPreferences;

import f.r_2;
import f.x.c.j_2;
import f.x.c.l_2;

/**
 * Shared preferences editor that resets the stored theme to the default one.
 */
public final class ResetThemeEditor extends l_2 implements f.x.b.l_2<SharedPreferences.Editor, r_2> {

  public static final ResetThemeEditor INSTANCE = new ResetThemeEditor();

  public ResetThemeEditor() {
    super(1);
  }

  @Override
  public r_2 y(SharedPreferences.Editor editor) {
    j_2.e(editor, "$receiver");
    // SaveThemeEditor stores themes by ordinal, so 0 selects the first theme constant, which is
    // case 0 in PartnerLogoObserver.
    editor.putInt("BkwTheme", 0);
    return r_2.a;
  }
}
