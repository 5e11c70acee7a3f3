/*
 * Provides probe helpers of four kinds: static sayX greetings that print Hello without reading
 * their arguments, clock checks that compare one saved System.currentTimeMillis value with later
 * readings and print the outcome, methods that always throw a RuntimeException around a checked
 * Exception, and methods that return a new Date or spin an empty ten-step loop. There are no
 * fields, so each call stands alone and calls can come in any order.
 */
package app.probe;

import java.util.Date;

public class ProbeWorker {
    
    /**
     * Ignores args entirely, so a null array works as well as any other; one Hello line is
     * printed.
     */
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayGreet(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayWelcome(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayHail(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayYo(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayHowdy(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayGreetings(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void sayAloha(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Saves one reading, then calls currentTimeMillis again inside each test, so the two tests may
     * see different times.
     */
    public void checkClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            // Only happens if the system clock is moved back between readings, since
            // currentTimeMillis is wall-clock time.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Taken when a later reading falls in the same millisecond as before, which a fast run
            // often does.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Each call makes a new Date holding the time of the call; separate calls give separate
     * objects.
     */
    public Date todayDate() {
        return new Date();
    }
    public Date nowDate() {
        return new Date();
    }
    public Date sampleDate() {
        return new Date();
    }
    public Date startDate() {
        return new Date();
    }
    /**
     * Always throws: the checked Exception is caught right away and passed as the cause of a
     * RuntimeException, so callers need not declare it.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date snapshotDate() {
        return new Date();
    }
    public void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void probeClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * The loop has an empty body, so it only counts i from 0 to 9 and leaves no trace.
     */
    public void countLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    public Date createdDate() {
        return new Date();
    }
    public void scanClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date bootDate() {
        return new Date();
    }
    public Date stampDate() {
        return new Date();
    }
    public void pulseLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date markDate() {
        return new Date();
    }
    public Date recordDate() {
        return new Date();
    }
    public Date issueDate() {
        return new Date();
    }
    public Date releaseDate() {
        return new Date();
    }
    /**
     * Like the other Date methods, returns the current time, not a date derived from any input.
     */
    public Date expiryDate() {
        return new Date();
    }
    public void testClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void spinLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
}
