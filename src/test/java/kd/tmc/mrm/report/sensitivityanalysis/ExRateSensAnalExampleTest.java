/*
 * Runs ExRateSensAnalExample.main once with standard output captured, then each test checks that a
 * run of consecutive printed lines appears in that output.
 */
package kd.tmc.mrm.report.sensitivityanalysis;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the example once: one test a job, on the lines it printed. */
public class ExRateSensAnalExampleTest {
    private static String printed;

    @BeforeClass
    public static void runExample() throws Throwable {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        ExRateSensAnalExample.main(new String[0]);
        printed = buffer.toString("UTF-8");
    }

    private static void assertPrinted(String lines) {
        // The (?s:.*) groups let any text, newlines included, surround the expected lines, which
        // must appear together and end with a newline.
        assertTrue(printed.matches("(?s:.*)" + lines + "\n(?s:.*)"));
    }

    @Test
    public void queryGivesTheFilteredExposuresRevalued() {
        // 1000 × 7.1 × 0.05 = 355.000 and 300 × 7.1 × 0.05 = 106.500, negated for the short gap;
        // since the picker line must come just before and "opened" just after, no other row may
        // print.
        assertPrinted("]]\nrow: 11, 1000, 355.000\nrow: 12, 300, -106.500\nopened.*");
    }

    @Test
    public void amountRangeRejectsACrossedBound() {
        assertPrinted("maxAmount=5000 accepted\ntip: .*左侧.*\nminAmount=8000 rejected\nminAmount= accepted\n"
                + "minAmount=100 accepted\ntip: .*右侧.*\nmaxAmount=50 rejected");
    }

    @Test
    public void billTypePickerOffersEnabledExchangeRateSources() {
        // The brackets are escaped for the regex, and the filter must hold pay_bill alone.
        assertPrinted("picker filter: \\[number in \\[pay_bill]]");
    }

    @Test
    public void billLinkOpensTheDraftReadOnlyInANewTab() {
        assertPrinted("opened: mrm_exrate_draft_data, pk 11, VIEW, MainNewTabPage");
    }
}
