package engine.game;

// something given a position never wants to change it
public interface ImmutablePosition {
    public int getX();

    public int getY();
}
