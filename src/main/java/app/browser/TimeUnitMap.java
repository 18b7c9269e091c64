/*
 * Supplies the lookup table that switch statements over TimeUnit use to map enum constants to case
 * labels.
 */
package app.browser;

import java.util.concurrent.TimeUnit;

/**
 * Maps each {@link TimeUnit} to its case index in switches over time units.
 */
public final class TimeUnitMap {
  /**
   * Indexing by ordinal keeps lookups correct if the enum order changes; units not set below, such
   * as MILLISECONDS, stay 0 and fall to the default case.
   */
  public static final int[] $SwitchMap$java$util$concurrent$TimeUnit = new int[TimeUnit.values().length];

  static {
    $SwitchMap$java$util$concurrent$TimeUnit[TimeUnit.MICROSECONDS.ordinal()] = 1;
    $SwitchMap$java$util$concurrent$TimeUnit[TimeUnit.NANOSECONDS.ordinal()] = 2;
    $SwitchMap$java$util$concurrent$TimeUnit[TimeUnit.SECONDS.ordinal()] = 3;
    $SwitchMap$java$util$concurrent$TimeUnit[TimeUnit.MINUTES.ordinal()] = 4;
    $SwitchMap$java$util$concurrent$TimeUnit[TimeUnit.HOURS.ordinal()] = 5;
    $SwitchMap$java$util$concurrent$TimeUnit[TimeUnit.DAYS.ordinal()] = 6;
  }
}
