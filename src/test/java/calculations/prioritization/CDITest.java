/*
 * Checks the prioritization scores that CDI derives from a fixture project. Each test starts from
 * fresh state: the fixture's code elements are registered and a SmellDetector finds smells in
 * them. Severity, representativity, quality and intervention are then computed by a CDIExecutor,
 * which is handed to CDI for the final index. The tests check how many methods, types and
 * namespaces get an index, the raw and normalized criteria of the first entry of each list, and
 * the composition lists.
 */
package calculations.prioritization;

import analysis.config.SystemConfig;
import analysis.config.readers.FileConfigReader;
import analysis.detection.SmellDetector;

import calculations.CDIExecutor;
import calculations.criteria.InterventionCalculation;
import calculations.criteria.QualityCalculation;
import calculations.criteria.RepresentativityCalculation;
import calculations.criteria.SeverityCalculation;
import calculations.models.MethodCDI;
import calculations.models.NamespaceCDI;
import calculations.models.TypeCDI;

import fixtures.smells.SmellFixture;

import java.util.List;

import static org.junit.Assert.assertEquals;
import org.junit.Before;
import org.junit.Test;

import structures.elements.CodeElements;

public class CDITest {

    /**
     * The path is resolved against the working directory, so the tests must be run from the
     * project root.
     */
    private static String PROJECT_DIRECTORY = "./resources/config/";
    private static final String VALID_CONFIG = PROJECT_DIRECTORY + "drtools-valid-config.properties";

    private CDIExecutor cdiExecutor;

    private CDI cdi;
    private CodeElements ce;
    private SmellDetector sd;

    @Before
    public void setUp(){
        // Set the fake date-time flag before the config and elements are built, so that everything
        // later reads the same setting.
        SystemConfig.setUsingFakeDateTime(true);
        // Load the properties file before the fixture and detector run, since they read
        // SystemConfig.
        FileConfigReader.loadFile(VALID_CONFIG);
        ce = new CodeElements();
        SmellFixture sf = new SmellFixture();

        // The fixture has to fill the elements before the namespace, type and method registrations
        // below, or those lists stay empty.
        sf.prepareElements(ce);
        ce.addNamespaces();
        ce.addTypes();
        ce.addMethods();

        // The detector is built over the filled elements, but sf.config() runs after it and before
        // detect(), so the fixture settings are in place when detection runs.
        sd = new SmellDetector(ce);
        sf.config();
        sd.detect();

        this.cdiExecutor =  new CDIExecutor();

        // All four criteria read the same detector, so the detection has to be complete before
        // they are added.
        this.cdiExecutor.addCriteria(new SeverityCalculation(sd),
                new RepresentativityCalculation(sd),
                new QualityCalculation(sd),
                new InterventionCalculation(sd)
        );

        // The executor must finish computing before CDI is built over it, since CDI.compute()
        // works from the executor's results.
        this.cdiExecutor.compute();

        this.cdi = new CDI(this.cdiExecutor);
        this.cdi.compute();
    }

    @Test
    public void testGetCDICodeElement(){
        // The first case mixes uneven inputs; the next two pin boundaries: when the last three
        // inputs are 1, the first input comes back unchanged (8.44), and with a first input of 1
        // and the rest at 10 the result is 10.
        assertEquals(62.73,
                this.cdi.getCDICodeElement(10d, 2.421, 6.4d, 10d),
                0.01d);
        assertEquals(8.44,
                this.cdi.getCDICodeElement(8.44d, 1, 1, 1),
                0.01d);
        assertEquals(10d,
                this.cdi.getCDICodeElement(1, 10, 10d, 10d),
                0.01d);
    }

    @Test
    public void testGetCDIMethods(){
        // The list and its size getter must agree: four method entries, one type entry and one
        // namespace entry in this fixture.
        assertEquals(4l, this.cdi.getCDIMethods().size());
    }

    @Test
    public void testGetSizeOfCDIMethods(){
        assertEquals(4l, this.cdi.getSizeOfCDIMethods());
    }

    @Test
    public void testGetSizeOfCDITypes(){
        assertEquals(1l, this.cdi.getSizeOfCDITypes());
    }

    @Test
    public void testGetCDITypes(){
        assertEquals(1l, this.cdi.getCDITypes().size());
    }

    @Test
    public void testGetSizeOfCDINamespaces(){
        assertEquals(1l, this.cdi.getSizeOfCDINamespaces());
    }

    @Test
    public void testGetCDINamespaces(){
        assertEquals(1l, this.cdi.getCDINamespaces().size());
    }

    @Test
    public void testCDIType() {
        List<TypeCDI> typeCDI = this.cdi.getCDITypes();

        TypeCDI type = typeCDI.get(0);

        assertEquals("test.services.CustomerService", type.getTypeModel().getType().getFullName());
        // The fixture has a single type, so each normalized criterion sits at the scale top of 10
        // and the CDI reaches 100, whatever the raw value.
        assertEquals(72.0d, type.getIntervention(), 0.01d);
        assertEquals(10.0, type.getNormalizedIntervention(), 0.01);
        assertEquals(96.0, type.getQuality(), 0.01);
        assertEquals(10.0, type.getNormalizedQuality(), 0.01);
        assertEquals(1.0, type.getRepresentativity(), 0.01);
        assertEquals(10.0, type.getNormalizedRepresentativity(), 0.01);
        assertEquals(95.66, type.getSeverity(), 0.01);
        assertEquals(10.0, type.getNormalizedSeverity(), 0.01);
        assertEquals(100.0, type.getCDI(), 0.01);
    }

    @Test
    public void testCDIMethod() {
        List<MethodCDI> methodCDI = this.cdi.getCDIMethods();

        // Only the first method entry is checked, so the expectations rely on the list order CDI
        // produces.
        MethodCDI method = methodCDI.get(0);

        assertEquals("getOrderData", method.getMethodModel().getMethod().getName());
        assertEquals(30.0d, method.getIntervention(), 0.01d);
        assertEquals(10.0, method.getNormalizedIntervention(), 0.01);
        assertEquals(180.0, method.getQuality(), 0.01);
        assertEquals(10.0, method.getNormalizedQuality(), 0.01);
        assertEquals(0.3, method.getRepresentativity(), 0.01);
        assertEquals(10.0, method.getNormalizedRepresentativity(), 0.01);
        // Raw severity can exceed 100 (678.58) while its normalized value still stays at 10.
        assertEquals(678.58, method.getSeverity(), 0.01);
        assertEquals(10.0, method.getNormalizedSeverity(), 0.01);
        assertEquals(100, method.getCDI(), 0.01);

    }

    @Test
    public void testCDICompositionTypes() {
        // A composition entry for the same type carries no criterion values, only its own CDI of
        // 96.93, which differs from the plain type's 100.
        List<TypeCDI> typeCDI = this.cdi.getCompositionCDITypes();

        TypeCDI type = typeCDI.get(0);

        assertEquals("test.services.CustomerService", type.getTypeModel().getType().getFullName());
        assertEquals(0, type.getIntervention(), 0.01d);
        assertEquals(0, type.getNormalizedIntervention(), 0.01);
        assertEquals(0, type.getQuality(), 0.01);
        assertEquals(0, type.getNormalizedQuality(), 0.01);
        assertEquals(0, type.getRepresentativity(), 0.01);
        assertEquals(0, type.getNormalizedRepresentativity(), 0.01);
        assertEquals(0, type.getSeverity(), 0.01);
        assertEquals(0, type.getNormalizedSeverity(), 0.01);
        assertEquals(96.93, type.getCDI(), 0.01);
    }

    @Test
    public void testCDINamespace() {
        List<NamespaceCDI> namespaceCDI = this.cdi.getCDINamespaces();

        NamespaceCDI namespace = namespaceCDI.get(0);

        // The namespace raw values are small (2, 6, 1, 7.42), but as the only namespace it still
        // normalizes to 10 on every criterion.
        assertEquals("customer.io", namespace.getNamespaceModel().getNamespace().getName());
        assertEquals(2.0d, namespace.getIntervention(), 0.01d);
        assertEquals(10.0d, namespace.getNormalizedIntervention(), 0.01);
        assertEquals(6.0d, namespace.getQuality(), 0.01);
        assertEquals(10.0d, namespace.getNormalizedQuality(), 0.01);
        assertEquals(1.0d, namespace.getRepresentativity(), 0.01);
        assertEquals(10.0d, namespace.getNormalizedRepresentativity(), 0.01);
        assertEquals(7.42d, namespace.getSeverity(), 0.01);
        assertEquals(10.0d, namespace.getNormalizedSeverity(), 0.01);
        assertEquals(100.0d, namespace.getCDI(), 0.01);
    }

    @Test
    public void testCDICompositionNamespaces() {
        // No namespace composition is expected from this fixture, so the list is empty rather than
        // null.
        assertEquals(0l, this.cdi.getCompositionCDINamespaces().size());
    }


}
