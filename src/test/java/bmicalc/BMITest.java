/*
 * Unit tests for the BMI model and its file reader and writer, run without the window.
 */
package bmicalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class BMITest {

    /**
     * Builds a BMI from height in cm and weight in kg and returns the category code from
     * calculateBMI.
     */
    private static int category(float height, float weight) {
        BMI bmi = new BMI();
        bmi.setPHeight(height);
        bmi.setPWeight(weight);
        return bmi.calculateBMI();
    }

    @Test
    public void categoriesFollowTheRangesAndTheirBounds() {
        // At 100 cm the BMI equals the weight, so 18.5, 25, 29.9 and 30 fall in categories 0 to 3;
        // zero height with weight 70 still gives 3, and 0 over 0 gives -1.
        assertEquals(0, category(100, 18.5f));
        assertEquals(1, category(100, 25));
        assertEquals(2, category(100, 29.9f));
        assertEquals(3, category(100, 30));
        assertEquals(3, category(0, 70));
        assertEquals(-1, category(0, 0));
    }

    @Test
    public void readerOpensAnObjectStreamAndReadsItThrough() throws Exception {
        // A missing file sets the read error at once, and reading leaves it set.
        BMIFileReader missing = new BMIFileReader("missing.dat");
        assertTrue(missing.getFileReadError());
        missing.readBMI();
        assertTrue(missing.getFileReadError());
        // Writes an empty object stream to bmi.dat, the file the no-argument reader opens; reading
        // it leaves no error.
        new ObjectOutputStream(new FileOutputStream("bmi.dat")).close();
        BMIFileReader reader = new BMIFileReader();
        assertFalse(reader.getFileReadError());
        reader.readBMI();
        assertFalse(reader.getFileReadError());
    }

    @Test
    public void writerCreatesTheNamedFileWithTheHeader() throws Exception {
        // The constructor itself creates the file and writes the header.
        assertFalse(new BMIFileWriter("named.txt").getFileWriteError());
        assertEquals("BMI Calculator\r\n\r\n", Files.readString(Path.of("named.txt")));
    }
}
