/*
 * Preset frame lengths for Animation, in ticks per frame: 4, 8 or 12.
 */
package engine.timing;

public enum AnimationDuration {
    FAST(4),
    MEDIUM(8),
    SLOW(12);

    private final int duration;

    private AnimationDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return this.duration;
    }
}
