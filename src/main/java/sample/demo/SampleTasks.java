/*
 * Collects unrelated demonstration routines with no fields or shared state. Static printers write
 * Hello and ignore their array, clock checks compare a stored currentTimeMillis value with fresh
 * readings, and several methods each return a newly built Date. Some methods always throw a
 * RuntimeException wrapping a checked Exception, and the rest run ten-step loops with empty
 * bodies. None calls another, so they can be used in any order.
 */
package sample.demo;

import java.util.Date;

public class SampleTasks {
	public static void printHelloA(String[] array){
		// The array is never examined, so null or empty input still yields one Hello line.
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
	
	public static void printHelloE(String[] array){
		System.out.println("Hello");
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedA(){
        // A checked Exception with message Failed is thrown and caught at once, then wrapped as
        // the cause of a RuntimeException. Callers therefore get an unchecked exception and need
        // no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
	//java.util.Date : new
	public Date currentDateA() {
		// Each call allocates a new Date at the current millisecond, so results are never the same
		// object.
		return new Date();
	}
	
	//java.util.Date : new
	public Date currentDateB() {
		return new Date();
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeA(){
		// t1 holds a single reading, while each test reads the clock again. With t1 = 2000, a
		// first re-read of 2000 skips the first branch; if the next read returns 2001, the
		// equality test also fails and the forward message prints. A backwards wall-clock
		// adjustment is the only way into the first branch.
		long t1= System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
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
		long t2= System.currentTimeMillis();
		if (System.currentTimeMillis() < t2) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t2) {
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
	
	//java.lang.RuntimeException : new
	public void throwWrappedD(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
	
	//java.util.Date : new
	public Date currentDateE() {
		return new Date();
	}
	
	//java.lang.System : currentTimeMillis
	public void checkTimeC(){
		// This is the same three-read comparison as checkTimeA, with t3 as the reference.
		long t3= System.currentTimeMillis();
		if (System.currentTimeMillis() < t3) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t3) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	//java.util.Date : new
	public Date currentDateF() {
		return new Date();
	}
	
	//java.util.Date : new
	public Date currentDateG() {
		return new Date();
	}
	
	//java.util.Date : new
	public Date currentDateH() {
		return new Date();
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedE(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
	public void throwWrappedF(){
        // Like throwWrappedA, this always ends by throwing the wrapping RuntimeException.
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
	
	//java.lang.System : currentTimeMillis
	public void checkTimeF(){
		// This repeats the checkTimeA logic with t6 as the stored reading.
		long t6= System.currentTimeMillis();
		if (System.currentTimeMillis() < t6) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t6) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	
	//java.util.Date : new
	public Date currentDateI() {
		// Like the other Date methods, it builds a new instance per call.
		return new Date();
	}
	
	public void countToTenA(){
		// i goes from 0 to 9 with an empty body, so the method returns after ten passes without
		// changing any state.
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
		// This is the same ten-pass empty loop as countToTenA.
		for(int i = 0; i < 10; i++){
			
		}
	}
	
}
