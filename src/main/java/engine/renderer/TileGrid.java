/*
 * Splits a square window into equal square tiles and snaps pixel coordinates to the centre of the
 * tile they fall in. Its fields supply tileSize and windowSize, which the default tile/pixel
 * conversions of Dimensions build on.
 */
package engine.renderer;

import engine.game.Position;

public class TileGrid implements Dimensions {
    private final int tileSize;
    private final int tilesPerRow;
    private final int windowSize;

    public TileGrid(int tilesPerRow, int windowSize) {
        assert tilesPerRow > 0;
        assert windowSize > 0;
        // The window must split evenly, e.g. a 600 pixel window with 20 tiles per row gives 30
        // pixel tiles.
        assert windowSize % tilesPerRow == 0;
        this.tilesPerRow = tilesPerRow;
        this.windowSize = windowSize;
        this.tileSize = windowSize / tilesPerRow;
    }

    public TileGrid(Dimensions dimensions) {
        this.tileSize = dimensions.tileSize();
        this.windowSize = dimensions.windowSize();
        // Unlike the other constructor, this one checks nothing and derives the tile count from
        // the given sizes.
        this.tilesPerRow = dimensions.windowSize() / dimensions.tileSize();
    }

    public Position snapToTile(int x, int y) {
        assert x >= 0 && y >= 0;
        // Rounds down to the tile's top-left edge, e.g. tile size 30 and x 47 gives 1 * 30 = 30.
        int tileX = (int) Math.floor((double) x / tileSize) * tileSize;
        int tileY = (int) Math.floor((double) y / tileSize) * tileSize;
        // Adds half a tile to reach the centre, so 30 becomes 45; with an odd tile size the half
        // rounds down.
        int centerX = tileX + (tileSize / 2);
        int centerY = tileY + (tileSize / 2);
        return new Position(centerX, centerY);
    }

    public Position snapToTile(Position pos) {
        return snapToTile(pos.getX(), pos.getY());
    }

    @Override
    public int tileSize() {
        return tileSize;
    }

    public int tilesPerRow() {
        return tilesPerRow;
    }

    @Override
    public int windowSize() {
        return windowSize;
    }

    @Override
    public String toString() {
        return "TileGrid{ tileSize:" + tileSize + ", tilesPerRow:" + tilesPerRow + "}";
    }
}
