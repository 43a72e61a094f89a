/*
 * Holds the active profile's name and description in static fields. They are filled either by
 * CriteriaConfig from the config file or by setDefault(), and both stay null until one of them
 * runs.
 */
package analysis.config;

public class ProfileConfig {

    private static String name;
    private static String description;

    private ProfileConfig(){
    }

    public static void setName(String name) {
        ProfileConfig.name = name;
    }

    public static String getName(){
        return name;
    }

    public static String getDescription(){
        return description;
    }

    public static void setDescription(String description) {
        ProfileConfig.description = description;
    }
    
    public static void setDefault(){
        setName("Default Parameters");
        setDescription("Default configuration (drtools-config.properties not found)");
    }
}
