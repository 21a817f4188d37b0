/*
 * Stand-in of the host platform's base data entity metadata.
 */
package kd.bos.entity;

public class BasedataEntityType extends MainEntityType {
}
