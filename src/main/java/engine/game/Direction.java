/*
 * Four compass directions, with no data or behaviour attached to any value.
 */
package engine.game;

public enum Direction {
    NORTH,
    SOUTH,
    EAST,
    WEST;
}
