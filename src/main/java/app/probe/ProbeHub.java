/*
 * Groups probe methods of four kinds: static greetings that print Hello and ignore their argument
 * array, clock checks that compare a saved System.currentTimeMillis reading with later readings
 * and print which way time went, methods that always throw a RuntimeException wrapping a checked
 * Exception, and methods that return a new Date or run an empty ten-step loop. The class has no
 * fields, so no method depends on another and they may be called in any order.
 */
package app.probe;

import java.util.Date;

public class ProbeHub {
    
    /**
     * The args array is never read, so null or empty input behaves the same; each call prints one
     * line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void greet(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void wave(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void salute(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void hail(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void welcome(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void announce(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void broadcast(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Takes one reading, then reads the clock again for each test, so the first and second
     * comparisons may see different times.
     */
    public void checkClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            // currentTimeMillis follows the wall clock, so this branch runs only if the system
            // time is set back between the readings.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Runs when the later reading lands in the same millisecond as before, e.g. before =
            // 1000 and the new reading is also 1000.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown as the cause
     * of a RuntimeException, so callers need no throws clause.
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
    public void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void crashNow() {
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
     * Each call returns a fresh Date set to the current time, so two calls give distinct objects.
     */
    public Date currentDate() {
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
    public Date timestampNow() {
        return new Date();
    }
    public Date sampleDate() {
        return new Date();
    }
    public Date startDate() {
        return new Date();
    }
    /**
     * Throws the same wrapped Exception as failFast; the catch never lets the method return
     * normally.
     */
    public void jamFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void tickLoop() { 
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void verifyClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void inspectClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date snapshotDate() {
        return new Date();
    }
    public Date createdDate() {
        return new Date();
    }
    public void tripAlarm() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The loop body is empty, so it only counts i from 0 to 9 and returns with no effect callers
     * can see.
     */
    public void spinLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void countLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void pulseLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void repeatLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void cycleLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
    /**
     * Same empty ten-step count as spinLoop.
     */
    public void idleLoop() { 
        for (int i = 0; i < 10; i++) {}
    }
}
