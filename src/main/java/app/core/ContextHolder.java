package app.core;

import android.content.Context;

import f.x.c.j_2;

/**
 * Holds the context given at construction; the field never changes afterwards.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        j_2.e(context, "context");
        this.context = context;
    }
}
