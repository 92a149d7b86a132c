/*
 * Holds one public string constant built from underscores and commas.
 */
package kd.tmc.mrm.report.common;

public class Constant {
    
    public static final String SEPARATOR = "_,_,_";
}
