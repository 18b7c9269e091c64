/*
 * Collects the settings for a preferences-backed store. Each constructor argument is either kept
 * as given or replaced by a default from CryptoDefaults, Context or a new CryptoConfig.Off,
 * depending on one bit of the mask. When a bit is clear the argument is kept unchanged, even if it
 * is null.
 */
package app.crypto.config;

import android.content.Context;

import java.nio.charset.Charset;

import app.crypto.defaults.CryptoDefaults;
import app.crypto.options.CorruptionPolicy;
import app.crypto.options.RotationMode;
import app.crypto.options.WriteMode;

import kotlin.text.Regex;

/**
 * The store's settings. A config lambda (e.g. KeystoreConfigurer) sets them on the default
 * instance before the store is built.
 */
public final class KeystoreBuilder {
    /** SharedPreferences mode of the store's file. */
    public int mode;
    /**
     * Charset of the store, taken from CryptoDefaults.charset when bit 2 is set.
     */
    public Charset charset;
    /** Prefix of the store's file name, before the namespace. */
    public String xmlPrefix;
    /**
     * Rotation mode, taken from CryptoDefaults.defaultRotation when bit 8 is set.
     */
    public RotationMode autoSave;
    /** Default commit strategy. */
    public WriteMode commitStrategy;
    /** When set, every key must match it. */
    public Regex keyRegex;
    /** The encryption type. */
    public CryptoConfig encryptionType;
    /** What a key of the wrong size leads to. */
    public CorruptionPolicy keySizeMismatch;

    // Each mask bit, from 1 up to 128, selects the default for one argument, in order.
    public KeystoreBuilder(int mode, Charset charset, String xmlPrefix, RotationMode autoSave, WriteMode commitStrategy,
                           Regex keyRegex, CryptoConfig encryptionType, CorruptionPolicy keySizeMismatch, int mask) {
        // For example, mask 33 (1 + 32) gives MODE_PRIVATE and a null keyRegex and keeps the other
        // six arguments. Mask 0 keeps all eight, and mask 255 replaces all eight.
        this.mode = (mask & 1) != 0 ? Context.MODE_PRIVATE : mode;
        this.charset = (mask & 2) != 0 ? CryptoDefaults.charset : charset;
        this.xmlPrefix = (mask & 4) != 0 ? CryptoDefaults.xmlPrefix : xmlPrefix;
        this.autoSave = (mask & 8) != 0 ? CryptoDefaults.defaultRotation : autoSave;
        this.commitStrategy = (mask & 16) != 0 ? CryptoDefaults.defaultWriteMode : commitStrategy;
        this.keyRegex = (mask & 32) != 0 ? null : keyRegex;
        // The default creates a new CryptoConfig.Off on each construction rather than sharing one.
        this.encryptionType = (mask & 64) != 0 ? new CryptoConfig.Off() : encryptionType;
        this.keySizeMismatch = (mask & 128) != 0 ? CryptoDefaults.defaultCorruptionPolicy : keySizeMismatch;
    }
}
