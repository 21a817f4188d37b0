/*
 * Stand-in of the host platform's entity metadata: only its kind (base data or bill) is used.
 */
package kd.bos.entity;

public class MainEntityType {
}
