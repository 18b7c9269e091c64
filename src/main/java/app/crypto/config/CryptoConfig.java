package app.crypto.config;

import app.crypto.defaults.CryptoDefaults;
import app.crypto.options.TagSize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of crypto setups. SecurePreferences picks its cipher by checking which subclass
 * CryptoProvider.config is, and throws for any other subclass.
 */
public abstract class CryptoConfig {

    public CryptoConfig(DefaultConstructorMarker marker) {
    }

    public static final class Off extends CryptoConfig {
        public Off() {
            super(null);
        }
    }

    public static final class Raw extends CryptoConfig {
        protected Raw() {
            super(null);
        }
    }

    public static final class Hashed extends CryptoConfig {
        protected Hashed() {
            super(null);
        }
    }

    public static final class Tuned extends CryptoConfig {
        public final int base64Flags = 18;

        public Tuned() {
            super(null);
        }
    }

    public static final class KeyAlias extends CryptoConfig {

        public final String alias;
        public final TagSize tagSize;
        public final int base64Flags;

        // mask bits 2 and 4 select the defaults for tagSize and base64Flags
        public KeyAlias(String alias, TagSize tagSize, int base64Flags, int mask) {
            super(null);
            // The arguments are replaced before the null checks, so a null tagSize or base64Flags
            // is accepted when its mask bit supplies the default.
            tagSize = (mask & 2) != 0 ? CryptoDefaults.defaultTagSize : tagSize;
            // With mask bit 4 set, base64Flags is always 18 whatever was passed.
            base64Flags = (mask & 4) != 0 ? 18 : base64Flags;
            Intrinsics.checkNotNullParameter(alias, "alias");
            Intrinsics.checkNotNullParameter(tagSize, "tagSize");
            this.alias = alias;
            this.tagSize = tagSize;
            this.base64Flags = base64Flags;
        }
    }
}
