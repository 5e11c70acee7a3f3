package app.samples;

import java.util.Date;

public class TaskSamples {

    /** Prints a single greeting token. */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockDirection() {
        long first = System.currentTimeMillis();
        // The clock is read again for each test, so the second and third reads may differ; with
        // one reading of 1000 ms and later readings of 999, 1000 and 1001, either of the first two
        // branches could print.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void throwWrappedFailure() {
        try {
            // The exception is thrown and caught in the same block, so this method always ends by
            // throwing a RuntimeException that carries the checked exception as its cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the checked exception escape without a throws clause; callers can get
            // the original exception back through getCause().
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date currentDate() {
        // Each call builds a new Date holding the current time, so callers can change theirs
        // without touching anyone else's.
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockTicks() {
        long first = System.currentTimeMillis();
        // As in checkClockDirection, every comparison reads the clock again, so which branch runs
        // depends on when each read happens.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockOrder() {
        long first = System.currentTimeMillis();
        // The clock is read anew for every comparison, so the branch that prints depends on read
        // timing alone.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns the current date. */
    public Date currentTimestamp() {
        return new Date();
    }

    /** Returns the current date. */
    public Date newDate() {
        return new Date();
    }

    /** Returns the current date. */
    public Date dateNow() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void throwWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockStill() {
        long first = System.currentTimeMillis();
        // Later reads are separate calls, so going backwards, standing still and moving forward
        // are all possible outcomes.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockForward() {
        long first = System.currentTimeMillis();
        // Each comparison takes a fresh clock reading rather than reusing one second sample.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date dateSnapshot() {
        return new Date();
    }

    /** Returns the current date. */
    public Date dateToday() {
        return new Date();
    }

    /** Returns the current date. */
    public Date dateCurrent() {
        return new Date();
    }

    /** Returns the current date. */
    public Date dateInstant() {
        return new Date();
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound1() {
        // The loop body is empty, so the method has no effect other than running i from 0 to 9.
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound2() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound3() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound4() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound5() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound6() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound7() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound8() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound9() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound10() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound11() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound12() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinRound13() {
        for (int i = 0; i < 10; i++) {}
    }
}
