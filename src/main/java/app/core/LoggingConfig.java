package app.core;

import f.x.c.j_2;

public final class LoggingConfig {
    public static final LoggingConfig companion = null;

    // Log tree whose tag carries the line number of the call
    public static final t.a.a.b logTree = new t.a.a.b() {
        @Override
        public String g(StackTraceElement stackTraceElement) {
            j_2.e(stackTraceElement, "element");
            String format = String.format("[%s:%s]", super.g(stackTraceElement), Integer.valueOf(stackTraceElement.getLineNumber()));
            j_2.d(format, "String.format(format, *args)");
            return format;
        }
    };
}
