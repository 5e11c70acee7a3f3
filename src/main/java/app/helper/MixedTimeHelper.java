/*
 * Interleaves the same five kinds of self-contained routines: three static greeters, eleven
 * factories returning a new Date for the call time, seven methods that always throw a wrapped
 * exception, seven clock checks and six ten-step loops with empty bodies. Member order carries no
 * meaning. There are no fields and no method calls another, so nothing depends on call sequence.
 */
package app.helper;

import java.util.Date;

public class MixedTimeHelper {

    /**
     * Prints Hello on its own line for any args, null included; greetSecond and greetThird match
     * it.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing a RuntimeException that wraps a checked Exception with message
     * Failed; the other six throw methods here do the same.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current instant; every Date factory in this class has this same
     * body.
     */
    public Date newInstant() {
        return new Date();
    }

    public void verifyClockOrder() {
        // Baseline in milliseconds; the two following tests each take a fresh reading rather than
        // reusing one.
        long before = System.currentTimeMillis();
        // Example: with baseline 2000, a reading of 2000 here and 2001 at the next test prints the
        // forward message, because the equality test reads the clock again.
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same body as newInstant; the result depends only on when it is called.
     */
    public Date newUtcDate() {
        return new Date();
    }

    /**
     * Copy of verifyClockOrder; the checks named Direction, Still, Delta, Monotonic and Trend
     * repeat it too.
     */
    public void checkClockSkew() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date newBootDate() {
        return new Date();
    }

    public void throwGreeting() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    public Date newSessionDate() {
        return new Date();
    }

    /**
     * Ten empty iterations, index 0 to 9; all six spin methods here share this body.
     */
    public void spinFirst() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinSecond() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void checkClockDirection() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwRethrown() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a java.util.Date for the call time, like the other factories here.
     */
    public Date newLocalDate() {
        return new Date();
    }

    public void spinThird() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public Date newCalendarDate() {
        return new Date();
    }

    public void checkClockStill() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwLogged() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinFourth() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinFifth() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinSixth() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public Date newElapsedDate() {
        return new Date();
    }

    public Date newTimestamp() {
        return new Date();
    }

    public void throwFailed() {
        try {
            // A new checked Exception is created on each call, so every call yields a fresh cause
            // object.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDelta() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockMonotonic() {
        long before = System.currentTimeMillis();
        // Each comparison reads the clock anew, yet only one message prints per call even if the
        // readings differ.
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date newMoment() {
        return new Date();
    }

    public Date newReferenceDate() {
        return new Date();
    }

    public Date newEpochDate() {
        return new Date();
    }

    /**
     * Last clock check; it prints once and leaves no state behind.
     */
    public void checkClockTrend() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

}
