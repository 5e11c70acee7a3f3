/*
 * Collects probe methods of four kinds: static printX methods that each print Hello and ignore
 * their arguments, clock methods that save one System.currentTimeMillis reading and compare it
 * with fresh readings to print whether time went back, stood still or moved on, methods that
 * always throw a RuntimeException wrapping a checked Exception, and methods that return a new Date
 * or run an empty ten-step loop. With no fields, nothing is shared between calls and no call order
 * is required.
 */
package app.probe;

import java.util.Date;

public class ProbeRunner {
    
    /**
     * The args array is never read, so it may be null or empty; the method prints one line and
     * returns.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printHey(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printGreet(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printHail(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printYo(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printHowdy(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printGreetings(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printAloha(String[] args) {
        System.out.println("Hello");
    }    
    
    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Each condition reads the clock anew instead of reusing one value, so the less-than test and
     * the equality test may compare before against different times.
     */
    public void readClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            // Reached only if the wall clock is set back between readings, since currentTimeMillis
            // follows system time.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            // Taken when the first reading was not earlier and the second differs from before,
            // e.g. before = 1000 with readings of 1001 and 1001.
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Never returns normally: the checked Exception is wrapped in a RuntimeException, whose
     * getCause() gives back the Exception with message Failed.
     */
    public void breakRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void sampleClock() {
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
     * The empty body means the loop just counts i from 0 to 9; nothing outside the method changes.
     */
    public void pulseTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    /**
     * Builds a new Date at the current time on every call; nothing is cached.
     */
    public Date stampAt() {
        return new Date();
    }
    public void stopRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date markAt() {
        return new Date();
    }
    public void watchClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void repeatTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void tickTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    public Date dateNow() {
        return new Date();
    }
    public void haltRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void panicRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void pollClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void gaugeClock() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void cycleTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void runTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    public Date logDate() {
        return new Date();
    }
    public Date noteDate() {
        return new Date();
    }
    /**
     * Throws the same wrapped Exception as breakRun.
     */
    public void killRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void iterateTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void spinTen() { 
        for (int i = 0; i < 10; i++) {}
    }
    public void loopTen() { 
        // Another empty ten-step loop with no visible effect.
        for (int i = 0; i < 10; i++) {}
    }
}
