package app.prefs

import android.content.Context
import app.model.types.DecimalType
import app.storage.exceptions.KeyNotFoundException
import app.storage.prefs.SecurePreferences
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Calendar
import java.util.Date
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * [SecurePreferences] does not provide access to the stored value's type.  This wrapper around
 * [SecurePreferences] stores each value as bytes and decodes it back to the type requested
 * by the caller.
 */
class TypedPrefs(namespace: String, context: Context) {

    @JvmField val securePreferences = SecurePreferences(namespace, context, null, null, 12)

    /**
     * Retrieves the value of the given key.
     *
     * @param   T   Supported types: [String], [CharSequence], [Boolean], [ByteArray], [Byte],
     * [Int], [Long], [Double], [BigInteger], [BigDecimal], [Float], [Short], [Date], [Calendar],
     * [JSONObject] and enums; any other type is read as a [String].
     *
     * @throws  app.storage.exceptions.KeyNotFoundException if the key has no value
     */
    inline fun <reified T: Any> getValue(key: String): T
            = getValue(key, T::class)

    fun <T: Any> getValue(key: String, kclass: KClass<T>): T {

        validateKey(key)

        // Read as ByteArray: the stored key is the encrypted key, the stored value is decrypted.
        val storedKey = String(securePreferences.cipher.encrypt(key.toByteArray()))
        // A missing key throws with the encrypted key, not the caller's key.
        val encrypted = securePreferences.sharedPreferences.getString(storedKey, null)?.toByteArray()
                ?: throw KeyNotFoundException(storedKey)
        val value = securePreferences.cipher.decrypt(encrypted)

        // Decode based on type.
        return decodeValue(value, kclass)
    }

    /** [getValue] as the live screens call it. */
    fun <T: Any> read(key: String, kclass: KClass<T>): T = getValue(key, kclass)

    /** A key must match the configured key pattern, when one is set. */
    fun validateKey(key: String) {
        val regex = Preferences.getDefault().keyRegex ?: return
        require(regex.matches(key)) { "Key \"$key\" does not match ${regex.pattern}" }
    }

    fun <T : Any> decodeValue(value: ByteArray, kclass: KClass<T>): T {
        return when (kclass) {
            String::class -> String(value)
            CharSequence::class -> String(value)
            // Any text other than "true", ignoring case, decodes to false.
            Boolean::class -> String(value).toBoolean()
            ByteArray::class -> value
            // Only the first byte is read, so an empty stored value throws.
            Byte::class -> value[0]
            // Numbers are stored as decimal text, e.g. 42 becomes "42"; text that does not parse
            // throws NumberFormatException.
            Int::class -> String(value).toInt()
            Long::class -> String(value).toLong()
            Short::class -> String(value).toShort()
            Float::class -> String(value).toFloat()
            Double::class -> String(value).toDouble()
            BigInteger::class -> BigInteger(String(value))
            BigDecimal::class -> BigDecimal(String(value))
            // Date and Calendar are stored as epoch milliseconds in decimal text, e.g. Date(1500)
            // becomes "1500".
            Date::class -> Date(String(value).toLong())
            // The returned Calendar comes from getInstance(), so it uses the default time zone and
            // locale rather than any stored with the original.
            Calendar::class -> Calendar.getInstance().apply { time = Date(String(value).toLong()) }
            JSONObject::class -> JSONObject(String(value))
            else -> {
                if (kclass.java.isEnum) {
                    val ordinal = String(value).toInt()
                    // Enums are read back by ordinal, so reordering or inserting constants changes
                    // what stored values decode to; an ordinal outside the constants throws.
                    kclass.java.enumConstants!![ordinal]
                } else
                    String(value)
            }
        } as T
    }

    fun <T: Any> serialize(value: T): ByteArray {

        val kclass = value::class

        val str = when (value) {
            is String -> value
            is CharSequence -> return value.toString().toByteArray()
            is Boolean -> return value.toString().toByteArray()
            is ByteArray -> return value
            is Byte -> return ByteArray(1) { i -> value }
            is Int -> return value.toString().toByteArray()
            is Long -> return value.toString().toByteArray()
            is Short -> return value.toString().toByteArray()
            is Float -> return value.toString().toByteArray()
            is Double -> return value.toString().toByteArray()
            is BigInteger -> return value.toString().toByteArray()
            is DecimalType -> return value.toString().toByteArray()
            is Date -> return value.time.toString().toByteArray()
            is Calendar -> return value.time.time.toString().toByteArray()
            is JSONObject -> return value.toString().toByteArray()
            else -> {
                if (kclass.java.isEnum) {
                    val valueEnum = value as Enum<*>
                    // Stores the constant's position in declaration order, found by matching
                    // toString(); with duplicate toString() values the first match wins.
                    return kclass.java.enumConstants?.map { it.toString() }
                            ?.indexOf(valueEnum.toString())
                            .toString()
                            .toByteArray()
                } else
                    value.toString()
            }
        }

        return str.toByteArray()
    }
}
