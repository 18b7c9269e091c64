/*
 * Three chart periods, declared in the order TAG, MONAT, JAHR, which ordinal() follows.
 */
package app.core;

public enum ChartPeriod {
    TAG,
    MONAT,
    JAHR
}
