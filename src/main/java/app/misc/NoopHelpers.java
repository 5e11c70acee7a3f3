/*
 * Groups standalone helpers that have no fields and keep no state, so their calls may come in any
 * order. The static methods print a fixed greeting. The instance methods return the current time
 * as a Date, raise an unchecked failure, report how several wall-clock readings compare, or run an
 * empty counting loop. No method reads another's result or depends on an earlier call.
 */
package app.misc;

import java.util.Date;

public class NoopHelpers {
    /**
     * Ignores args, so any array or null is accepted, and writes one line to standard output;
     * printHello2 through printHello9 below do the same.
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

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

	/**
	 * Never returns normally: the checked Exception thrown inside the try is caught at once and
	 * rethrown wrapped in a RuntimeException, so callers need no throws clause and can reach the
	 * "Failed" message through getCause(); the other throwFailure methods work the same way.
	 */
	public void throwFailure1() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Each call builds a new Date holding the wall-clock time of that call, so two calls give
	 * separate objects whose times may differ.
	 */
	public Date currentDate1() {
		return new Date();
	}

	public Date currentDate2() {
		return new Date();
	}

	public void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Compares a first millisecond reading with later ones; currentTimeMillis follows the system
	 * wall clock, so the first branch can be taken only if that clock is set back between reads.
	 */
	public void checkClock1() {
		long curr = System.currentTimeMillis();
		if(System.currentTimeMillis() < curr) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == curr) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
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

	public Date currentDate3() {
		return new Date();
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

	public void throwFailure7() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

	public Date currentDate5() {
		return new Date();
	}

	public void checkClock5() {
		long curr = System.currentTimeMillis();
		if(System.currentTimeMillis() < curr) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == curr) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate6() {
		return new Date();
	}

    /**
     * Counts i from 0 to 9 with an empty body, leaving no state behind and returning nothing; the
     * other spinLoop methods repeat it.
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
}
