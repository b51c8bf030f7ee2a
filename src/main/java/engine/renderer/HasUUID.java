/*
 * Gives an object a string identifier through getID.
 */
package engine.renderer;

public interface HasUUID {
    public String getID();
}
