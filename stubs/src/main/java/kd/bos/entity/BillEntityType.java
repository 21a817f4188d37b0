/*
 * Stand-in of the host platform's bill entity metadata.
 */
package kd.bos.entity;

public class BillEntityType extends MainEntityType {
}
