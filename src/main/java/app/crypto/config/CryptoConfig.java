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
        public final int rounds = 18;

        public Tuned() {
            super(null);
        }
    }

    public static final class KeyAlias extends CryptoConfig {

        public final String alias;
        public final TagSize keyTagSize;
        public final int tagSize;

        // mask bits 2 and 4 select the defaults for keyTagSize and tagSize
        public KeyAlias(String alias, TagSize keyTagSize, int tagSize, int mask) {
            super(null);
            // The arguments are replaced before the null checks, so a null keyTagSize or tagSize
            // is accepted when its mask bit supplies the default.
            keyTagSize = (mask & 2) != 0 ? CryptoDefaults.defaultKeySize : keyTagSize;
            // With mask bit 4 set, tagSize is always 18 whatever was passed.
            tagSize = (mask & 4) != 0 ? 18 : tagSize;
            Intrinsics.checkNotNullParameter(alias, "alias");
            Intrinsics.checkNotNullParameter(keyTagSize, "keyTagSize");
            this.alias = alias;
            this.keyTagSize = keyTagSize;
            this.tagSize = tagSize;
        }
    }
}
