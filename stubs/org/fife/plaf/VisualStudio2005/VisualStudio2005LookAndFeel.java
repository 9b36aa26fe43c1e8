/*
 * Stand-in for the VisualStudio 2005 look and feel, which no registry serves
 * and which builds on the Windows look and feel.
 * It is plain Metal under that class name, so that the program can load the skin by name.
 */
package org.fife.plaf.VisualStudio2005;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class VisualStudio2005LookAndFeel extends MetalLookAndFeel {

    public String getName() {
        return "VisualStudio 2005";
    }

    public String getID() {
        return "VisualStudio2005";
    }

    public String getDescription() {
        return "Stand-in for the VisualStudio 2005 look and feel, drawn as Metal";
    }
}
