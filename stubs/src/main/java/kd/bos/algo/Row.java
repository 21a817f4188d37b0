/*
 * Stand-in of the host platform's result row.
 */
package kd.bos.algo;

public interface Row {

    long getLong(String field);
}
