/*
 * Keeps ads in named pools: add, fetch and count them.
 */
package app.ads;

public interface AdStore {

    void put(String pool, Ad ad);

    Ad get(String pool);

    int count(String pool);
}
