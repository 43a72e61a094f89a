/*
 * Checks the static smell catalogue built by SmellLoader.defineSmells: how many method, type and
 * namespace definitions and co-occurrences it holds, and every field of the first definition of
 * each kind. The three detail tests follow one pattern, reading index 0 of a typed list and
 * comparing name, description, granularity, importance, intervention, quality attribute count,
 * token and detection flag. Any change to the catalogue's wording, order or size must be mirrored
 * in these expected values.
 */
package detection;

import analysis.detection.SmellLoader;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Before;
import org.junit.Test;

import structures.criteria.Granularity;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;
import structures.smells.SmellToken;

public class SmellLoaderTest {

    /**
     * The smell definitions are static and are redefined before each test.
     */
    @Before
    public void setUp(){
        SmellLoader.defineSmells();
    }

    @Test
    public void testGetMethodSmells(){
        // The four method smells include Long Method, which the detail test below expects at the
        // head of the list.
        assertEquals(4, SmellLoader.getMethodSmells().size());
    }

    @Test
    public void testGetTypeSmells(){
        assertEquals(9, SmellLoader.getTypeSmells().size());
    }

    @Test
    public void testGetNamespaceSmells(){
        assertEquals(2, SmellLoader.getNamespaceSmells().size());
    }

    @Test
    public void testGetCoOccurrences(){
        // Co-occurrences are held apart from the smells themselves, since the total checked below
        // is only the sum of the three smell kinds.
        assertEquals(20, SmellLoader.getCoOccurrences().size());
    }

    /**
     * The total of 15 is the sum of the method, type and namespace counts (4 + 9 + 2).
     */
    @Test
    public void testGetSmells(){
        assertEquals(15, SmellLoader.getSmells().size());
    }

    /**
     * Index 0 depends on the order in which the smells are defined; reordering them breaks these
     * tests.
     */
    @Test
    public void testGetTypeSmell(){
        List<TypeSmell> ts = SmellLoader.getTypeSmells();
        TypeSmell t = ts.get(0);

        assertEquals("God Class", t.getName());
        // The description is compared word for word, so any edit to the text must also be made
        // here.
        assertEquals("This smell is huge, complex, and has an extremely high number of fields and methods", t.getDescription());
        // The granularity must match the list the smell was taken from, so a definition placed in
        // the wrong list fails here.
        assertEquals(Granularity.TYPE, t.getGranularity());
        assertEquals(Importance.HIGH, t.getImportance());
        assertEquals(Intervention.PLANNED, t.getIntervention());
        // Each smell checked here carries exactly two quality attributes.
        assertEquals(2l, t.getQualityAttributes().size());
        assertEquals(SmellToken.GOD_CLASS, t.getToken());
        assertTrue(t.isShouldDetected());
    }

    @Test
    public void testGetMethodSmell(){
        List<MethodSmell> ms = SmellLoader.getMethodSmells();
        MethodSmell m = ms.get(0);

        assertEquals("Long Method", m.getName());
        assertEquals("This smell occurs when a method is too long to understand", m.getDescription());
        assertEquals(Granularity.METHOD, m.getGranularity());
        assertEquals(Importance.HIGH, m.getImportance());
        assertEquals(Intervention.PLANNED, m.getIntervention());
        assertEquals(2l, m.getQualityAttributes().size());
        assertEquals(SmellToken.LONG_METHOD, m.getToken());
        assertTrue(m.isShouldDetected());
    }

    @Test
    public void testGetNamespaceSmell(){
        List<NamespaceSmell> ns = SmellLoader.getNamespaceSmells();
        NamespaceSmell t = ns.get(0);

        assertEquals("Too Large Package/Subsystem", t.getName());
        assertEquals("Packages/Subsystems with a high number of classes/packages indicate that they serve more than one specific responsibility", t.getDescription());
        assertEquals(Granularity.NAMESPACE, t.getGranularity());
        // Unlike the God Class and Long Method checks, this namespace smell is expected to have
        // NORMAL importance rather than HIGH.
        assertEquals(Importance.NORMAL, t.getImportance());
        assertEquals(Intervention.PLANNED, t.getIntervention());
        assertEquals(2l, t.getQualityAttributes().size());
        assertEquals(SmellToken.TOO_LARGE_PACKAGE, t.getToken());
        // The detection flag is checked for each kind, so a definition switched off fails here
        // even when all its other fields match.
        assertTrue(t.isShouldDetected());
    }
}
