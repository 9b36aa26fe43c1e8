/*
 * Stand-in for the Office 2003 look and feel, which no registry serves
 * and which builds on the Windows look and feel.
 * It is plain Metal under that class name, so that the program can load the skin by name.
 */
package org.fife.plaf.Office2003;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class Office2003LookAndFeel extends MetalLookAndFeel {

    public String getName() {
        return "Office 2003";
    }

    public String getID() {
        return "Office2003";
    }

    public String getDescription() {
        return "Stand-in for the Office 2003 look and feel, drawn as Metal";
    }
}
