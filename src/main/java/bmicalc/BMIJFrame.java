/*
 * Swing window that asks for the user's name at start, reads height and weight from two text
 * fields, and shows the BMI and weight band from one shared BMI object in a coloured result label.
 * The Calculate button and its menu item both run calculateBMI. Save and Exit forward to the same
 * BMI object's file writer, and Save shows an error dialog when the returned flag is set. The View
 * menu swaps the look and feel at runtime and repacks the window. main installs a starting look
 * and feel, then builds the frame on the event dispatch thread.
 */
package bmicalc;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class BMIJFrame extends JFrame {

    /**
     * Frame size after the first pack, kept so that two of the skin handlers can restore it after
     * a switch.
     */
    private int width, height;
    /**
     * Name shown in the About box.
     */
    private String user;
    /**
     * One instance for the frame's whole life, so Save writes whatever the last calculation stored
     * in it.
     */
    private BMI bmi;
    /**
     * Prefixes to which calculateBMI appends the numeric BMI, one for each band that
     * BMI.calculateBMI returns.
     */
    private final String UNDERWEIGHT = "You are underweight and your BMI is ";
    private final String NORMAL_WEIGHT = "You are in normal weight and your BMI is ";
    private final String OVER_WEIGHT = "You are overweight and your BMI is ";
    private final String OBESITY = "You are in obesity and your BMI is ";

    public BMIJFrame() {
        initComponents();
        // Read after initComponents, whose pack() has already sized the frame, and before any skin
        // change can resize it.
        width = getWidth();
        height = getHeight();
        user = JOptionPane.showInputDialog(this, "Please enter your name:", "User info", JOptionPane.QUESTION_MESSAGE);
        // A cancelled dialog returns null and an empty entry returns "", and both fall back to a
        // fixed name.
        if (user == null || user.equals("")) {
            user = "User";
        }
        // Building the BMI also builds its file writer, which creates the text file with just its
        // heading at this point.
        bmi = new BMI();
    }

    /**
     * Builds every widget, wires each button and menu item to its handler, lays out the two titled
     * panels and the content pane with GroupLayout, and packs the frame.
     */
    private void initComponents() {
        jLTitle = new JLabel();
        jLSubTitle = new JLabel();
        jPanel1 = new JPanel();
        jLHeight = new JLabel();
        jLWeight = new JLabel();
        jTFHeight = new JTextField();
        jTFWeight = new JTextField();
        jLCm = new JLabel();
        jLKg = new JLabel();
        jBCalc = new JButton();
        jPanel2 = new JPanel();
        jLResults = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMFile = new JMenu();
        jMICalculate = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMISave = new JMenuItem();
        jSeparator2 = new JSeparator();
        jMIExit = new JMenuItem();
        jMEdit = new JMenu();
        jMIReset = new JMenuItem();
        jMView = new JMenu();
        jMSkin = new JMenu();
        jMIJava = new JMenuItem();
        jMIWindows = new JMenuItem();
        jMIOfficeXP = new JMenuItem();
        jMIOffice2003 = new JMenuItem();
        jMIVS2005 = new JMenuItem();
        jMILiquid = new JMenuItem();
        jMHelp = new JMenu();
        jMIAbout = new JMenuItem();
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("BMI Calculator - v1.0");
        // Only the location matters here; the pack() at the end sets the real size from the
        // layout.
        setBounds(new Rectangle(290, 210, 0, 0));
        setResizable(false);
        jLTitle.setFont(new Font("Century Gothic", Font.BOLD, 48)); // NOI18N
        jLTitle.setHorizontalAlignment(SwingConstants.CENTER);
        jLTitle.setText("BMI Calculator");
        jLSubTitle.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLSubTitle.setHorizontalAlignment(SwingConstants.CENTER);
        jLSubTitle.setText("by John Sample");
        jPanel1.setBorder(BorderFactory.createTitledBorder("Parameters"));
        jLHeight.setText("Height :");
        jLWeight.setText("Weight :");
        // Tab order cycles through height, weight and the button, then back to height.
        jTFHeight.setNextFocusableComponent(jTFWeight);
        jTFWeight.setNextFocusableComponent(jBCalc);
        jLCm.setText("cm");
        jLKg.setText("Kg");
        jBCalc.setFont(new Font("Tahoma", Font.BOLD, 14));
        // Icons are loaded from the classpath under /icons, so each named image has to be packaged
        // with the classes.
        jBCalc.setIcon(new ImageIcon(getClass().getResource("/icons/calcBig.png")));
        jBCalc.setText("Calculate my BMI!");
        jBCalc.setNextFocusableComponent(jTFHeight);
        // The button and File > Calculate BMI both end in calculateBMI.
        jBCalc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jBCalcActionPerformed(evt);
            }
        });
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally the panel has a label column, a text field column and a unit column, then
        // the button, which stretches to fill the remaining width.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false).addComponent(jLHeight, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLWeight, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false).addComponent(jTFWeight).addComponent(jTFHeight, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jLCm).addComponent(jLKg)).addGap(18, 18, 18).addComponent(jBCalc, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE).addContainerGap()));
        // Vertically the button sits beside the two label, field and unit rows, whose parts line
        // up on their text baselines.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jBCalc, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE).addComponent(jLHeight).addComponent(jTFHeight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLCm)).addPreferredGap(ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE).addComponent(jLWeight).addComponent(jTFWeight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLKg)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel2.setBorder(BorderFactory.createTitledBorder("Results"));
        jLResults.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        jLResults.setHorizontalAlignment(SwingConstants.CENTER);
        // A single space rather than an empty string gives the label a text line's height before
        // the first result; Reset uses the same value.
        jLResults.setText(" ");
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jLResults, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jLResults).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jMFile.setText("File");
        jMICalculate.setIcon(new ImageIcon(getClass().getResource("/icons/calc.png")));
        jMICalculate.setText("Calculate BMI");
        jMICalculate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMICalculateActionPerformed(evt);
            }
        });
        jMFile.add(jMICalculate);
        jMFile.add(jSeparator1);
        jMISave.setIcon(new ImageIcon(getClass().getResource("/icons/save.png")));
        jMISave.setText("Save results");
        // Save writes the values from the last calculation, not the current contents of the text
        // fields.
        jMISave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMISaveActionPerformed(evt);
            }
        });
        jMFile.add(jMISave);
        jMFile.add(jSeparator2);
        jMIExit.setIcon(new ImageIcon(getClass().getResource("/icons/exit.png")));
        jMIExit.setText("Exit");
        // Exit goes through a handler so that the writer is closed first.
        jMIExit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIExitActionPerformed(evt);
            }
        });
        jMFile.add(jMIExit);
        jMenuBar1.add(jMFile);
        jMEdit.setText("Edit");
        jMIReset.setIcon(new ImageIcon(getClass().getResource("/icons/reset.png")));
        jMIReset.setText("Reset");
        jMIReset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIResetActionPerformed(evt);
            }
        });
        jMEdit.add(jMIReset);
        jMenuBar1.add(jMEdit);
        jMView.setText("View");
        jMSkin.setIcon(new ImageIcon(getClass().getResource("/icons/skin.png")));
        jMSkin.setText("Skin");
        jMIJava.setIcon(new ImageIcon(getClass().getResource("/icons/java.png")));
        jMIJava.setText("Java");
        // Each skin item passes a look-and-feel class name to changeLaF.
        jMIJava.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIJavaActionPerformed(evt);
            }
        });
        jMSkin.add(jMIJava);
        jMIWindows.setIcon(new ImageIcon(getClass().getResource("/icons/windows.png")));
        jMIWindows.setText("Windows");
        jMIWindows.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIWindowsActionPerformed(evt);
            }
        });
        jMSkin.add(jMIWindows);
        jMIOfficeXP.setIcon(new ImageIcon(getClass().getResource("/icons/officexp.png")));
        jMIOfficeXP.setText("Office XP (default)");
        jMIOfficeXP.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIOfficeXPActionPerformed(evt);
            }
        });
        jMSkin.add(jMIOfficeXP);
        jMIOffice2003.setIcon(new ImageIcon(getClass().getResource("/icons/office2003.png")));
        jMIOffice2003.setText("Office 2003");
        jMIOffice2003.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIOffice2003ActionPerformed(evt);
            }
        });
        jMSkin.add(jMIOffice2003);
        jMIVS2005.setIcon(new ImageIcon(getClass().getResource("/icons/vs2005.png")));
        jMIVS2005.setText("VisualStudio 2005");
        jMIVS2005.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIVS2005ActionPerformed(evt);
            }
        });
        jMSkin.add(jMIVS2005);
        jMILiquid.setIcon(new ImageIcon(getClass().getResource("/icons/liquid.png")));
        jMILiquid.setText("Liquid");
        jMILiquid.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMILiquidActionPerformed(evt);
            }
        });
        jMSkin.add(jMILiquid);
        jMView.add(jMSkin);
        jMenuBar1.add(jMView);
        jMHelp.setText("Help");
        jMIAbout.setIcon(new ImageIcon(getClass().getResource("/icons/about.png")));
        jMIAbout.setText("About...");
        jMIAbout.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMIAboutActionPerformed(evt);
            }
        });
        jMHelp.add(jMIAbout);
        jMenuBar1.add(jMHelp);
        setJMenuBar(jMenuBar1);
        // The content pane stacks the title, subtitle, parameters panel and results panel in one
        // column of shared width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLSubTitle, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE).addComponent(jLTitle, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jLTitle, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLSubTitle).addPreferredGap(ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(13, Short.MAX_VALUE)));
        // pack() sizes the frame to the preferred sizes of the layout; the constructor reads that
        // size right after this returns.
        pack();
    }

    private void jMISaveActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMISaveActionPerformed
        // saveBMI returns the writer's error flag, so true means the write failed.
        if (bmi.saveBMI()) {
            JOptionPane.showMessageDialog(this, "An error occured in file writing.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_jMISaveActionPerformed

    private void jMIAboutActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIAboutActionPerformed
        // The text includes the name entered at start-up.
        String about = "BMI Calculator - v1.0\nby John Sample, 2007\n\n" +
                "Used by " + user + "\n\n" +
                "This software is a free software." +
                "\nYou can re-distribute it without any my permission." + "\n\n" +
                "To report a bug or if you want more functions in this" +
                "\nprogram please write me to john.sample@mail.example";
        JOptionPane.showMessageDialog(this, about, "About...", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_jMIAboutActionPerformed

    private void jMICalculateActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMICalculateActionPerformed
        calculateBMI();
    }//GEN-LAST:event_jMICalculateActionPerformed

    private void jMIResetActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIResetActionPerformed
        // Clears only the view; the BMI object keeps its last values, so a Save after Reset still
        // writes them.
        jTFHeight.setText("");
        jTFWeight.setText("");
        jLResults.setText(" ");
    }//GEN-LAST:event_jMIResetActionPerformed

    private void jMILiquidActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMILiquidActionPerformed
        // If the class is not on the classpath, changeLaF prints to standard error and the current
        // skin stays.
        changeLaF("com.birosoft.liquid.LiquidLookAndFeel");
    }//GEN-LAST:event_jMILiquidActionPerformed

    private void jMIVS2005ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIVS2005ActionPerformed
        changeLaF("org.fife.plaf.VisualStudio2005.VisualStudio2005LookAndFeel");
        // changeLaF has just repacked the frame; setSize then restores the size measured in the
        // constructor.
        setSize(width, height);
    }//GEN-LAST:event_jMIVS2005ActionPerformed

    private void jMIOffice2003ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIOffice2003ActionPerformed
        changeLaF("org.fife.plaf.Office2003.Office2003LookAndFeel");
        // Restores the size from the constructor after the repack, as the VisualStudio 2005
        // handler does.
        setSize(width, height);        
    }//GEN-LAST:event_jMIOffice2003ActionPerformed

    private void jMIOfficeXPActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIOfficeXPActionPerformed
        // This is the same look and feel that main installs at start.
        changeLaF("org.fife.plaf.OfficeXP.OfficeXPLookAndFeel");
    }//GEN-LAST:event_jMIOfficeXPActionPerformed

    private void jMIWindowsActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIWindowsActionPerformed
        changeLaF("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }//GEN-LAST:event_jMIWindowsActionPerformed

    private void jMIJavaActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIJavaActionPerformed
        changeLaF("javax.swing.plaf.metal.MetalLookAndFeel");
    }//GEN-LAST:event_jMIJavaActionPerformed

    private void jMIExitActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jMIExitActionPerformed
        // Only this menu path closes the writer; the window's own close button exits directly
        // through EXIT_ON_CLOSE.
        bmi.closeFile();
        System.exit(0);    
    }//GEN-LAST:event_jMIExitActionPerformed

    private void jBCalcActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jBCalcActionPerformed
        calculateBMI();
    }//GEN-LAST:event_jBCalcActionPerformed

    public static void main(String[] args) {
        try {
            // If this fails, only a message is printed and the frame opens with Swing's default
            // look and feel.
            UIManager.setLookAndFeel("org.fife.plaf.OfficeXP.OfficeXPLookAndFeel");
        } catch (Exception ex) {
            System.err.println("Error in GUI inizialization: " + ex.getMessage());
        }
        // The frame is built and shown on the event dispatch thread, where Swing components have
        // to be created.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new BMIJFrame().setVisible(true);
            }
        });
    }

    /**
     * Parses both fields, stores them in the shared BMI and colours the result label by band.
     * Every failure ends in the catch block: an empty or unreadable field throws
     * NumberFormatException, and band -1 is rethrown as a plain Exception.
     */
    public void calculateBMI() {
        try {
            bmi.setPHeight(Float.parseFloat(jTFHeight.getText()));
            // If this parse fails, the height stored just above stays in bmi along with the
            // previous weight and BMI, and a later Save writes that mix.
            bmi.setPWeight(Float.parseFloat(jTFWeight.getText()));
            // For example, 160 cm and 80 kg give 80 / 2.56 = 31.25, which is band 3 and shows red
            // text.
            switch (bmi.calculateBMI()) {
                case 0:
                    jLResults.setForeground(Color.blue);
                    jLResults.setText(UNDERWEIGHT + bmi.getBMI());
                    break;
                case 1:
                    jLResults.setForeground(Color.green);
                    jLResults.setText(NORMAL_WEIGHT + bmi.getBMI());
                    break;
                case 2:
                    jLResults.setForeground(Color.yellow);
                    jLResults.setText(OVER_WEIGHT + bmi.getBMI());
                    break;
                case 3:
                    jLResults.setForeground(Color.red);
                    jLResults.setText(OBESITY + bmi.getBMI());
                    break;
                default:
                    // Band -1, such as the NaN from 0 and 0, is sent to the same error display as
                    // a parse failure, and its message shows as null.
                    throw new Exception();
            }
        } catch (Exception ex) {
            jLResults.setForeground(Color.gray);
            jLResults.setText("Invalid parameters! (Error code: " + ex.getMessage() + ")");
            // Repacks the frame to fit the error text, which can be wider than the label's current
            // size.
            pack();
        }
    }

    /**
     * Sets the look and feel by class name, then restyles every component already in this frame
     * and repacks, because the new skin can change preferred sizes. A missing or unsupported class
     * is only printed to standard error, and the old skin stays.
     */
    public void changeLaF(String laf) {
        try {
            UIManager.setLookAndFeel(laf);
            SwingUtilities.updateComponentTreeUI(this);
            pack();
        } catch (Exception ex) {
            System.err.println("Error in GUI inizialization: " + ex.getMessage());
        }
    }
    /**
     * Widgets created in initComponents; the handlers and calculateBMI read the two text fields
     * and write the result label.
     */
    private JButton jBCalc;
    private JLabel jLCm;
    private JLabel jLHeight;
    private JLabel jLKg;
    private JLabel jLResults;
    private JLabel jLSubTitle;
    private JLabel jLTitle;
    private JLabel jLWeight;
    private JMenu jMEdit;
    private JMenu jMFile;
    private JMenu jMHelp;
    private JMenuItem jMIAbout;
    private JMenuItem jMICalculate;
    private JMenuItem jMIExit;
    private JMenuItem jMIJava;
    private JMenuItem jMILiquid;
    private JMenuItem jMIOffice2003;
    private JMenuItem jMIOfficeXP;
    private JMenuItem jMIReset;
    private JMenuItem jMISave;
    private JMenuItem jMIVS2005;
    private JMenuItem jMIWindows;
    private JMenu jMSkin;
    private JMenu jMView;
    private JMenuBar jMenuBar1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTextField jTFHeight;
    private JTextField jTFWeight;

}
