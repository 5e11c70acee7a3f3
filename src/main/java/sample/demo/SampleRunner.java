/*
 * Holds independent demonstration routines with no fields or shared state. Static methods print
 * Hello and ignore their array, clock checks compare one currentTimeMillis reading with later
 * readings, and other methods return a fresh Date. Some methods always throw a RuntimeException
 * wrapping a checked Exception, and the rest run empty ten-step loops. None calls another, so call
 * order does not matter.
 */
package sample.demo;

import java.util.Date;

public class SampleRunner {
	
	public static void printHelloA(String[] array){
		// The array argument is never read, so null or empty input still prints exactly one Hello
		// line.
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
	
	public static void printHelloF(String[] array){
		System.out.println("Hello");
	}
	
	public static void printHelloG(String[] array){
		System.out.println("Hello");
	}
	
	
	//java.lang.System : currentTimeMillis
	public void checkTimeA(){
		// The clock is read once into t1 and then again inside each test, so the two tests compare
		// t1 against different instants. For example, with t1 = 500, a re-read of 500 skips the
		// first branch, but a later read of 501 also skips the equality branch, and the forward
		// message prints. Only a wall-clock adjustment backwards reaches the first branch.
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
		// A new Date is built on each call, holding the current time to the millisecond, so
		// callers never share one instance.
		return new Date();
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedA(){
        // The checked Exception is caught immediately and rethrown as the cause of a
        // RuntimeException, so the method always throws and needs no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
		
	//java.util.Date : new
	public Date currentDateB() {
		return new Date();
	}
	
	//java.util.Date : new
	public Date currentDateC() {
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
		// This is the same comparison of a stored reading against two fresh reads as in
		// checkTimeA.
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
	
	//java.lang.System : currentTimeMillis
	public void checkTimeC(){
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
	
	//java.util.Date : new
	public Date currentDateD() {
		// This returns a separate Date per call, like currentDateA.
		return new Date();
	}
	
	//java.lang.RuntimeException : new
	public void throwWrappedE(){
        // As in throwWrappedA, the method never completes normally.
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
	
	//java.util.Date : new
	public Date currentDateE() {
		return new Date();
	}
	
	public void countToTenA(){
		// The loop counts i from 0 to 9 with an empty body, so it finishes after ten passes with
		// no visible effect.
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
		for(int i = 0; i < 10; i++){
			
		}
	}
	
	public void countToTenL(){
		// This is the same ten-pass empty loop as countToTenA.
		for(int i = 0; i < 10; i++){
			
		}
	}
}
