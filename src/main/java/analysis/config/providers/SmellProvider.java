/*
 * Builds two configuration keys per smell from SmellLoader's list, one ending in .importance and
 * one in .intervention, both mapped to that smell's token, and parses text values back into
 * Importance and Intervention settings. loadInfo first asks SmellLoader to define its smells and
 * then fills the maps, so it must run before any lookup. convertToString walks the keys in pairs
 * to print a commented header per smell followed by its two settings, and setValue writes a change
 * back through SmellLoader.updateSmell at the smell's position.
 */
package analysis.config.providers;

import analysis.detection.SmellLoader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.smells.Smell;
import structures.smells.SmellToken;

import ui.utils.CommentsFile;

public class SmellProvider {
  private static Map<String,SmellToken> reference;
  private static final String DOT = ".";
  /**
   * Key parts, giving keys of the form smell.<granularity>.<description>.importance.
   */
  private static final String SMELL = "smell" + DOT;
  private static final String IMPORTANCE = DOT + "importance";
  private static final String INTERVENTION = DOT + "intervention";

  private static Map<String,Importance> importanceMap;
  private static Map<String,Intervention> interventionMap;
  
  private SmellProvider() {}
  
  public static void loadInfo() {
    SmellLoader.defineSmells();
    reference = new LinkedHashMap<>();
    importanceMap = new LinkedHashMap<>();
    interventionMap = new LinkedHashMap<>();
    load();
  }
  
  private static void load() {
    List<Smell> smells = SmellLoader.getSmells();
    for (Smell smell : smells) {
      // The granularity name is lowercased, so a granularity named CLASS yields
      // smell.class.<description>.importance; a second smell with the same granularity and
      // description would overwrite both entries.
      reference.put(SMELL + smell.getGranularity().name().toLowerCase()+DOT+smell.getToken().getDescription()+IMPORTANCE, smell.getToken());
      reference.put(SMELL + smell.getGranularity().name().toLowerCase()+DOT+smell.getToken().getDescription()+INTERVENTION, smell.getToken());
    }
    
    importanceMap.put("CRITICAL",Importance.CRITICAL);
    importanceMap.put("HIGH",Importance.HIGH);
    importanceMap.put("NORMAL",Importance.NORMAL);
    importanceMap.put("LOW",Importance.LOW);
   
    interventionMap.put("IMMEDIATE",Intervention.IMMEDIATE);
    interventionMap.put("NORMAL",Intervention.NORMAL);
    interventionMap.put("PLANNED",Intervention.PLANNED);
    interventionMap.put("LOW",Intervention.LOW);
  }

  public static SmellToken getSmell(String property) {
    return reference.get(property);
  }

  public static Map<String, SmellToken> getReference() {
    return reference;
  } 
  
  public static String[] getKeys() {
    return reference.keySet().toArray( new String[reference.size()]);
  }
  
  public static String convertToString() {
    StringBuilder sb = new StringBuilder();
    sb.append(CommentsFile.getSmellConfigHeader());
    sb.append("\n");
    
    // Keys come in pairs per smell: importance first, then intervention
    int sameSmell = 0;
    for (String smell : getReference().keySet()) {
      Smell smellToPrint = SmellLoader.getSmell(getReference().get(smell));
      // The counter is 0 only at a smell's importance key, so the name and granularity header
      // print once per smell.
      if (sameSmell == 0) {
        sb.append("#  "+smellToPrint.getName()+" : "+smellToPrint.getDescription()+"\n");
        sb.append("#   Granularity: "+smellToPrint.getGranularity().name() + "\n");
      }
      if (sameSmell % 2 == 0) {
        sb.append(smell + "=" + smellToPrint.getImportance().name()+"\n");
      } else {
        sb.append(smell + "=" + smellToPrint.getIntervention().name()+"\n");
      }
      // Resetting after the second key makes the next smell start at 0 again.
      if (++sameSmell == 2) {
        sameSmell = 0;
      }
    }
    sb.append("\n");
    return sb.toString();
  }
  
  public static void setValue(String key, String value) {
    // Index 3 is the importance or intervention part only when the description holds no dots;
    // otherwise neither branch below matches and the smell is written back unchanged.
    String[] splitKey = key.split("\\.");
    String typeKey = splitKey[3];
    
    // The position is taken from the token before editing and reused by updateSmell to store the
    // edited smell in the same slot.
    int position = SmellLoader.getPosition(reference.get(key));
    
    Smell smell = SmellLoader.getSmell(getSmell(key));
    
    if (typeKey.equals("importance")) {
      // The value must match a map key exactly, e.g. "CRITICAL"; any other text passes null.
      smell.setImportance(importanceMap.get(value));
    }
    if (typeKey.equals("intervention")) {
      smell.setIntervention(interventionMap.get(value));
    }
    SmellLoader.updateSmell(position, smell);
  }
 
  public static List<Smell> getList() {
    return SmellLoader.getSmells();
  }
}
