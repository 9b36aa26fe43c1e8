/*
 * Tests the BMI window end to end with AssertJ Swing. Each test calls start, which runs main(),
 * answers the name prompt by keyboard and finds the frame. It then drives the menus, the button
 * and the text fields. Private fields of the frame are read by reflection through part, which is
 * how textBox and calculate reach the height, weight and result components. The tests share two
 * global things: the bmi.txt file in the working directory, which start leaves holding only the
 * header, and the installed look and feel, which some tests set or check.
 */
package bmicalc;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.assertj.swing.core.matcher.JButtonMatcher;
import org.assertj.swing.edt.FailOnThreadViolationRepaintManager;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JLabelFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.assertj.swing.junit.testcase.AssertJSwingJUnitTestCase;
import org.assertj.swing.security.NoExitSecurityManagerInstaller;
import org.junit.Test;

/** Drives the program as main() starts it: the name prompt, then the window's own parts. */
public class BMIJFrameTest extends AssertJSwingJUnitTestCase {

    /**
     * Relative path, so it resolves against the working directory; the frame writes this file and
     * the tests read it back.
     */
    private static final Path FILE = Path.of("bmi.txt");
    /**
     * Set by start; every helper and check reads the frame through it, so start must run first in
     * each test.
     */
    private FrameFixture window;

    @Override
    protected void onSetUp() {
        // main() sets the skin on the calling thread, as the program does; the base class's EDT
        // check would turn that into an error.
        FailOnThreadViolationRepaintManager.uninstall();
    }

    /** Runs main() and answers the prompt with the name, or cancels it when the name is null. */
    private void start(String name) {
        BMIJFrame.main(new String[0]);
        // Waits up to 10000 ms for the prompt to appear before the test fails.
        JOptionPaneFixture prompt = JOptionPaneFinder.findOptionPane().withTimeout(10000).using(robot());
        prompt.requireMessage("Please enter your name:");
        // The keys answer the dialog, as OK and Cancel do; a click on them was at times lost under Xvfb.
        if (name == null) {
            prompt.textBox().pressAndReleaseKeys(KeyEvent.VK_ESCAPE);
        } else {
            prompt.textBox().enterText(name).pressAndReleaseKeys(KeyEvent.VK_ENTER);
        }
        // The frame is looked up only after the prompt is answered, again with a ten-second wait;
        // after a cancel the frame still opens, which the About test relies on.
        window = WindowFinder.findFrame(BMIJFrame.class).withTimeout(10000).using(robot());
    }

    /**
     * Reads a private field of the frame by its declared name; a wrong name throws
     * NoSuchFieldException and fails the test.
     */
    private Object part(String field) throws Exception {
        Field f = BMIJFrame.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(window.target());
    }

    /**
     * The named field must hold a JTextField, or the cast throws.
     */
    private JTextComponentFixture textBox(String field) throws Exception {
        return new JTextComponentFixture(robot(), (JTextField) part(field));
    }

    /**
     * Clears and refills both fields, then runs the calculation by the button when no menu path is
     * given, or by the menu item at that path, as in ("180", "81", "File", "Calculate BMI");
     * returns the result label for checks.
     */
    private JLabelFixture calculate(String height, String weight, String... menuPath) throws Exception {
        textBox("jTFHeight").deleteText().enterText(height);
        textBox("jTFWeight").deleteText().enterText(weight);
        if (menuPath.length == 0) {
            window.button(JButtonMatcher.withText("Calculate my BMI!")).click();
        } else {
            window.menuItemWithPath(menuPath).click();
        }
        return new JLabelFixture(robot(), (JLabel) part("jLResults"));
    }

    @Test
    public void startOpensTheWindowAfterThePromptAndWritesTheHeader() throws Exception {
        // Installs a different skin first, so the check below shows that start itself installs its
        // default one.
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        start("Ann");
        window.requireVisible().requireTitle("BMI Calculator - v1.0");
        assertThat(UIManager.getLookAndFeel().getClass().getName()).isEqualTo("org.fife.plaf.OfficeXP.OfficeXPLookAndFeel");
        // Lines end with CR LF; until a save, the file holds only the header.
        assertThat(Files.readString(FILE)).isEqualTo("BMI Calculator\r\n\r\n");
    }

    @Test
    public void calculateShowsTheCategoryInItsColour() throws Exception {
        start("Ann");
        calculate("170", "50").requireText(Pattern.compile("You are underweight and your BMI is 17\\.30.*"))
                .foreground().requireEqualTo(Color.blue);
        calculate("180", "81", "File", "Calculate BMI").requireText("You are in normal weight and your BMI is 25.0")
                .foreground().requireEqualTo(Color.green);
        // Width before the long error text, kept to show that the frame is repacked when the label
        // grows.
        int width = window.target().getWidth();
        // Thirty letters make a height that cannot be parsed, and the parse message appears in the
        // label.
        calculate("x".repeat(30), "81").requireText(Pattern.compile("Invalid parameters! \\(Error code: For input string: \"x+\"\\)"))
                .foreground().requireEqualTo(Color.gray);
        assertThat(window.target().getWidth()).as("repacked to the error text").isGreaterThan(width);
        // Zero height and weight give the error text with a null code, unlike the parse failure
        // above.
        calculate("0", "0").requireText("Invalid parameters! (Error code: null)");
    }

    @Test
    public void saveWritesTheLastResultOrReportsAFailedWrite() throws Exception {
        start("Ann");
        calculate("180", "81");
        window.menuItemWithPath("File", "Save results").click();
        // After a save, the file holds the header followed by height, weight and BMI from the last
        // calculation, each line ending in CR LF.
        assertThat(Files.readString(FILE))
                .isEqualTo("BMI Calculator\r\n\r\nHeight: 180.0 cm\r\nWeight: 81.0 Kg\r\nBMI: 25.0\r\n\r\n");
        Files.delete(FILE);
        // A directory under the same name makes the next write fail, which brings up the error
        // dialog checked below.
        Files.createDirectory(FILE);
        try {
            window.menuItemWithPath("File", "Save results").click();
            JOptionPaneFinder.findOptionPane().using(robot()).requireErrorMessage()
                    .requireMessage("An error occured in file writing.");
        } finally {
            // Removes the directory so that later tests can create the file again.
            Files.delete(FILE);
        }
    }

    @Test
    public void resetEmptiesTheFieldsAndTheResult() throws Exception {
        start("Ann");
        calculate("180", "81");
        window.menuItemWithPath("Edit", "Reset").click();
        textBox("jTFHeight").requireEmpty();
        textBox("jTFWeight").requireEmpty();
        // Reset leaves a single space in the result label, not an empty string.
        new JLabelFixture(robot(), (JLabel) part("jLResults")).requireText(" ");
    }

    @Test
    public void aboutNamesTheUserFromThePrompt() {
        // Each pair is the answer given to the prompt and the name that About shows; an empty
        // answer and a cancel (null) both give User.
        String[][] cases = {{"Ann", "Ann"}, {"", "User"}, {null, "User"}};
        for (String[] c : cases) {
            // Each round starts a new frame, because the previous one is disposed at the end of
            // the loop.
            start(c[0]);
            window.menuItemWithPath("Help", "About...").click();
            JOptionPaneFinder.findOptionPane().using(robot())
                    .requireMessage(Pattern.compile("BMI Calculator - v1\\.0\nby John Sample, 2007\n\nUsed by " + c[1] + "\n.*",
                            Pattern.DOTALL));
            // Disposing the frame closes the About dialog that it owns.
            GuiActionRunner.execute(() -> window.target().dispose());
        }
    }

    @Test
    public void eachSkinItemSwitchesTheLookAndFeel() throws Exception {
        start("Ann");
        Dimension first = window.target().getSize();
        // Widens the frame with the error text first, so that the size check below can tell a
        // restored size from a kept one.
        calculate("x".repeat(30), "1");
        String[][] skins = {{"Java", "javax.swing.plaf.metal.MetalLookAndFeel"},
                {"Windows", "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"},
                {"Office XP (default)", "org.fife.plaf.OfficeXP.OfficeXPLookAndFeel"},
                {"Office 2003", "org.fife.plaf.Office2003.Office2003LookAndFeel"},
                {"VisualStudio 2005", "org.fife.plaf.VisualStudio2005.VisualStudio2005LookAndFeel"},
                {"Liquid", "com.birosoft.liquid.LiquidLookAndFeel"}};
        for (String[] skin : skins) {
            window.menuItemWithPath("View", "Skin", skin[0]).click();
            assertThat(UIManager.getLookAndFeel().getClass().getName()).isEqualTo(skin[1]);
            // Only the Office 2003 and VisualStudio 2005 items give back the size from before the
            // wide error text; the others keep the repacked one.
            assertThat(window.target().getSize().equals(first)).as(skin[0]).isEqualTo(skin[0].matches("Office 2003|VisualStudio 2005"));
        }
    }

    @Test
    public void aSkinThatCannotBeLoadedKeepsTheCurrentOne() {
        start("Ann");
        LookAndFeel current = UIManager.getLookAndFeel();
        // System.err is swapped for a buffer to capture what changeLaF prints on failure; finally
        // restores it even if the call throws.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            // Calls changeLaF directly on the event thread with a class name that cannot be
            // loaded.
            GuiActionRunner.execute(() -> ((BMIJFrame) window.target()).changeLaF("no.such.LookAndFeel"));
        } finally {
            System.setErr(err);
        }
        // isSameAs checks identity, so this proves the earlier look and feel object is still
        // installed.
        assertThat(UIManager.getLookAndFeel()).isSameAs(current);
        assertThat(printed.toString()).startsWith("Error in GUI inizialization: no.such.LookAndFeel");
    }

    @Test
    public void exitAndTheCloseBoxEndWithStatusZero() {
        start("Ann");
        List<Integer> statuses = new ArrayList<>();
        // Collects each System.exit status into the list instead of ending the JVM.
        NoExitSecurityManagerInstaller trap = NoExitSecurityManagerInstaller.installNoExitSecurityManager(statuses::add);
        try {
            window.menuItemWithPath("File", "Exit").click();
            // Closing through the close box records a second status.
            window.close();
        } finally {
            // Removed in finally so that later tests run without the exit trap.
            trap.uninstall();
        }
        assertThat(statuses).containsExactly(0, 0);
    }
}
