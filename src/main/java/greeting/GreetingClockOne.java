/*
 * Collects stateless helpers that print a greeting, return the current time, throw a wrapped
 * failure, compare clock readings and run empty counting loops. No fields are declared, so the
 * methods share no state and may be called in any order. The greetings are static, while the rest
 * need an instance. Each behaviour is repeated under several numbered names, so editing one
 * variant leaves its siblings unchanged.
 */
package greeting;

import java.util.Date;

public class GreetingClockOne {

    /**
     * Ignores its array argument, which may be null or empty, and writes "Hello" and a line
     * separator to System.out; sayHelloTwo through sayHelloTwelve behave the same way.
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

    public static void sayHelloSix(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloTwelve(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date set to the moment of the call, at millisecond precision. Every call
     * creates a separate mutable object, so a caller that changes it affects no other result.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * Always throws. The checked Exception raised in the try is caught at once and rethrown as an
     * unchecked RuntimeException whose getCause() is that Exception, so callers need no throws
     * clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores one clock reading in currentTime, then reads the clock again for each test, so the
     * two tests compare against different later readings. With currentTime 1000, a second read of
     * 1000 fails the first test; a third read of 1000 prints "Time stood still!", and 1001 prints
     * the last message. The first branch runs only if the clock is set back between reads.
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

    public Date getDateTwo() {
        return new Date();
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

    public Date getDateThree() {
        return new Date();
    }

    public void throwFailureTwo() {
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

    public Date getDateSix() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateSeven() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateEight() {
        return new Date();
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

    public Date getDateNine() {
        return new Date();
    }

    public Date getDateTen() {
        return new Date();
    }

    /**
     * Counts ii from 0 to 9 with an empty body and returns nothing, so its only effect is the time
     * spent; the other spin loops are the same.
     */
    public void spinLoopOne() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }

    public void spinLoopTwo() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }

    public void spinLoopThree() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }

    public void spinLoopFour() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }

    public void spinLoopFive() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }
}
