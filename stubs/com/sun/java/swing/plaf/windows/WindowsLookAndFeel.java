/*
 * Stand-in for the Windows look and feel, which only a JDK on Windows has.
 * It is plain Metal under that class name, so that the program can load the skin by name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Inherits Metal's support on every platform; the real one is supported only on Windows.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {

    public String getName() {
        return "Windows";
    }

    public String getID() {
        return "Windows";
    }

    public String getDescription() {
        return "Stand-in for the Windows look and feel, drawn as Metal";
    }
}
