/*
 * Holds the name of the app's C2D_MESSAGE permission as a string constant.
 */
package com.lanvetra.jigsaw;

public final class Manifest {
   public static final class permission {
     public static final String C2D_MESSAGE="com.lanvetra.jigsaw.permission.C2D_MESSAGE";
   }
}
