/*
 * Holds independent helpers that write fixed messages to standard output, hand back fresh
 * timestamps, raise unchecked failures and spin through short loops. The class has no fields, so
 * no method reads anything another one leaves behind, and no call order is required. Only the
 * greeting methods are static; the rest are called on an instance. Several methods share each body
 * under numbered names, so a change to one does not carry over to the others.
 */
package greeting;

import java.util.Date;

public class GreetingClockThree {

    /**
     * Prints "Hello" followed by the line separator to System.out without touching args, so null,
     * empty and non-empty arrays give the same output; the other four greeting methods match it.
     */
    public static void sayHelloOne(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Creates a Date holding the current time in milliseconds since the epoch. A new object is
     * returned on each call, so two calls within the same millisecond give equal but distinct
     * Dates.
     */
    public Date getDateOne() {
        return new Date();
    }

    public Date getDateTwo() {
        return new Date();
    }
    public Date getDateThree() {
        return new Date();
    }

    /**
     * Takes a baseline reading, then reads the clock anew in each comparison rather than reusing
     * one later value. The first message appears only when a later reading is below the baseline,
     * as after the system clock is moved back. If the second reading equals the baseline, the
     * third is compared next: equal prints "Time stood still!", and greater prints the forward
     * message. Each call prints exactly one line.
     */
    public void checkClockOne() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally. The Exception with message "Failed" is thrown and caught within the
     * method, then wrapped in a RuntimeException, which keeps it as the cause and lets the failure
     * pass through callers that declare no checked exceptions.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateFour() {
        return new Date();
    }

    public Date getDateFive() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateSix() {
        return new Date();
    }

    public void checkClockFive() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSix() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSeven() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations, with ii going from 0 to 9, and produces no output or value;
     * spinLoopTwo through spinLoopEight have the same body despite the different spacing.
     */
    public void spinLoopOne() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }

    public void spinLoopTwo() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }

    public void spinLoopThree() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }

    public void spinLoopFour() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }

    public void spinLoopFive() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }

    public void spinLoopSix() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }

    public void spinLoopSeven() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }

    public void spinLoopEight() {
        for ( int ii = 0; ii < 10; ii++ ) {
        }
    }
}
