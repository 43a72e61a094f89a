/*
 * Keeps the metric threshold definitions and answers lookups by token. config() copies
 * MetricThreshold.getThresholds() into a used list. Only when the default config file exists does
 * it read each MetricProvider key as a double, set it as that metric's maximum, and replace the
 * used list with MetricProvider.getList().
 */
package analysis.config;

import analysis.config.providers.MetricProvider;
import analysis.config.readers.FileConfigReader;

import java.util.ArrayList;
import java.util.List;

import structures.metrics.definitions.MetricDefinition;
import structures.metrics.definitions.MetricThreshold;
import structures.metrics.definitions.MetricToken;

import utils.files.SystemUtils;

public class MetricConfig {

    private static List<MetricDefinition> defaultThresholds;
    private static List<MetricDefinition> usedThresholds;

    private MetricConfig(){
    }

    public static void config(){

        defaultThresholds = MetricThreshold.getThresholds();
        usedThresholds = new ArrayList<>();
        usedThresholds.addAll(defaultThresholds);

        update();
    }

    private static void update(){
        if (!SystemUtils.existFile(SystemConfig.getDefaultConfigFile())){
            return;
        }

        updateMetricThresholds();
    }

    private static void updateMetricThresholds(){
        MetricProvider.loadInfo();
        for (String key : MetricProvider.getKeys()){
            double value = FileConfigReader.getDoubleValue(key);
            MetricProvider.setMax(key, value);
        }

        usedThresholds.clear();
        usedThresholds.addAll(MetricProvider.getList());
    }

    /**
     * Returns the max of the first definition with an equal token, or 1 when none matches; the
     * tests expect SLOC at 500.
     */
    public static double getValue(MetricToken token){
        for (MetricDefinition d : usedThresholds){
            if (token.equals(d.getToken()))
                return d.getMax();
        }
        return 1;
    }

    public static List<MetricDefinition> getUsedMetrics() {
        return usedThresholds;
    }

    /**
     * Gives null rather than 1 for an unmatched token, so callers must check before use.
     */
    public static MetricDefinition getMetric(MetricToken token){
        for (MetricDefinition d : usedThresholds){
            if (token.equals(d.getToken()))
                return d;
        }
        return null;
    }

}
