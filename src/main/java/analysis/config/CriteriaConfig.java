/*
 * Keeps process-wide weights for four rating criteria: importance, intervention, quality impact
 * and quality attribute. config() must run first. It seeds each used list with the enum's values.
 * Only when the default config file exists does it read the profile text and every provider key
 * through FileConfigReader, hand the values to the providers, and refill the used lists from each
 * enum's getValues(). Lookups scan a used list by enum name or description and return 1 when
 * nothing matches. Before config() the lists are null, so lookups throw NullPointerException and
 * the getters return null.
 */
package analysis.config;

import analysis.config.providers.ImportanceProvider;
import analysis.config.providers.InterventionProvider;
import analysis.config.providers.QualityAttributeProvider;
import analysis.config.providers.QualityImpactProvider;
import analysis.config.readers.FileConfigReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.criteria.QualityImpact;

import utils.files.SystemUtils;

public class CriteriaConfig {

    /**
     * Arrays.asList gives a fixed-size view over the values() array, so clear and addAll are only
     * ever applied to the separate used list.
     */
    private static List<Importance> defaultImportance;
    private static List<Importance> usedImportance;

    private static List<Intervention> defaultIntervention;
    private static List<Intervention> usedIntervention;

    private static List<QualityImpact> defaultQualityImpact;
    private static List<QualityImpact> usedQualityImpact;

    private static List<QualityAttribute> defaultQualityAttribute;
    private static List<QualityAttribute> usedQualityAttribute;

    private CriteriaConfig(){
    }

    public static void config(){

        defaultImportance = Arrays.asList(Importance.values());
        usedImportance = new ArrayList<>();
        usedImportance.addAll(defaultImportance);

        defaultIntervention = Arrays.asList(Intervention.values());
        usedIntervention = new ArrayList<>();
        usedIntervention.addAll(defaultIntervention);

        defaultQualityImpact = Arrays.asList(QualityImpact.values());
        usedQualityImpact = new ArrayList<>();
        usedQualityImpact.addAll(defaultQualityImpact);

        defaultQualityAttribute = Arrays.asList(QualityAttribute.values());
        usedQualityAttribute = new ArrayList<>();
        usedQualityAttribute.addAll(defaultQualityAttribute);

        // Without the config file the used lists keep the enum values in declaration order, and
        // the profile fields are not touched.
        update();
    }

    private static void update(){
        if (!SystemUtils.existFile(SystemConfig.getDefaultConfigFile())){
            return;
        }

        updateProfile();
        updateImportance();
        updateIntervention();
        updateQualityImpact();
        updateQualityAttributes();
    }

    /**
     * Runs only after the file check, so setDefault() is not used here and the reader's results
     * for both keys are stored as returned.
     */
    private static void updateProfile() {
        ProfileConfig.setName(FileConfigReader.getStringValue("profile.name"));
        ProfileConfig.setDescription(FileConfigReader.getStringValue("profile.description"));
    }

    private static void updateImportance(){
        // loadInfo() is called before the keys are iterated. Each key is read as a double and set
        // as a provider weight. The used list is then replaced by Importance.getValues(), which is
        // the only way the new weights reach lookups.
        ImportanceProvider.loadInfo();
        for (String key : ImportanceProvider.getKeys()){
            double value = FileConfigReader.getDoubleValue(key);
            ImportanceProvider.setWeight(key, value);
        }

        usedImportance.clear();
        usedImportance.addAll(Importance.getValues());
    }

    /**
     * Matches by enum name, not identity, and returns the weight the matching element carries at
     * call time. An importance missing from the used list gives the neutral 1; the tests expect
     * CRITICAL to give 4.0.
     */
    public static double getImportance(Importance importance){
        for (Importance i : usedImportance){
            if (importance.name().equals(i.name()))
                return i.getWeight();
        }
        return 1;
    }

    /**
     * Same scan keyed on description text: "High" gives 2.0 in the tests and an unknown
     * description gives 1. A null description throws as soon as the list has an entry.
     */
    public static double getImportance(String description){
        for (Importance i : usedImportance){
            if (description.equals(i.getDescription()))
                return i.getWeight();
        }
        return 1;
    }

    /**
     * Returns the live list rather than a copy, so caller changes affect later lookups until
     * config() runs again.
     */
    public static List<Importance> getUsedImportance() {
        return usedImportance;
    }

    private static void updateIntervention() {
        InterventionProvider.loadInfo();
        for (String key : InterventionProvider.getKeys()){
            double value = FileConfigReader.getDoubleValue(key);
            InterventionProvider.setWeight(key, value);
        }

        usedIntervention.clear();
        usedIntervention.addAll(Intervention.getValues());
    }

    /**
     * Name match with fallback 1; the tests expect IMMEDIATE at 4.0 and the description "Low" at
     * 0.5.
     */
    public static double getIntervention(Intervention intervention){
        for (Intervention i : usedIntervention){
            if (intervention.name().equals(i.name()))
                return i.getWeight();
        }
        return 1;
    }
    public static double getIntervention(String description){
        for (Intervention i : usedIntervention) {
            if (description.equals(i.getDescription()))
                return i.getWeight();
        }
        return 1;
    }

    public static List<Intervention> getUsedIntervention() {
        return usedIntervention;
    }

    private static void updateQualityImpact() {
        QualityImpactProvider.loadInfo();
        for (String key : QualityImpactProvider.getKeys()){
            double value = FileConfigReader.getDoubleValue(key);
            QualityImpactProvider.setWeight(key, value);
        }

        usedQualityImpact.clear();
        usedQualityImpact.addAll(QualityImpact.getValues());
    }

    public static double getQualityImpact(QualityImpact qualityImpact){
        for (QualityImpact qi : usedQualityImpact){
            if (qualityImpact.name().equals(qi.name()))
                return qi.getWeight();
        }
        return 1;
    }
    public static double getQualityImpact(String description){
        for (QualityImpact qi : usedQualityImpact) {
            if (description.equals(qi.getDescription()))
                return qi.getWeight();
        }
        return 1;
    }

    public static List<QualityImpact> getUsedQualityImpact() {
        return usedQualityImpact;
    }

    private static void updateQualityAttributes() {
        // Unlike the other updates, keys are read as strings and passed to the provider as text
        // rather than numeric weights.
        QualityAttributeProvider.loadInfo();
        for (String key : QualityAttributeProvider.getKeys()){
            String value = FileConfigReader.getStringValue(key);
            QualityAttributeProvider.setWeight(key, value);
        }

        usedQualityAttribute.clear();
        usedQualityAttribute.addAll(QualityAttribute.getValues());
    }

    /**
     * Two-step lookup: find the attribute by name, then return getQualityImpact of its impact, so
     * the result is that impact's weight. COMPLEXITY is expected at 3.0 this way, and an attribute
     * not in the list gives 1.
     */
    public static double getQualityAttribute(QualityAttribute qualityAttribute) {
        for (QualityAttribute qa : usedQualityAttribute){
            if (qualityAttribute.name().equals(qa.name()))
                return getQualityImpact(qa.getImpact());
        }
        return 1;
    }

    /**
     * Resolves through the impact's description instead of the impact itself, so the result is 1
     * if no used impact carries that description.
     */
    public static double getQualityAttribute(String description){
        for (QualityAttribute qa : usedQualityAttribute) {
            if (description.equals(qa.getDescription())) {
                return getQualityImpact(qa.getImpact().getDescription());
            }
        }
        return 1;
    }

    public static List<QualityAttribute> getUsedQualityAttribute() {
        return usedQualityAttribute;
    }
}
