/*
 * Declares a generic callback that takes one object plus a map of string keys to string values.
 */
package unnamed;

import java.util.Map;

public interface MessageHandler<T> {
    void handle(T object, Map<String, String> map);
}
