/*
 * Accepts a string only when it equals the filter value stored at construction; a null argument
 * yields false, while a null filter throws.
 */
package app.uri;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate<String> {
  	public final String filterValue;

  	public StringEqualsPredicate(String filterValue) {
    	this.filterValue = filterValue;
  	}

  	@Override
  	public boolean test(String s) {
    	return filterValue.equals(s);
  	}
}
