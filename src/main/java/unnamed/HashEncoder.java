/*
 * Turns an int hash into bytes; DefaultHashEncoder writes them high byte first.
 */
package unnamed;

public interface HashEncoder {
    byte[] encode(int hash);
}
