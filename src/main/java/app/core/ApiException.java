/*
 * Defines a family of API failure types as subclasses of an abstract IOException, so they fit any
 * signature that declares IOException. Callers tell the cases apart by subclass. The HTTP and
 * server variants keep a status code and a message, MessageException keeps only a message, and the
 * rest carry no data.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiException extends IOException {

    public static final class ForbiddenException extends ApiException {
        /**
         * This is a shared instance, but the public constructor still allows new ones, so compare
         * by type rather than by identity.
         */
        public static final ForbiddenException INSTANCE = new ForbiddenException();

        public ForbiddenException() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class HttpErrorException extends ApiException {
        public int code;
        public String message;

        public HttpErrorException(int code, String message) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.code = code;
            this.message = message;
        }

        /**
         * Returns the stored field; no message reaches the IOException constructor, so without
         * this override getMessage would yield null.
         */
        @Override
        public String getMessage() {
            return this.message;
        }
    }

    public static final class MessageException extends ApiException {
        public String message;

        public MessageException(String message) {
            super((DefaultConstructorMarker) null);
            // Unlike the other variants, this message is not null-checked, so getMessage can
            // return null here.
            this.message = message;
        }

        @Override
        public String getMessage() {
            return this.message;
        }
    }

    public static final class NoConnectionException extends ApiException {
        /**
         * Carries no code or message, so getMessage falls back to Throwable's default, which is
         * null here.
         */
        public NoConnectionException() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ServerErrorException extends ApiException {
        public int code;
        public String message;

        public ServerErrorException(int code, String message) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return this.message;
        }
    }

    public static final class TimeoutException extends ApiException {
        public TimeoutException() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class UnauthorizedException extends ApiException {
        public static final UnauthorizedException INSTANCE = new UnauthorizedException();

        public UnauthorizedException() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class UnknownErrorException extends ApiException {
        public UnknownErrorException(Exception exception) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }

    public ApiException() {
    }

    /**
     * The marker is ignored; every subclass calls this overload with null, and neither constructor
     * does any work.
     */
    public ApiException(DefaultConstructorMarker marker) {
    }
}
