/*
 * Runs every configured namespace, type and method smell heuristic over the code elements handed
 * in at construction, then answers report queries over what was found. detect() fills three
 * insertion-ordered maps from element to its detected smells, and the element, search and tally
 * queries read those maps, so detect() must run first or they see empty results. The ranked
 * element getters honour the cap set by setTop, and the find, tally and co-occurrence methods all
 * go through those getters, so the same cap narrows them as well. Tallies count smell tokens,
 * quality attributes, interventions, importances or matching co-occurrences and return them
 * highest count first.
 */
package analysis.detection;

import analysis.config.SmellConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import structures.cooccurrences.CoOccurrenceClassification;
import structures.cooccurrences.SmellCoOccurrence;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;
import structures.elements.CodeElements;
import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;
import structures.smells.SmellToken;

public class SmellDetector {
	/**
	 * Holds only namespaces that had at least one smell, in the order detection visited them;
	 * namespaces with none are never entered, so every later query skips them.
	 */
	private Map<NamespaceElement, Set<NamespaceSmell>> namespaceElementsWithSmell;
	/**
	 * Working set for the namespace currently being checked; it is replaced for each namespace, so
	 * after detect() it holds only the last namespace's smells.
	 */
	private Set<NamespaceSmell> namespaceSmellDetected;
	/**
	 * Input list taken from CodeElements; it stays null when the no-argument constructor is used.
	 */
	private List<NamespaceElement> namespaces;

	/**
	 * Same roles as the three namespace fields above, for types.
	 */
	private Map<TypeElement, Set<TypeSmell>> typeElementsWithSmell;
	private Set<TypeSmell> typeSmellDetected;
	private List<TypeElement> types;

	/**
	 * Same roles as the three namespace fields above, for methods.
	 */
	private Map<MethodElement, Set<MethodSmell>> methodElementsWithSmell;
	private Set<MethodSmell> methodSmellDetected;
	private List<MethodElement> methods;

	/**
	 * Cap on how many elements the ranked getters return; 0, the default, or any negative value
	 * keeps all of them.
	 */
	private int number = 0; // default all

	/**
	 * Creates empty result maps but sets no input lists, so detect() needs the CodeElements
	 * constructor; with this form alone the three lists are null.
	 */
	public SmellDetector() {
		namespaceElementsWithSmell = new LinkedHashMap<>();
		typeElementsWithSmell = new LinkedHashMap<>();
		methodElementsWithSmell = new LinkedHashMap<>();
	}

	/**
	 * Chains to the no-argument constructor for the maps, then keeps the three element lists
	 * supplied by CodeElements.
	 */
	public SmellDetector(CodeElements ce) {
		this();
		this.namespaces = ce.getNamespaceElements();
		this.types = ce.getTypeElements();
		this.methods = ce.getMethodElements();
	}

	/**
	 * Affects only later reads, since detection itself checks every element; for example setTop(3)
	 * makes getTypeElements return only the three types with the most smells.
	 */
	public void setTop(int number) {
		this.number = number;
	}

	/**
	 * The three passes are independent: each writes only its own map and the smell counts of its
	 * own elements.
	 */
	public void detect() {
		detectNamespaces();
		detectTypes();
		detectMethods();
	}

	/**
	 * Each namespace is run through every configured namespace smell, with a fresh set passed into
	 * the heuristic chain; whatever that set holds afterward is recorded as the namespace's
	 * smells.
	 */
	private void detectNamespaces() {
		List<NamespaceSmell> smells = SmellConfig.getNamespaceSmells();

		for (NamespaceElement namespace : namespaces) {
			// A new set per namespace keeps one namespace's smells out of the next one's map
			// entry, because the map stores the set itself.
			namespaceSmellDetected = new LinkedHashSet<NamespaceSmell>();

			for (NamespaceSmell smell : smells) {
				smell.getHeuristic().verify(namespace).with(smell).addToSet(namespaceSmellDetected).basedOnRule();
			}

			// Only smelly namespaces get a smell count and a map entry; the count set here is what
			// getNamespaceElements ranks by.
			if (namespaceSmellDetected.size() > 0) {
				namespace.setNumberOfSmells(namespaceSmellDetected.size());
				namespaceElementsWithSmell.put(namespace, namespaceSmellDetected);
			}
		}
	}

	/**
	 * Same per-element pass as for namespaces, using the configured type smells.
	 */
	private void detectTypes() {
		List<TypeSmell> smells = SmellConfig.getTypeSmells();

		for (TypeElement type : types) {
			typeSmellDetected = new LinkedHashSet<TypeSmell>();

			for (TypeSmell smell : smells) {
				smell.getHeuristic().verify(type).with(smell).addToSet(typeSmellDetected).basedOnRule();
			}

			if (typeSmellDetected.size() > 0) {
				type.setNumberOfSmells(typeSmellDetected.size());
				typeElementsWithSmell.put(type, typeSmellDetected);
			}
		}
	}

	/**
	 * Same per-element pass as for namespaces, using the configured method smells.
	 */
	private void detectMethods() {
		List<MethodSmell> smells = SmellConfig.getMethodSmells();

		for (MethodElement method : methods) {
			methodSmellDetected = new LinkedHashSet<MethodSmell>();

			for (MethodSmell smell : smells) {
				smell.getHeuristic().verify(method).with(smell).addToSet(methodSmellDetected).basedOnRule();
			}

			if (methodSmellDetected.size() > 0) {
				method.setNumberOfSmells(methodSmellDetected.size());
				methodElementsWithSmell.put(method, methodSmellDetected);
			}
		}
	}

	/**
	 * Returns the live map, not a copy, so changes made by a caller alter what every other query
	 * in this class sees.
	 */
	public Map<NamespaceElement, Set<NamespaceSmell>> getNamespaceElementsWithSmell() {
		return namespaceElementsWithSmell;
	}

	public Map<TypeElement, Set<TypeSmell>> getTypeElementsWithSmell() {
		return typeElementsWithSmell;
	}

	public Map<MethodElement, Set<MethodSmell>> getMethodElementsWithSmell() {
		return methodElementsWithSmell;
	}

	/**
	 * Sorts the smelly namespaces by their stored smell count, highest first; the stream sort is
	 * stable on this ordered source, so ties keep detection order. Example: A, B, C with counts 1,
	 * 4, 4 give B, C, A, and with setTop(2) just B, C.
	 */
	public Set<NamespaceElement> getNamespaceElements() {
		Set<NamespaceElement> namespaces = namespaceElementsWithSmell.keySet().stream() // converting
				.sorted(Comparator.comparingInt(NamespaceElement::getNumberOfSmells).reversed())
				.collect(Collectors.toCollection(LinkedHashSet::new));

		// limit keeps the first entries of the already sorted set, so the cap always removes the
		// lowest-ranked elements.
		return number > 0 ? namespaces.stream().limit(number).collect(Collectors.toCollection(LinkedHashSet::new)) : namespaces;
	}

	/**
	 * Ranked the same way as namespaces, by each type's stored smell count.
	 */
	public Set<TypeElement> getTypeElements() {
		Set<TypeElement> types = typeElementsWithSmell.keySet().stream() // converting
				.sorted(Comparator.comparingInt(TypeElement::getNumberOfSmells).reversed())
				.collect(Collectors.toCollection(LinkedHashSet::new));

		return number > 0 ? types.stream().limit(number).collect(Collectors.toCollection(LinkedHashSet::new)) : types;
	}

	/**
	 * Ranks by MethodElement's own natural ordering reversed, not by the smell count used for
	 * namespaces and types.
	 */
	public Set<MethodElement> getMethodElements() {
		Set<MethodElement> methods = methodElementsWithSmell.keySet().stream() // converting
				.sorted(Comparator.reverseOrder()).collect(Collectors.toCollection(LinkedHashSet::new));

		return number > 0 ? methods.stream().limit(number).collect(Collectors.toCollection(LinkedHashSet::new)) : methods;
	}

	/**
	 * Matches by case-insensitive substring of the method's type, so a name like "Order" also
	 * takes methods whose type is "OrderLine"; the top cap is applied after the filter.
	 */
	public Set<MethodElement> getMethodElementsByType(String typeName) {
		Set<MethodElement> methods = methodElementsWithSmell.keySet().stream() // converting
				.filter((MethodElement m) -> StringUtils.containsIgnoreCase(m.getType(), typeName))
				.sorted(Comparator.reverseOrder()).collect(Collectors.toCollection(LinkedHashSet::new));

		return number > 0 ? methods.stream().limit(number).collect(Collectors.toCollection(LinkedHashSet::new)) : methods;
	}

	/**
	 * Returns null for an element with no detected smells, since such elements never enter the
	 * map.
	 */
	public Set<NamespaceSmell> getNamespaceSmells(NamespaceElement namespaceElement) {
		return namespaceElementsWithSmell.get(namespaceElement);
	}

	public Set<TypeSmell> getTypeSmells(TypeElement typeElement) {
		return typeElementsWithSmell.get(typeElement);
	}

	public Set<MethodSmell> getMethodSmells(MethodElement methodElement) {
		return methodElementsWithSmell.get(methodElement);
	}

	/**
	 * Searches only what getNamespaceElements returns, so with a positive top a matching namespace
	 * outside the cap is not found; matching is a case-insensitive substring test on the name.
	 */
	public Set<NamespaceElement> findNamespaceByName(String name) {
		return getNamespaceElements().stream()
				.filter((NamespaceElement t) -> StringUtils.containsIgnoreCase(t.getName(), name))
				.collect(Collectors.toCollection(LinkedHashSet::new));
	}

	/**
	 * Same capped search as for namespaces, but tested against the type's full name.
	 */
	public Set<TypeElement> findTypeByName(String name) {
		return getTypeElements().stream()
				.filter((TypeElement t) -> StringUtils.containsIgnoreCase(t.getFullName(), name))
				.collect(Collectors.toCollection(LinkedHashSet::new));
	}

	/**
	 * Same capped search, tested against the method's name.
	 */
	public Set<MethodElement> findMethodByName(String name) {
		return getMethodElements().stream()
				.filter((MethodElement m) -> StringUtils.containsIgnoreCase(m.getName(), name))
				.collect(Collectors.toCollection(LinkedHashSet::new));
	}

	/**
	 * Counts, for each smell token, how many smells with that token occur across the ranked
	 * methods; only methods within the top cap contribute.
	 */
	public List<Entry<SmellToken, Integer>> getMethodSmellsMoreDetected() {
		Map<SmellToken, Integer> moreAffected = new LinkedHashMap<SmellToken, Integer>();
		Set<MethodElement> methods = getMethodElements();

		for (MethodElement methodElement : methods) {
			Set<MethodSmell> smells = getMethodSmells(methodElement);
			for (MethodSmell smell : smells) {
				// A token seen for the first time starts at zero so the single increment below
				// works for every case.
				if (!moreAffected.containsKey(smell.getToken())) {
					moreAffected.put(smell.getToken(), 0);
				}
				moreAffected.put(smell.getToken(), moreAffected.get(smell.getToken()) + 1);
			}
		}

		return sortingSmells(moreAffected);
	}

	/**
	 * List.sort is stable, so tokens with equal counts stay in the order they were first met while
	 * counting.
	 */
	private List<Entry<SmellToken, Integer>> sortingSmells(Map<SmellToken, Integer> moreAffected) {
		List<Entry<SmellToken, Integer>> smellsList = new ArrayList<>(moreAffected.entrySet());
		smellsList.sort(Entry.comparingByValue(Comparator.reverseOrder()));

		return smellsList;
	}

	/**
	 * Looks up the configured method smell for a token; Optional.get throws NoSuchElementException
	 * when no configured smell carries that token.
	 */
	public MethodSmell getMethodSmell(SmellToken token) {
		return SmellConfig.getMethodSmells().stream().filter(m -> m.getToken().equals(token)).findFirst().get();
	}

	/**
	 * Same token tally over the ranked types.
	 */
	public List<Entry<SmellToken, Integer>> getTypeSmellsMoreDetected() {
		Map<SmellToken, Integer> moreAffected = new LinkedHashMap<SmellToken, Integer>();
		Set<TypeElement> types = getTypeElements();

		for (TypeElement typeElement : types) {
			Set<TypeSmell> smells = getTypeSmells(typeElement);
			for (TypeSmell smell : smells) {
				if (!moreAffected.containsKey(smell.getToken())) {
					moreAffected.put(smell.getToken(), 0);
				}
				moreAffected.put(smell.getToken(), moreAffected.get(smell.getToken()) + 1);
			}
		}

		return sortingSmells(moreAffected);
	}

	public TypeSmell getTypeSmell(SmellToken token) {
		return SmellConfig.getTypeSmells().stream().filter(m -> m.getToken().equals(token)).findFirst().get();
	}

	/**
	 * Same token tally over the ranked namespaces.
	 */
	public List<Entry<SmellToken, Integer>> getNamespaceSmellsMoreDetected() {
		Map<SmellToken, Integer> moreAffected = new LinkedHashMap<SmellToken, Integer>();
		Set<NamespaceElement> namespaces = getNamespaceElements();

		for (NamespaceElement namespaceElement : namespaces) {
			Set<NamespaceSmell> smells = getNamespaceSmells(namespaceElement);
			for (NamespaceSmell smell : smells) {
				if (!moreAffected.containsKey(smell.getToken())) {
					moreAffected.put(smell.getToken(), 0);
				}
				moreAffected.put(smell.getToken(), moreAffected.get(smell.getToken()) + 1);
			}
		}

		return sortingSmells(moreAffected);
	}

	public NamespaceSmell getNamespaceSmell(SmellToken token) {
		return SmellConfig.getNamespaceSmells().stream().filter(m -> m.getToken().equals(token)).findFirst().get();
	}

	/**
	 * Each smell adds one to every quality attribute in its list, so attributes shared by several
	 * smells pile up. Example: two smells on one method listing [X, Y] and [X] give X=2, Y=1.
	 */
	public List<Entry<QualityAttribute, Integer>> getMethodQualityMoreImpacted() {
		Map<QualityAttribute, Integer> moreImpacted = new LinkedHashMap<QualityAttribute, Integer>();
		Set<MethodElement> methods = getMethodElements();

		for (MethodElement methodElement : methods) {
			Set<MethodSmell> smells = getMethodSmells(methodElement);
			for (MethodSmell smell : smells) {
				List<QualityAttribute> qas = smell.getQualityAttributes();
				for (QualityAttribute qa : qas) {
					if (!moreImpacted.containsKey(qa)) {
						moreImpacted.put(qa, 0);
					}
					moreImpacted.put(qa, moreImpacted.get(qa) + 1);
				}
			}
		}

		return sortingQualityAttributes(moreImpacted);
	}

	private List<Entry<QualityAttribute, Integer>> sortingQualityAttributes(Map<QualityAttribute, Integer> moreImpacted) {
		List<Entry<QualityAttribute, Integer>> qaList = new ArrayList<>(moreImpacted.entrySet());
		qaList.sort(Entry.comparingByValue(Comparator.reverseOrder()));

		return qaList;
	}

	/**
	 * Same quality tally over the ranked types.
	 */
	public List<Entry<QualityAttribute, Integer>> getTypeQualityMoreImpacted() {
		Map<QualityAttribute, Integer> moreImpacted = new LinkedHashMap<QualityAttribute, Integer>();
		Set<TypeElement> types = getTypeElements();

		for (TypeElement typeElement : types) {
			Set<TypeSmell> smells = getTypeSmells(typeElement);
			for (TypeSmell smell : smells) {
				List<QualityAttribute> qas = smell.getQualityAttributes();
				for (QualityAttribute qa : qas) {
					if (!moreImpacted.containsKey(qa)) {
						moreImpacted.put(qa, 0);
					}
					moreImpacted.put(qa, moreImpacted.get(qa) + 1);
				}
			}
		}

		return sortingQualityAttributes(moreImpacted);
	}

	/**
	 * Same quality tally over the ranked namespaces.
	 */
	public List<Entry<QualityAttribute, Integer>> getNamespaceQualityMoreImpacted() {
		Map<QualityAttribute, Integer> moreImpacted = new LinkedHashMap<QualityAttribute, Integer>();
		Set<NamespaceElement> namespaces = getNamespaceElements();

		for (NamespaceElement namespaceElement : namespaces) {
			Set<NamespaceSmell> smells = getNamespaceSmells(namespaceElement);
			for (NamespaceSmell smell : smells) {
				List<QualityAttribute> qas = smell.getQualityAttributes();
				for (QualityAttribute qa : qas) {
					if (!moreImpacted.containsKey(qa)) {
						moreImpacted.put(qa, 0);
					}
					moreImpacted.put(qa, moreImpacted.get(qa) + 1);
				}
			}
		}

		return sortingQualityAttributes(moreImpacted);
	}
	
	/**
	 * Adds one per smell to that smell's intervention, across the ranked methods.
	 */
	public List<Entry<Intervention, Integer>> getMethodInterventionMoreActioned() {
		Map<Intervention, Integer> moreDefined = new LinkedHashMap<Intervention, Integer>();
		Set<MethodElement> methods = getMethodElements();

		for (MethodElement methodElement : methods) {
			Set<MethodSmell> smells = getMethodSmells(methodElement);
			for (MethodSmell smell : smells) {
				if (!moreDefined.containsKey(smell.getIntervention())) {
					moreDefined.put(smell.getIntervention(), 0);
				}
				moreDefined.put(smell.getIntervention(), moreDefined.get(smell.getIntervention()) + 1);
			}
		}

		return sortingInterventionAction(moreDefined);
	}

	private List<Entry<Intervention, Integer>> sortingInterventionAction(Map<Intervention, Integer> moreDefined) {
		List<Entry<Intervention, Integer>> interventionList = new ArrayList<>(moreDefined.entrySet());
		interventionList.sort(Entry.comparingByValue(Comparator.reverseOrder()));

		return interventionList;
	}

	public List<Entry<Intervention, Integer>> getTypeInterventionMoreActioned() {
		Map<Intervention, Integer> moreDefined = new LinkedHashMap<Intervention, Integer>();
		Set<TypeElement> types = getTypeElements();

		for (TypeElement typeElement : types) {
			Set<TypeSmell> smells = getTypeSmells(typeElement);
			for (TypeSmell smell : smells) {
				if (!moreDefined.containsKey(smell.getIntervention())) {
					moreDefined.put(smell.getIntervention(), 0);
				}
				moreDefined.put(smell.getIntervention(), moreDefined.get(smell.getIntervention()) + 1);
			}
		}

		return sortingInterventionAction(moreDefined);
	}

	public List<Entry<Intervention, Integer>> getNamespaceInterventionMoreActioned() {
		Map<Intervention, Integer> moreDefined = new LinkedHashMap<Intervention, Integer>();
		Set<NamespaceElement> namespaces = getNamespaceElements();

		for (NamespaceElement namespaceElement : namespaces) {
			Set<NamespaceSmell> smells = getNamespaceSmells(namespaceElement);
			for (NamespaceSmell smell : smells) {
				if (!moreDefined.containsKey(smell.getIntervention())) {
					moreDefined.put(smell.getIntervention(), 0);
				}
				moreDefined.put(smell.getIntervention(), moreDefined.get(smell.getIntervention()) + 1);
			}
		}

		return sortingInterventionAction(moreDefined);
	}
	
	/**
	 * Adds one per smell to that smell's importance, across the ranked methods.
	 */
	public List<Entry<Importance, Integer>> getMethodImportanceMoreDefined() {
		Map<Importance, Integer> moreDefined = new LinkedHashMap<Importance, Integer>();
		Set<MethodElement> methods = getMethodElements();

		for (MethodElement methodElement : methods) {
			Set<MethodSmell> smells = getMethodSmells(methodElement);
			for (MethodSmell smell : smells) {
				if (!moreDefined.containsKey(smell.getImportance())) {
					moreDefined.put(smell.getImportance(), 0);
				}
				moreDefined.put(smell.getImportance(), moreDefined.get(smell.getImportance()) + 1);
			}
		}

		return sortingImportanceDefined(moreDefined);
	}

	private List<Entry<Importance, Integer>> sortingImportanceDefined(Map<Importance, Integer> moreDefined) {
		List<Entry<Importance, Integer>> importanceList = new ArrayList<>(moreDefined.entrySet());
		importanceList.sort(Entry.comparingByValue(Comparator.reverseOrder()));

		return importanceList;
	}

	public List<Entry<Importance, Integer>> getTypeImportanceMoreDefined() {
		Map<Importance, Integer> moreDefined = new LinkedHashMap<Importance, Integer>();
		Set<TypeElement> types = getTypeElements();

		for (TypeElement typeElement : types) {
			Set<TypeSmell> smells = getTypeSmells(typeElement);
			for (TypeSmell smell : smells) {
				if (!moreDefined.containsKey(smell.getImportance())) {
					moreDefined.put(smell.getImportance(), 0);
				}
				moreDefined.put(smell.getImportance(), moreDefined.get(smell.getImportance()) + 1);
			}
		}

		return sortingImportanceDefined(moreDefined);
	}

	public List<Entry<Importance, Integer>> getNamespaceImportanceMoreDefined() {
		Map<Importance, Integer> moreDefined = new LinkedHashMap<Importance, Integer>();
		Set<NamespaceElement> namespaces = getNamespaceElements();

		for (NamespaceElement namespaceElement : namespaces) {
			Set<NamespaceSmell> smells = getNamespaceSmells(namespaceElement);
			for (NamespaceSmell smell : smells) {
				if (!moreDefined.containsKey(smell.getImportance())) {
					moreDefined.put(smell.getImportance(), 0);
				}
				moreDefined.put(smell.getImportance(), moreDefined.get(smell.getImportance()) + 1);
			}
		}

		return sortingImportanceDefined(moreDefined);
	}

	/**
	 * A method counts toward a co-occurrence only when its complete token set equals a configured
	 * one; methods with no match are skipped.
	 */
	public List<Entry<SmellCoOccurrence, Integer>> getMethodSmellCoOccurrences() {
		Map<SmellCoOccurrence, Integer> scDefined = new LinkedHashMap<SmellCoOccurrence, Integer>();
		Set<MethodElement> methods = getMethodElements();

		for (MethodElement methodElement : methods) {
			// Example: tokens {A, B} match a configured {B, A}, because Set.equals ignores order,
			// but not {A, B, C} or {A}.
			SmellCoOccurrence smellCoOccurrence = getCoOccurrenceIfExist(getMethodSmellTokens(methodElement));
			if (smellCoOccurrence == null) {
				continue;
			}
			if (!scDefined.containsKey(smellCoOccurrence)) {
				scDefined.put(smellCoOccurrence, 0);
			}
			scDefined.put(smellCoOccurrence, scDefined.get(smellCoOccurrence) + 1);
		}

		return sortingCoOccurrences(scDefined);
	}

	/**
	 * Collapses the method's smells to their tokens; two smells with the same token give one
	 * entry, which affects the equality test above.
	 */
	private Set<SmellToken> getMethodSmellTokens(MethodElement methodElement) {
		Set<MethodSmell> smells = getMethodSmells(methodElement);
		Set<SmellToken> tokens = new LinkedHashSet<>();
		for (MethodSmell methodSmell : smells) {
			tokens.add(methodSmell.getToken());
		}
		return tokens;
	}
	
	/**
	 * Same exact-match counting as for methods, over the ranked types and their own smells only.
	 */
	public List<Entry<SmellCoOccurrence, Integer>> getTypeSmellCoOccurrences() {
		Map<SmellCoOccurrence, Integer> scDefined = new LinkedHashMap<SmellCoOccurrence, Integer>();
		Set<TypeElement> types = getTypeElements();

		for (TypeElement typeElement : types) {
			SmellCoOccurrence smellCoOccurrence = getCoOccurrenceIfExist(getTypeSmellTokens(typeElement));
			if (smellCoOccurrence == null) {
				continue;
			}
			if (!scDefined.containsKey(smellCoOccurrence)) {
				scDefined.put(smellCoOccurrence, 0);
			}
			scDefined.put(smellCoOccurrence, scDefined.get(smellCoOccurrence) + 1);
		}

		return sortingCoOccurrences(scDefined);
	}

	private Set<SmellToken> getTypeSmellTokens(TypeElement typeElement) {
		Set<TypeSmell> smells = getTypeSmells(typeElement);
		Set<SmellToken> tokens = new LinkedHashSet<>();
		for (TypeSmell typeSmell : smells) {
			tokens.add(typeSmell.getToken());
		}
		return tokens;
	}
	
	// First configured co-occurrence whose token set equals the given one, of any classification.
	private SmellCoOccurrence getCoOccurrenceIfExist(Set<SmellToken> smellTokens) {
		// When several configured co-occurrences share a token set, the first in configuration
		// iteration order wins.
		Set<SmellCoOccurrence> coOccurrences = SmellConfig.getCoOccurrences();
		for (SmellCoOccurrence sc : coOccurrences) {
			Set<SmellToken> smellsInCoOccurrences = sc.getSmellTokens();
			if (smellTokens.equals(smellsInCoOccurrences)) {
				return sc;
			}
		}
		// null means no match; every caller skips the element in that case.
		return null;
	}
	
	/**
	 * For each ranked type, combines its own tokens with those of its methods and counts matches
	 * against inter-component co-occurrences only.
	 */
	public List<Entry<SmellCoOccurrence, Integer>> getInterComponentSmellCoOccurrences() {
		Map<SmellCoOccurrence, Integer> scDefined = new LinkedHashMap<SmellCoOccurrence, Integer>();
		Set<TypeElement> types = getTypeElements();

		for (TypeElement typeElement : types) {
			SmellCoOccurrence smellCoOccurrence = getInterComponentCoOccurrenceIfExist(getInterComponentTokens(typeElement));
			if (smellCoOccurrence == null) {
				continue;
			}
			if (!scDefined.containsKey(smellCoOccurrence)) {
				scDefined.put(smellCoOccurrence, 0);
			}
			scDefined.put(smellCoOccurrence, scDefined.get(smellCoOccurrence) + 1);
		}

		return sortingCoOccurrences(scDefined);
	}

	// Tokens of the type's own smells plus those of the smelly methods belonging to it.
	private Set<SmellToken> getInterComponentTokens(TypeElement typeElement) {
		Set<TypeSmell> smellsType = getTypeSmells(typeElement);
		Set<SmellToken> tokens = new LinkedHashSet<>();
		for (TypeSmell typeSmell : smellsType) {
			tokens.add(typeSmell.getToken());
		}
		// Methods are chosen by substring of the type's full name and are also limited by the top
		// cap, so a small cap can leave some method tokens out of the combined set.
		Set<MethodElement> methods = getMethodElementsByType(typeElement.getFullName());
		for (MethodElement methodElement : methods) {
			Set<MethodSmell> smellsMethod = getMethodSmells(methodElement);
			for (MethodSmell methodSmell : smellsMethod) {
				tokens.add(methodSmell.getToken());
			}
		}
		return tokens;
	}

	private SmellCoOccurrence getInterComponentCoOccurrenceIfExist(Set<SmellToken> smellTokens) {
		Set<SmellCoOccurrence> coOccurrences = SmellConfig.getCoOccurrences();
		for (SmellCoOccurrence sc : coOccurrences) {
			// Skips every classification other than INTER_COMPONENT; the comparison that follows
			// is the same exact set equality used for single elements.
			if (!sc.getType().equals(CoOccurrenceClassification.INTER_COMPONENT)) {
				continue;
			}
			Set<SmellToken> smellsInCoOccurrences = sc.getSmellTokens();
			if (smellTokens.equals(smellsInCoOccurrences)) {
				return sc;
			}
		}
		return null;
	}

	/**
	 * Sorts by count, highest first; ties keep first-seen order because List.sort is stable.
	 */
	private List<Entry<SmellCoOccurrence, Integer>> sortingCoOccurrences(Map<SmellCoOccurrence, Integer> moreDefined) {
		List<Entry<SmellCoOccurrence, Integer>> coOccurrenceList = new ArrayList<>(moreDefined.entrySet());
		coOccurrenceList.sort(Entry.comparingByValue(Comparator.reverseOrder()));

		return coOccurrenceList;
	}
}
