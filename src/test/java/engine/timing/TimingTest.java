/*
 * Checks that timers report finishing after their tick count and that animations cycle their
 * frames. finishedAfterEachTick ticks a timer and records isFinished after each tick.
 */
package engine.timing;

import engine.art.sprites.Sprite;
import engine.art.sprites.SpriteFactory;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TimingTest {
    private static List<Boolean> finishedAfterEachTick(TickTimer timer, int ticks) {
        List<Boolean> finished = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            timer.tick();
            finished.add(timer.isFinished());
        }
        return finished;
    }

    @Test
    void timersFinishAfterTheirDuration() {
        // A fixed timer of 3 finishes on the third tick and stays finished. A repeating one is
        // finished only on every third tick, and SHORT finishes on the hundredth tick.
        assertEquals(List.of(false, false, true, true, true), finishedAfterEachTick(new FixedTimer(3), 5));
        assertEquals(List.of(false, false, true, false, false, true, false),
                finishedAfterEachTick(new RepeatingTimer(3), 7));
        List<Boolean> shortTimer = finishedAfterEachTick(new FixedTimer(TimerDuration.SHORT), 100);
        assertEquals(List.of(false, true), shortTimer.subList(98, 100));
    }

    @Test
    void animationCyclesItsFramesAtItsInterval() {
        Sprite a = SpriteFactory.fromStringEncoding("a", "a:1", new String[] {"R"});
        Sprite b = SpriteFactory.fromStringEncoding("b", "b:1", new String[] {"W", "W"});
        Animation animation = new Animation(AnimationDuration.FAST, new Sprite[] {a, b});
        assertEquals("Animation of [a:1, b:1]", animation.getLabel());
        assertEquals("a", animation.getGroup());

        List<Integer> heights = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            heights.add(animation.getHeight());
            // tick is given null, so advancing this animation needs no engine state.
            animation.tick(null);
        }
        // At FAST each frame shows for four ticks, and after eight ticks the first frame returns.
        assertEquals(List.of(1, 1, 1, 1, 2, 2, 2, 2, 1), heights);
        // After nine ticks the first frame is showing again, and the animation prints as that
        // frame.
        assertEquals(a.toUtfBlockString(), animation.toUtfBlockString());
    }

    @Test
    void animationRefusesNoFramesOrANullFrame() {
        assertThrows(IllegalArgumentException.class, () -> new Animation(1, new Sprite[0]));
        assertThrows(IllegalArgumentException.class,
                () -> new Animation(1, new Sprite[] {SpriteFactory.defaultSprite(), null}));
    }
}
