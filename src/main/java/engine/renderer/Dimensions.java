package engine.renderer;

public interface Dimensions {
    public int tileSize();

    public int windowSize();

    // translate a grid tile coordinate to a screen position pixel coordinate
    public default int tileToPixel(int tile) {
        // Returns the centre pixel of the tile, e.g. tileSize 32 and tile 2 gives 64 + 16 = 80.
        assert tile >= 0;
        assert tile < windowSize() / tileSize();
        int pixel = tile * tileSize() + (tileSize() / 2);
        assert pixel >= 0 && pixel < windowSize();
        return pixel;
    }

    // translate a screen position pixel coordinate to a grid tile coordinate
    public default int pixelToTile(int pixel) {
        assert pixel >= 0;
        assert pixel < windowSize();
        // Integer division rounds down, e.g. pixel 95 with tileSize 32 is tile 2.
        int tile = pixel / tileSize();
        assert tile >= 0 && tile < windowSize() / tileSize();
        return tile;
    }
}
