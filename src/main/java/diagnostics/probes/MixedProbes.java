/*
 * Collects independent methods with no fields, so any order and any number of calls are allowed.
 * Greeters print one fixed line, and failure methods always end by throwing an unchecked
 * exception. Clock checks compare a saved reading against two fresh ones, date getters return new
 * Date objects, and loops spin ten empty turns.
 */
package diagnostics.probes;

import java.util.Date;

/**
 * MixedProbes: filler methods of several body shapes intermixed.
 */
public class MixedProbes {

    // Prints a greeting
    public static void hello1(String[] args) {
        // args is unused, so null is fine; hello2 to hello4 are the same.
        System.out.println("Hello");
    }

    public static void hello2(String[] args) {
        System.out.println("Hello");
    }

    public static void hello3(String[] args) {
        System.out.println("Hello");
    }

    public static void hello4(String[] args) {
        System.out.println("Hello");
    }

    // Throws a checked exception and rethrows it wrapped in a RuntimeException
    public void throwFailure1() {
        // Caught at once by the catch below and rethrown as the cause of a RuntimeException, so
        // callers need no throws clause and get Failed from getCause().
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw-and-wrap as throwFailure1; throwFailure3 to throwFailure9 repeat it.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Compares the clock against an earlier reading
    public void checkTime1() {
        // t is read once, and each test below takes its own fresh reading, so the two tests may
        // see different times.
        final long t = System.currentTimeMillis();
        // True only if the wall clock is set back between readings, since currentTimeMillis is not
        // monotonic.
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as checkTime1; checkTime3 to checkTime9 repeat it unchanged.
     */
    public void checkTime2() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime3() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime4() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime5() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime6() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Returns the current date
    public Date getDate1() {
        // Each call returns a new mutable Date at the current millisecond, unshared with earlier
        // results; getDate2 to getDate4 match it.
        return new Date();
    }

    public Date getDate2() {
        return new Date();
    }

    public Date getDate3() {
        return new Date();
    }

    public Date getDate4() {
        return new Date();
    }

 // Empty loops
    public void emptyLoop1() {
        // Runs exactly ten empty iterations. n is set once in the initializer and never changes,
        // so the loop has no result or side effect.
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop2() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop3() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop4() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop5() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    /**
     * Placed after the loops but identical to checkTime1.
     */
    public void checkTime7() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime8() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last clock check; like the others, it reads the clock three times per call.
     */
    public void checkTime9() {
        final long t = System.currentTimeMillis();
        if (t > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like throwFailure1, it never returns normally.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds new exception objects, so nothing carries over between calls.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last failure method; any caller must catch RuntimeException or let it propagate.
     */
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copy of emptyLoop1; emptyLoop7 and emptyLoop8 below repeat it.
     */
    public void emptyLoop6() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop7() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop8() {
        // Last method in the class; like every loop here, it leaves nothing behind once it
        // returns.
        for (int i = 0, n = 10; i < n; i++) {
        }
    }
}
