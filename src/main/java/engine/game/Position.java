package engine.game;

/**
 * A fixed point in integer coordinates, e.g. the centre of a tile.
 */
public class Position implements ImmutablePosition {
    private final int x;
    private final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }
}
