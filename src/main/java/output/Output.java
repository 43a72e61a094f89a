/*
 * Base state for outputs: callers inject metric results, smell detections, CDI rankings and the
 * CDI through setters, and subclasses read them back to render. setResults should run first,
 * because it also creates the StatisticalAnalysis. The string helpers join the descriptions in a
 * collection with commas.
 */
package output;

import analysis.detection.SmellDetector;

import calculations.CDIExecutor;
import calculations.prioritization.CDI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import structures.cooccurrences.QualityCoOccurrence;
import structures.criteria.QualityAttribute;
import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;
import structures.smells.SmellToken;

import utils.calc.StatisticalAnalysis;

public abstract class Output {
	
	protected NamespaceMetricResult nmr;
	protected TypeMetricResult tmr;
	protected MethodMetricResult mmr;
	
	/**
	 * Null until setResults runs, which creates a new instance on each call.
	 */
	protected StatisticalAnalysis sa;
	
	protected SmellDetector smellDetector;
	
	protected String searchString;
	
	protected CDIExecutor cdiRanking;
	
	protected CDI cdi;
	
	public void setResults(NamespaceMetricResult nmr, TypeMetricResult tmr,
			MethodMetricResult mmr) {
		this.nmr = nmr;
		this.tmr = tmr;
		this.mmr = mmr;
		this.sa = new StatisticalAnalysis();
	}

	public TypeMetricResult getTypeMetricResult() {
		return tmr;
	}
	
	public void setDetections(SmellDetector smellDetector) {
		this.smellDetector = smellDetector;
	}
	
	public SmellDetector getSmellDetector() {
		return smellDetector;
	}
	
	public void setSearchString(String text) {
		this.searchString = text;
	}
	
	public void setRankings(CDIExecutor cdiRanking) {
		this.cdiRanking = cdiRanking;
	}
	
	/**
	 * Empty by default; CLIConsole overrides it to do its work.
	 */
	public void show() {
	}

	/**
	 * @return the nmr
	 */
	public NamespaceMetricResult getNamespaceMetricResult() {
		return nmr;
	}

	/**
	 * @return the mmr
	 */
	public MethodMetricResult getMethodMetricResult() {
		return mmr;
	}

	public CDIExecutor getCDIRanking() {
		return this.cdiRanking;
	}
	
	public void setCDI(CDI cdi) {
		this.cdi = cdi;
	}
	
	public CDI getCDI() {
		return cdi;
	}
	
	/**
	 * Appends each element but the last followed by ", ", then appends the last alone, so [A, B,
	 * C] gives "A, B, C" and [A] gives "A". The list must not be empty, because get(size()-1)
	 * would then throw IndexOutOfBoundsException.
	 */
	protected String getQualityAttributesAsString(List<QualityAttribute> qualityAttributes) {
		StringBuilder stringQAs = new StringBuilder();
		for (int indx = 0; indx < qualityAttributes.size() - 1; indx++) {
			QualityAttribute qa = qualityAttributes.get(indx);
			stringQAs.append(qa.getDescription());
			if (indx < qualityAttributes.size())
				stringQAs.append(", ");
		}
		stringQAs.append(qualityAttributes.get(qualityAttributes.size()-1).getDescription());
		return stringQAs.toString();
	}

	/**
	 * Joins the descriptions the same way over an ArrayList copy of the set, so the order follows
	 * the set's iteration order. An empty set throws on the final get.
	 */
	public String getSmellsByTokenAsString(Set<SmellToken> tokens) {
		StringBuilder sb = new StringBuilder();
		List<SmellToken> tokensList = new ArrayList<>(tokens);
		for (int indx = 0; indx < tokensList.size() - 1; indx++) {
			SmellToken token = tokensList.get(indx);
			sb.append(token.getFullDescription());
			if (indx < tokensList.size())
				sb.append(", ");
		}
		sb.append(tokensList.get(tokensList.size()-1).getFullDescription());
		return sb.toString();
	}
	
	/**
	 * Same joining over co-occurrences: one entry yields only its description with no comma, and
	 * an empty set throws.
	 */
	public String getImpactsOnAsString(Set<QualityCoOccurrence> attributes) {
		StringBuilder sb = new StringBuilder();
		List<QualityCoOccurrence> qaList = new ArrayList<>(attributes);
		for (int indx = 0; indx < qaList.size() - 1; indx++) {
			QualityCoOccurrence qco = qaList.get(indx);
			sb.append(qco.getDescription());
			if (indx < qaList.size())
				sb.append(", ");
		}
		sb.append(qaList.get(qaList.size()-1).getDescription());
		return sb.toString();
	}
	
}
