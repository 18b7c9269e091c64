/*
 * Offers one static Timber DebugTree, shared by whatever plants it; companion is always null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingConfig {
    public static final LoggingConfig companion = null;

    // Log tree whose tag carries the line number of the call
    public static final timber.log.Timber.DebugTree logTree = new timber.log.Timber.DebugTree() {
        @Override
        public String createStackElementTag(StackTraceElement stackTraceElement) {
            Intrinsics.checkNotNullParameter(stackTraceElement, "element");
            String format = String.format("[%s:%s]", super.createStackElementTag(stackTraceElement), Integer.valueOf(stackTraceElement.getLineNumber()));
            Intrinsics.checkNotNullExpressionValue(format, "String.format(format, *args)");
            return format;
        }
    };
}
