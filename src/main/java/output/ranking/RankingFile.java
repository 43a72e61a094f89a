package output.ranking;

/**
 * Ranking report sections built as text. Each method returns its section instead of printing it,
 * so callers and tests can compare or print it.
 */
public interface RankingFile {

	public String generateRankingSummary();

	public String generateNamespaceSeverity();

	public String generateNamespaceRepresentativity();

	public String generateNamespaceQuality();

	public String generateNamespaceIntervention();

	public String generateNamespaceCDI();

	public String generateNamespaceCompositionCDI();

	public String generateTypeSeverity();

	public String generateTypeRepresentativity();

	public String generateTypeQuality();

	public String generateTypeIntervention();

	public String generateTypeCDI();

	public String generateTypeCompositionCDI();

	public String generateMethodSeverity();

	public String generateMethodRepresentativity();

	public String generateMethodQuality();

	public String generateMethodIntervention();

	public String generateMethodCDI();

}
