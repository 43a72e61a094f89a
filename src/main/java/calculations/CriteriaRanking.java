/*
 * Contract for a ranking criterion: take a top count, then compute.
 */
package calculations;

public interface CriteriaRanking {
	public void compute();
	public void setTop(int number);
}
