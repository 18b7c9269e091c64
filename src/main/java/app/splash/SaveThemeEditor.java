package app.splash;

import android.content.SharedPreferences;

import f.r_2;
import f.x.c.j_2;
import f.x.c.l_2;

import app.core.CompanyType;

/**
 * Shared preferences editor that stores the given theme.
 */
public final class SaveThemeEditor extends l_2 implements f.x.b.l_2<SharedPreferences.Editor, r_2> {

  public SaveThemeEditor(final CompanyType theme) {
    super(1);
    this.theme = theme;
  }

  @Override
  public r_2 y(SharedPreferences.Editor editor) {
    j_2.e(editor, "$receiver");
    // The theme is stored by ordinal, so reordering the CompanyType constants changes what stored
    // values mean.
    editor.putInt("BkwTheme", this.theme.ordinal());
    return r_2.a;
  }

  public final CompanyType theme;
}
