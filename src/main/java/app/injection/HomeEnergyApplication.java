package app.injection;

/**
 * The application the manifest names: it builds the object graph at start.
 */
public final class HomeEnergyApplication extends BaseApplication {
}
