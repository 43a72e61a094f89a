/*
 * Product with a page count; price is inherited from Product unchanged.
 */
package store.model;

public class Book extends Product {

	protected int pages;
}
