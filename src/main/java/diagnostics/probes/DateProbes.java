/*
 * Gathers independent methods with no fields, so calls need no order and share nothing. Date
 * getters each return a fresh Date, and clock checks compare a saved millisecond reading with two
 * later ones. Every failure method throws, and the loops run ten empty iterations. Unlike
 * ClockChecks, the clock tests box the saved reading with Long.valueOf before comparing.
 */
package diagnostics.probes;

import java.util.Date;

/**
 * DateProbes: filler methods, mostly clock checks, date getters and empty loops.
 */
public class DateProbes {

    // Prints a greeting
    public static void hello1(String[] args) {
        // args is never read, so null is accepted; hello2 to hello6 share this body.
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

    public static void hello5(String[] args) {
        System.out.println("Hello");
    }

    public static void hello6(String[] args) {
        System.out.println("Hello");
    }


    /**
     * The saved reading t is compared with two fresh clock reads, one per test, so the branch
     * chosen depends on both. With t = 500, reads of 500 and then 501 skip the first test and the
     * equality test, and the forward message prints.
     */
    public void checkTime1() {
        final long t = System.currentTimeMillis();
        // Long.valueOf boxes t, but comparing it with the primitive long result unboxes it again,
        // so this is a plain numeric test. It holds only if the wall clock moves backwards.
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Returns the current date
    public Date getDate1() {
        // A new Date per call, mutable and unshared, set to the millisecond time of the call;
        // getDate2 to getDate8 behave the same.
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

    public Date getDate5() {
        return new Date();
    }

    public Date getDate6() {
        return new Date();
    }

    public Date getDate7() {
        return new Date();
    }

    public Date getDate8() {
        return new Date();
    }

   // Throws a checked exception and rethrows it wrapped in a RuntimeException
    public void throwFailure1() {
        try {
            // The catch block turns this checked exception into the cause of an unchecked one, so
            // the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkTime1, as are checkTime3 to checkTime8.
     */
    public void checkTime2() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime3() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime4() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime5() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime6() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime7() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last clock check in the class; it repeats checkTime1 and keeps no state between calls.
     */
    public void checkTime8() {
        final long t = System.currentTimeMillis();
        if (Long.valueOf(t) > System.currentTimeMillis()) {
            System.out.println("Time travelling, woo hoo!");
        } else if (Long.valueOf(t) == System.currentTimeMillis()) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop1() {
        // n is fixed at 10 in the initializer, so the loop runs exactly ten empty iterations with
        // no effect; emptyLoop2 to emptyLoop11 are copies.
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

    public void emptyLoop6() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop7() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop8() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop9() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop10() {
        // Copy of emptyLoop1; each method keeps the bound in its own initializer, so editing it
        // here changes only this loop.
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

    public void emptyLoop11() {
        for (int i = 0, n = 10; i < n; i++) {
        }
    }

}
