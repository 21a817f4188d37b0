/*
 * Stand-in of the host platform's app metadata: the app's internal id.
 */
package kd.bos.entity;

public class AppInfo {

    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
