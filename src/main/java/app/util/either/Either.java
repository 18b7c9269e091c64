/*
 * Holds a value as either a Left or a Right, and fold picks the function for whichever is present.
 * Both subclasses compare and hash by their held value alone, and toString shows it.
 */
package app.util.either;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.text.StringUtils;

public abstract class Either<L, R> {
    /**
     * Subclasses call this with null; the marker argument is not used.
     */
    public Either(DefaultConstructorMarker marker) {
    }

    /**
     * Applies fnL to a Left's value or fnR to a Right's value and returns that function's result;
     * the other function is not called.
     */
    public final Object fold(Function1<? super L, ? extends Object> fnL, Function1<? super R, ? extends Object> fnR) {
        Intrinsics.checkNotNullParameter(fnL, "fnL");
        Intrinsics.checkNotNullParameter(fnR, "fnR");
        Object result;
        if (this instanceof Left) {
            result = fnL.invoke((L) ((Left) this).a);
        } else {
            // Any subclass other than Left or Right ends in NoWhenBranchMatchedException.
            if (!(this instanceof Right)) {
                throw new NoWhenBranchMatchedException();
            }
            result = fnR.invoke((R) ((Right) this).b);
        }
        return result;
    }

    public Either() {
    }

    public static final class Left<L, R> extends Either<L, R> {
        public final L a;

        public Left(L a) {
            super(null);
            this.a = a;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                // Equality needs the other object to be a Left too, so Left(1) never equals
                // Right(1), though their hash codes match.
                if (o instanceof Either.Left) {
                    Either.Left other = (Either.Left) o;
                    // areEqual treats two null values as equal, so Left(null) equals Left(null).
                    if (Intrinsics.areEqual(a, other.a)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            L value = this.a;
            // A null value hashes to 0, in line with equals treating nulls as equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringUtils.startBuilder("Left(a=").append(a).append(")").toString();
        }
    }

    public static final class Right<L, R> extends Either<L, R> {
        public final R b;

        public Right(R b) {
            super(null);
            this.b = b;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                // As in Left, only another Right with an equal value counts as equal.
                if (o instanceof Either.Right) {
                    Either.Right other = (Either.Right) o;
                    if (Intrinsics.areEqual(b, other.b)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            R value = this.b;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringUtils.startBuilder("Right(b=").append(b).append(")").toString();
        }
    }
}
