package app.samples;

import java.util.Date;

public class RunnerSamples {

    /** Prints a single greeting token. */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printAlert(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    /** Prints a single greeting token. */
    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseA() {
        try {
            // Thrown and caught right here, so every call ends with a RuntimeException whose cause
            // is this exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockSkew() {
        long first = System.currentTimeMillis();
        // Each comparison reads the clock again, so the first two branches compare different
        // readings against first.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockRate() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date currentMoment() {
        // A new Date is made on every call; no instance is shared between calls.
        return new Date();
    }

    /** Returns the current date. */
    public Date latestDate() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date nowDate() {
        return new Date();
    }

    /** Returns the current date. */
    public Date startDate() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date pendingDate() {
        return new Date();
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockLag() {
        long first = System.currentTimeMillis();
        // A new clock read happens at each test, so the printed message depends on the timing of
        // three separate calls.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date endDate() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockHold() {
        long first = System.currentTimeMillis();
        // Reads after the first are not stored, so the second test may see a different value from
        // the first.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockPulse() {
        long first = System.currentTimeMillis();
        // With readings of 1000, then 1000, the message printed is "Time stood still!"; a later
        // tick gives the forward message instead.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Reports whether the system clock is stepping forward between reads. */
    public void checkClockDelta() {
        long first = System.currentTimeMillis();
        // The same pattern is used here: each comparison reads the clock once more.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date expiryDate() {
        return new Date();
    }

    /** Wraps a checked exception inside a runtime exception. */
    public void failWithCauseI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns the current date. */
    public Date createdDate() {
        return new Date();
    }

    /** Runs an empty loop of ten steps. */
    public void spinAlpha() {
        // An empty body means nothing runs beyond ten counter steps.
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinBeta() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinGamma() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinDelta() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinEpsilon() {
        for (int i = 0; i < 10; i++) {}
    }

    /** Runs an empty loop of ten steps. */
    public void spinZeta() {
        for (int i = 0; i < 10; i++) {}
    }
}
