/*
 * Provides stand-alone routines of five kinds: static greeters that print Hello, factories that
 * return a fresh Date for the current time, methods that always throw a RuntimeException wrapping
 * a checked one, clock checks that compare wall-clock readings and print one of three messages,
 * and ten-iteration loops with empty bodies. The class has no fields, so nothing is shared between
 * calls. No method calls another, and any order of calls is allowed.
 */
package app.helper;

import java.util.Date;

public class ClockAndGreetingHelper {

    /**
     * Prints Hello and a line separator to standard output whatever args holds, null or empty
     * included; the six sayHello methods below do the same.
     */
    public static void sayHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloZeta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date set to the current time in milliseconds at the moment of the call, so two
     * calls give distinct objects whose values may differ; the six factories below behave the
     * same.
     */
    public Date newAnchorDate() {
        return new Date();
    }

    public Date newBaseDate() {
        return new Date();
    }

    public Date newOriginDate() {
        return new Date();
    }

    public Date newStartDate() {
        return new Date();
    }

    public Date newOffsetDate() {
        return new Date();
    }

    public Date newEndDate() {
        return new Date();
    }

    public Date newSlackDate() {
        return new Date();
    }

    /**
     * Never returns normally: it throws a RuntimeException whose cause is a checked Exception with
     * message Failed, so callers need no throws clause; throwBase through throwOffset repeat this
     * exactly.
     */
    public void throwAnchor() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the first exception reachable through getCause(), with its stack
            // trace pointing at the throw inside the try block.
            throw new RuntimeException(e);
        }
    }

    public void throwBase() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwOrigin() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwStart() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSource() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwOffset() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three messages based on successive wall-clock readings; the six checks
     * below are copies of it.
     */
    public void checkAnchorDirection() {
        // First reading, in milliseconds since the epoch, kept as the baseline for both
        // comparisons.
        long nanoBefore = System.currentTimeMillis();
        // Each condition takes a fresh reading, so the equality test uses a third one: with a
        // baseline of 1000, a second reading of 1000 skips this branch, and a third of 1001 then
        // prints the forward message.
        if (System.currentTimeMillis() < nanoBefore) {
            // Reached only if the wall clock is set back between readings, since currentTimeMillis
            // is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            // Printed when the third reading still equals the baseline, which happens when all
            // reads fall within one millisecond tick.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAnchorRate() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAnchorJitter() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAnchorOffset() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAnchorLag() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAnchorPause() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAnchorSkew() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs index from 0 to 9 with an empty body, then returns with no output or state change;
     * spinBeta through spinEta are identical.
     */
    public void spinAlpha() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinBeta() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinGamma() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinDelta() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinEpsilon() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinZeta() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinEta() {
        // Last copy of the loop; index is local and gone once the call returns.
        for (int index = 0; index < 10; index++) {
        }
    }

}
