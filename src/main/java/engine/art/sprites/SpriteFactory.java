/*
 * Builds immutable sprites from arrays of equal-length strings, turning each character into a
 * colour through ColourMap and storing the result as a grid indexed row first, column second. The
 * constructor is private, so the only ways to get a sprite are fromStringEncoding, which takes a
 * caller's encoding, and defaultSprite, which uses a built-in one. A sprite's width comes from its
 * first row and its height from the number of rows. It offers two text dumps: a cached one that
 * lists each colour in brackets, and a one-character-per-pixel shading built again on every call.
 */
package engine.art.sprites;

import engine.renderer.ColourMap;

public class SpriteFactory {

    private SpriteFactory() {}

    /**
     * Which colour a character yields is decided entirely by ColourMap.colourFor.
     */
    private static Colour colourOf(char character) {
        return ColourMap.colourFor(character);
    }

    /*
     * SpriteImpl implements Sprite.
     * It is a plain object containing a 2D array of Colours, given as an array of strings at initialization.
     */
    private static class SpriteImpl implements Sprite {
        private final String group;
        private final String label;
        private final int width;
        /**
         * Laid out as colours[row][column], so the outer length is the height and the inner length
         * is the width.
         */
        private final Colour[][] colours;
        /**
         * Filled on the first toString call; the grid is private and only written in the
         * constructor, so the cached text stays valid.
         */
        private String toStringCache = null;

        private SpriteImpl(String group, String label, String[] contents) {
            this.group = group;
            this.label = label;
            // These checks run only when assertions are enabled; without them an empty array fails
            // at contents[0], a shorter later row fails at charAt, and a longer row is cut to the
            // first row's width.
            assert contents.length > 0;
            int width = contents[0].length();
            for (String row : contents) { assert (width == row.length()); }
            assert (width > 0);
            this.width = width;
            this.colours = new Colour[contents.length][width];
            for (int i = 0; i < contents.length; i++) {
                for (int j = 0; j < width; j++) {
                    colours[i][j] = colourOf(contents[i].charAt(j));
                }
            }
        }

        @Override
        public int getWidth() {
            assert (this.width > 0);
            return this.width;
        }

        @Override
        public int getHeight() {
            assert (this.colours.length > 0);
            return colours.length;
        }

        @Override
        public Colour colourAt(int x, int y) {
            // Indexing is colours[x][y], so x selects the encoding row and y the column.
            assert (0 <= x && x < getHeight());
            assert (0 <= y && y < getWidth());
            assert (this.colours[x][y] != null);
            return this.colours[x][y];
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < colours.length; i++) {
                    for (int c = 0; c < width; c++) {
                        Colour colour = colours[i][c];
                        sb.append("[").append(colour.toString()).append("] ");
                    }
                    sb.append(",\n");
                }
                toStringCache = sb.toString();
            }
            return toStringCache;
        }

        @Override
        public String toUtfBlockString() {
            final int MAX_GRAY = 255;
            final int GRAYSCALE_LEVELS = 5;
            // 255 / 5 = 51, so gray values 0–50 give ' ', 51–101 give '░', and so on; 255 / 51 = 5
            // would overrun the array, so Math.min clamps it to index 4.
            final int GRAY_STEP = MAX_GRAY / GRAYSCALE_LEVELS;
            final char[] BLOCKS = {' ', '░', '▒', '▓', '█'};

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < colours.length; i++) {
                for (int c = 0; c < width; c++) {
                    Colour colour = colours[i][c];
                    // Integer average of the three channels, ignoring alpha; for example (200,
                    // 100, 0) gives 100, and 100 / 51 = 1 selects '░'.
                    int gray = (colour.getRed() + colour.getGreen() + colour.getBlue()) / 3;
                    int blockIndex = Math.min(gray / GRAY_STEP, BLOCKS.length - 1);
                    sb.append(BLOCKS[blockIndex]);
                }
                // Rows end with a comma and newline, matching the layout of toString.
                sb.append(",\n");
            }
            return sb.toString();
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public String getGroup() {
            return this.group;
        }
    }

    public static Sprite fromStringEncoding(String group, String label, String[] encoding) {
        return new SpriteImpl(group, label, encoding);
    }

    public static Sprite defaultSprite() {
        // An 8x8 sample whose four distinct rows each appear twice.
        return new SpriteImpl("default", "defaultSprite", 
        new String[] {
            "RrGgBbPp",
            "OoVvYyCc",
            "WwKk#*._",
            "NnEe!@Tt",
            "RrGgBbPp",
            "OoVvYyCc",
            "WwKk#*._",
            "NnEe!@Tt",
        });
    }
}
