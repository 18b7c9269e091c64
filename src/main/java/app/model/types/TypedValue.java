/*
 * Empty generic base for typed values; DecimalType binds T to BigDecimal.
 */
package app.model.types;

public abstract class TypedValue<T> {
}
