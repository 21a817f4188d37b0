/*
 * Stand-in of the host platform's attachment service: only the base class that MyQuestionUtils extends.
 */
package kd.bos.servicehelper;

public class AttachmentServiceHelper {
}
