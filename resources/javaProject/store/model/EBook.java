/*
 * Book with a format string; its price is still Product's base price.
 */
package store.model;

public class EBook extends Book {

	protected String format;
}
