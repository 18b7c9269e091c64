/*
 * Holds two fixed build-wide constants: a false flag and an integer id.
 */
package app.resource.ids;

public final class BuildConstants {

    public final static Boolean DISABLED = false;
    public final static Integer DEMO_SLID = 1351202505;

}
