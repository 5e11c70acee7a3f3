/*
 * Groups independent demonstration routines that share no fields or state. Static printers write
 * Hello whatever array they get, clock checks compare one System.currentTimeMillis reading against
 * later readings, and other methods return a fresh Date. Further methods always end by throwing a
 * RuntimeException that wraps a checked Exception, and the rest run fixed ten-step loops with
 * empty bodies. No method calls another, so they can be called in any order.
 */
package sample.demo;

import java.util.Date;

public class SampleHelper {
	
	/**
	 * The array is never read, so null or an empty array produces the same single Hello line.
	 */
	public static void printHelloA(String[] array){
		System.out.println("Hello");
	}

	public static void printHelloB(String[] array){
		System.out.println("Hello");
	}

	public static void printHelloC(String[] array){
		System.out.println("Hello");
	}

	public static void printHelloD(String[] array){
		System.out.println("Hello");
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeA(){
		// t1 is the one reference reading, and each comparison below reads the clock again, so the
		// two tests see different instants. With t1 = 1000, a first re-read of 1000 fails the
		// less-than test. If the clock ticks before the second re-read returns 1001, the equality
		// test fails too, and the forward message prints. The first branch is reached only when
		// the wall clock is set back between reads, since currentTimeMillis follows system time.
		long t1= System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	//java.util.Date : new
	public Date currentDateA() {
		// Each call allocates a new Date holding the current time in milliseconds, so a caller can
		// change it without affecting other results.
		return new Date();
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedA(){
        // The checked Exception is thrown and caught at once. Rethrowing it as the cause of a
        // RuntimeException lets the method declare no throws clause, and getCause on the result
        // returns the exception with message Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	
	public Date currentDateB() {
		return new Date();
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedB(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeB(){
		// This uses the same three-read comparison as checkTimeA; only the reference variable
		// differs.
		long t2= System.currentTimeMillis();
		if (System.currentTimeMillis() < t2) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t2) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeC(){
		// As in checkTimeA, the two branch tests use separate clock reads taken after t3.
		long t3= System.currentTimeMillis();
		if (System.currentTimeMillis() < t3) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t3) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeD(){
		long t4= System.currentTimeMillis();
		if (System.currentTimeMillis() < t4) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t4) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedC(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeE(){
		long t5= System.currentTimeMillis();
		if (System.currentTimeMillis() < t5) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t5) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedD(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeF(){
		// This repeats the checkTimeA logic with t6 as the reference reading.
		long t6= System.currentTimeMillis();
		if (System.currentTimeMillis() < t6) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t6) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeG(){
		long t7= System.currentTimeMillis();
		if (System.currentTimeMillis() < t7) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t7) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeH(){
		long t8= System.currentTimeMillis();
		if (System.currentTimeMillis() < t8) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t8) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeI(){
		long t9= System.currentTimeMillis();
		if (System.currentTimeMillis() < t9) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t9) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.util.Date : new
	public Date currentDateC() {
		return new Date();
	}
	
	//java.util.Date : new
	public Date currentDateD() {
		return new Date();
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedE(){
        // As in throwWrappedA, this always exits by throwing the wrapped exception and never
        // returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedF(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	public void countToTenA(){
		// i runs from 0 to 9 with an empty body, so the ten passes leave no state behind and the
		// method returns nothing.
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenB(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenC(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenD(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenE(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenF(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenG(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenH(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenI(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenJ(){
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenK(){
		// This is the same ten-step empty loop as countToTenA.
		for(int i = 0; i < 10; i++){
			
		}
	}
}
