/*
 * Holds separate demo routines that share no state. Static methods print a fixed line. Instance
 * methods compare clock readings, return the current time, throw a wrapped exception, or run a
 * counting loop. No method calls another, and the numbered variants in each group have identical
 * bodies, so changing one leaves the rest as they are.
 */
package app.demo2;

import java.util.Date;

public class DemoUtils {
    /**
     * Prints Hello on its own line to standard output whatever the array holds, including null or
     * an empty array.
     */
    public static void printHelloA(String[] message) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHelloA for any argument; the same holds for C, D and E below.
     */
    public static void printHelloB(String[] message) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] message) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] message) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] message) {
        System.out.println("Hello");
    }

    /**
     * Reads the wall clock once as the reference, then each branch test takes its own fresh
     * reading, so the two comparisons can see different times.
     */
    public void checkTimeOrder1() {
        long startMillis = System.currentTimeMillis();
        // True only if the system clock is set back between readings, because currentTimeMillis
        // follows wall time rather than a monotonic source.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new mutable Date holding the current time to the millisecond; each call allocates
     * its own object.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown inside an
     * unchecked RuntimeException, so no throws clause is needed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            // The wrapper keeps the original as its cause and takes the cause's toString,
            // java.lang.Exception: Failed, as its own message.
            throw new RuntimeException(error);
        }
    }

    /**
     * Same three-way comparison as checkTimeOrder1, with each test taking a separate clock
     * reading.
     */
    public void checkTimeOrder2() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1: a fresh Date per call.
     */
    public Date currentDate2() {
        return new Date();
    }

    /**
     * Same always-throwing wrap as throwFailure1.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Same clock comparison as checkTimeOrder1.
     */
    public void checkTimeOrder3() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Same clock comparison as checkTimeOrder1.
     */
    public void checkTimeOrder4() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Same fresh-Date behaviour as currentDate1.
     */
    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Same wrapped RuntimeException as throwFailure1.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void checkTimeOrder5() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Same clock comparison as checkTimeOrder1.
     */
    public void checkTimeOrder6() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Same wrapped RuntimeException as throwFailure1.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Increments index from 0 until it reaches 10, so the body runs ten times; the counter is
     * local, and nothing is returned or printed.
     */
    public void countToTen1() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    /**
     * Same ten-iteration local loop as countToTen1.
     */
    public void countToTen2() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    public void countToTen3() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    public void countToTen4() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    /**
     * Same ten-iteration local loop as countToTen1.
     */
    public void countToTen5() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    public void countToTen6() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    public void countToTen7() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    public void countToTen8() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    /**
     * Same ten-iteration local loop as countToTen1, ending with index at 10.
     */
    public void countToTen9() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }
}
