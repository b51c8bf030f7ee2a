package engine.ui;

import engine.renderer.Renderable;

import java.util.UUID;

/**
 * Something shown at a screen position that only changes when moved; subclasses give the sprite.
 */
public abstract class FixedDisplay implements Renderable {
    private final String id = UUID.randomUUID().toString();
    private int x;
    private int y;

    public FixedDisplay(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void move(int x, int y) {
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

    @Override
    public String getID() {
        return id;
    }
}
