/*
 * Builds namespace, type and method metrics for a Java source tree with the Eclipse JDT parser.
 * parsing resets the shared NOCCompute counter, lists the files and parses them all in one
 * createASTs batch. For each tree, readUnit stores the tree, the file text and a comment-blanked
 * copy in fields, then readType walks named types recursively and measures each method with a
 * MethodVisitor. Internal dependency counts, child counts and namespace tallies need every type,
 * so parsing does them only after the batch ends. The unit, source and code fields describe only
 * the file currently being read, so the helpers that use them must run inside acceptAST.
 */
package parser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.AnonymousClassDeclaration;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.CatchClause;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ConditionalExpression;
import org.eclipse.jdt.core.dom.DoStatement;
import org.eclipse.jdt.core.dom.EnhancedForStatement;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.FileASTRequestor;
import org.eclipse.jdt.core.dom.ForStatement;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.IfStatement;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SuperMethodInvocation;
import org.eclipse.jdt.core.dom.SwitchCase;
import org.eclipse.jdt.core.dom.SwitchStatement;
import org.eclipse.jdt.core.dom.SynchronizedStatement;
import org.eclipse.jdt.core.dom.TryStatement;
import org.eclipse.jdt.core.dom.TypeDeclarationStatement;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.WhileStatement;

import parser.computing.NOCCompute;
import structures.metrics.definitions.MethodMetric;
import structures.metrics.definitions.NamespaceMetric;
import structures.metrics.definitions.TypeMetric;
import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;

/**
 * Parses every .java file under the source directory in one JDT batch (Java 17, bindings on) and
 * fills the namespace, type and method results. Only named types are measured: anonymous and local
 * classes belong to the method or type that holds them. CHILD counts direct subclasses only, never
 * implementers of an interface. A type's source code and SLOC include its member types, which are
 * also measured on their own. Source code starts after the Javadoc, so annotations are part of it.
 */
public class ProjectParser implements TypeParser {

	/**
	 * Used as the namespace of a file with no package declaration, and by typeName as the prefix
	 * for types in the unnamed package, so both kinds of name share one prefix.
	 */
	private static final String DEFAULT_NAMESPACE = "(default)";

	private String sourcePath;
	/**
	 * The three results are rebuilt by each parsing call; the getters return null until parsing
	 * has run.
	 */
	private NamespaceMetricResult nmr;
	private TypeMetricResult tmr;
	private MethodMetricResult mmr;
	/**
	 * Every measured type, kept until all files are read, because internal dependencies are judged
	 * against the full set of names.
	 */
	private List<TypeMetric> types;

	// The file being read: its tree, its text and the text with comments blanked out.
	private CompilationUnit unit;
	private String source;
	/**
	 * code has the same length and line breaks as source, so one node position indexes both
	 * strings.
	 */
	private String code;

	/**
	 * Only stores the directory; parsing does all the work.
	 */
	public ProjectParser(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	@Override
	public void parsing() {
		// NOCCompute is a shared instance that gathers child counts across readType calls;
		// resetting it first keeps counts from an earlier run out.
		NOCCompute.resetInstance();
		nmr = new NamespaceMetricResult();
		tmr = new TypeMetricResult();
		mmr = new MethodMetricResult();
		// All four collections are replaced, so a second parsing call starts from nothing instead
		// of adding to the last run.
		types = new ArrayList<>();

		String[] files = listFiles();
		// createASTs pairs encodings with files by index, so there is one entry per file.
		String[] encodings = new String[files.length];
		Arrays.fill(encodings, "UTF-8");
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		Map<String, String> options = JavaCore.getOptions();
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		parser.setCompilerOptions(options);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setResolveBindings(true);
		parser.setBindingsRecovery(true);
		// The source directory is the only sourcepath entry and the classpath is null; the final
		// true adds the running VM's boot classpath so JDK types resolve, and other library types
		// come back as recovered bindings.
		parser.setEnvironment(null, new String[] { sourcePath }, new String[] { "UTF-8" }, true);
		// acceptAST is called once per parsed file; the empty key array requests no extra
		// bindings.
		parser.createASTs(files, encodings, new String[0], new FileASTRequestor() {
			@Override
			public void acceptAST(String sourceFilePath, CompilationUnit ast) {
				readUnit(sourceFilePath, ast);
			}
		}, null);

		// A dependency is internal only if it is in this set; a type that names java.util.List and
		// one project type gets 1.
		Set<String> names = new HashSet<>();
		for (TypeMetric type : types) {
			names.add(type.getFullName());
		}
		// The LinkedHashMap keeps namespaces in the order their first type appears, and that is
		// the order given to nmr.
		Map<String, NamespaceMetric> namespaces = new LinkedHashMap<>();
		for (TypeMetric type : types) {
			int internal = 0;
			for (String dependency : type.getDependencies()) {
				if (names.contains(dependency)) {
					internal++;
				}
			}
			type.setNumberOfInternalDependencies(internal);
			// Read only after the batch, because a subclass in a later file adds to its parent's
			// count only when that file is read; the key is the name typeName gave the superclass,
			// which must equal getFullName for a count to be found.
			type.setNumberOfChildren(NOCCompute.getInstance().getNocValue(type.getFullName()));
			tmr.add(type);

			NamespaceMetric namespace = namespaces.get(type.getNamespace());
			if (namespace == null) {
				namespace = new NamespaceMetric();
				namespace.setName(type.getNamespace());
				namespaces.put(type.getNamespace(), namespace);
			}
			namespace.setNumOfTypes(namespace.getNumOfTypes() + 1);
			// Interfaces count as abstract types; two classes, one of them abstract, plus one
			// interface give 3 types and 2 abstract.
			if (type.isAbstract() || type.isInterface()) {
				namespace.setNumOfAbstractTypes(namespace.getNumOfAbstractTypes() + 1);
			}
		}
		// Runs once all types are in tmr, since a cycle can join types from any file.
		tmr.defineCyclicDependencies();
		for (NamespaceMetric namespace : namespaces.values()) {
			nmr.add(namespace);
		}
	}

	/**
	 * Every .java file under the source directory, sorted.
	 */
	private String[] listFiles() {
		// Files.walk descends into subdirectories, and try-with-resources closes the stream;
		// sorting the path strings fixes the order, and an IOException is rethrown unchecked,
		// which ends parsing.
		try (Stream<Path> paths = Files.walk(Paths.get(sourcePath))) {
			return paths.map(Path::toString).filter(p -> p.endsWith(".java")).sorted()
					.toArray(String[]::new);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void readUnit(String path, CompilationUnit ast) {
		try {
			// The file is read again as UTF-8, the same encoding given to the parser, so tree
			// positions match the string offsets.
			source = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		unit = ast;
		// Comment characters become spaces while newlines stay, so lines sees "int x; // n" as
		// code but a line holding only a comment as blank.
		char[] chars = source.toCharArray();
		for (Object item : unit.getCommentList()) {
			Comment comment = (Comment) item;
			for (int i = comment.getStartPosition(); i < comment.getStartPosition() + comment.getLength(); i++) {
				if (chars[i] != '\n') {
					chars[i] = ' ';
				}
			}
		}
		code = new String(chars);
		// Only top-level types are listed here; member types are reached through the recursion in
		// readType.
		for (Object type : unit.types()) {
			readType((AbstractTypeDeclaration) type, null);
		}
	}

	/**
	 * Measures a named type, then its member types (named "Outer.Inner").
	 */
	private void readType(AbstractTypeDeclaration declaration, String outer) {
		ITypeBinding binding = declaration.resolveBinding();
		String name = declaration.getName().getIdentifier();
		TypeMetric type = new TypeMetric();
		// Each level of nesting adds its prefix, so a type two levels deep is named
		// Outer.Inner.Deep.
		type.setName(outer == null ? name : outer + "." + name);
		type.setNamespace(unit.getPackage() == null ? DEFAULT_NAMESPACE
				: unit.getPackage().getName().getFullyQualifiedName());
		// SLOC is counted over the same range as the stored source code, from after the Javadoc to
		// the end of the node.
		int start = start(declaration);
		int end = declaration.getStartPosition() + declaration.getLength();
		type.setSourceCode(source.substring(start, end));
		type.setSloc(lines(start, end));
		type.setAbstract(Modifier.isAbstract(declaration.getModifiers()));
		type.setInterface(binding.isInterface());
		type.setDependencies(dependencies(declaration, type.getFullName()));

		// Counts every superclass up to and including Object: a class with no extends clause gets
		// 1, its subclass 2, an enum 2 through Enum, and an interface 0.
		int dit = 0;
		for (ITypeBinding parent = binding.getSuperclass(); parent != null; parent = parent.getSuperclass()) {
			dit++;
		}
		type.setDit(dit);
		// Each class with a superclass adds one to that parent, so a class with no extends clause
		// adds to java.lang.Object's count.
		if (binding.getSuperclass() != null) {
			NOCCompute.getInstance().plusOne(typeName(binding.getSuperclass()));
		}

		// fields holds the binding keys of the fields declared here; accesses holds, for each
		// method, the set of field keys it touches.
		List<String> fields = new ArrayList<>();
		List<Set<String>> accesses = new ArrayList<>();
		List<AbstractTypeDeclaration> members = new ArrayList<>();
		for (Object item : declaration.bodyDeclarations()) {
			if (item instanceof FieldDeclaration) {
				// A declaration such as "int a, b;" has two fragments and counts as two variables.
				for (Object fragment : ((FieldDeclaration) item).fragments()) {
					IVariableBinding field = ((VariableDeclarationFragment) fragment).resolveBinding();
					fields.add(field.getKey());
					type.setNumOfVariables(type.getNumOfVariables() + 1);
					if (Modifier.isPublic(field.getModifiers())) {
						type.setNumOfPublicVariables(type.getNumOfPublicVariables() + 1);
					}
				}
			} else if (item instanceof MethodDeclaration) {
				MethodDeclaration method = (MethodDeclaration) item;
				// Constructors are MethodDeclarations too, so they count as methods and their
				// field uses count as accesses.
				MethodVisitor visitor = new MethodVisitor();
				method.accept(visitor);
				mmr.add(readMethod(method, visitor, type.getFullName()));
				accesses.add(visitor.fields);
				type.setNumOfMethods(type.getNumOfMethods() + 1);
				if (Modifier.isPublic(method.resolveBinding().getModifiers())) {
					type.setNumOfPublicMethods(type.getNumOfPublicMethods() + 1);
				}
				// The type's total is the sum of its method CYCLOs: methods of 1, 3 and 2 give 6.
				type.setTotalCyclo(type.getTotalCyclo() + visitor.cyclo);
			} else if (item instanceof AbstractTypeDeclaration) {
				members.add((AbstractTypeDeclaration) item);
			}
		}
		type.setNumberOfInternalTypes(members.size());
		// Adds, for each field in declaration order, how many methods use it; a field used by 2 of
		// 3 methods adds 2.
		for (String field : fields) {
			int methods = 0;
			for (Set<String> accessed : accesses) {
				if (accessed.contains(field)) {
					methods++;
				}
			}
			type.getFieldAccesses().add(methods);
		}
		// Added before its member types are read, so an outer type always comes before its members
		// in types.
		types.add(type);

		for (AbstractTypeDeclaration member : members) {
			readType(member, type.getName());
		}
	}

	private MethodMetric readMethod(MethodDeclaration method, MethodVisitor visitor, String typeName) {
		List<String> parameters = new ArrayList<>();
		// Parameter types are erased simple names, so foo(List<String> a, int[] b) becomes
		// foo(List,int[]).
		for (ITypeBinding parameter : method.resolveBinding().getParameterTypes()) {
			parameters.add(parameter.getErasure().getName());
		}
		int start = start(method);
		int end = method.getStartPosition() + method.getLength();
		MethodMetric metric = new MethodMetric();
		metric.setTypeName(typeName);
		metric.setName(method.getName().getIdentifier() + "(" + String.join(",", parameters) + ")");
		// Counted from the declaration's parameter list, so a varargs parameter counts as one.
		metric.setNumOfParameters(method.parameters().size());
		metric.setCyclo(visitor.cyclo);
		metric.setCalls(visitor.calls);
		metric.setNestedBlockDepth(visitor.maxDepth);
		metric.setLoc(lines(start, end));
		// The start line is the line of the name, not of any annotations; the end line uses end -
		// 1 because end is one past the last character.
		metric.setStartLine(unit.getLineNumber(method.getName().getStartPosition()));
		metric.setEndLine(unit.getLineNumber(end - 1));
		metric.setSourceCode(source.substring(start, end));
		return metric;
	}

	/**
	 * Every distinct type named in the declaration, its member types left out.
	 */
	private Set<String> dependencies(AbstractTypeDeclaration declaration, String self) {
		// The LinkedHashSet drops repeats and keeps the order of first reference.
		Set<String> dependencies = new LinkedHashSet<>();
		declaration.accept(new ASTVisitor() {
			@Override
			public boolean preVisit2(ASTNode node) {
				// Returning false skips a node and its subtree; nested member types are skipped,
				// but anonymous and local classes, which are not member declarations, are still
				// walked.
				return node == declaration || !(node instanceof AbstractTypeDeclaration)
						|| !((AbstractTypeDeclaration) node).isMemberTypeDeclaration();
			}

			@Override
			public boolean visit(SimpleName node) {
				// Any simple name that resolves to a type counts, whether it appears in an extends
				// clause, a field type, a cast or a qualified name.
				IBinding binding = node.resolveBinding();
				if (binding instanceof ITypeBinding) {
					String name = typeName((ITypeBinding) binding);
					// null covers primitives, type variables and local or anonymous classes; self
					// removes the type's own name.
					if (name != null && !name.equals(self)) {
						dependencies.add(name);
					}
				}
				return true;
			}
		});
		return dependencies;
	}

	/**
	 * The full name of a referenced type, erased and without array dimensions; null for primitives,
	 * type variables and local or anonymous classes. Unresolved types are named by their single-type
	 * import, or else by their simple name, so they never look internal.
	 */
	private String typeName(ITypeBinding binding) {
		// Erasure comes first, so List<String> and List<Integer> both become List.
		ITypeBinding type = binding.getErasure();
		if (type.isArray()) {
			type = type.getElementType().getErasure();
		}
		if (type.isPrimitive() || type.isTypeVariable() || type.getQualifiedName().isEmpty()) {
			return null;
		}
		// For an unresolved Foo, an import of a.b.Foo gives a.b.Foo; with only a.b.* imported, the
		// result is just Foo.
		if (type.isRecovered()) {
			for (Object item : unit.imports()) {
				ImportDeclaration declaration = (ImportDeclaration) item;
				String imported = declaration.getName().getFullyQualifiedName();
				if (!declaration.isOnDemand() && !declaration.isStatic() && imported.endsWith("." + type.getName())) {
					return imported;
				}
			}
			return type.getName();
		}
		// For a nested type the qualified name includes the outer type, as in pkg.Outer.Inner.
		String namespace = type.getPackage().getName();
		if (namespace.isEmpty()) {
			// A type Foo in the unnamed package becomes (default).Foo.
			return DEFAULT_NAMESPACE + "." + type.getQualifiedName();
		}
		return type.getQualifiedName();
	}

	/**
	 * Where a declaration's source code begins: after its Javadoc, if any.
	 */
	private int start(BodyDeclaration declaration) {
		Javadoc javadoc = declaration.getJavadoc();
		if (javadoc == null) {
			return declaration.getStartPosition();
		}
		int start = javadoc.getStartPosition() + javadoc.getLength();
		// Skips the whitespace after the Javadoc, so the range begins at the first annotation,
		// modifier or keyword.
		while (Character.isWhitespace(source.charAt(start))) {
			start++;
		}
		return start;
	}

	/**
	 * Non-blank, non-comment lines between two positions.
	 */
	private int lines(int start, int end) {
		int count = 0;
		// A body "void f() {\n\n  x();\n}" gives 3; with CRLF line ends each line keeps a trailing
		// \r, which isBlank treats as whitespace.
		for (String line : code.substring(start, end).split("\n")) {
			if (!line.isBlank()) {
				count++;
			}
		}
		return count;
	}

	public NamespaceMetricResult getNamespaceMetricResult() {
		return nmr;
	}

	public TypeMetricResult getTypeMetricResult() {
		return tmr;
	}

	public MethodMetricResult getMethodMetricResult() {
		return mmr;
	}

	/**
	 * One method's CYCLO, CALLS, NBD and the keys of the fields it reads or writes. Lambdas count
	 * in the method; anonymous and local classes are not entered.
	 */
	private static class MethodVisitor extends ASTVisitor {
		/**
		 * Starts at 1 for the single path through the method; each decision point adds one.
		 */
		private int cyclo = 1;
		private int calls;
		private int depth;
		/**
		 * The deepest nesting reached becomes NBD; a method with no control statements gets 0.
		 */
		private int maxDepth;
		/**
		 * Keys come from getVariableDeclaration, so a use through a generic instantiation matches
		 * the key of the declared fragment.
		 */
		private Set<String> fields = new HashSet<>();

		/**
		 * Control statements that open a nesting level; an else-if stays at its if's level.
		 */
		private boolean nests(ASTNode node) {
			if (node instanceof IfStatement) {
				// An if that is another if's else branch stays at the same depth, so an if/else
				// if/else if chain reaches depth 1, not 3.
				return node.getLocationInParent() != IfStatement.ELSE_STATEMENT_PROPERTY;
			}
			return node instanceof ForStatement || node instanceof EnhancedForStatement
					|| node instanceof WhileStatement || node instanceof DoStatement
					|| node instanceof SwitchStatement || node instanceof TryStatement
					|| node instanceof SynchronizedStatement;
		}

		@Override
		public void preVisit(ASTNode node) {
			if (nests(node)) {
				depth++;
				maxDepth = Math.max(maxDepth, depth);
			}
		}

		@Override
		public void postVisit(ASTNode node) {
			if (nests(node)) {
				depth--;
			}
		}

		@Override
		public boolean visit(AnonymousClassDeclaration node) {
			// Returning false keeps CYCLO, CALLS, NBD and field uses inside anonymous class bodies
			// out of this method.
			return false;
		}

		@Override
		public boolean visit(TypeDeclarationStatement node) {
			return false;
		}

		@Override
		public boolean visit(IfStatement node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(ForStatement node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(EnhancedForStatement node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(WhileStatement node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(DoStatement node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(SwitchCase node) {
			// Each non-default label adds one; "case 1, 2:" is a single SwitchCase and adds one,
			// and cases of switch expressions count but do not nest.
			if (!node.isDefault()) {
				cyclo++;
			}
			return true;
		}

		@Override
		public boolean visit(CatchClause node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(ConditionalExpression node) {
			cyclo++;
			return true;
		}

		@Override
		public boolean visit(InfixExpression node) {
			if (node.getOperator() == InfixExpression.Operator.CONDITIONAL_AND
					|| node.getOperator() == InfixExpression.Operator.CONDITIONAL_OR) {
				// a && b && c is one node with one extended operand and adds 2; a && b || c is two
				// nodes, each adding 1.
				cyclo += 1 + node.extendedOperands().size();
			}
			return true;
		}

		@Override
		public boolean visit(MethodInvocation node) {
			// Every invocation counts, so a().b() adds 2; object creation with new does not count.
			calls++;
			return true;
		}

		@Override
		public boolean visit(SuperMethodInvocation node) {
			calls++;
			return true;
		}

		@Override
		public boolean visit(SimpleName node) {
			// Any simple name bound to a field counts, read or write, including fields of other
			// objects, as in other.count.
			IBinding binding = node.resolveBinding();
			if (binding instanceof IVariableBinding && ((IVariableBinding) binding).isField()) {
				fields.add(((IVariableBinding) binding).getVariableDeclaration().getKey());
			}
			return true;
		}
	}
}
