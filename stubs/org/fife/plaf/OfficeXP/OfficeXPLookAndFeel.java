/*
 * Stand-in for the Office XP look and feel, which no registry serves
 * and which builds on the Windows look and feel.
 * It is plain Metal under that class name, so that the program can load the skin by name.
 */
package org.fife.plaf.OfficeXP;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OfficeXPLookAndFeel extends MetalLookAndFeel {

    public String getName() {
        return "Office XP";
    }

    public String getID() {
        return "OfficeXP";
    }

    public String getDescription() {
        return "Stand-in for the Office XP look and feel, drawn as Metal";
    }
}
