/*
 * Handles a message by logging the map's "string" entry at info level and ignores the first
 * argument. A missing entry logs as null.
 */
package unnamed;

import java.util.Map;

public final class LogMessageHandler implements MessageHandler<Object> {
    @Override
    public final void handle(Object object, Map<String, String> map) {
        String string = map.get("string");
        AppLogger.info("Received log message: " + string);
    }
}
