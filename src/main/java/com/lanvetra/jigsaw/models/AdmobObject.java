/*
 * Declares an empty model class that has no fields or methods.
 */
package com.lanvetra.jigsaw.models;

public class AdmobObject {
}
