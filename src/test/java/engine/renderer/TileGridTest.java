/*
 * Checks tile maths for 20 tiles over 640 pixels, which gives 32-pixel tiles. 70 is in tile 2 and
 * snaps to 2 * 32 + 16 = 80, 100 snaps to 112, and 95 and 96 lie on either side of the boundary
 * between tiles 2 and 3.
 */
package engine.renderer;

import engine.game.Position;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TileGridTest {
    @Test
    void snapsPixelsToTileCentresAndConvertsBetweenTilesAndPixels() {
        TileGrid grid = new TileGrid(20, 640);
        assertEquals(32, grid.tileSize());

        Position centre = grid.snapToTile(70, 100);
        assertEquals(80, centre.getX());
        assertEquals(112, centre.getY());
        Position again = new TileGrid(grid).snapToTile(new Position(95, 0));
        assertEquals(80, again.getX());
        assertEquals(16, again.getY());

        assertEquals(80, grid.tileToPixel(2));
        assertEquals(2, grid.pixelToTile(95));
        assertEquals(3, grid.pixelToTile(96));
    }
}
