/*
 * Turns single-character symbols used in sprite art into colours. A static table from symbol to
 * six-digit hex string is built once when the class loads and then frozen. colourFor looks a
 * symbol up and parses its hex string into an opaque HexColour. A symbol not in the table becomes
 * a fully transparent ClearColour instead, and is logged to standard output unless it is a space.
 * Each call builds a new colour object rather than reusing one.
 */
package engine.renderer;

import engine.art.sprites.Colour;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ColourMap {
    private static final Map<Character, String> COLOURS;
    static {
        var map = new HashMap<Character, String>();
        // note: don't put any duplicate colours in here
        // R/r red
        map.put('R', "#631519");
        map.put('r', "#c5222b");
        // G/g green
        map.put('G', "#006600");
        map.put('g', "#66FF66");
        // B/b blue
        map.put('B', "#283a78");
        map.put('b', "#3f75b3");
        // K/k black
        map.put('K', "#000000");
        map.put('k', "#2d2d2d");
        // O/o orange
        map.put('O', "#c66427");
        map.put('o', "#ee7a23");
        // N/n brown
        map.put('N', "#7f6254");
        map.put('n', "#bc937d");
        // Y/y yellow
        map.put('Y', "#c7b44e");
        map.put('y', "#ffd539");
        // W/w white
        map.put('W', "#FFFFFF");
        map.put('w', "#f9f9f7");
        // grey
        map.put('#', "#595e5c");
        map.put('*', "#869393");
        // spaces between bricks
        map.put('.', "#efece8");
        // C/c cyan
        map.put('C', "#008080");
        map.put('c', "#66FFFF");
        // P/p pink
        map.put('P', "#df0164");
        map.put('p', "#e17b94");
        // V/v violet
        map.put('V', "#38377d");
        map.put('v', "#675bcb");
        // T/t tan
        map.put('T', "#d2967a");
        map.put('t', "#f0c8be"); // also peach
        // _ cream
        map.put('_', "#f1e6c8");
        // ! light green
        map.put('!', "#baf589");
        // @ dark green
        map.put('@', "#5d6a36");
        // E/e blush
        map.put('E', "#ab492d");
        map.put('e', "#c57e8e");
        // The wrapped map rejects any later put, so the table is fixed after class loading.
        COLOURS = Collections.unmodifiableMap(map);
    }

    /**
     * Only the static colourFor is meant to be used.
     */
    private ColourMap() {} // don't instantiate class

    private static class HexColour implements Colour {
        private final int red;
        private final int green;
        private final int blue;

        // require # hex notation with 6 digits
        public HexColour(String hex) {
            // These checks run only when assertions are enabled; otherwise a badly formed string
            // reaches the parsing below unchecked.
            assert hex.length() == 7;
            assert hex.charAt(0) == '#';
            for (int i = 1; i < 7; i++) {
                assert ('0' <= hex.charAt(i) && hex.charAt(i) <= '9')
                        || ('A' <= hex.charAt(i) && hex.charAt(i) <= 'F')
                        || ('a' <= hex.charAt(i) && hex.charAt(i) <= 'f');
            }

            // Each channel is two hex digits read in base 16, e.g. "#FF8000" gives red 255, green
            // 128, blue 0.
            red = Integer.valueOf(hex.substring(1, 3), 16);
            green = Integer.valueOf(hex.substring(3, 5), 16);
            blue = Integer.valueOf(hex.substring(5, 7), 16);
        }

        @Override
        public int getRed() {
            return red;
        }

        @Override
        public int getGreen() {
            return green;
        }

        @Override
        public int getBlue() {
            return blue;
        }

        @Override
        public int getAlpha() {
            // Every table colour is fully opaque.
            return 255;
        }

        @Override
        public String toString() {
            return "R" + red + "G" + green + "B" + blue;
        }
    }

    private static class ClearColour extends HexColour {
        public ClearColour() {
            // The channel values are irrelevant because alpha is zero.
            super("#000000");
        }

        @Override
        public int getAlpha() {
            return 0;
        } // rendering ignores the colour when alpha=0, making the pixel transparent
    }

    public static Colour colourFor(char symbol) {
        if (!COLOURS.containsKey(symbol)) {
            // A space is the expected blank symbol, so only other unknown symbols are reported.
            if (symbol != ' ') {
                System.out.println("unknown: " + symbol);
            }
            // Unknown symbols fall back to transparent rather than failing.
            return new ClearColour();
        }

        // containsKey was checked above, so get never returns null here.
        return new HexColour(COLOURS.get(symbol));
    }
}
