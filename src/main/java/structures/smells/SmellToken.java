/*
 * Lists fifteen smell kinds, each pairing a lowercase hyphenated key with a title-case display
 * name; constants carry data only and no detection logic.
 */
package structures.smells;

public enum SmellToken {

	/**
	 * Each constant passes its key first and its display title second, matching the constructor's
	 * parameter order.
	 */
	TOO_LARGE_PACKAGE("too-large-package",							"Too Large Package"),
	CYCLIC_DEPENDENCY("cyclic-dependency",							"Cyclic Dependency"),
	GOD_CLASS("god-class",											"God Class"),
	BROKEN_MODULARIZATION("broken-modularization",					"Broken Modularization"),
	INSUFFICIENT_MODULARIZATION("insufficient-modularization",		"Insufficient Modularization"),
	HUB_LIKE_MODULARIZATION("hub-like-modularization",				"Hub-Like Modularization"),
	MULTIFACETED_ABSTRACTION("multifaceted-abstraction",			"Multifaceted Abstraction"),
	DEEP_HIERARCHY("deep-hierarchy",								"Deep Hierarchy"),
	WIDE_HIERARCHY("wide-hierarchy",								"Wide Hierarchy"),
	DEFICIENT_ENCAPSULATION("deficient-encapsulation",				"Deficient Encapsulation"),
	CYCLICALLY_DEPENDENT_MODULARIZATION("cyclically-dependent-modularization", "Cyclically-dependent Modularization"),
	COMPLEX_METHOD("complex-method",								"Complex Method"),
	LONG_METHOD("long-method",										"Long Method"),
	LONG_PARAMETER_LIST("long-parameter-list",						"Long Parameter List"),
	BUMPY_ROAD("bumpy-road",										"Bumpy Road");
	
	 /**
	  * Lowercase hyphenated key such as "god-class"; getDescription returns this rather than the
	  * display title.
	  */
	 private String description;
	 /**
	  * Title-case display name such as "God Class", returned by getFullDescription.
	  */
	 private String fullDescription;
	 
	 private SmellToken(String description, String fullDescription) {
		 this.description = description;
		 this.fullDescription = fullDescription;
	 }

	 public String getDescription() {
		 return this.description;
	 }

	 public String getFullDescription() {
		return this.fullDescription;
	 }
}
