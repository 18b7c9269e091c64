/*
 * Finishes a SharedPreferences.Editor batch only when the global Preferences default has autoSave
 * set to RotationMode.AUTOMATIC. APPLY queues the disk write asynchronously, and COMMIT writes
 * synchronously on the calling thread.
 */
package app.prefs.write;

import android.content.SharedPreferences;

import app.crypto.options.RotationMode;
import app.crypto.options.WriteMode;
import app.prefs.Preferences;

public final class EditorWriter {

    /**
     * Writes the editor's changes with the given strategy when the config saves automatically;
     * with MANUAL saving, or WriteMode.NONE, the changes stay pending.
     */
    public static void commit(SharedPreferences.Editor editor, WriteMode strategy) {
        // Preferences.getDefault() is read on every call, so a change to autoSave takes effect at
        // the next commit.
        if (Preferences.getDefault().autoSave != RotationMode.AUTOMATIC) {
            return;
        }
        switch (strategy) {
            case APPLY:
                editor.apply();
                break;
            case COMMIT:
                editor.commit();
                break;
            default:
                break;
        }
    }
}
