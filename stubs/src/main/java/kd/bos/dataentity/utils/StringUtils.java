/*
 * Stand-in of the host platform's string helpers: isBlank, isNotBlank and equals of commons-lang3.
 */
package kd.bos.dataentity.utils;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
