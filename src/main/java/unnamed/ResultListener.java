/*
 * Callback interface that receives a ResultPayload through its single onResult method.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultPayload result);
}
