package app.samples;

import java.util.Date;

public class CheckSamples {

    /** Prints a single greeting token. */
    public static void printStepOne(String[] args) {
        // The args parameter is ignored; the output is always the same line.
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepTwo(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepThree(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepFour(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepFive(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepSix(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepSeven(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepEight(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepNine(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepTen(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepEleven(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printStepTwelve(String[] args) {
        System.out.println("Hello");
    }

    /** Returns the current date. */
    public Date sampleDateOne() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseJ() {
        try {
            // Always caught at once and rethrown wrapped, so this method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockAlpha() {
        // Each test reads the clock again, so whether time seems to stand still depends on the
        // millisecond resolution between calls.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns the current date. */
    public Date sampleDateTwo() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockBeta() {
        long first = System.currentTimeMillis();
        // With a first reading of 1000 and a later one of 1001, the else branch prints the forward
        // message.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockGamma() {
        long first = System.currentTimeMillis();
        // Clock reads made after the first are never stored, so each branch tests its own separate
        // reading.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns the current date. */
    public Date sampleDateThree() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockDelta2() {
        long first = System.currentTimeMillis();
        // A clock set backward between the reads makes the first branch print.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns the current date. */
    public Date sampleDateFour() {
        return new Date();
    }

    /** Returns the current date. */
    public Date sampleDateFive() {
        return new Date();
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockEpsilon() {
        long first = System.currentTimeMillis();
        // Each comparison reads the clock anew rather than reusing one second sample.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns the current date. */
    public Date sampleDateSix() {
        return new Date();
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockZeta() {
        long first = System.currentTimeMillis();
        // Whichever branch prints is decided by when each clock read happens.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockEta() {
        long first = System.currentTimeMillis();
        // Repeated reads in quick succession often return the same millisecond, which gives the
        // "Time stood still!" branch.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Runs an empty loop of ten steps. */
    public void spinTwo() {
        // The loop leaves no result; its counter goes out of scope when the loop ends.
        for (int i = 0; i < 10; i++) {}
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseO() {
        try {
            // Every call throws a RuntimeException with this checked exception attached as its
            // cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseP() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs an empty loop of ten steps. */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {}
    }
}
