/*
 * Holds a list of criterion rankings, passes one shared top count to each of them, and runs them.
 * setTop only stores the count. The count reaches the criteria when compute or one of the typed
 * getters runs, so setTop must be called before either. Each typed getter returns the first
 * criterion of its class in insertion order, or null if no criterion of that class was added.
 */
package calculations;

import calculations.criteria.InterventionCalculation;
import calculations.criteria.QualityCalculation;
import calculations.criteria.RepresentativityCalculation;
import calculations.criteria.SeverityCalculation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CDIExecutor {
	/**
	 * Kept in insertion order. Duplicates are allowed, and each entry is set and computed
	 * separately.
	 */
	List<CriteriaRanking> criteria =  new ArrayList<>();
	
	private int number;
	
	public void addCriteria(CriteriaRanking... criteriaCalculation){
		criteria.addAll(Arrays.asList(criteriaCalculation));
	}
	
	public void compute(){
		for (CriteriaRanking criteriaRanking : criteria) {
			// Pushed here, so a setTop call made after the criteria were added still applies.
			criteriaRanking.setTop(number);
			criteriaRanking.compute();
		}
	}
	public List<CriteriaRanking> getCriteria(){
		return criteria;
	}
	
	public void setTop(int number){
		this.number = number;
	}

	public RepresentativityCalculation getRepresentativityCalculation() {
		for (CriteriaRanking criteriaRanking : criteria) {
			// Only the criteria up to and including the match receive the count.
			criteriaRanking.setTop(number);
			if(criteriaRanking instanceof RepresentativityCalculation){
				return (RepresentativityCalculation)criteriaRanking;
			}
		}
		return null;
	}

	public SeverityCalculation getSeverityCalculation() {
		for (CriteriaRanking criteriaRanking : criteria) {
			criteriaRanking.setTop(number);
			if(criteriaRanking instanceof SeverityCalculation){
				return (SeverityCalculation)criteriaRanking;
			}
		}
		return null;
	}

	public QualityCalculation getQualityCalculation() {
		for (CriteriaRanking criteriaRanking : criteria) {
			criteriaRanking.setTop(number);
			if(criteriaRanking instanceof QualityCalculation){
				return (QualityCalculation)criteriaRanking;
			}
		}
		return null;
	}

	public InterventionCalculation getInterventionCalculation() {
		for (CriteriaRanking criteriaRanking : criteria) {
			criteriaRanking.setTop(number);
			if(criteriaRanking instanceof InterventionCalculation){
				return (InterventionCalculation)criteriaRanking;
			}
		}
		return null;
	}
}
