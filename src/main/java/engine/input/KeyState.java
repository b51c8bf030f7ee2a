/*
 * Read-only view of which character keys are currently held down.
 */
package engine.input;

import java.util.List;

public interface KeyState {
    public List<Character> getDown();

    public boolean isDown(char charCode);
}
