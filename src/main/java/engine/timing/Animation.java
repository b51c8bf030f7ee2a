/*
 * Makes a looping sequence of frames act as one Sprite. The constructor copies the given frames
 * into its own list, refusing an empty array or any null frame, and drives frame changes with a
 * RepeatingTimer. Each tick advances the timer and moves to the next frame, wrapping to the first,
 * whenever the timer reports finished. Width, height, colours and block text all come from
 * whichever frame is current, so tick must be called every engine tick or the first frame is shown
 * forever.
 */
package engine.timing;

import engine.EngineState;
import engine.art.sprites.Colour;
import engine.art.sprites.Sprite;
import engine.game.HasTick;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * Animation
 * This class just cycles through a set of frames (representing art) repeatedly at a fixed interval.
 * It can take any sprite as a frame.
 */
public class Animation implements HasTick, Sprite {
    private final TickTimer timer;
    private final List<Sprite> frames = new ArrayList<>();
    private int currentFrame = 0;

    public Animation(int interval, Sprite[] frames) {
        assert interval > 0;
        if (frames.length < 1) {
            throw new IllegalArgumentException("animation must be given at least one piece of art!");
        }
        for (Sprite frame : frames) {
            if (frame == null) {
                throw new IllegalArgumentException("no art given can be null!");
            }
            this.frames.add(frame);
        }
        // A repeating timer reports finished once in every interval ticks, so the frame changes at
        // that rate.
        timer = new RepeatingTimer(interval);
    }

    public Animation(AnimationDuration interval, Sprite[] frames) {
        this(interval.getDuration(), frames);
    }

    @Override
    public void tick(EngineState state) {
        timer.tick();
        if (timer.isFinished()) {
            // E.g. with three frames and interval 4, ticks 4, 8 and 12 move the index to 1, 2 and
            // then back to 0.
            currentFrame = (currentFrame + 1) % frames.size();
        }
    }

    // the frame currently shown
    protected Sprite getSprite() {
        return frames.get(currentFrame);
    }

    @Override
    public int getWidth() {
        return getSprite().getWidth();
    }

    @Override
    public int getHeight() {
        return getSprite().getHeight();
    }

    @Override
    public Colour colourAt(int x, int y) {
        return getSprite().colourAt(x, y);
    }

    @Override
    public String toString() {
        return "Animation[frame " + currentFrame + " of " + frames.size() + ",sprite:" + getSprite().toString() + "]";
    }

    @Override
    public String toUtfBlockString() {
        return getSprite().toUtfBlockString();
    }

    @Override
    public String getLabel() {
        // Lists every frame's label, not just the one currently shown.
        StringJoiner frameLabels = new StringJoiner(", ");
        for (Sprite frame : frames) {
            frameLabels.add(frame.getLabel());
        }
        return "Animation of [" + frameLabels + "]";
    }

    @Override
    public String getGroup() {
        // The constructor guarantees at least one frame, so getFirst cannot fail.
        return frames.getFirst().getGroup(); // group is first frame's group
    }
}
