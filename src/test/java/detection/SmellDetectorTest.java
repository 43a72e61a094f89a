/*
 * Runs smell detection on the shared smell fixture and checks what the SmellDetector reports. The
 * setup repeats the CDI test's order: fill the elements, register namespaces, types and methods,
 * build the detector, apply the fixture config, then detect. The tests then check list sizes per
 * element level, per-element smell counts, co-occurrence counts, name lookups, and the several
 * "more detected/impacted/defined/actioned" rankings. The detector's lists and the CodeElements
 * lists are indexed separately, and their sizes differ.
 */
package detection;

import analysis.config.SystemConfig;
import analysis.detection.SmellDetector;

import fixtures.smells.SmellFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import org.junit.Before;
import org.junit.Test;

import structures.elements.CodeElements;
import structures.smells.SmellToken;

public class SmellDetectorTest {
    private CodeElements ce;
    private SmellDetector sd;

    @Before
    public void setUp(){
        // Set before the elements exist, matching the CDI test, so both suites run under the same
        // time setting.
        SystemConfig.setUsingFakeDateTime(true);
        this.ce = new CodeElements();
        SmellFixture sf = new SmellFixture();

        sf.prepareElements(ce);
        ce.addNamespaces();
        ce.addTypes();
        ce.addMethods();

        this.sd = new SmellDetector(ce);
        // The fixture config has to be applied between building the detector and calling detect().
        sf.config();
        this.sd.detect();
    }

    @Test
    public void testGetMethodElements(){
        // Each of the four methods has at least one smell, so the full list and the smelly list
        // are the same size.
        assertEquals(4l, this.sd.getMethodElements().size());
    }

    @Test
    public void testGetMethodElementsWithSmell(){
        assertEquals(4l, this.sd.getMethodElementsWithSmell().size());
    }

    @Test
    public void testGetTypeElementsWithSmell(){
        assertEquals(1l, this.sd.getTypeElementsWithSmell().size());
    }

    @Test
    public void testGetTypeElements(){
        assertEquals(1l, this.sd.getTypeElements().size());
    }

    @Test
    public void testGetNamespaceElementsWithSmell(){
        assertEquals(1l, this.sd.getNamespaceElementsWithSmell().size());
    }

    @Test
    public void testGetNamespaceElements(){
        assertEquals(1l, this.sd.getNamespaceElements().size());
    }


    @Test
    public void testGetTypeSmellsWithTypeElement(){
        // Index 1 is valid even though the detector reports one type element, so the CodeElements
        // type list holds at least two entries; this one carries six type smells.
        assertEquals(6l, this.sd.getTypeSmells(ce.getTypeElements().get(1)).size());
    }

    @Test
    public void testGetAmountOfTypeSmellsInTypeElement(){
        // The element keeps its own count, which must match the six entries the detector returns
        // for it.
        assertEquals(6l, ce.getTypeElements().get(1).getNumberOfSmells());
    }

    @Test
    public void testGetAmountOfMethodSmellsInMethodElement(){
        assertEquals(4l, ce.getMethodElements().get(1).getNumberOfSmells());
    }

    @Test
    public void testGetNamespaceSmellsWithNamespaceElement(){
        // For a namespace with no smell entry the detector returns null, not an empty list.
        assertNull(this.sd.getNamespaceSmells(ce.getNamespaceElements().get(0)));
    }

    @Test
    public void testGetAmountOfNamespaceSmellsInNamespaceElement(){
        // This second namespace element reports zero smells, while the detector still counts one
        // namespace with smells.
        assertEquals(0L, ce.getNamespaceElements().get(1).getNumberOfSmells());
    }

    @Test
    public void testGetMethodSmellCoOccurrences(){
        // One co-occurrence is expected among method smells and none at the type or
        // inter-component level.
        assertEquals(1l, this.sd.getMethodSmellCoOccurrences().size());
    }

    @Test
    public void testGetTypeSmellCoOccurrences(){
        assertEquals(0l, this.sd.getTypeSmellCoOccurrences().size());
    }

    @Test
    public void testGetInterComponentSmellCoOccurrences(){
        assertEquals(0l, this.sd.getInterComponentSmellCoOccurrences().size());
    }

    @Test
    public void testGetMethodSmellsWithMethodElementToSearchOk(){
        assertEquals(4l, this.sd.getMethodSmells(ce.getMethodElements().get(1)).size());
    }

    @Test
    public void testGetMethodSmellsWithMethodElementToSearchFail(){
        // The method at index 0 has a smell list too, since every method in the fixture has
        // smells.
        assertNotNull(this.sd.getMethodSmells(ce.getMethodElements().get(0)));
    }

    @Test
    public void testGetFindMethodByNameOk(){
        // A lowercase partial query is expected to match three methods.
        assertEquals(3l, this.sd.findMethodByName("getorder").size());
    }

    @Test
    public void testGetFindMethodByNameFail(){
        assertEquals(0l, this.sd.findMethodByName("getChange").size());
    }

    @Test
    public void testGetFindTypeByNameOk(){
        // A lowercase query is expected to return the one fixture type.
        assertEquals(1l, this.sd.findTypeByName("customerservice").size());
    }

    @Test
    public void testGetFindTypeByNameFail(){
        assertEquals(0l, this.sd.findTypeByName("getChange").size());
    }

    @Test
    public void testGetFindNamespaceByNameOk(){
        assertEquals(1l, this.sd.findNamespaceByName("customer.io").size());
    }

    @Test
    public void testGetFindNamespaceByNameFail(){
        // A dotted name that differs from "customer.io" matches nothing, and the result is an
        // empty list.
        assertEquals(0l, this.sd.findNamespaceByName("customer.input.output").size());
    }

    @Test
    public void testGetMethodSmellsMoreDetected(){
        // These rankings return one entry per distinct smell found at each level: four for
        // methods, six for types, one for namespaces.
        assertEquals(4l, this.sd.getMethodSmellsMoreDetected().size());
    }

    @Test
    public void testGetTypeSmellsMoreDetected(){
        assertEquals(6l, this.sd.getTypeSmellsMoreDetected().size());
    }

    @Test
    public void testGetNamespaceSmellsMoreDetected(){
        assertEquals(1l, this.sd.getNamespaceSmellsMoreDetected().size());
    }

    @Test
    public void testGetMethodQualityMoreImpacted(){
        // The quality, importance and intervention rankings give sizes that differ from the smell
        // counts, such as two namespace entries here against one detected namespace smell.
        assertEquals(3L, this.sd.getMethodQualityMoreImpacted().size());
    }

    @Test
    public void testGetTypeQualityMoreImpacted(){
        assertEquals(6L, this.sd.getTypeQualityMoreImpacted().size());
    }

    @Test
    public void testGetNamespaceQualityMoreImpacted(){
        assertEquals(2L, this.sd.getNamespaceQualityMoreImpacted().size());
    }

    @Test
    public void testGetMethodImportanceMoreDefined(){
        assertEquals(3L, this.sd.getMethodImportanceMoreDefined().size());
    }

    @Test
    public void testGetTypeImportanceMoreDefined(){
        assertEquals(2L, this.sd.getTypeImportanceMoreDefined().size());
    }

    @Test
    public void testGetNamespaceImportanceMoreDefined(){
        assertEquals(1L, this.sd.getNamespaceImportanceMoreDefined().size());
    }

    @Test
    public void testGetMethodInterventionMoreActioned(){
        assertEquals(4L, this.sd.getMethodInterventionMoreActioned().size());
    }

    @Test
    public void testGetTypeInterventionMoreActioned(){
        assertEquals(1L, this.sd.getTypeInterventionMoreActioned().size());
    }

    @Test
    public void testGetNamespaceInterventionMoreActioned(){
        assertEquals(1L, this.sd.getNamespaceInterventionMoreActioned().size());
    }

    @Test
    public void testGetMethodSmell(){
        // Each lookup by a smell token the fixture triggers, at its own level, must return a
        // non-null result.
        assertNotNull(this.sd.getMethodSmell(SmellToken.COMPLEX_METHOD));
    }

    @Test
    public void testGetTypeSmell(){
        assertNotNull(this.sd.getTypeSmell(SmellToken.BROKEN_MODULARIZATION));
    }

    @Test
    public void testGetNamespaceSmell(){
        assertNotNull(this.sd.getNamespaceSmell(SmellToken.CYCLIC_DEPENDENCY));
    }
}
