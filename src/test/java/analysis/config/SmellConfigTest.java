/*
 * Checks the smell and co-occurrence counts SmellConfig holds after config(). Sizes are compared
 * as doubles with a 0.01 delta.
 */
package analysis.config;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class SmellConfigTest {

    @Before
    public void setUp(){
        SystemConfig.setUsingFakeDateTime(true);
        SmellConfig.config();
    }

    @Test
    public void testValidMethodSmellList(){
        assertEquals(4.0, SmellConfig.getMethodSmells().size(), 0.01);
    }

    @Test
    public void testValidTypeSmellList(){
        assertEquals(9.0, SmellConfig.getTypeSmells().size(),0.01);
    }

    @Test
    public void testValidNamespaceSmellList(){
        assertEquals(2.0, SmellConfig.getNamespaceSmells().size(), 0.01);
    }

    @Test
    public void testValidCoOccurrences(){
        assertEquals(20.0, SmellConfig.getCoOccurrences().size(), 0.01);
    }

    @Test
    public void testValidSmellsDefault(){
        // 15 is the sum of the 2 namespace, 9 type and 4 method smells asserted above, matching
        // how the combined lists are built.
        assertEquals(15.0, SmellConfig.getSmellsDefault().size(), 0.01);
    }

    @Test
    public void testValidSmellsUsed(){
        assertEquals(15.0, SmellConfig.getSmellsUsed().size(), 0.01);
    }

}
