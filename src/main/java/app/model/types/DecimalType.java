/*
 * A TypedValue bound to BigDecimal that adds no members of its own.
 */
package app.model.types;

import java.math.BigDecimal;

public final class DecimalType extends TypedValue<BigDecimal> {
}
