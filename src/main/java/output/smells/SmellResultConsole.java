/*
 * Prints smell-analysis results to the console. It covers metric rows and detected smells per
 * namespace, type and method, a summary of counts and percentages, criteria tables for the active
 * profile, smell catalogues, co-occurrence groups and an interactive smell-detail menu. The
 * listing methods read elements through the inherited smellDetector and narrow them by the
 * inherited searchString once setSearchString has set one. Summary and co-occurrence percentages
 * divide by totals from inherited getters. In the detail menu, generateMenu must fill smellMenu
 * before showSmellMenu reads it, and showSmellDetails calls them in that order.
 */
package output.smells;

import analysis.config.CriteriaConfig;
import analysis.config.ProfileConfig;
import analysis.config.SmellConfig;
import analysis.detection.SmellLoader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import structures.cooccurrences.CoOccurrenceClassification;
import structures.cooccurrences.SmellCoOccurrence;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;
import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;
import structures.smells.Smell;
import structures.smells.SmellToken;

import ui.CmdConsole;
import ui.utils.Message;
import ui.utils.OptionValidation;

import utils.strings.StringFormat;

/**
 * The console output responsible for showing scripts analyser results
 * related to smells detected.
 */
public class SmellResultConsole extends SmellOutput {

    /**
     * Typed answer that ends the detail loop. It is compared as a string before parsing, so "0"
     * never reaches the menu lookup, and menu numbers start at 1 so they never clash with it.
     */
    private static final String QUIT_MENU = "0";
    /**
     * Maps a menu number to its smell. It is rebuilt by generateMenu, and the LinkedHashMap keeps
     * insertion order so the listing shows 1, 2, 3 and so on in the order SmellConfig returns the
     * smells.
     */
    private Map<Integer, Smell> smellMenu;
    /**
     * Reader over System.in, created anew on each showSmellDetails call and read one line per menu
     * choice.
     */
    private Scanner input;

    /**
     * With a null search string every namespace element from the detector is listed; otherwise
     * only those returned by findNamespaceByName for that string are listed.
     */
    @Override
    public void showNamespaces() {
        Set<NamespaceElement> namespaces = (searchString == null
                ? smellDetector.getNamespaceElements()
                : smellDetector.findNamespaceByName(searchString));

        // An empty set prints a notice and returns early, so neither separator blocks nor the
        // total line appear.
        if (namespaces.size() == 0) {
            System.out.println(Message.command("no code smell detected at namespace level..."));
            return;
        }

        printNamespaces(namespaces);

        // The total counts namespace elements listed, not smells; per-namespace smell counts are
        // printed inside printNamespaces.
        System.out.println(Message.title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size());
    }

    /**
     * Prints the smells detected in each namespace from the set.
     */
    private void printNamespaces(Set<NamespaceElement> namespaces) {
        // Each block prints a separator, the name, then one metrics line assembled from print
        // calls and closed by the println for CDEP. Instability, abstractness and distance pass
        // through StringFormat.limitNumber, while the counts print as they are.
        for (NamespaceElement namespaceElement : namespaces) {
            System.out.println(Message.title("\n---------------------------------------------------------------------------------------------------------------------------------------------"));
            System.out.println(Message.title("NAMESPACE: ") + namespaceElement.getName());

            System.out.print(Message.title("\tNOC: ") + namespaceElement.getNumberOfTypes());
            System.out.print(Message.title(" NAC: ") + namespaceElement.getNumberOfAbstractTypes());
            System.out.print(Message.title(" CA: ") + namespaceElement.getAfferentCoupling());
            System.out.print(Message.title(" CE: ") + namespaceElement.getEfferentCoupling());
            System.out.print(Message.title(" I: ") + StringFormat.limitNumber(namespaceElement.getInstability()));
            System.out.print(Message.title(" A: ") + StringFormat.limitNumber(namespaceElement.getAbstractness()));
            System.out.print(Message.title(" D: ") + StringFormat.limitNumber(namespaceElement.getDistance()));
            System.out.println(Message.title(" CDEP: ") + namespaceElement.getNumberOfCyclicDependencies());

            // Smells are fetched per element from the detector, so the table shows only those
            // attached to this namespace.
            Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespaceElement);
            System.out.println(Message.title("List of smells detected\t\t\t\tQuality Attributes Affected"));

            for (NamespaceSmell smell : smells) {
                // The name is padded to 40 characters plus five spaces so the quality attributes
                // line up under the header column, and the println after printQualityAttributes
                // closes the row.
                System.out.print(StringFormat.pad(smell.getName(), 40) + "     ");
                CmdConsole.printQualityAttributes(smell.getQualityAttributes());
                System.out.println();
            }

            // Per-namespace smell count, which equals the number of rows printed just above.
            System.out.println(Message.title("TOTAL OF SMELLS DETECTED: ") + smells.size());
        }
    }

    /**
     * Same flow as showNamespaces but for types: the search string selects findTypeByName instead
     * of the full set, and an empty result prints a notice and skips the total.
     */
    @Override
    public void showTypes() {
        Set<TypeElement> types = (searchString == null
                ? smellDetector.getTypeElements()
                : smellDetector.findTypeByName(searchString));

        if (types.size() == 0) {
            System.out.println(Message.command("no code smell detected at type level..."));
            return;
        }

        printTypes(types);

        System.out.println(Message.title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size());
    }

    /**
     * Prints the smells detected in each type from the set.
     */
    private void printTypes(Set<TypeElement> types) {
        // Each type block prints its full name and one metrics line. Only LCOM3 goes through
        // StringFormat.limit; the other values are printed unformatted, and the println on NPA
        // ends the line.
        for (TypeElement typeElement : types) {
            System.out.println(Message.title("\n---------------------------------------------------------------------------------------------------------------------------------------------"));
            System.out.println(Message.title("TYPE: ") + typeElement.getFullName());

            System.out.print(Message.title("\tSLOC: ") + typeElement.getLoc());
            System.out.print(Message.title(" NOM: ") + typeElement.getNumberOfMethods());
            System.out.print(Message.title(" NPM: ") + typeElement.getNumberOfPublicMethods());
            System.out.print(Message.title(" WMC: ") + typeElement.getWeightedMethodsPerClass());
            System.out.print(Message.title(" DEP: ") + typeElement.getNumberOfDependencies());
            System.out.print(Message.title(" I-DEP: ") + typeElement.getNumberOfInternalDependencies());
            System.out.print(Message.title(" FAN-IN: ") + typeElement.getFanIn());
            System.out.print(Message.title(" FAN-OUT: ") + typeElement.getFanOut());
            System.out.print(Message.title(" NOA: ") + typeElement.getNumberOfVariables());
            System.out.print(Message.title(" LCOM3: ") + StringFormat.limit(typeElement.getLcom3()));
            System.out.print(Message.title(" DIT: ") + typeElement.getDeepInheritanceTree());
            System.out.print(Message.title(" CHILD: ") + typeElement.getNumberOfChildren());
            System.out.println(Message.title(" NPA: ") + typeElement.getNumberOfPublicVariables());

            // Smells are looked up per type from the detector and printed in the same two-column
            // layout as namespaces.
            Set<TypeSmell> smells = smellDetector.getTypeSmells(typeElement);
            System.out.println(Message.title("List of smells detected\t\t\t\tQuality Attributes Affected"));

            for (TypeSmell smell : smells) {
                System.out.print(StringFormat.pad(smell.getName(), 40) + "     ");
                CmdConsole.printQualityAttributes(smell.getQualityAttributes());
                System.out.println();
            }

            System.out.println(Message.title("TOTAL OF SMELLS DETECTED: ") + smells.size());
        }
    }

    /**
     * Same flow for methods: findMethodByName filters when a search string is set, and an empty
     * result returns after the notice.
     */
    @Override
    public void showMethods() {
        Set<MethodElement> methods = (searchString == null
                ? smellDetector.getMethodElements()
                : smellDetector.findMethodByName(searchString));

        if (methods.size() == 0) {
            System.out.println(Message.command("no code smell detected at method level..."));
            return;
        }

        printMethods(methods);

        System.out.println(Message.title("\nTOTAL OF METHODS WITH SMELLS: ") + methods.size());
    }

    /**
     * Prints the smells detected in each method from the set.
     */
    private void printMethods(Set<MethodElement> methods) {
        for (MethodElement methodElement : methods) {
            System.out.println(Message.title("\n---------------------------------------------------------------------------------------------------------------------------------------------"));
            System.out.println(Message.title("METHOD: ") + methodElement.getName());

            // The start line is printed first so each method block can be located in the source,
            // since only the method name, not its type, is shown.
            System.out.print(Message.title("\tLine: ") + methodElement.getStartLine());
            System.out.print(Message.title(" MLOC: ") + methodElement.getLoc());
            System.out.print(Message.title(" CYCLO: ") + methodElement.getCyclo());
            System.out.print(Message.title(" CALLS: ") + methodElement.getCalls());
            System.out.print(Message.title(" NBD: ") + methodElement.getNestedBlockDepth());
            System.out.println(Message.title(" PARAM: ") + methodElement.getParam());

            Set<MethodSmell> smells = smellDetector.getMethodSmells(methodElement);
            System.out.println(Message.title("List of smells detected\t\t\t\tQuality Attributes Affected"));

            for (MethodSmell smell : smells) {
                System.out.print(StringFormat.pad(smell.getName(), 40) + "     ");
                CmdConsole.printQualityAttributes(smell.getQualityAttributes());
                System.out.println();
            }

            System.out.println(Message.title("TOTAL OF SMELLS DETECTED: ") + smells.size());
        }
    }

    /**
     * Prints the header, then the per-level counts from printSmellStats, then the per-smell
     * instance tables from printSmellInstances, in that order.
     */
    @Override
    public void showSummary() {
        System.out.println(Message.title("-----------------"));
        System.out.println(Message.title("SUMMARY OF SMELLS"));
        System.out.println(Message.title("-----------------"));
        printSmellStats();
        printSmellInstances();
    }

    /**
     * Prints the information of smell.
     */
    private void printSmellStats() {
        // Each level prints two printf segments on one line. For example, 4 of 20 namespaces with
        // smells and 1 with more than one gives percent(4, 20), then percent(1, 4) of detected and
        // percent(1, 20) of total.
        System.out.printf("      Total of Namespaces with smells: %d of %d (%s)",
                getTotalNamespaceWithSmells(),
                getNamespaceMetricResult().getTotalNumberOfNamespaces(),
                StringFormat.percent(getTotalNamespaceWithSmells(), getNamespaceMetricResult().getTotalNumberOfNamespaces()));
        System.out.printf(", with more than one smell: %d (%s of detected or %s of total)",
                amountNamespacesMoreThanOneSmell(),
                StringFormat.percent(amountNamespacesMoreThanOneSmell(), getTotalNamespaceWithSmells()),
                StringFormat.percent(amountNamespacesMoreThanOneSmell(), getNamespaceMetricResult().getTotalNumberOfNamespaces()));

        // The leading newline starts a new line, since the preceding namespace printf segments end
        // without one.
        System.out.printf("\n           Total of Types with smells: %d of %d (%s)",
                getTotalTypeWithSmells(),
                getTypeMetricResult().getTotalNumberOfTypes(),
                StringFormat.percent(getTotalTypeWithSmells(), getTypeMetricResult().getTotalNumberOfTypes()));
        System.out.printf(", with more than one smell: %d (%s of detected or %s of total)",
                amountTypesMoreThanOneSmell(),
                StringFormat.percent(amountTypesMoreThanOneSmell(), getTotalTypeWithSmells()),
                StringFormat.percent(amountTypesMoreThanOneSmell(), getTypeMetricResult().getTotalNumberOfTypes()));

        System.out.printf("\n         Total of Methods with smells: %d of %d (%s)",
                getTotalMethodWithSmells(),
                getMethodMetricResult().getTotalNumberOfMethods(),
                StringFormat.percent(getTotalMethodWithSmells(), getMethodMetricResult().getTotalNumberOfMethods()));
        // The trailing two newlines separate the stats from the instance tables printed next.
        System.out.printf(", with more than one smell: %d (%s of detected or %s of total)\n\n",
                amountMethodsMoreThanOneSmell(),
                StringFormat.percent(amountMethodsMoreThanOneSmell(), getTotalMethodWithSmells()),
                StringFormat.percent(amountMethodsMoreThanOneSmell(), getMethodMetricResult().getTotalNumberOfMethods()));

    }

    /**
     * Prints the smell instances detected.
     */
    private void printSmellInstances() {
        // Each level's section is printed only when the detector returns entries, and the entries
        // are printed in the list order the detector gives.
        System.out.println(Message.title("\t\tSMELLS DETECTED\n"));

        // show namespace smells detected
        List<Map.Entry<SmellToken, Integer>> smells = smellDetector.getNamespaceSmellsMoreDetected();

        // An empty list skips both the header and the rows for namespaces.
        if (smells.size() > 0) {
            System.out.println(Message.title("SMELL NAMESPACES\t\t\t\t\t\t# of Instance(s)"));
            for (Map.Entry<SmellToken, Integer> entry : smells) {
                // The SmellToken key is resolved back to its smell to get the name. The percentage
                // is relative to namespaces with smells, not all namespaces, so 3 instances among
                // 6 smelly namespaces prints percent(3, 6).
                System.out.println(StringFormat.pad(smellDetector.getNamespaceSmell(entry.getKey()).getName(), 60) + "     "
                        + entry.getValue() + " (" + StringFormat.percent(entry.getValue(), getTotalNamespaceWithSmells()) + ")");
            }
        }

        // show type smells detected
        smells = smellDetector.getTypeSmellsMoreDetected();

        if (smells.size() > 0) {
            System.out.println(Message.title("\nSMELL TYPES\t\t\t\t\t\t\t# of Instance(s)"));
            for (Map.Entry<SmellToken, Integer> entry : smells) {
                // Type rows resolve the token through getTypeSmell and divide by the number of
                // types with smells.
                System.out.println(StringFormat.pad(smellDetector.getTypeSmell(entry.getKey()).getName(), 60) + "     "
                        + entry.getValue() + " (" + StringFormat.percent(entry.getValue(), getTotalTypeWithSmells()) + ")");
            }
        }

        // show method smells detected
        smells = smellDetector.getMethodSmellsMoreDetected();

        if (smells.size() > 0) {
            System.out.println(Message.title("\nSMELL METHODS\t\t\t\t\t\t\t# of Instance(s)"));
            for (Map.Entry<SmellToken, Integer> entry : smells) {
                // Method rows resolve the token through getMethodSmell and divide by the number of
                // methods with smells.
                System.out.println(StringFormat.pad(smellDetector.getMethodSmell(entry.getKey()).getName(), 60) + "     "
                        + entry.getValue() + " (" + StringFormat.percent(entry.getValue(), getTotalMethodWithSmells()) + ")");
            }
        }
    }

    /**
     * The value stays in effect for later showNamespaces, showTypes and showMethods calls until
     * changed, and null restores the full listings.
     */
    @Override
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Lists the built-in criteria values from each enum's getValues. showCriteriaUsed instead
     * reads the values chosen in CriteriaConfig.
     */
    @Override
    public void showCriteriaDefault() {
        System.out.println(Message.title("\t\t\tCRITERIA VALUES"));
        System.out.println(Message.title("\nProfile: ") + ProfileConfig.getName());
        System.out.println(Message.title("Description: ") + ProfileConfig.getDescription() + "\n");

        List<Importance> importanceList = Importance.getValues();
        System.out.println(Message.title("Importance criteria applied to a smell\t\t\t\tWeight"));
        for (Importance importance : importanceList) {
            System.out.print(StringFormat.pad(importance.getDescription(), 60) + "     ");
            System.out.println(importance.getWeight());
        }

        List<Intervention> interventionList = Intervention.getValues();
        System.out.println(Message.title("\nIntervention criteria applied to a smell\t\t\tWeight"));
        for (Intervention intervention : interventionList) {
            System.out.print(StringFormat.pad(intervention.getDescription(), 60) + "     ");
            System.out.println(intervention.getWeight());
        }

        List<QualityAttribute> qualityList = QualityAttribute.getValues();
        System.out.println(Message.title("\nQuality attributes criteria applied to a smell\t\t\tWeight"));
        for (QualityAttribute qa : qualityList) {
            System.out.print(StringFormat.pad(qa.getDescription(), 60) + "     ");
            // The attribute's impact is mapped through QualityAttribute.getImpact, then printed
            // together with that mapped value's weight.
            System.out.println(QualityAttribute.getImpact(qa.getImpact()) + " (" + QualityAttribute.getImpact(qa.getImpact()).getWeight() + ")");
        }
    }

    /**
     * Prints the same three tables as showCriteriaDefault, but with the lists and weights taken
     * from CriteriaConfig for the current profile.
     */
    @Override
    public void showCriteriaUsed() {
        System.out.println(Message.title("\t\t\tCRITERIA (DEFINED BY DEVELOPER)"));
        System.out.println(Message.title("\nProfile: ") + ProfileConfig.getName());
        System.out.println(Message.title("Description: ") + ProfileConfig.getDescription() + "\n");

        List<Importance> importanceList = CriteriaConfig.getUsedImportance();
        System.out.println(Message.title("Importance criteria applied to a smell\t\t\t\tWeight"));
        for (Importance importance : importanceList) {
            System.out.print(StringFormat.pad(importance.getDescription(), 60) + "     ");
            System.out.println(importance.getWeight());
        }

        List<Intervention> interventionList = CriteriaConfig.getUsedIntervention();
        System.out.println(Message.title("\nIntervention criteria applied to a smell\t\t\tWeight"));
        for (Intervention intervention : interventionList) {
            System.out.print(StringFormat.pad(intervention.getDescription(), 60) + "     ");
            System.out.println(intervention.getWeight());
        }

        List<QualityAttribute> qualityList = CriteriaConfig.getUsedQualityAttribute();
        System.out.println(Message.title("\nQuality attributes criteria applied to a smell\t\t\tWeight"));
        for (QualityAttribute qa : qualityList) {
            System.out.print(StringFormat.pad(qa.getDescription(), 60) + "     ");
            // The impact prints by enum name, with its weight looked up in CriteriaConfig rather
            // than on the enum.
            System.out.println(qa.getImpact().name() + " (" + CriteriaConfig.getQualityImpact(qa.getImpact()) + ")");
        }

    }

    /**
     * Calls SmellLoader.defineSmells before reading SmellLoader.getSmells and lists every loaded
     * smell, unlike showSmellUsed, which lists only the profile's smells.
     */
    @Override
    public void showSmells() {
        SmellLoader.defineSmells();

        System.out.println(Message.title("\n\tSMELLS\t\t\t\tDescription"));

        List<Smell> smells = SmellLoader.getSmells();
        for (Smell smell : smells) {
            System.out.println(StringFormat.pad(Message.command(smell.getName()), 50) + "   " + smell.getDescription());
        }
    }

    /**
     * Lists only the smells enabled in SmellConfig, preceded by the active profile's name and
     * description.
     */
    @Override
    public void showSmellUsed() {
        System.out.println(Message.title("\nProfile: ") + ProfileConfig.getName());
        System.out.println(Message.title("Description: ") + ProfileConfig.getDescription() + "\n");

        System.out.println(Message.title("\n\tSMELLS\t\t\t\tDescription"));

        List<Smell> smells = SmellConfig.getSmellsUsed();
        for (Smell smell : smells) {
            System.out.println(StringFormat.pad(Message.command(smell.getName()), 50) + "   " + smell.getDescription());
        }

    }

    /**
     * Prints the three co-occurrence categories in order: inter-component, type, then method. Each
     * category is skipped when it has no entries.
     */
    @Override
    public void showCoOccurrences() {
        System.out.println(Message.title("-------------------------------------------"));
        System.out.println(Message.title("CODE ANALYSIS BASED ON SMELL CO-OCCURRENCES"));
        System.out.println(Message.title("-------------------------------------------"));
        showCoOccurrencesInterComponent();
        showCoOccurrencesTypes();
        showCoOccurrencesMethods();
    }

    /**
     * Prints the coOccurrences of inter-component.
     */
    public void showCoOccurrencesInterComponent() {
        // Inter-component co-occurrences use the count of types with smells as their percentage
        // base, the same base as the type category.
        List<Map.Entry<SmellCoOccurrence, Integer>> coOccurrences = smellDetector.getInterComponentSmellCoOccurrences();

        if (coOccurrences.size() > 0) {
            System.out.println(Message.title("\nCategory: " + CoOccurrenceClassification.INTER_COMPONENT.name() + "\nDESCRIPTION\t\t\t\t\t\t\t# of Instance(s)"));

            // The type total is passed as the denominator for every inter-component row.
            showCodeAnalysis(coOccurrences, getTotalTypeWithSmells());
        }
    }

    /**
     * Prints the coOccurrences of type.
     */
    public void showCoOccurrencesTypes() {
        List<Map.Entry<SmellCoOccurrence, Integer>> coOccurrences = smellDetector.getTypeSmellCoOccurrences();

        if (coOccurrences.size() > 0) {
            System.out.println(Message.title("\nCategory: " + CoOccurrenceClassification.TYPE.name() + "\nDESCRIPTION\t\t\t\t\t\t\t# of Instance(s)"));

            // Type co-occurrence percentages are taken over types with smells.
            showCodeAnalysis(coOccurrences, getTotalTypeWithSmells());
        }
    }

    /**
     * Prints the coOccurrences of method.
     */
    public void showCoOccurrencesMethods() {
        List<Map.Entry<SmellCoOccurrence, Integer>> coOccurrences = smellDetector.getMethodSmellCoOccurrences();

        if (coOccurrences.size() > 0) {
            System.out.println(Message.title("\nCategory: " + CoOccurrenceClassification.METHOD.name() + "\nDESCRIPTION\t\t\t\t\t\t\t# of Instance(s)"));

            // Method co-occurrences divide by the count of methods with smells instead.
            showCodeAnalysis(coOccurrences, getTotalMethodWithSmells());
        }
    }

    /**
     * Prints the information of coOccurrence.
     */
    public void showCodeAnalysis(List<Map.Entry<SmellCoOccurrence, Integer>> coOccurrences, long size) {
        // Each entry prints three lines: the padded description with its count and percent of
        // size, the smell tokens in parentheses, and the impacted attributes. For example, 5
        // entries with size 25 shows percent(5, 25).
        for (Map.Entry<SmellCoOccurrence, Integer> entry : coOccurrences) {
            System.out.println(StringFormat.pad(Message.highlight(entry.getKey().getDescription()), 75) + "     "
                    + entry.getValue() + "  (" + StringFormat.percent(entry.getValue(), size) + ")");
            System.out.print("  (");
            CmdConsole.printSmellsByToken(entry.getKey().getSmellTokens());
            System.out.println(")");
            System.out.print("   Impacts on ");
            CmdConsole.printImpactsOn(entry.getKey().getAttributes());
            System.out.println();
        }
    }

    /**
     * Loops until the user types 0. The menu is reprinted before each read, non-numeric input
     * returns to the menu silently, and numbers without a menu entry print an error first. If
     * standard input is exhausted, Scanner.nextLine throws NoSuchElementException and the loop
     * exits with it.
     */
    @Override
    public void showSmellDetails() {
        input = new Scanner(System.in);
        String smellCommand = "";

        generateMenu();

        // The string comparison ensures that quitting needs exactly "0", not a numeric equivalent
        // such as "00".
        while (!smellCommand.equals(QUIT_MENU)) {
            showSmellMenu();

            smellCommand = input.nextLine();
            boolean validOption = OptionValidation.isNumeric(smellCommand);

            // Invalid input skips the remaining steps without an error message, so the menu simply
            // shows again.
            if (smellCommand == null || !validOption) {
                continue;
            }

            if (smellCommand.equals(QUIT_MENU)) {
                break;
            }

            int smellOption = Integer.valueOf(smellCommand);

            // A numeric choice outside 1 to the menu size has no key, so it reports an error
            // instead of passing null to showDetails.
            if (!smellMenu.containsKey(smellOption)) {
                CmdConsole.printError("Invalid option...");
                continue;
            }

            showDetails(smellMenu.get(smellOption));
        }

    }

    /**
     * Prints a smell's name and granularity on one line, its description, then importance and
     * intervention by enum name, and finally the quality attributes, closed by a println.
     */
    private void showDetails(Smell smell) {
        System.out.print(Message.title("\nSmell name: ") + smell.getName());
        System.out.println(Message.title("\t\tGranularity: ") + smell.getGranularity().name());
        System.out.println(Message.title("Description: ") + smell.getDescription());
        System.out.print(Message.title("Importance: ") + smell.getImportance().name());
        System.out.println(Message.title("\tIntervention: ") + smell.getIntervention().name());
        System.out.print(Message.title("Quality attributes affected: "));
        CmdConsole.printQualityAttributes(smell.getQualityAttributes());
        System.out.println();
    }

    /**
     * Numbers the used smells from 1 upward in SmellConfig order and replaces any earlier map.
     * With no used smells the map is empty, and only 0 leads anywhere.
     */
    private void generateMenu() {
        smellMenu = new LinkedHashMap<>();
        List<Smell> smells = SmellConfig.getSmellsUsed();

        int option = 1;
        for (Smell smell : smells) {
            smellMenu.put(option, smell);
            option++;
        }
    }

    /**
     * Iterates the keys in insertion order. The prompt uses print, so the typed answer appears on
     * the same line.
     */
    private void showSmellMenu() {
        System.out.println(Message.title("\n\tLIST OF SMELLS\n"));
        for (int option : smellMenu.keySet()) {
            System.out.println("\t" + Message.command(String.valueOf(option)) + ") " + StringFormat.pad(smellMenu.get(option).getName(), 50));
        }

        System.out.print(Message.highlight("Choose your option to details (0 to quit): "));
    }

}
