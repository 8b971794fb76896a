/*
 * Holds one schedule entry as a mutable pair of a name and an integer state, set through the
 * constructor or the setters and returned unchanged by the getters.
 */
package com.example.youjia.Project.bean;

public class ProjectScheduleEntity {

    private String ScheduleName;
    private int state;

    public ProjectScheduleEntity(String scheduleName, int state) {
        ScheduleName = scheduleName;
        this.state = state;
    }

    public String getScheduleName() {
        return ScheduleName;
    }

    public void setScheduleName(String scheduleName) {
        ScheduleName = scheduleName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
