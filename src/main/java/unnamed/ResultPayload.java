package unnamed;

/**
 * What a ResultListener receives.
 */
public interface ResultPayload {
}
