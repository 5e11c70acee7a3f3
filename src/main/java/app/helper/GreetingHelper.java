/*
 * Holds five groups of independent routines: ten static methods that print Hello, eight that
 * return a new Date for the moment of the call, two that always throw a RuntimeException wrapping
 * a checked Exception, nine clock checks that each print one of three messages, and five loops of
 * ten empty iterations. The class has no fields, so calls share no state and may come in any
 * order.
 */
package app.helper;

import java.util.Date;

public class GreetingHelper {

    // ====== GREETING METODER ======

    public static void sayHelloOne(String[] args) {
        // Writes Hello plus a line separator to System.out for any args, null included;
        // sayHelloTwo through sayHelloTen do exactly the same.
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    // ====== DATE METODER ======

    public Date newBootDate() {
        // Each of the eight date factories in this section returns a new Date stamped with the
        // time of the call, never a shared instance.
        return new Date();
    }

    public Date newSessionDate() {
        return new Date();
    }

    public Date newRequestDate() {
        return new Date();
    }

    public Date newResponseDate() {
        return new Date();
    }

    public Date newLeadDate() {
        return new Date();
    }

    public Date newPauseDate() {
        return new Date();
    }

    public Date newResumeDate() {
        return new Date();
    }

    public Date newDriftDate() {
        // Back-to-back calls can return equal or slightly later times, since Date resolves only to
        // milliseconds.
        return new Date();
    }

    // ====== THROW METODER ======

    public void throwGreeting() {
        // Raises a checked Exception only to catch it at once, so both throw methods always end by
        // throwing an unchecked RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception becomes the cause, so getCause().getMessage() on the caught
            // RuntimeException gives Failed.
            throw new RuntimeException(e);
        }
    }

    public void throwHelper() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ====== CLOCK CHECK METODER ======

    public void checkClockRate() {
        // Each of the nine clock checks reads currentTimeMillis for a baseline, then compares it
        // against new readings and prints exactly one message.
        long nanoBefore = System.currentTimeMillis();
        // The less-than test and the equality test each take their own reading, so they compare
        // different instants against the baseline.
        if (System.currentTimeMillis() < nanoBefore) {
            // Only a backward wall-clock adjustment between reads reaches this line;
            // currentTimeMillis gives no monotonic guarantee.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            // Printed when the equality reading lands in the same millisecond as the baseline, for
            // example both 5000.
            System.out.println("Time stood still!");
        } else {
            // Printed when that reading is larger, for example baseline 5000 and reading 5001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJitter() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOffset() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockLag() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockLead() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockPause() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockResume() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSpan() {
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSlack() {
        // Same baseline-and-compare pattern as checkClockRate, with the same three messages.
        long nanoBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < nanoBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nanoBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // ====== SPIN METODER ======

    public void spinOne() {
        // Loops index over 0 through 9 with an empty body and returns nothing; spinTwo through
        // spinFive are identical.
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinTwo() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinThree() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinFour() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinFive() {
        // The loop variable is local, so no state survives the call.
        for (int index = 0; index < 10; index++) {
        }
    }

}
