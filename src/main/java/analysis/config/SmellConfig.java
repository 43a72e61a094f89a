/*
 * Builds the smell catalogue and answers weight lookups on it. config() has SmellLoader define the
 * smells, then copies its namespace, type and method smells into default and used lists, joins
 * each trio into one combined list, and copies the co-occurrence set. If the default config file
 * exists, each SmellProvider key is read as text, passed to the provider, and the used lists are
 * rebuilt from the provider's list. Lookups match with equals and fall back to 1, or to null for
 * attribute lists and tokens.
 */
package analysis.config;

import analysis.config.providers.SmellProvider;
import analysis.config.readers.FileConfigReader;
import analysis.detection.SmellLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import structures.cooccurrences.SmellCoOccurrence;
import structures.criteria.Granularity;
import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;
import structures.smells.Smell;
import structures.smells.SmellToken;

import utils.files.SystemUtils;

public class SmellConfig {

    /**
     * Default lists hold what SmellLoader returned; used lists start as copies and are the ones
     * getters and lookups read.
     */
    private static List<NamespaceSmell> defaultNamespaceSmells;
    private static List<NamespaceSmell> usedNamespaceSmells;

    private static List<TypeSmell> defaultTypeSmells;
    private static List<TypeSmell> usedTypeSmells;

    private static List<MethodSmell> defaultMethodSmells;
    private static List<MethodSmell> usedMethodSmells;

    private static List<Smell> allSmellsDefault;
    private static List<Smell> allSmellsUsed;

    private static Set<SmellCoOccurrence> defaultCoOccurrences;
    private static Set<SmellCoOccurrence> usedCoOccurrences;

    private SmellConfig(){
    }

    public static void config(){
        // Must come before the SmellLoader getters below.
        SmellLoader.defineSmells();
        setNamespaceSmells();
        setTypeSmells();
        setMethodSmells();
        // Has to follow the three per-granularity setters because it adds their lists; without
        // them addAll would receive null and throw.
        setAllSmells();
        setSmellCoOccurrences();
        // Co-occurrences are only copied here; update() leaves them as the loader's set.
        update();
    }

    private static void setSmellCoOccurrences() {
        defaultCoOccurrences = SmellLoader.getCoOccurrences();
        // LinkedHashSet keeps the loader's order and drops any co-occurrence equal to one already
        // added.
        usedCoOccurrences = new LinkedHashSet<>();
        usedCoOccurrences.addAll(defaultCoOccurrences);
    }

    private static void setNamespaceSmells(){
        defaultNamespaceSmells = SmellLoader.getNamespaceSmells();
        usedNamespaceSmells = new ArrayList<>();
        usedNamespaceSmells.addAll(defaultNamespaceSmells);
    }

    private static void setAllSmells(){
        // The combined lists are ordered namespace, then type, then method smells; in the tests
        // that is 2 + 9 + 4 = 15 entries.
        allSmellsDefault = new ArrayList<>();
        allSmellsUsed = new ArrayList<>();

        allSmellsDefault.addAll(defaultNamespaceSmells);
        allSmellsDefault.addAll(defaultTypeSmells);
        allSmellsDefault.addAll(defaultMethodSmells);

        allSmellsUsed.addAll(usedNamespaceSmells);
        allSmellsUsed.addAll(usedTypeSmells);
        allSmellsUsed.addAll(usedMethodSmells);
    }

    private static void setTypeSmells() {
        defaultTypeSmells = SmellLoader.getTypeSmells();
        usedTypeSmells = new ArrayList<>();
        usedTypeSmells.addAll(defaultTypeSmells);
    }

    private static void setMethodSmells(){
        defaultMethodSmells = SmellLoader.getMethodSmells();
        usedMethodSmells = new ArrayList<>();
        usedMethodSmells.addAll(defaultMethodSmells);
    }

    private static void update(){
        if (!SystemUtils.existFile(SystemConfig.getDefaultConfigFile())){
            return;
        }

        SmellProvider.loadInfo();
        for (String key : SmellProvider.getKeys()){
            String value = FileConfigReader.getStringValue(key);
            SmellProvider.setValue(key, value);
        }

        // Here the combined list becomes the source and the per-granularity lists are derived from
        // it, the reverse of the direction config() used to build them.
        updateCollections();
    }

    private static void updateCollections(){
        // The same list objects are cleared and refilled, so references handed out earlier see the
        // new contents.
        allSmellsUsed.clear();
        allSmellsUsed.addAll(SmellProvider.getList());
        usedNamespaceSmells.clear();
        usedTypeSmells.clear();
        usedMethodSmells.clear();

        // Each smell is cast to the class matching its granularity, so a smell reporting TYPE that
        // is not a TypeSmell throws ClassCastException. A smell with none of the three
        // granularities stays only in the combined list.
        for (Smell smell : allSmellsUsed){
            if (smell.getGranularity().equals(Granularity.NAMESPACE))
                usedNamespaceSmells.add((NamespaceSmell)smell);
            if (smell.getGranularity().equals(Granularity.TYPE))
                usedTypeSmells.add((TypeSmell)smell);
            if (smell.getGranularity().equals(Granularity.METHOD))
                usedMethodSmells.add((MethodSmell)smell);
        }
    }

    public static List<NamespaceSmell> getNamespaceSmells(){
        return usedNamespaceSmells;
    }

    public static List<TypeSmell> getTypeSmells(){
        return usedTypeSmells;
    }

    public static List<MethodSmell> getMethodSmells(){
        return usedMethodSmells;
    }

    public static List<Smell> getSmellsDefault(){
        return allSmellsDefault;
    }

    public static List<Smell> getSmellsUsed(){
        return allSmellsUsed;
    }

    public static Set<SmellCoOccurrence> getCoOccurrences(){
        return usedCoOccurrences;
    }

    /**
     * Reads the importance from the matching used entry rather than from the argument; a smell not
     * in the used list gives 1.
     */
    public static double getImportance(NamespaceSmell smell){
        for (NamespaceSmell ns : usedNamespaceSmells){
            if (smell.equals(ns))
                return ns.getImportance().getWeight();
        }
        return 1;
    }

    public static double getImportance(TypeSmell smell){
        for (TypeSmell ts : usedTypeSmells){
            if (smell.equals(ts))
                return ts.getImportance().getWeight();
        }
        return 1;
    }

    public static double getImportance(MethodSmell smell){
        for (MethodSmell ms : usedMethodSmells){
            if (smell.equals(ms))
                return ms.getImportance().getWeight();
        }
        return 1;
    }

    /**
     * Returns the used entry's own attribute list, or null when the smell is not among the used
     * ones.
     */
    public static List<QualityAttribute> getQualityAttributes(NamespaceSmell smell){
        for (NamespaceSmell ns : usedNamespaceSmells){
            if (smell.equals(ns))
                return ns.getQualityAttributes();
        }
        return null;
    }

    public static List<QualityAttribute> getQualityAttributes(TypeSmell smell){
        for (TypeSmell ts : usedTypeSmells){
            if (smell.equals(ts))
                return ts.getQualityAttributes();
        }
        return null;
    }

    public static List<QualityAttribute> getQualityAttributes(MethodSmell smell){
        for (MethodSmell ms : usedMethodSmells){
            if (smell.equals(ms))
                return ms.getQualityAttributes();
        }
        return null;
    }

    public static double getIntervention(NamespaceSmell smell){
        for (NamespaceSmell ns : usedNamespaceSmells){
            if (smell.equals(ns))
                return ns.getIntervention().getWeight();
        }
        return 1;
    }

    public static double getIntervention(TypeSmell smell){
        for (TypeSmell ts : usedTypeSmells){
            if (smell.equals(ts))
                return ts.getIntervention().getWeight();
        }
        return 1;
    }

    public static double getIntervention(MethodSmell smell){
        for (MethodSmell ms : usedMethodSmells){
            if (smell.equals(ms))
                return ms.getIntervention().getWeight();
        }
        return 1;
    }

    /**
     * Searches the combined used list across all granularities and returns the first smell with an
     * equal token, or null.
     */
    public static Smell getSmell(SmellToken token){
        for (Smell smell : allSmellsUsed){
            if (smell.getToken().equals(token))
                return smell;
        }
        return null;
    }
}
