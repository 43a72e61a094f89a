package structures.metrics.definitions;

/**
 * Metric identifiers, grouped as namespace, type and method metrics. NONE has no definition.
 */
public enum MetricToken {
  // Namespace
  NOC, NAC, CA, CE, I, A, D, TNN,
  // Type
  SLOC, NOM, NPM, WMC, DEP, I_DEP, FAN_IN, FAN_OUT, NOA, LCOM3, DIT, CHILD, NPA, CDEP, TNT,
  // Method
  MLOC, CYCLO, CALLS, NBD, PARAM, TNM,
  NONE
}
