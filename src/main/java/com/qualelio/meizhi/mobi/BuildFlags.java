/*
 * Holds one compile-time constant flag, named for debug mode and set to true.
 */
package com.qualelio.meizhi.mobi;

public final class BuildFlags {
	
	final public static boolean debugMode = true;
	
}
