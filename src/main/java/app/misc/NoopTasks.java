/*
 * Holds fieldless helpers of the same kinds as NoopHelpers: static greeting printers, plus
 * instance methods that give the current Date, throw a wrapped failure, compare clock readings or
 * run an empty loop. Nothing is shared between calls, so any method can be called alone and in any
 * order, though every method except the printers needs an instance.
 */
package app.misc;

import java.util.Date;

public class NoopTasks {
    /**
     * Writes "Hello" and a line break to standard output without reading args, so any array or
     * null works.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

	/**
	 * Returns a fresh Date per call, set to the moment of the call; the later currentDate methods
	 * here behave the same.
	 */
	public Date currentDate1() {
		return new Date();
	}

	/**
	 * The inner throw always lands in the catch, so every call ends with a RuntimeException whose
	 * cause is the original checked Exception carrying "Failed".
	 */
	public void throwFailure1() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Takes one reading into curr, then one more for each condition evaluated, so which message
	 * prints depends on timing between the reads.
	 */
	public void checkClock1() {
		long curr = System.currentTimeMillis();
		if(System.currentTimeMillis() < curr) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == curr) {
			// Printed when the second read is not below curr and the third read equals it, for
			// example when all three reads fall in the same millisecond.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate2() {
		return new Date();
	}

	public Date currentDate3() {
		return new Date();
	}

	public void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date currentDate4() {
		return new Date();
	}

	public void checkClock2() {
		long curr = System.currentTimeMillis();
		if(System.currentTimeMillis() < curr) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == curr) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate5() {
		return new Date();
	}

	public void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwFailure4() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwFailure5() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date currentDate6() {
		return new Date();
	}

	public void checkClock3() {
		long curr = System.currentTimeMillis();
		if(System.currentTimeMillis() < curr) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == curr) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailure6() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

	public void checkClock4() {
		long curr = System.currentTimeMillis();
		if(System.currentTimeMillis() < curr) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == curr) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public Date currentDate7() {
		return new Date();
	}

    /**
     * Runs ten empty iterations, with i taking 0 through 9, giving no result or side effect;
     * spinLoop2 to spinLoop8 are identical.
     */
    public void spinLoop1() {
        for(int i = 0; i<10;i++){}
    }

	public void spinLoop2() {
		for(int i = 0; i<10;i++){}
	}

    public void spinLoop3() {
        for(int i = 0; i<10;i++){}
    }

    public void spinLoop4() {
        for(int i = 0; i<10;i++){}
    }

    public void spinLoop5() {
        for(int i = 0; i<10;i++){}
    }

	public void spinLoop6() {
		for(int i = 0; i<10;i++){}
	}


    public void spinLoop7() {
        for(int i = 0; i<10;i++){}
    }

    public void spinLoop8() {
        for(int i = 0; i<10;i++){}
    }
}
